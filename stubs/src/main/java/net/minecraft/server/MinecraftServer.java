// Stand-in for Minecraft's MinecraftServer: its worlds, and the tasks handed to it, which run later.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.minecraft.class_3218;

public class MinecraftServer {
    public final List<class_3218> worlds = new ArrayList<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public Iterable<class_3218> method_3738() {
        return worlds;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
