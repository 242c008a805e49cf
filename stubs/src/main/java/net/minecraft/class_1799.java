// Stand-in for Minecraft's ItemStack: an item, a count and a damage.
package net.minecraft;

import java.util.Arrays;
import java.util.stream.Collectors;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1792.of("air"), 0);
    private final class_1792 item;
    public int count, damage;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return count <= 0 || item == class_1802.field_8162;
    }

    public boolean method_7963() {
        return item.maxDamage > 0;
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return item.maxDamage;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public static boolean method_7984(class_1799 a, class_1799 b) {
        return a.item == b.item;
    }

    // The id's words capitalised: golden_axe is Golden Axe
    public class_2561 method_7964() {
        return class_2561.method_43470(Arrays.stream(item.toString().split("_"))
            .map(w -> Character.toUpperCase(w.charAt(0)) + w.substring(1)).collect(Collectors.joining(" ")));
    }

    /**
     * Minecraft prints only the count and the item; this stub also appends the damage and prints
     * an empty stack as empty.
     */
    public String toString() {
        return method_7960() ? "empty" : count + " " + item + (damage > 0 ? " (damage " + damage + ")" : "");
    }
}
