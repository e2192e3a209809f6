/*
 * Client-only mod-bus subscriber that tells the particle engine how to build typhoon_rain
 * particles. It registers a sprite-based provider whose factory ignores the type argument and
 * creates a TyphoonRainParticle from the spawn position and velocity.
 */
package com.example.typhoon.client;

import com.example.typhoon.ModParticles;
import com.example.typhoon.TyphoonSimulator;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 客户端专用注册：粒子渲染提供者
 * 仅在 CLIENT 侧加载，因此可以安全地引用客户端类（TyphoonRainParticle）
 */
@Mod.EventBusSubscriber(modid = TyphoonSimulator.MODID, bus = Mod.EventBusSubscriber.Bus.MOD,
                        value = Dist.CLIENT)
public class ClientModHandlers {

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // The factory runs once per spawned particle and passes the level, position and velocity
        // straight through.
        event.registerSprite(ModParticles.TYPHOON_RAIN.get(),
                (type, level, x, y, z, vx, vy, vz) ->
                        new TyphoonRainParticle(level, x, y, z, vx, vy, vz));
    }
}
