// Stand-in of Forge's ModConfig: the config types.
package net.minecraftforge.fml.config;

public final class ModConfig {
    public enum Type {
        CLIENT
    }

    private ModConfig() {
    }
}
