// Stand-in for Fabric API's ServerWorldEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public class ServerWorldEvents {
    /**
     * Fabric also has LOAD, absent here.
     */
    public static final Event<Unload> UNLOAD = new Event<>();

    public interface Unload {
        void onWorldUnload(MinecraftServer server, class_3218 world);
    }
}
