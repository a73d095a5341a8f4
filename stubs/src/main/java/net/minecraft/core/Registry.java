// Stand-in of Minecraft 26.1's Registry: values registered under their ids.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<T, Identifier> keys = new IdentityHashMap<>();

    public T register(Identifier id, T value) {
        keys.put(value, id);
        return value;
    }

    /** Null for a value that was never registered. */
    public Identifier getKey(T value) {
        return keys.get(value);
    }
}
