// Stand-in for Minecraft's World: block states by position (air where none is set), the time and the items on the ground.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1542> items = new ArrayList<>();
    public long time;
    private final MinecraftServer server;

    public class_1937(MinecraftServer server) {
        this.server = server;
    }

    public boolean method_8608() {
        return false;
    }

    public long method_8510() {
        return time;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_2586 method_8321(class_2338 pos) {
        return null;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    // A door's other half takes the same open value, as the game's neighbour update does
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
        if (state.method_26204() instanceof class_2323) {
            class_2338 other = state.method_11654(class_2741.field_12533) == class_2756.field_12607 ? pos.method_10069(0, 1, 0) : pos.method_10074();
            class_2680 otherState = method_8320(other);
            if (otherState.method_26204() == state.method_26204()) {
                blocks.put(other, otherState.method_11657(class_2741.field_12537, state.method_11654(class_2741.field_12537)));
            }
        }
        return true;
    }

    // Air takes the block's place; this stand-in never drops here
    public boolean method_22352(class_2338 pos, boolean drop) {
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("[sound] " + sound.id() + " at " + pos);
    }
}
