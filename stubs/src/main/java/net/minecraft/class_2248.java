// Stand-in for Minecraft's Block: an id, its properties and default state, and an item of its own id.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2248 {
    public static final Map<String, class_2248> BY_ID = new HashMap<>();
    public final String id;
    final List<class_2769<?>> properties;
    private final class_2680 defaultState;

    public class_2248(String id, class_2769<?>... properties) {
        this.id = id;
        this.properties = List.of(properties);
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : properties) values.put(property, property.values.get(0));
        defaultState = new class_2680(this, values);
        BY_ID.put(id, this);
        class_1792.of(id);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    // Puts each dropped stack on the ground at the block
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        for (class_1799 stack : method_9609(state, (class_3218) world, pos, blockEntity, entity, tool)) {
            System.out.println("[drop] " + stack + " at " + pos);
            world.items.add(new class_1542(pos, stack));
        }
    }

    // One item of the block's own id
    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        List<class_1799> drops = new ArrayList<>();
        class_1799 stack = new class_1799(class_1792.of(state.method_26204().id));
        if (!stack.method_7960()) drops.add(stack);
        return drops;
    }
}
