/*
 * Creates a deferred particle-type register for the mod and queues one simple particle type,
 * typhoon_rain, on it. The register must be attached to the mod event bus before get() on the
 * entry can resolve.
 */
package com.example.typhoon;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 自定义粒子类型注册 / Particle类型:TYPHOON_RAIN
 */
public class ModParticles {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, TyphoonSimulator.MODID);

    public static final RegistryObject<SimpleParticleType> TYPHOON_RAIN =
            PARTICLE_TYPES.register("typhoon_rain", () -> new SimpleParticleType(false));

}
