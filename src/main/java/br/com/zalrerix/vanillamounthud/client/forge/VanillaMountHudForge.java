/*
 * Forge entry point: its constructor runs at mod load and registers ForgeClientConfig.SPEC as a
 * client config stored in vanillamounthud-client.toml.
 */
package br.com.zalrerix.vanillamounthud.client.forge;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(VanillaMountHudForge.MOD_ID)
public final class VanillaMountHudForge {
    public static final String MOD_ID = "vanillamounthud";

    public VanillaMountHudForge(FMLJavaModLoadingContext context) {
        context.registerConfig(
            ModConfig.Type.CLIENT,
            ForgeClientConfig.SPEC,
            MOD_ID + "-client.toml"
        );
    }
}
