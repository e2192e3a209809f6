// Stand-in for Minecraft 1.20.1.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;

public record Component(String text, Object[] args) { // args: null if literal

    public static final Map<String, String> LANG = new HashMap<>();

    public static Component m_237113_(String text) { return new Component(text, null); } // literal
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); } // translatable
    public static Component m_237115_(String key) { return m_237110_(key); } // translatable
    /**
     * Flattens into a new literal, while the game adds the sibling to this component.
     */
    public Component m_7220_(Component sibling) { return m_237113_(this + "" + sibling); } // append
    public Component m_130944_(ChatFormatting... formats) { return this; } // withStyle
    public Component m_130940_(ChatFormatting format) { return this; } // withStyle

    public String toString() {
        return args == null ? text : String.format(LANG.getOrDefault(text, text), args);
    }
}
