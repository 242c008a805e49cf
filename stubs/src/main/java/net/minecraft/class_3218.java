// Stand-in for Minecraft's ServerWorld: a world and its players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final List<class_3222> players = new ArrayList<>();

    public class_3218(MinecraftServer server) {
        super(server);
    }

    public List<class_3222> method_18456() {
        return players;
    }
}
