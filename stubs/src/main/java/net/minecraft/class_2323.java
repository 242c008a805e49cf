// Stand-in for Minecraft's DoorBlock: two blocks, the lower and the upper half.
package net.minecraft;

public class class_2323 extends class_2248 {
    public class_2323(String id) {
        super(id, class_2741.field_12533, class_2741.field_12537);
    }

    // Use: the door opens or shuts
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        boolean open = !state.method_11654(class_2741.field_12537);
        world.method_8652(pos, state.method_11657(class_2741.field_12537, open), 10);
        world.method_8396(player, pos, open ? class_3417.field_14664 : class_3417.field_14541, class_3419.field_15245, 1.0F, 1.0F);
        return class_1269.field_5812;
    }
}
