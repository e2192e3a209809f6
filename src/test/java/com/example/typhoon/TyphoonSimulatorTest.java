/*
 * Runs the typhoon mod end to end through GameHost. The host loads the mod on fresh event buses,
 * ticks one overworld level, turns sent particles into client particles and collects what the
 * player receives. JUnit builds a new host for each test. Within a test, weather, day time and mob
 * health carry over from one run call to the next, so the order of calls matters.
 */
package com.example.typhoon;

import static org.junit.jupiter.api.Assertions.*;

import example.GameHost;

import net.minecraft.server.level.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class TyphoonSimulatorTest {

    final GameHost host = new GameHost();

    String run(int day, int ticks) {
        // Day d starts at dayTime (d-1)*24000, so day 1 is 0 and day 30 is 696000.
        host.level.dayTime = (day - 1) * 24000L;
        host.run(ticks);
        return host.received();
    }

    @Test
    void loadsRegistersRainAndAnswersTicks() {
        assertSame(ModParticles.TYPHOON_RAIN.get(), ForgeRegistries.PARTICLE_TYPES.get("typhoonsim:typhoon_rain"));
        assertNotEquals("", run(1, 1));
    }

    @Test
    void warnsEveryPlayerOnceADayWithBandThunderAndCappedLevel() {
        ServerPlayer other = host.level.add(new ServerPlayer(), 9, 64, 9);
        assertEquals("""
                [Typhoon] Weak typhoon.
                ClientboundSetTitlesAnimationPacket[fadeIn=10, stay=120, fadeOut=20]
                ClientboundSetSubtitleTextPacket[text=Day 1, level 100]
                ClientboundSetTitleTextPacket[text=Typhoon Warning]""", run(1, 2));
        assertTrue(other.received.size() == 4 && host.level.raining && host.level.rainTime == 24000);
        String bands = "";
        // Each day's first received line has the band name as its second word, as Weak in
        // "[Typhoon] Weak typhoon.", and the thunder flag is appended to it.
        for (int day : new int[] {9, 10, 30, 60, 90}) bands += run(day, 1).split(" ")[1] + host.level.thundering + " ";
        assertEquals("Weakfalse Strongtrue Supertrue Devastatingtrue Ultimatetrue ", bands);
        // Level follows day*100, so day 3 gives 300 and day 30 gives 3000, but day 150 gives 10000
        // rather than 15000.
        assertTrue(run(150, 1).contains("Day 150, level 10000"));
    }

    @Test
    void windPushesEveryTenthTickAndHurtsOnlyMobsInTheOpenFromLevel7000() {
        host.mobInTheOpen.motion = new Vec3(0, 0.5, 0);
        // Nineteen ticks move gameTime from 1 to 19, so tick 10 is the only tenth tick and exactly
        // one push is expected.
        run(1, 19);
        double x = Math.sin(10 * 0.002) * (0.01 * 0.35) * 0.08, z = Math.cos(10 * 0.002) * (0.01 * 0.35) * 0.08;
        assertEquals(new Vec3(x, 0.5, z), host.mobInTheOpen.motion);
        assertEquals(new Vec3(x * 0.4, 0, z * 0.4), host.player.motion);
        assertTrue(host.player.f_19864_);
        run(70, 200);
        assertEquals(20, host.mobInTheOpen.health);
        run(100, 200);
        assertTrue(host.mobInTheOpen.health < 20 && host.mobUnderRoof.health == 20 && host.player.health == 20);
    }

    @Test
    void rainParticlesAroundThePlayerMadeOnTheClient() {
        run(1, 10);
        run(100, 10);
        // Five particles come from the ten ticks of day 1 and 35 from the ten ticks of day 100.
        assertEquals("{TyphoonRainParticle=" + (5 + 35) + "}", host.clientParticles.toString());
    }

    @Test
    void infoShowsTheCachedLevelAndDayIgnoringStartAndOtherDimensions() {
        MinecraftForge.EVENT_BUS.post(new LevelTickEvent(Phase.START, host.level));
        MinecraftForge.EVENT_BUS.post(new LevelTickEvent(Phase.END, new ServerLevel("minecraft:the_nether")));
        host.type("/typhoon info", 0);
        assertTrue(run(3, 1).startsWith("Typhoon level 0, day 0\n"));
        host.type("/typhoon info", 0);
        assertEquals("Typhoon level 300, day 3", host.received());
    }

    @Test
    void setDayMovesTheDayForOpsWithinRange() {
        host.type("/typhoon setday 30", 4);
        host.run(1);
        assertTrue(host.received().matches("Typhoon day set to 30\n(?s).*Day 30, level 3000.*"));
        host.type("/typhoon setday 5", 0);
        host.type("/typhoon setday 0", 4);
        host.type("/typhoon setday 101", 4);
        // Only the operator's setday 30 took effect, giving 29*24000 plus the one tick run after
        // it. The permission-0 attempt and the out-of-range 0 and 101 left dayTime unchanged.
        assertEquals(29 * 24000 + 1, host.level.dayTime);
    }
}
