// Stand-in for Fabric Loader: reads each fabric.mod.json on the class path and runs its entrypoints, the
// main ones, then the client ones (singleplayer: client and integrated server in one process), then plays
// the game from standard input.
package stub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public class Loader {
    private static boolean loaded;

    static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        return mods;
    }

    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        List<JsonObject> mods = mods();
        for (String side : List.of("main", "client")) {
            for (JsonObject mod : mods) {
                // A mod with no entrypoints object, or an entry that is not a class name string,
                // fails here, where Fabric Loader accepts both cases and also takes objects with
                // an adapter and value.
                JsonArray entrypoints = mod.getAsJsonObject("entrypoints").getAsJsonArray(side);
                if (entrypoints == null) continue;
                for (JsonElement name : entrypoints) {
                    Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                    if (side.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        load();
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) game.act(line);
        game.stop();
    }
}
