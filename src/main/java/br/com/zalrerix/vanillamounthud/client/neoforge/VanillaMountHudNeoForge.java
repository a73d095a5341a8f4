/*
 * Client-only mod entry point. NeoForge constructs it with the mod bus and container, and it
 * registers the client config file and the per-layer render listener.
 */
package br.com.zalrerix.vanillamounthud.client.neoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = VanillaMountHudNeoForge.MOD_ID, dist = Dist.CLIENT)
public final class VanillaMountHudNeoForge {
	public static final String MOD_ID = "vanillamounthud";

	public VanillaMountHudNeoForge(IEventBus modBus, ModContainer container) {
		container.registerConfig(
				ModConfig.Type.CLIENT,
				NeoForgeClientConfig.SPEC,
				MOD_ID + "-client.toml");
		// The GUI layer event fires on the game bus, not modBus.
		NeoForge.EVENT_BUS.addListener(ClientHudEvents::onRenderGuiLayer);
	}
}
