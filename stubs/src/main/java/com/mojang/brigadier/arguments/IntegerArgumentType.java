// Stand-in for brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.Context;

public record IntegerArgumentType(int min, int max) {

    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }

    public static int getInteger(Context<?> context, String name) { return (Integer) context.arguments().get(name); }

    public Integer parse(String word) {
        int value = Integer.parseInt(word);
        // Brigadier throws CommandSyntaxException here, not IllegalArgumentException.
        if (value < min || value > max) throw new IllegalArgumentException("Expected " + min + " to " + max + ", found " + value);
        return value;
    }
}
