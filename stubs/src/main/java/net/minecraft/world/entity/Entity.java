// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class Entity {

    public Vec3 position, motion = new Vec3(0, 0, 0);
    public boolean f_19864_; // hurtMarked

    public double m_20185_() { return position.x(); }
    public double m_20186_() { return position.y(); }
    public double m_20189_() { return position.z(); }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    /**
     * Returns the unfloored position, unlike the game.
     */
    public Vec3 m_20183_() { return position; } // blockPosition
}
