// Stand-in of NeoForge's VanillaGuiLayers: the names of vanilla's HUD layers.
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.Identifier;

public final class VanillaGuiLayers {
    public static final Identifier VEHICLE_HEALTH = Identifier.withDefaultNamespace("vehicle_health");

    private VanillaGuiLayers() {
    }
}
