// Stand-in for Minecraft's CropBlock: age 0 to 7, mature at 7.
package net.minecraft;

public class class_2302 extends class_2248 {
    public class_2302(String id) {
        super(id, class_2741.field_12550);
    }

    public boolean method_9825(class_2680 state) {
        return state.method_11654(class_2741.field_12550) >= 7;
    }
}
