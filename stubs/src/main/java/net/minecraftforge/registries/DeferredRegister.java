// Stand-in for Forge 47.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.*;

public record DeferredRegister<T>(Map<String, T> registry, String modid, List<Runnable> creators) {

    public static <B> DeferredRegister<B> create(Map<String, B> registry, String modid) {
        return new DeferredRegister<>(registry, modid, new ArrayList<>());
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>(modid + ":" + name);
        creators.add(() -> registry.put(entry.name, entry.value = supplier.get()));
        return entry;
    }

    public void register(IEventBus bus) { bus.register(this); }

    /**
     * Runs every supplier on each event, while Forge runs only those for the event's registry.
     */
    @SubscribeEvent
    public void onRegister(RegisterEvent event) { creators.forEach(Runnable::run); }

    public static class RegisterEvent {
    }
}
