/*
 * Runs the mod through stub.Game as a player would type it. Each test feeds text lines to
 * Game.act, captures everything printed to System.out, and checks that the expected texts appear
 * in order. Loader.load runs once for the whole class, so the commands, listeners and key binding
 * it registers are shared by every test. Most tests build a fresh Game per play call;
 * unloadedWorldForgetsItsDoors reuses one so that state carries across calls.
 */
package riz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_304;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stub.Game;
import stub.Loader;

// Plays the game as a player types it, through the stand-in loader, game and the real Mixin library.
class UraniumTest {
    /**
     * Holds two commands separated by a newline, because play re-splits on newlines. Passed as one
     * argument, it places the lower half at y 64 and the upper half at y 65 of one door at x 0, z
     * 3.
     */
    private static final String DOOR = "setblock 0 64 3 oak_door half=lower\nsetblock 0 65 3 oak_door half=upper";

    /**
     * Runs once rather than per test, so the exact listener counts checked in
     * startRegistersCommandsListenersAndKey are not multiplied by repeated loading.
     */
    @BeforeAll
    static void load() throws Exception {
        Loader.load();
    }

    // What the game prints for these lines; a line may hold several
    static String play(Game game, String... lines) {
        // Keeps the real stream so it can be put back afterwards.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The stream is autoflushing and uses UTF-8, matching the decoding below, so multi-byte
        // text such as the bullet in list output comes back intact.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            // Joining and then splitting lets one argument carry several actions. For example,
            // play(DOOR, "use 0 65 3") performs three actions.
            for (String line : String.join("\n", lines).split("\n")) game.act(line);
        } finally {
            // Restores the console even when an action throws, so a failing test does not swallow
            // the output of later tests.
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /**
     * Each call gets a new Game, so world and player state do not carry over from an earlier call.
     */
    static String play(String... lines) {
        return play(new Game(), lines);
    }

    // Each text is printed, in this order
    static void assertPrints(String printed, String... texts) {
        int at = 0;
        for (String text : texts) {
            // Each search starts where the previous text was found, so the texts must appear in
            // the given order. A miss fails the test and shows the whole output.
            at = printed.indexOf(text, at);
            assertTrue(at >= 0, "no '" + text + "' in:\n" + printed);
        }
    }

    @Test
    void startRegistersCommandsListenersAndKey() throws Exception {
        // The first registered root is the uranium command. Its first child is the whitelist node,
        // whose five subcommands are checked in registration order, and its second child is help.
        var uranium = new Game().dispatcher.roots.get(0);
        assertEquals("uranium", uranium.literal);
        assertEquals(List.of("add", "remove", "clear", "list", "reset"), uranium.children.get(0).children.stream().map(n -> n.literal).toList());
        assertEquals("help", uranium.children.get(1).literal);
        assertEquals(1, ServerTickEvents.END_SERVER_TICK.listeners.size());
        assertEquals(1, PlayerBlockBreakEvents.BEFORE.listeners.size());
        // Two after-break listeners are registered, against one before-break listener.
        assertEquals(2, PlayerBlockBreakEvents.AFTER.listeners.size());
        class_304 key = KeyBindingHelper.BINDINGS.get(0);
        // 70 is GLFW's code for the F key.
        assertEquals(70, key.code);
        String lang = new String(getClass().getResourceAsStream("/assets/uranium/lang/en_us.json").readAllBytes(), StandardCharsets.UTF_8);
        // The key's id and category must both appear quoted in the English lang file, so their
        // translations exist.
        assertTrue(lang.contains("\"" + key.id + "\"") && lang.contains("\"" + key.category + "\""));
    }

    @Test
    void fTogglesThePickupFilter() {
        assertPrints(play("key F", "key F"), "[action bar] [Uranium] Auto Pickup Filter: ENABLED", "Auto Pickup Filter: DISABLED");
    }

    @Test
    void filterPicksUpOnlyWhitelistedItems() {
        String drops = "setblock 1 64 0 iron_ore\nsetblock 0 64 1 oak_log\nbreak 1 64 0\nbreak 0 64 1";
        // Splitting on the toggle messages gives three segments: filter off, filter on, and filter
        // off again. Pickups happen on the tick actions.
        String[] printed = play(drops, "tick", "key F", drops, "tick", "key F", "tick").split("ENABLED|DISABLED");
        assertPrints(printed[0], "[pickup] 1 iron_ore", "[pickup] 1 oak_log");
        // With the filter on, the whitelisted ore is picked up but the log is not.
        assertTrue(printed[1].contains("[pickup] 1 iron_ore") && !printed[1].contains("[pickup] 1 oak_log"), printed[1]);
        // The log left on the ground during the filtered round is picked up once the filter is off
        // again.
        assertPrints(printed[2], "[pickup] 1 oak_log");
    }

    @Test
    void whitelistAddAndRemoveTheHeldItem() {
        // With nothing held, add and remove only print hints. The server line runs without a
        // player and gets an error. The held axe is then added twice and removed twice, exercising
        // the duplicate and missing cases.
        String printed = play("/uranium whitelist add", "/uranium whitelist remove", "server uranium whitelist add", "hold golden_axe",
            "/uranium whitelist add", "/uranium whitelist add", "/uranium whitelist remove", "/uranium whitelist remove");
        assertPrints(printed, "[chat] [Uranium] Hold an item to add it to the whitelist!", "Hold an item to remove it from the whitelist!",
            "[error] This command can only be used by players!", "[chat] [Uranium] Added Golden Axe to whitelist!",
            "Golden Axe is already whitelisted!", "Removed Golden Axe from whitelist!", "Golden Axe is not whitelisted!");
    }

    @Test
    void whitelistListClearAndReset() {
        String printed = play("/uranium whitelist list", "/uranium whitelist clear", "/uranium whitelist list", "/uranium whitelist reset", "/uranium whitelist list");
        // The default whitelist holds 21 items, listed with underscores shown as spaces. Clear
        // empties it, and reset restores all 21.
        assertPrints(printed, "Whitelisted Items (21):", "  • cobbled deepslate", "Whitelist cleared! Use /uranium whitelist reset to restore defaults.",
            "Whitelist is empty!", "Whitelist reset to default items!", "Whitelisted Items (21):", "  • wheat seeds");
    }

    @Test
    void helpShowsEveryCommand() {
        assertPrints(play("/uranium help"), "[Uranium] Command Help:", "/uranium whitelist add - Add held item to whitelist",
            "/uranium whitelist reset - Reset to default whitelist", "Press F to toggle Auto Pickup Filter on/off");
    }

    @Test
    void matureCropsAreReplantedWithOneSeed() {
        // Two seeds go in and one is spent replanting the mature wheat (age 7), leaving 1. The
        // single carrot is spent replanting the carrots.
        String printed = play("give wheat_seeds 2", "setblock 1 64 0 wheat age=7", "break 1 64 0", "block 1 64 0", "inventory",
            "give carrot", "setblock 2 64 0 carrots age=7", "break 2 64 0", "block 2 64 0", "inventory");
        assertPrints(printed, "[sound] item.crop.plant", "wheat[age=0]", "main hand: 1 wheat_seeds", "carrots[age=0]", "main hand: 1 wheat_seeds");
        // No inventory line ends in carrot, so the given carrot was used up.
        assertFalse(printed.contains("carrot\n"));
    }

    @Test
    void noReplantWhenSneakingImmatureOrWithoutSeed() {
        // Three cases are each left as air: immature wheat at age 6, mature wheat broken while
        // sneaking, and beetroots with no beetroot seeds held.
        String printed = play("give wheat_seeds", "setblock 1 64 0 wheat age=6", "break 1 64 0", "block 1 64 0",
            "sneak on", "setblock 1 64 0 wheat age=7", "break 1 64 0", "block 1 64 0", "sneak off",
            "setblock 1 64 0 beetroots age=7", "break 1 64 0", "block 1 64 0", "inventory");
        assertPrints(printed, "\nair\n", "\nair\n", "\nair\n", "main hand: 1 wheat_seeds");
        // No planting sound is printed at all, and the one wheat seed stays in hand.
        assertFalse(printed.contains("[sound]"));
    }

    @Test
    void netherWartIsReplantedAtAgeThree() {
        // Nether wart is mature at age 3, not 7. Age 2 leaves air, while age 3 replants and spends
        // the only wart, emptying the hand.
        assertPrints(play("give nether_wart", "setblock 1 64 0 nether_wart age=2", "break 1 64 0", "block 1 64 0",
            "setblock 1 64 0 nether_wart age=3", "break 1 64 0", "block 1 64 0", "inventory"),
            "\nair\n", "[sound] item.nether_wart.plant", "nether_wart[age=0]", "main hand: empty");
    }

    @Test
    void toolWithOneDurabilityLeftCannotBreak() {
        // The golden axe has max damage 32. At damage 31 one use remains, so the break is refused
        // with an anvil sound and the ore stays. At damage 30 it breaks, dropping the ore and
        // ending at damage 31.
        assertPrints(play("hold golden_axe 1 31", "setblock 1 64 0 iron_ore", "break 1 64 0", "block 1 64 0",
            "hold golden_axe 1 30", "break 1 64 0", "block 1 64 0", "inventory"),
            "[sound] block.anvil.land", "\niron_ore\n", "[drop] 1 iron_ore", "\nair\n", "main hand: 1 golden_axe (damage 31)");
    }

    @Test
    void goldenAxeFellsTheTreeButNotALoneLog() {
        // Breaking the bottom log drops the log above it and the leaves touching only its corner,
        // at offset 1,1,1. The axe is used up, shown by the item break sound and the empty hand. A
        // lone log with no leaves drops just itself and costs 1 damage.
        assertPrints(play("hold golden_axe", "setblock 5 64 5 oak_log", "setblock 5 65 5 oak_log", "setblock 6 66 6 oak_leaves",
            "setblock 9 64 9 oak_log", "break 5 64 5", "block 6 66 6", "inventory", "hold golden_axe", "break 9 64 9", "inventory"),
            "[drop] 1 oak_log at class_2338[x=5, y=65, z=5]", "[drop] 1 oak_leaves", "[sound] entity.item.break", "\nair\n",
            "main hand: empty", "[drop] 1 oak_log at class_2338[x=9", "main hand: 1 golden_axe (damage 1)");
    }

    @Test
    void treeChopStopsAtFiveHundredBlocks() {
        List<String> lines = new ArrayList<>(List.of("hold golden_axe"));
        // Places 600 logs in a 10 by 10 footprint over six layers, y 70 to 75: i % 10 gives x, i /
        // 10 % 10 gives z, and i / 100 gives the layer.
        for (int i = 0; i < 600; i++) lines.add("setblock " + i % 10 + " " + (70 + i / 100) + " " + i / 10 % 10 + " oak_log");
        lines.add("break 0 70 0");
        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one equals
        // the number of drop lines, expected to be exactly 500.
        assertEquals(500, play(lines.toArray(String[]::new)).split("\\[drop]", -1).length - 1);
    }

    @Test
    void netheritePickaxeSmeltsListedBlocks() {
        // The netherite pickaxe smelts blocks on its list: iron ore gives 1 ingot, a raw iron
        // block gives 9, copper ore gives 2 ingots, and a log gives charcoal. Leaves are not on
        // the list and drop as themselves. With the golden axe, the ore drops unchanged.
        assertPrints(play("hold netherite_pickaxe", "setblock 1 64 0 iron_ore", "break 1 64 0", "setblock 1 64 0 raw_iron_block", "break 1 64 0",
            "setblock 1 64 0 copper_ore", "break 1 64 0", "setblock 1 64 0 oak_log", "break 1 64 0", "setblock 1 64 0 oak_leaves", "break 1 64 0",
            "hold golden_axe", "setblock 1 64 0 iron_ore", "break 1 64 0"),
            "[drop] 1 iron_ingot", "[drop] 9 iron_ingot", "[drop] 2 copper_ingot", "[drop] 1 charcoal", "[drop] 1 oak_leaves", "[drop] 1 iron_ore");
    }

    @Test
    void ladderClimbIsFaster() {
        // Standing in a ladder block, a move gives upward velocity 0.5, and sneaking with move 0
        // gives -0.375.
        assertPrints(play("setblock 0 64 0 ladder", "move 1", "sneak on", "move 0"), "velocity 0.0 0.5 0.0", "velocity 0.0 -0.375 0.0");
        // In a new Game with no ladder, the same move leaves the position and velocity unchanged.
        assertPrints(play("move 1"), "position 0.0 64.0 0.0 velocity 0.0 0.0 0.0");
    }

    @Test
    void openedDoorClosesSixtyTicksLater() {
        // Using the upper half opens both halves. After 59 ticks the door is still open, and on
        // the 60th tick it closes with a sound at the lower half.
        assertPrints(play(DOOR, "use 0 65 3", "block 0 64 3", "tick 59", "block 0 65 3", "tick", "block 0 65 3"),
            "Door opened at class_2338[x=0, y=65, z=3]", "oak_door[half=lower,open=true]", "oak_door[half=upper,open=true]",
            "[sound] block.wooden_door.close at class_2338[x=0, y=64, z=3]", "oak_door[half=upper,open=false]");
    }

    @Test
    void nearbyPlayerKeepsTheDoorOpenAndAShutDoorIsDropped() {
        // The player stands one block from the door, so 60 ticks pass with the door still open.
        // After teleporting away, it closes only on the following 60th tick. Then the door is
        // opened and shut by hand, and 60 more ticks pass.
        String printed = play(DOOR, "tp 0 64 2", "use 0 64 3", "tick 60", "block 0 64 3", "tp 5 64 5", "tick 59", "block 0 64 3", "tick",
            "use 0 65 3", "use 0 65 3", "tick 60");
        assertPrints(printed, "oak_door[half=lower,open=true]", "oak_door[half=lower,open=true]", "[sound] block.wooden_door.close at class_2338[x=0, y=64");
        // Exactly one automatic close sound occurs, so the door shut by hand does not get a second
        // one.
        assertEquals(1, printed.split("close at class_2338\\[x=0, y=64", -1).length - 1);
    }

    @Test
    void unloadedWorldForgetsItsDoors() {
        Game game = new Game();
        // Both calls share one Game, so the door opened here is still in the world after the stop.
        play(game, DOOR, "use 0 64 3");
        game.stop();
        // After the stop, 60 ticks pass without closing the door.
        assertPrints(play(game, "tick 60", "block 0 64 3"), "oak_door[half=lower,open=true]");
    }
}
