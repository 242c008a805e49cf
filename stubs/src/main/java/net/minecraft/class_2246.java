// Stand-in for Minecraft's Blocks: the blocks the mod names, a door, leaves, ladder and air, by their ids.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_9974 = new class_2421("nether_wart"),
        field_10293 = new class_2302("wheat"),
        field_10609 = new class_2302("carrots"),
        field_10247 = new class_2302("potatoes"),
        field_10341 = new class_2302("beetroots"),
        field_10431 = new class_2465("oak_log"),
        field_10037 = new class_2465("spruce_log"),
        field_10511 = new class_2465("birch_log"),
        field_10306 = new class_2465("jungle_log"),
        field_10533 = new class_2465("acacia_log"),
        field_10010 = new class_2465("dark_oak_log"),
        field_37545 = new class_2465("mangrove_log"),
        field_42729 = new class_2465("cherry_log"),
        field_22118 = new class_2465("crimson_stem"),
        field_22111 = new class_2465("warped_stem"),
        field_10519 = new class_2465("stripped_oak_log"),
        field_10436 = new class_2465("stripped_spruce_log"),
        field_10366 = new class_2465("stripped_birch_log"),
        field_10254 = new class_2465("stripped_jungle_log"),
        field_10622 = new class_2465("stripped_acacia_log"),
        field_10244 = new class_2465("stripped_dark_oak_log"),
        field_37548 = new class_2465("stripped_mangrove_log"),
        field_42732 = new class_2465("stripped_cherry_log"),
        field_22119 = new class_2465("stripped_crimson_stem"),
        field_22112 = new class_2465("stripped_warped_stem"),
        field_10541 = new class_2248("nether_wart_block"),
        field_22115 = new class_2248("warped_wart_block"),
        field_22122 = new class_2248("shroomlight"),
        field_10212 = new class_2248("iron_ore"),
        field_29027 = new class_2248("deepslate_iron_ore"),
        field_33508 = new class_2248("raw_iron_block"),
        field_10571 = new class_2248("gold_ore"),
        field_29026 = new class_2248("deepslate_gold_ore"),
        field_23077 = new class_2248("nether_gold_ore"),
        field_33510 = new class_2248("raw_gold_block"),
        field_27120 = new class_2248("copper_ore"),
        field_29221 = new class_2248("deepslate_copper_ore"),
        field_33509 = new class_2248("raw_copper_block"),
        field_22109 = new class_2248("ancient_debris"),
        field_10102 = new class_2248("sand"),
        field_10534 = new class_2248("red_sand"),
        field_10445 = new class_2248("cobblestone"),
        field_29031 = new class_2248("cobbled_deepslate"),
        field_10460 = new class_2248("clay"),
        field_10515 = new class_2248("netherrack"),
        field_9983 = new class_2248("ladder"),
        field_10124 = new class_2248("air");

    static {
        // Minecraft's Blocks keeps OAK_DOOR and OAK_LEAVES as fields, but here these two blocks
        // are only constructed, so they can be reached only by id through the block map filled in
        // by the Block constructor.
        new class_2323("oak_door");
        new class_2397("oak_leaves");
    }
}
