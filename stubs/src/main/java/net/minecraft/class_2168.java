// Stand-in for Minecraft's ServerCommandSource: a player, or none for the server console.
package net.minecraft;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_44023() {
        return player;
    }

    public void method_9213(class_2561 message) {
        System.out.println("[error] " + message.getString());
    }
}
