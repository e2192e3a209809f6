/*
 * Client particle that keeps the spawn velocity as its starting motion, sets a gravity factor of
 * 1.0 and sets a lifetime of 20 ticks. Movement on each tick is left to the inherited particle
 * code.
 */
package com.example.typhoon.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.TextureSheetParticle;

/**
 * 台风雨滴粒子 / Typhoon rain particle, falling by its own gravity
 */
public class TyphoonRainParticle extends TextureSheetParticle {

    protected TyphoonRainParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz) {
        super(level, x, y, z);
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;
        this.f_107226_ = 1.0F; // 重力
        this.f_107225_ = 20;   // 寿命
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_; // 粒子贴图集
    }
}
