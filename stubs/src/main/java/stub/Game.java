// Stand-in for singleplayer Minecraft: an integrated server with one world (time 0) and one player at
// 0 64 0, and the client, played one action line at a time (the README lists the actions).
package stub;

import java.util.List;
import java.util.Objects;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Game {
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = new class_3218(server);
    public final class_3222 player = new class_3222();
    public final class_310 client = new class_310();
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    static {
        // The game's bootstrap: every block and item is registered before one is looked up by id
        List.of(class_2246.field_10124, class_1802.field_8162);
    }

    // The server starts with its world and player, and its commands are registered
    public Game() {
        // No server start or world load events fire here, where Fabric fires
        // ServerLifecycleEvents.SERVER_STARTING and SERVER_STARTED and ServerWorldEvents.LOAD.
        server.worlds.add(world);
        world.players.add(player);
        player.world = world;
        player.y = 64;
        client.field_1724 = new class_746();
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners) {
            // The environment is null here, where Fabric passes the server's
            // RegistrationEnvironment.
            callback.register(dispatcher, new class_7157(), null);
        }
    }

    public void act(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "" -> { }
                case "server" -> dispatcher.execute(line.trim().substring(6), new class_2168(null));
                case "hold" -> player.method_31548().setStack(0, stack(w));
                case "give" -> player.method_31548().insert(stack(w));
                case "setblock" -> {
                    class_2680 state = Objects.requireNonNull(class_2248.BY_ID.get(w[4]), "unknown block").method_9564();
                    for (int i = 5; i < w.length; i++) state = state.with(w[i].replaceAll("=.*", ""), w[i].replaceAll(".*=", ""));
                    world.method_8652(pos(w), state, 3);
                }
                case "block" -> System.out.println(world.method_8320(pos(w)));
                case "use" -> {
                    class_2680 state = world.method_8320(pos(w));
                    if (state.method_26204() instanceof class_2323 door) door.method_55766(state, world, pos(w), player, new class_3965());
                }
                case "break" -> breakBlock(pos(w));
                case "tp" -> {
                    player.x = Double.parseDouble(w[1]);
                    player.y = Double.parseDouble(w[2]);
                    player.z = Double.parseDouble(w[3]);
                }
                case "sneak" -> player.sneaking = w[1].equals("on");
                case "move" -> {
                    player.method_6091(new class_243(0, 0, Double.parseDouble(w[1])));
                    System.out.println("position " + player.x + " " + player.y + " " + player.z + " velocity " + player.method_18798());
                }
                case "key" -> {
                    KeyBindingHelper.BINDINGS.stream().filter(k -> k.code == Character.toUpperCase(w[1].charAt(0))).forEach(k -> k.presses++);
                    tick();
                }
                case "tick" -> {
                    for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) tick();
                }
                case "inventory" -> {
                    for (int i = 0; i < player.method_31548().method_5439(); i++) {
                        class_1799 stack = player.method_31548().method_5438(i);
                        if (i == 0 || !stack.method_7960()) System.out.println((i == 0 ? "main hand" : "slot " + i) + ": " + stack);
                    }
                }
                default -> {
                    if (!w[0].startsWith("/")) throw new IllegalArgumentException("unknown action");
                    dispatcher.execute(line.trim().substring(1), new class_2168(player));
                }
            }
        } catch (RuntimeException e) {
            System.out.println("[error] " + line + ": " + e.getMessage());
        }
        server.runTasks();
    }

    private static class_2338 pos(String[] w) {
        return new class_2338(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }

    // <item> [count] [damage]
    private static class_1799 stack(String[] w) {
        class_1799 stack = new class_1799(Objects.requireNonNull(class_7923.field_41178.get(w[1]), "unknown item"), w.length > 2 ? Integer.parseInt(w[2]) : 1);
        stack.damage = w.length > 3 ? Integer.parseInt(w[3]) : 0;
        return stack;
    }

    // As the server breaks a block for the player with the main-hand stack
    private void breakBlock(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        for (PlayerBlockBreakEvents.Before listener : PlayerBlockBreakEvents.BEFORE.listeners) {
            // A refused break only returns here, where Fabric then fires
            // PlayerBlockBreakEvents.CANCELED.
            if (!listener.beforeBlockBreak(world, player, pos, state, null)) return;
        }
        class_1799 tool = player.method_6047();
        // Drops come with any tool here, where Minecraft drops them only when the player can
        // harvest the block.
        class_2248.method_9511(state, world, pos, null, player, tool);
        world.method_22352(pos, false);
        // Every damageable item takes 1 damage per block here and never breaks, where Minecraft
        // spares it on blocks of zero hardness and breaks it once worn out.
        if (tool.method_7963()) tool.damage++;
        for (PlayerBlockBreakEvents.After listener : PlayerBlockBreakEvents.AFTER.listeners) {
            listener.afterBlockBreak(world, player, pos, state, null);
        }
    }

    public void tick() {
        world.time++;
        server.runTasks();
        // The player touches every item on the ground within 2 blocks
        for (class_1542 item : List.copyOf(world.items)) {
            // Pickup goes by distance here, where Minecraft picks up an item whose box meets the
            // player's box grown by 1 block sideways and half a block vertically.
            if (Math.hypot(Math.hypot(item.x - player.x, item.y - player.y), item.z - player.z) <= 2) item.method_5694(player);
        }
        world.items.removeIf(item -> item.removed);
        for (ServerTickEvents.EndTick listener : ServerTickEvents.END_SERVER_TICK.listeners) listener.onEndTick(server);
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(client);
    }

    // The server stops: each world unloads
    public void stop() {
        // Only world unload fires here, where Fabric also fires
        // ServerLifecycleEvents.SERVER_STOPPING and SERVER_STOPPED.
        for (class_3218 w : server.worlds) {
            for (ServerWorldEvents.Unload listener : ServerWorldEvents.UNLOAD.listeners) listener.onWorldUnload(server, w);
        }
    }
}
