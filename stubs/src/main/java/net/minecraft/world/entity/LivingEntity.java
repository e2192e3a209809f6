// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {

    public float health = 20;

    /**
     * Always subtracts here, unlike the game.
     */
    public boolean m_6469_(String source, float amount) { health -= amount; return true; }
}
