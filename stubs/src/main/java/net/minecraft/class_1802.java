// Stand-in for Minecraft's Items: the items the mod names, by their ids.
package net.minecraft;

import static net.minecraft.class_1792.of;

public class class_1802 {
    /**
     * Items here carry only an id and max damage; only golden_axe and netherite_pickaxe are
     * damageable, with vanilla's 32 and 2031.
     */
    public static final class_1792 field_8477 = of("diamond"),
        field_8687 = of("emerald"),
        field_8599 = of("iron_ore"),
        field_29020 = of("deepslate_iron_ore"),
        field_8775 = of("gold_ore"),
        field_29022 = of("deepslate_diamond_ore"),
        field_8494 = of("gold_block"),
        field_8603 = of("diamond_block"),
        field_29019 = of("deepslate_gold_ore"),
        field_8713 = of("coal"),
        field_33400 = of("raw_iron"),
        field_33402 = of("raw_gold"),
        field_33401 = of("raw_copper"),
        field_8861 = of("wheat"),
        field_8317 = of("wheat_seeds"),
        field_8179 = of("carrot"),
        field_8567 = of("potato"),
        field_8186 = of("beetroot"),
        field_8309 = of("beetroot_seeds"),
        field_20412 = of("cobblestone"),
        field_29025 = of("cobbled_deepslate"),
        field_8790 = of("nether_wart"),
        field_8825 = of("golden_axe", 32),
        field_22024 = of("netherite_pickaxe", 2031),
        field_8620 = of("iron_ingot"),
        field_8695 = of("gold_ingot"),
        field_27022 = of("copper_ingot"),
        field_22021 = of("netherite_scrap"),
        field_8280 = of("glass"),
        field_20391 = of("stone"),
        field_28866 = of("deepslate"),
        field_8621 = of("brick"),
        field_8729 = of("nether_brick"),
        field_8665 = of("charcoal"),
        field_8162 = of("air");
}
