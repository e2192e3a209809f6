// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

public class Level {

    public static final String f_46428_ = "minecraft:overworld";
}
