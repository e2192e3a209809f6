// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.core.particles.ParticleType;

public class ForgeRegistries {

    /**
     * Keyed by plain strings here.
     */
    public static final Map<String, ParticleType<?>> PARTICLE_TYPES = new HashMap<>();
}
