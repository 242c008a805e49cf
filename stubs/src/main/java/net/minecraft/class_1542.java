// Stand-in for Minecraft's ItemEntity: a stack lying on the ground.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    public boolean removed;

    public class_1542(class_2338 pos, class_1799 stack) {
        x = pos.x();
        y = pos.y();
        z = pos.z();
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return stack;
    }

    // The player touches it and takes the stack
    public void method_5694(class_1657 player) {
        System.out.println("[pickup] " + stack);
        player.method_31548().insert(stack);
        removed = true;
    }
}
