// Stand-in of Minecraft 26.1's FluidTags: the water tag, named by its id.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public final class FluidTags {
    public static final Identifier WATER = Identifier.withDefaultNamespace("water");

    private FluidTags() {
    }
}
