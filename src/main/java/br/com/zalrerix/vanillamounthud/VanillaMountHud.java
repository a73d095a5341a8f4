/*
 * Mod entry point whose constructor registers the client config spec with Forge, so the HUD event
 * handlers can read those settings once they are loaded.
 */
package br.com.zalrerix.vanillamounthud;

import br.com.zalrerix.vanillamounthud.client.forge.ForgeMountHudConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(VanillaMountHud.MOD_ID)
public final class VanillaMountHud {
    public static final String MOD_ID = "vanillamounthud";

    public VanillaMountHud() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ForgeMountHudConfig.SPEC);
    }
}
