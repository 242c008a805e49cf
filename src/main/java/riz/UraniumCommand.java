/*
 * Builds the /uranium command tree: a whitelist branch with add, remove, clear, list and reset,
 * plus help. Each leaf is bound to one handler. Every handler first requires method_44023 to
 * return a player; otherwise it sends an error to the source and returns 0. add and remove act on
 * the stack from player.method_6047(). The whitelist handlers read or edit AutoPickupManager's
 * static set and report back in chat. A return of 1 marks success, and 0 marks a refused or empty
 * case.
 */
package riz;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.class_7923;

public class UraniumCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher, 
                               class_7157 registryAccess, 
                               class_2170.class_5364 environment) {
        // No node takes an argument, and the bare /uranium and /uranium whitelist nodes have no
        // handler of their own. Only the six leaf paths run code.
        dispatcher.register(
            class_2170.method_9247("uranium")
                .then(class_2170.method_9247("whitelist")
                    .then(class_2170.method_9247("add")
                        .executes(UraniumCommand::addHeldItem)
                    )
                    .then(class_2170.method_9247("remove")
                        .executes(UraniumCommand::removeHeldItem)
                    )
                    .then(class_2170.method_9247("clear")
                        .executes(UraniumCommand::clearWhitelist)
                    )
                    .then(class_2170.method_9247("list")
                        .executes(UraniumCommand::listWhitelist)
                    )
                    .then(class_2170.method_9247("reset")
                        .executes(UraniumCommand::resetWhitelist)
                    )
                )
                .then(class_2170.method_9247("help")
                    .executes(UraniumCommand::showHelp)
                )
        );
    }

    private static int addHeldItem(CommandContext<class_2168> context) {
        class_3222 player = context.getSource().method_44023();
        if (player == null) {
            context.getSource().method_9213(class_2561.method_43470("This command can only be used by players!"));
            return 0;
        }

        class_1799 heldItem = player.method_6047();
        // An empty hand and an already present item each return 0. A result of 1 therefore always
        // means the set grew by one item.
        if (heldItem.method_7960()) {
            player.method_7353(class_2561.method_43470("§c[Uranium] Hold an item to add it to the whitelist!"), false);
            return 0;
        }

        class_1792 item = heldItem.method_7909();
        
        if (AutoPickupManager.hasItem(item)) {
            player.method_7353(class_2561.method_43470("§e[Uranium] " + heldItem.method_7964().getString() + " is already whitelisted!"), false);
            return 0;
        }

        AutoPickupManager.addItem(item);
        player.method_7353(class_2561.method_43470("§a[Uranium] Added " + heldItem.method_7964().getString() + " to whitelist!"), false);
        return 1;
    }

    private static int removeHeldItem(CommandContext<class_2168> context) {
        class_3222 player = context.getSource().method_44023();
        if (player == null) {
            context.getSource().method_9213(class_2561.method_43470("This command can only be used by players!"));
            return 0;
        }

        class_1799 heldItem = player.method_6047();
        if (heldItem.method_7960()) {
            player.method_7353(class_2561.method_43470("§c[Uranium] Hold an item to remove it from the whitelist!"), false);
            return 0;
        }

        class_1792 item = heldItem.method_7909();
        
        // Mirror of addHeldItem's check: removal is refused unless the item is already in the set.
        if (!AutoPickupManager.hasItem(item)) {
            player.method_7353(class_2561.method_43470("§e[Uranium] " + heldItem.method_7964().getString() + " is not whitelisted!"), false);
            return 0;
        }

        AutoPickupManager.removeItem(item);
        player.method_7353(class_2561.method_43470("§c[Uranium] Removed " + heldItem.method_7964().getString() + " from whitelist!"), false);
        return 1;
    }

    private static int clearWhitelist(CommandContext<class_2168> context) {
        class_3222 player = context.getSource().method_44023();
        if (player == null) {
            context.getSource().method_9213(class_2561.method_43470("This command can only be used by players!"));
            return 0;
        }

        // Empties the set but leaves AutoPickupManager's on/off flag unchanged.
        AutoPickupManager.clearWhitelist();
        player.method_7353(class_2561.method_43470("§c[Uranium] Whitelist cleared! Use /uranium whitelist reset to restore defaults."), false);
        return 1;
    }

    private static int resetWhitelist(CommandContext<class_2168> context) {
        class_3222 player = context.getSource().method_44023();
        if (player == null) {
            context.getSource().method_9213(class_2561.method_43470("This command can only be used by players!"));
            return 0;
        }

        // Restores the built-in list, dropping any items added by hand.
        AutoPickupManager.resetToDefaults();
        player.method_7353(class_2561.method_43470("§a[Uranium] Whitelist reset to default items!"), false);
        return 1;
    }

    private static int listWhitelist(CommandContext<class_2168> context) {
        class_3222 player = context.getSource().method_44023();
        if (player == null) {
            context.getSource().method_9213(class_2561.method_43470("This command can only be used by players!"));
            return 0;
        }

        // Works on the copy from getWhitelistedItems. HashSet order is unspecified, so the list is
        // not sorted.
        Set<class_1792> items = AutoPickupManager.getWhitelistedItems();
        if (items.isEmpty()) {
            player.method_7353(class_2561.method_43470("§e[Uranium] Whitelist is empty!"), false);
            // An empty set returns 0 even though a message is still shown.
            return 0;
        }

        // The header count comes from the same copy that is listed, so the count and the lines
        // agree.
        player.method_7353(class_2561.method_43470("§6[Uranium] Whitelisted Items (" + items.size() + "):").method_27692(class_124.field_1067), false);
        for (class_1792 item : items) {
            // Takes the value from method_12832() on the registry id and replaces every underscore
            // with a space, so some_item would show as some item.
            String itemName = class_7923.field_41178.method_10221(item).method_12832().replace("_", " ");
            player.method_7353(class_2561.method_43470("  §7• §f" + itemName), false);
        }
        return 1;
    }

    private static int showHelp(CommandContext<class_2168> context) {
        class_3222 player = context.getSource().method_44023();
        if (player == null) {
            context.getSource().method_9213(class_2561.method_43470("This command can only be used by players!"));
            return 0;
        }

        // Only sends fixed help lines. It reads no state and returns 1 for any player.
        player.method_7353(class_2561.method_43470("§6§l[Uranium] Command Help:").method_27692(class_124.field_1067), false);
        player.method_7353(class_2561.method_43470("§e/uranium whitelist add §7- Add held item to whitelist"), false);
        player.method_7353(class_2561.method_43470("§e/uranium whitelist remove §7- Remove held item from whitelist"), false);
        player.method_7353(class_2561.method_43470("§e/uranium whitelist list §7- Show all whitelisted items"), false);
        player.method_7353(class_2561.method_43470("§e/uranium whitelist clear §7- Remove all items from whitelist"), false);
        player.method_7353(class_2561.method_43470("§e/uranium whitelist reset §7- Reset to default whitelist"), false);
        player.method_7353(class_2561.method_43470("§7Press §fF §7to toggle Auto Pickup Filter on/off"), false);
        return 1;
    }
}
