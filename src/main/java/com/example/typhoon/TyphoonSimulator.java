/*
 * Mod entry point. On construction it attaches the particle register to the mod event bus and
 * registers one TyphoonManager instance on the global Forge bus, which delivers its tick and
 * command events to it. It then logs that loading finished.
 */
package com.example.typhoon;

import com.example.typhoon.core.TyphoonManager;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 台风模拟器 / Typhoon Simulator
 */
@Mod(TyphoonSimulator.MODID)
public class TyphoonSimulator {

    /**
     * This id is the register namespace, the logger name and the modid of the client subscriber.
     */
    public static final String MODID = "typhoonsim";

    private static final Logger LOGGER = LogManager.getLogger(MODID);

    public TyphoonSimulator() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // 注册粒子类型
        ModParticles.PARTICLE_TYPES.register(modEventBus);

        // 注册台风管理器，使其能够接收事件
        MinecraftForge.EVENT_BUS.register(new TyphoonManager());

        LOGGER.info("台风模拟器 已加载 / Typhoon Simulator loaded");
    }

}
