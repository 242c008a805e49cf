// Stand-in for Minecraft's Registry: entries by id, and the id of each.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<String, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public T get(String id) {
        return byId.get(id);
    }

    <V extends T> V add(String id, V entry) {
        byId.put(id, entry);
        ids.put(entry, new class_2960(id));
        return entry;
    }

    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }
}
