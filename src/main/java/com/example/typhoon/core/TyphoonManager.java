/*
 * Drives the typhoon from overworld game time. At the end of each server tick it works out the day
 * number and a level of 100 per day, capped at day 100 (level 10000). When the day changes it
 * sends a warning title and chat line to every player and resets the weather. Every tenth handled
 * tick it pushes living entities along a slowly turning wind, may hurt mobs under open sky at high
 * levels, and spawns rain particles around players. The /typhoon command reads the cached day and
 * level, and lets operators move the clock to a chosen day.
 */
package com.example.typhoon.core;

import com.example.typhoon.ModParticles;
import com.example.typhoon.TyphoonSimulator;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 台风管理器：台风核心逻辑
 */
public class TyphoonManager {

    private static final Logger LOGGER = LogManager.getLogger(TyphoonSimulator.MODID);

    public static final int MAX_DAY = 100;
    public static final int MAX_LEVEL = 10000;
    /**
     * Day 1 gives level 100, and day 100 gives MAX_LEVEL.
     */
    private static final int LEVEL_PER_DAY = 100;

    // ---------- 台风状态缓存（每 tick 更新） ----------
    private int lastDay = -1;
    /**
     * Read by the info command and refreshed on every handled tick. cachedDay is uncapped but
     * cachedLevel uses the capped day, so on day 150 info reports day 150 and level 10000.
     */
    private int cachedDay = 0;
    private int cachedLevel = 0;
    /**
     * Counts handled overworld ticks rather than game time, so the 10-tick cadence does not depend
     * on the clock value.
     */
    private int tickCounter = 0;

    // =====================================================================
    // 事件：台风核心逻辑
    // =====================================================================

    @SubscribeEvent
    public void onLevelTick(TickEvent.LevelTickEvent event) {
        // Only the END phase is handled, so each level is processed once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel serverLevel)) return;
        if (serverLevel.m_46472_() != Level.f_46428_) return; // 仅主世界生效

        long gameTime = serverLevel.m_46468_();            // 单位：tick
        // A day is 24000 ticks: game time 0 to 23999 is day 1, and 48000 is day 3.
        int day = (int) (gameTime / 24000L) + 1;           // 从第 1 天开始
        int cappedDay = Math.min(day, MAX_DAY);
        // Day 37 gives level 3700, while day 250 is capped to 100 and gives 10000.
        int level = cappedDay * LEVEL_PER_DAY;

        // lastDay starts at -1 and day is at least 1, so the first handled tick always counts as a
        // new day and fires the broadcast.
        if (day != lastDay) {
            lastDay = day;
            cachedDay = day;
            cachedLevel = level;
            onNewDay(serverLevel, day, cappedDay, level);
        } else {
            cachedDay = day;
            cachedLevel = level;
        }

        tickCounter++;
        // 每 10 tick (0.5 秒) 执行一次台风效果
        if (tickCounter % 10 == 0) {
            // applyTyphoon gets the capped level.
            applyTyphoon(serverLevel, level);
        }
    }

    /** 新的一天刷新时：播报、改天气 */
    private void onNewDay(ServerLevel serverLevel, int day, int cappedDay, int level) {
        // Both are translatable keys; the subtitle takes the uncapped day and the level as
        // arguments.
        Component title = Component.m_237115_("typhoon.warn_title")
                .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD);
        Component subtitle = Component.m_237110_("typhoon.warn_subtitle", day, level)
                .m_130940_(ChatFormatting.GOLD);

