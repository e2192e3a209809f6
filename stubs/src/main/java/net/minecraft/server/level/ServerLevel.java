// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {

    private final String dimension;
    public final RandomSource f_46441_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Vec3> roofs = new ArrayList<>(); // solid blocks
    public final List<Object[]> particles = new ArrayList<>(); // {type, x, y, z} each
    public long dayTime, gameTime;
    public int rainTime;
    public boolean raining, thundering;

    public ServerLevel(String dimension) { this.dimension = dimension; f_46441_ = new RandomSource(1); }

    public <E extends Entity> E add(E entity, double x, double y, double z) {
        entities.add(entity);
        entity.position = new Vec3(x, y, z);
        return entity;
    }

    public String m_46472_() { return dimension; }
    public long m_46468_() { return dayTime; }
    public long m_46467_() { return gameTime; }
    public void m_8615_(long time) { dayTime = time; }
    public ServerLevel m_142646_() { return this; } // getEntities
    public List<Entity> m_142273_() { return entities; }
    public List<ServerPlayer> m_6907_() { return (List) entities.stream().filter(ServerPlayer.class::isInstance).toList(); }
    public ServerLevel m_269111_() { return this; } // damageSources
    public String m_269425_() { return "generic"; } // generic

    public boolean m_45527_(Vec3 pos) { // canSeeSky
        // Only a listed roof at the same x and z and a higher y blocks the sky here, while the
        // game checks the real blocks above.
        return roofs.stream().noneMatch(roof -> roof.x() == pos.x() && roof.z() == pos.z() && roof.y() > pos.y());
    }

    public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) { // setWeatherParameters
        // clearTime is dropped here, while the game stores it.
        this.rainTime = rainTime; this.raining = raining; this.thundering = thundering;
    }

    public void m_8767_(ParticleOptions type, double x, double y, double z, int count,
                        double dx, double dy, double dz, double speed) { // sendParticles
        // Records one entry per count, ignores the offsets and speed, and returns nothing, while
        // the game sends the particles to clients and returns a count.
        for (int i = 0; i < count; i++) particles.add(new Object[] {type, x, y, z});
    }

    public static class RandomSource extends Random {
        RandomSource(long seed) { super(seed); }
        public float m_188501_() { return nextFloat(); }
        public double m_188500_() { return nextDouble(); }
    }
}
