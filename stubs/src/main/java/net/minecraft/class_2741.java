// Stand-in for Minecraft's Properties.
package net.minecraft;

public class class_2741 {
    public static final class_2769<Boolean> field_12537 = new class_2769<>("open", false, true);
    /**
     * Lower first, so doors default lower.
     */
    public static final class_2769<class_2756> field_12533 = new class_2769<>("half", class_2756.field_12607, class_2756.field_12609);
    public static final class_2769<Integer> field_12550 = new class_2769<>("age", 0, 1, 2, 3, 4, 5, 6, 7);
}
