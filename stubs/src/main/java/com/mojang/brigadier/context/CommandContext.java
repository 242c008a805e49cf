// Stand-in for Brigadier's CommandContext: the source running the command.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {}
