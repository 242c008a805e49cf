/*
 * Closes doors a fixed number of ticks after they open, unless a player stays near them.
 * onDoorOpen stores each open door in the static openDoors map, keyed by world and lower-half
 * position. Uranium calls tick for every world at the end of each server tick. tick passes each
 * expired entry to closeDoor and drops the entry when closeDoor returns true. clearWorld, run when
 * a world unloads, removes that world's entries.
 */
package riz;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class AutoDoorManager {
    /**
     * Each value is the world time when the door was opened or when its closing
     * was last postponed.
     */
    private static final Map<DoorPosition, Long> openDoors = new HashMap<>();
    private static final long CLOSE_DELAY = 60; // 3 seconds in ticks (20 ticks = 1 second)

    public static void onDoorOpen(class_3218 world, class_2338 pos, class_2680 state) {
        // Only open doors are tracked. Anything else returns without touching the map.
        if (!state.method_11654(class_2741.field_12537)) {
            return;
        }

        DoorPosition doorPos = new DoorPosition(world, pos, state);
        // Both halves map to the same key, so reopening a tracked door from either half replaces
        // its time instead of adding a second entry.
        openDoors.put(doorPos, world.method_8510());
        
        Uranium.LOGGER.info("Door opened at " + pos + ", will close in 3 seconds");
    }

    public static void tick(class_3218 world) {
        long currentTime = world.method_8510();
        
        // closeDoor may put into openDoors for the key being visited. That only replaces an
        // existing entry's value, so the map's structure does not change during removeIf.
        openDoors.entrySet().removeIf(entry -> {
            DoorPosition doorPos = entry.getKey();
            long openTime = entry.getValue();
            
            // With CLOSE_DELAY 60, a door recorded at time 1000 stays in the map until a tick at
            // time 1060 or later.
            if (currentTime - openTime >= CLOSE_DELAY) {
                return closeDoor(world, doorPos);
            }
            return false;
        });
    }

    // Returns false when closing was postponed because a player is standing near the door
    private static boolean closeDoor(class_3218 world, DoorPosition doorPos) {
        class_2338 pos = doorPos.pos;
        class_2680 state = world.method_8320(pos);
        
        // If the tracked position no longer holds a class_2323, or field_12537 is already false,
        // there is nothing to close and the entry is dropped.
        if (!(state.method_26204() instanceof class_2323)) {
            return true;
        }
        
        if (!state.method_11654(class_2741.field_12537)) {
            return true;
        }
        
        if (isPlayerNearDoor(world, pos)) {
            // Restarts the countdown, so the next attempt comes a full CLOSE_DELAY later rather
            // than on the next tick.
            openDoors.put(doorPos, world.method_8510());
            return false;
        }
        
        world.method_8652(pos, state.method_11657(class_2741.field_12537, false), 3);
        
        world.method_8396(null, pos, class_3417.field_14541, class_3419.field_15245, 1.0F, 1.0F);
        return true;
    }

    private static boolean isPlayerNearDoor(class_3218 world, class_2338 pos) {
        return world.method_18456().stream().anyMatch(player -> player.method_24515().method_19771(pos, 1.5));
    }

    public static void clearWorld(class_3218 world) {
        openDoors.entrySet().removeIf(entry -> entry.getKey().world == world);
    }

    private static class DoorPosition {
        final class_3218 world;
        final class_2338 pos;
        final int hashCode;

        DoorPosition(class_3218 world, class_2338 pos, class_2680 state) {
            this.world = world;
            
            // Always track the lower half of the door
            if (state.method_11654(class_2741.field_12533) == class_2756.field_12609) {
                this.pos = pos.method_10074();
            } else {
                this.pos = pos;
            }
            
            // Equal coordinates in different worlds are still told apart by equals, which compares
            // worlds by reference, as clearWorld does.
            this.hashCode = this.pos.hashCode() * 31 + world.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DoorPosition other) {
                return this.pos.equals(other.pos) && this.world == other.world;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return hashCode;
        }
    }
}
