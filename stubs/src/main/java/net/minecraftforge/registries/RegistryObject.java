// Stand-in for Forge 47.
package net.minecraftforge.registries;

public class RegistryObject<T> {

    final String name;
    T value;

    RegistryObject(String name) { this.name = name; }

    public T get() {
        // Forge throws NullPointerException here instead.
        if (value == null) throw new IllegalStateException(name + " is not registered yet");
        return value;
    }
}
