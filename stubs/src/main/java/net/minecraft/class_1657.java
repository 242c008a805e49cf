// Stand-in for Minecraft's PlayerEntity: its world, its inventory (slot 0 is the main hand), chat and travel.
package net.minecraft;

public class class_1657 extends class_1297 {
    public class_1937 world;
    private final class_1661 inventory = new class_1661();

    public class_1799 method_6047() {
        return inventory.method_5438(0);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    // Overlay messages go to the action bar; formatting codes show as colours, not text
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString().replaceAll("§.", ""));
    }

    public boolean method_6101() {
        return world.method_8320(method_24515()).method_26204() == class_2246.field_9983;
    }

    // Moves the player by its velocity
    public void method_6091(class_243 movementInput) {
        class_243 velocity = method_18798();
        x += velocity.field_1352;
        y += velocity.field_1351;
        z += velocity.field_1350;
    }
}
