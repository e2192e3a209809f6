// Example host, not part of the mod: it loads typhoonsim as Forge does and plays the game.
package example;

import com.example.typhoon.*;
import com.example.typhoon.client.ClientModHandlers;
import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;

import java.util.*;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.Commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

public class GameHost {

    final RegisterParticleProvidersEvent client = new RegisterParticleProvidersEvent();
    final ClientLevel clientLevel = new ClientLevel();
    final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public final ServerLevel level = new ServerLevel(ServerLevel.f_46428_);
    public final ServerPlayer player = level.add(new ServerPlayer(), 0, 64, 0);
    public final Mob mobInTheOpen = level.add(new Mob(), 4, 64, 4), mobUnderRoof = level.add(new Mob(), -4, 64, -4);
    public final Map<String, Integer> clientParticles = new TreeMap<>();

    public GameHost() { // on new buses
        IEventBus modBus = FMLJavaModLoadingContext.modEventBus = new IEventBus(), gameBus = MinecraftForge.EVENT_BUS = new IEventBus();
        new TyphoonSimulator();
        (ClientModHandlers.class.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(ClientModHandlers.class);
        // One event runs every deferred creator, while Forge fires a RegisterEvent for each
        // registry.
        modBus.post(new DeferredRegister.RegisterEvent());
        modBus.post(client);
        gameBus.post(new RegisterCommandsEvent(commands));
        Component.LANG.putAll(new Gson().fromJson(new java.io.InputStreamReader(
                getClass().getResourceAsStream("/assets/typhoonsim/lang/en_us.json")), Map.class));
        level.roofs.add(new Vec3(-4, 70, -4));
    }

    public void run(int ticks) { // and the client's part
        for (int tick = 0; tick < ticks; tick++) {
            MinecraftForge.EVENT_BUS.post(new LevelTickEvent(Phase.START, level));
            level.gameTime++;
            // Day time always advances here, while the game stops it when the daylight cycle rule
            // is off.
            level.dayTime++;
            MinecraftForge.EVENT_BUS.post(new LevelTickEvent(Phase.END, level));
            for (Object[] sent : level.particles) {
                Object made = client.providers.get(sent[0]).createParticle(sent[0], clientLevel,
                        (double) sent[1], (double) sent[2], (double) sent[3], 0, 0, 0);
                clientParticles.merge(made.getClass().getSimpleName(), 1, Integer::sum);
            }
            level.particles.clear();
        }
    }

    public void type(String line, int permission) {
        try {
            commands.execute(line.substring(1), new CommandSourceStack(player, level, permission));
        } catch (IllegalArgumentException e) {
            player.m_213846_(Component.m_237113_(e.getMessage()));
        }
    }

    public String received() {
        String lines = String.join("\n", player.received.stream().map(String::valueOf).toList());
        player.received.clear();
        return lines;
    }

    public static void main(String[] args) {
        System.setProperty("log4j2.level", "INFO");
        GameHost host = new GameHost();
        Scanner in = new Scanner(System.in);
        for (String line = ""; line != null; line = in.hasNextLine() ? in.nextLine() : null) {
            System.out.println("> " + line);
            if (!line.isEmpty()) host.type(line, 4);
            host.run(20);
            System.out.printf("%s%nrain %s, thunder %s, client particles %s%n", host.received(), host.level.raining,
                    host.level.thundering, host.clientParticles);
            host.level.entities.forEach(e -> System.out.printf("%s at %s: motion %s, health %s%n",
                    e.getClass().getSimpleName(), e.position, e.motion, ((LivingEntity) e).health));
            host.clientParticles.clear();
        }
    }
}
