// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return block;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        // A property this state lacks gives null here, where Minecraft throws
        // IllegalArgumentException.
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        // A property this state lacks is added here, where Minecraft throws
        // IllegalArgumentException.
        return set(property, value);
    }

    // The state with a property set from its text, e.g. age=7
    public class_2680 with(String name, String value) {
        for (class_2769<?> property : block.properties) {
            for (Comparable<?> v : property.values) {
                if (property.name.equals(name) && v.toString().equals(value)) return set(property, v);
            }
        }
        throw new IllegalArgumentException(block.id + " has no " + name + "=" + value);
    }

    private class_2680 set(class_2769<?> property, Comparable<?> value) {
        Map<class_2769<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new class_2680(block, copy);
    }

    public String toString() {
        return block.id + (values.isEmpty() ? "" : values.entrySet().stream()
            .map(e -> e.getKey().name + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]")));
    }
}
