/*
 * Holds a static on/off flag and a set of items for the pickup filter. The flag starts off and
 * only toggle changes it. The set is filled with defaults when the class loads. After that it can
 * be edited item by item, cleared, or restored with resetToDefaults. Lookups test an item, or the
 * item of a stack, against the set.
 */
package riz;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public class AutoPickupManager {
    private static final Set<class_1792> whitelistedItems = new HashSet<>();
    private static boolean autoPickupEnabled = false; // Default: disabled

    static {
        // Runs once at class load, so the defaults are present before any caller edits the set.
        resetToDefaults();
    }

    public static boolean isEnabled() {
        return autoPickupEnabled;
    }

    public static void toggle() {
        autoPickupEnabled = !autoPickupEnabled;
    }

    public static boolean isWhitelisted(class_1799 stack) {
        return whitelistedItems.contains(stack.method_7909());
    }

    public static void addItem(class_1792 item) {
        whitelistedItems.add(item);
    }

    public static void removeItem(class_1792 item) {
        whitelistedItems.remove(item);
    }

    public static Set<class_1792> getWhitelistedItems() {
        // Returns a copy, so callers can iterate or change it without touching the stored set.
        return new HashSet<>(whitelistedItems);
    }

    public static void clearWhitelist() {
        whitelistedItems.clear();
    }

    public static boolean hasItem(class_1792 item) {
        return whitelistedItems.contains(item);
    }

    /**
     * Clears first, so items added by hand are dropped and the set ends with exactly the listed
     * entries. Since it is a set, a repeated entry would be stored once.
     */
    public static void resetToDefaults() {
        whitelistedItems.clear();
        
        whitelistedItems.add(class_1802.field_8477);
        whitelistedItems.add(class_1802.field_8687);
        whitelistedItems.add(class_1802.field_8599);
        whitelistedItems.add(class_1802.field_29020);
        whitelistedItems.add(class_1802.field_8775);
        whitelistedItems.add(class_1802.field_29022);
        whitelistedItems.add(class_1802.field_8494);
        whitelistedItems.add(class_1802.field_8603);
        whitelistedItems.add(class_1802.field_29019);
        whitelistedItems.add(class_1802.field_8713);
        whitelistedItems.add(class_1802.field_33400);
        whitelistedItems.add(class_1802.field_33402);
        whitelistedItems.add(class_1802.field_33401);
        whitelistedItems.add(class_1802.field_8861);
        whitelistedItems.add(class_1802.field_8317);
        whitelistedItems.add(class_1802.field_8179);
        whitelistedItems.add(class_1802.field_8567);
        whitelistedItems.add(class_1802.field_8186);
        whitelistedItems.add(class_1802.field_8309);
        whitelistedItems.add(class_1802.field_20412);
        whitelistedItems.add(class_1802.field_29025);
    }
}