        for (ServerPlayer player : serverLevel.m_6907_()) {
            // 聊天消息（始终 i18n）
            player.m_213846_(
                    Component.m_237113_("")
                            .m_7220_(Component.m_237115_("typhoon.prefix")
                                    .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD))
                            .m_7220_(Component.m_237115_(warningKey(level))
                                    .m_130940_(ChatFormatting.YELLOW))
            );
            // 屏幕标题（可翻译组件，客户端本地化）
            player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(
                    10, 120, 20));
            // The timing packet just above (10 ticks fade-in, 120 stay, 20 fade-out) goes first,
            // and the subtitle is set before the title packet that shows them.
            player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(subtitle));
            player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
        }

        // 刷新天气：高等级直接雷暴
        boolean thunder = level >= 1000;
        // Sets rain for a 24000-tick span and adds thunder from level 1000 (day 10) onward.
        serverLevel.m_8606_(0, 24000, true, thunder);

        LOGGER.info("台风模拟器: 第 {} 天, 台风等级 {}", day, level);
        // Logged on every new day from day 100 onward, because cappedDay stays at MAX_DAY.
        if (cappedDay >= MAX_DAY) {
            LOGGER.info("台风模拟器: 已达到最高等级 {} 级！", MAX_LEVEL);
        }
    }

    /** 每 10 tick 执行一次台风实体影响（吹飞 + 伤害 + 粒子） */
    private void applyTyphoon(ServerLevel serverLevel, int level) {
        // The ratio runs from 0.01 on day 1 to 1.0 at MAX_LEVEL.
        double ratio = Math.min(level, MAX_LEVEL) / (double) MAX_LEVEL;

        // 风向：随时间慢慢旋转
        long time = serverLevel.m_46467_();
        // At 0.002 radians per tick, the wind turns a full circle about every 3142 ticks.
        double angle = (time * 0.002) % (2 * Math.PI);
        double windX = Math.sin(angle);
        double windZ = Math.cos(angle);
        double strength = ratio * 0.35;

        ParticleOptions rain = ModParticles.TYPHOON_RAIN.get();

        // 影响实体
        for (Entity entity : serverLevel.m_142646_().m_142273_()) {
            if (!(entity instanceof LivingEntity living)) continue;

            double windFactor = living instanceof ServerPlayer ? 0.4 : 1.0;
            // Added to velocity every 10 ticks. At ratio 1 that is 0.35 × 0.08 = 0.028 for mobs
            // and 0.0112 for players, whose push is scaled to 40%.
            double dx = windX * strength * 0.08 * windFactor;
            double dz = windZ * strength * 0.08 * windFactor;

            Vec3 motion = living.m_20184_();
            living.m_20256_(motion.m_82520_(dx, 0, dz));
            living.f_19864_ = true; // hurtMarked: clients take the push

            // 极高等级对露天的生物造成随机伤害
            if (level >= 7000 && living instanceof Mob) {
                // Only mobs under open sky are hit. The chance is ratio − 0.7, which is 0 at level
                // 7000, 0.1 at 8000 and 0.3 at 10000.
                if (serverLevel.m_45527_(living.m_20183_())
                        && serverLevel.f_46441_.m_188501_() < ratio - 0.7) {
                    // A successful roll deals 1.0 damage.
                    living.m_6469_(serverLevel.m_269111_().m_269425_(), 1.0f);
                }
            }
        }

        // 风暴粒子（在每个玩家周围生成）
        for (ServerPlayer player : serverLevel.m_6907_()) {
            spawnTyphoonParticles(serverLevel, player, ratio, rain);
        }
    }

    private void spawnTyphoonParticles(ServerLevel serverLevel, ServerPlayer player,
                                       double ratio, ParticleOptions rain) {
        // Gives 5 particles at ratio 0 and 35 at ratio 1; day 50 (ratio 0.5) gives 20.
        int count = (int) (ratio * 30) + 5;
        double radius = 8.0;
        for (int i = 0; i < count; i++) {
            // x and z are spread uniformly within ±8 blocks of the player, and y falls 2 to 8
            // blocks above the player's position.
            double x = player.m_20185_() + (serverLevel.f_46441_.m_188500_() - 0.5) * 2.0 * radius;
            double z = player.m_20189_() + (serverLevel.f_46441_.m_188500_() - 0.5) * 2.0 * radius;
            double y = player.m_20186_() + serverLevel.f_46441_.m_188500_() * 6.0 + 2.0;
            // Each call sends one particle with a 0.2 spread and zero speed.
            serverLevel.m_8767_(rain, x, y, z, 1, 0.2, 0.2, 0.2, 0.0);
        }
    }

    private String warningKey(int level) {
        // Bands: below 1000 (days 1–9) is low, 1000–2999 strong, 3000–5999 super, 6000–8999 doom,
        // and 9000 and above ultimate.
        if (level < 1000) return "typhoon.level.low";
        if (level < 3000) return "typhoon.level.strong";
        if (level < 6000) return "typhoon.level.super";
        if (level < 9000) return "typhoon.level.doom";
        return "typhoon.level.ultimate";
    }

    // =====================================================================
    // 事件：注册命令
    // =====================================================================

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Builds /typhoon info, open to everyone, and /typhoon setday <day>, which needs
        // permission level 2; day is limited to 1 to MAX_DAY.
        event.getDispatcher().register(
            Commands.m_82127_("typhoon")
                .then(Commands.m_82127_("info")
                    .executes(ctx -> {
                        // Reads the cached fields, with the level before the day, so both show
                        // zero until the first overworld tick is handled.
                        ctx.getSource().m_288197_(
                            () -> Component.m_237110_("typhoon.command.info", cachedLevel, cachedDay),
                            false);
                        return 1;
                    })
                )
                .then(Commands.m_82127_("setday")
                    .requires(src -> src.m_6761_(2)) // OP 限定
                    .then(Commands.m_82129_("day", IntegerArgumentType.integer(1, MAX_DAY))
                        .executes(ctx -> {
                            int day = IntegerArgumentType.getInteger(ctx, "day");
                            // Sets the source level's time to (day − 1) × 24000, so day 5 becomes
                            // 96000.
                            ctx.getSource().m_81372_().m_8615_((day - 1) * 24000L);
                            ctx.getSource().m_288197_(
                                () -> Component.m_237110_("typhoon.command.setday", day), true);
                            return 1;
                        })
                    )
                )
        );
    }
}
