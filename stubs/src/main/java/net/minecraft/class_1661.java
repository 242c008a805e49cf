// Stand-in for Minecraft's PlayerInventory: 36 slots, slot 0 selected.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] slots = new class_1799[36];

    public class_1661() {
        Arrays.fill(slots, class_1799.field_8037);
    }

    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        slots[slot] = stack;
    }

    public boolean method_7379(class_1799 stack) {
        return Arrays.stream(slots).anyMatch(s -> !s.method_7960() && class_1799.method_7984(s, stack));
    }

    // Adds to a stack of the same undamageable item, else fills the first empty slot
    public void insert(class_1799 stack) {
        for (class_1799 s : slots) {
            if (!s.method_7960() && !s.method_7963() && class_1799.method_7984(s, stack)) {
                s.count += stack.count;
                return;
            }
        }
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].method_7960()) {
                slots[i] = stack;
                return;
            }
        }
    }
}
