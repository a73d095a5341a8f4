// Stand-in of Forge's FMLJavaModLoadingContext: a mod's loading context on the game's config
// folder; a registered config is loaded from there at once, as Forge does for a client config.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private final Path configDir;

    public FMLJavaModLoadingContext(Path configDir) {
        this.configDir = configDir;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        spec.load(configDir.resolve(fileName));
    }
}
