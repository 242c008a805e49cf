// Stand-in for Minecraft's NetherWartBlock: age 0 to 3.
package net.minecraft;

public class class_2421 extends class_2248 {
    public static final class_2769<Integer> field_11306 = new class_2769<>("age", 0, 1, 2, 3);

    public class_2421(String id) {
        super(id, field_11306);
    }
}
