// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

/**
 * Unlike vanilla, these sounds are plain ids, never registered.
 */
public class class_3417 {
    public static final class_3414 field_14541 = new class_3414("block.wooden_door.close");
    public static final class_3414 field_14664 = new class_3414("block.wooden_door.open");
    public static final class_3414 field_14833 = new class_3414("block.anvil.land");
    public static final class_3414 field_17611 = new class_3414("item.crop.plant");
    public static final class_3414 field_17613 = new class_3414("item.nether_wart.plant");
    public static final class_3414 field_14742 = new class_3414("entity.zombie.break_wooden_door");
    public static final class_3414 field_15075 = new class_3414("entity.item.break");
}
