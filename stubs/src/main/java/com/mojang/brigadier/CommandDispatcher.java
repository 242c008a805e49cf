// Stand-in for Brigadier's CommandDispatcher: literal command trees, run word by word.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    public final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) {
        List<LiteralArgumentBuilder<S>> next = roots;
        LiteralArgumentBuilder<S> node = null;
        for (String word : input.trim().split("\\s+")) {
            node = next.stream().filter(n -> n.literal.equals(word)).findFirst().orElse(null);
            if (node == null) break;
            next = node.children;
        }
        // Brigadier throws CommandSyntaxException for unknown or incomplete input; this stub
        // throws IllegalArgumentException instead.
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source));
    }
}
