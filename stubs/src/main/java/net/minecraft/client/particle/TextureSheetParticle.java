// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle {

    protected double f_107215_, f_107216_, f_107217_; // xd, yd, zd
    protected float f_107226_; // gravity
    protected int f_107225_; // lifetime

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
    }

    public abstract ParticleRenderType m_7556_(); // getRenderType
}
