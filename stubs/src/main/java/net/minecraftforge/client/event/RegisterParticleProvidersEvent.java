// Stand-in for Forge 47 (and Minecraft's ParticleProvider.Sprite).
package net.minecraftforge.client.event;

import java.util.*;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ParticleType;

public class RegisterParticleProvidersEvent {

    public final Map<Object, Sprite<Object>> providers = new HashMap<>();

    /**
     * Only stores the sprite by type, while Forge hands it to the particle engine.
     */
    public <T> void registerSprite(ParticleType<T> type, Sprite<T> sprite) { providers.put(type, (Sprite<Object>) sprite); }

    public interface Sprite<T> {
        TextureSheetParticle createParticle(T type, ClientLevel level, double x, double y, double z, double vx, double vy, double vz);
    }
}
