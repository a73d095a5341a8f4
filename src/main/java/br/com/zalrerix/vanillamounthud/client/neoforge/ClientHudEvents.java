/*
 * Changes how the vehicle-health GUI layer renders while the player rides a mount that
 * ClientMountHud accepts. Depending on the config, it either suppresses the vanilla vehicle hearts
 * or replaces them with the compact heart row.
 */
package br.com.zalrerix.vanillamounthud.client.neoforge;

import br.com.zalrerix.vanillamounthud.config.MountHudConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

final class ClientHudEvents {
	private ClientHudEvents() {}

	/**
	 * Runs before every GUI layer. Layers other than vehicle health, and rides on mounts that are
	 * not eligible, pass through untouched. Cancelling always removes the vanilla hearts, and the
	 * compact row is drawn only when that option is on.
	 */
	static void onRenderGuiLayer(RenderGuiLayerEvent.Pre event) {
		Minecraft minecraft = Minecraft.getInstance();
		LocalPlayer player = minecraft.player;
		MountHudConfig config = ClientMountHud.config();
		LivingEntity mount = ClientMountHud.eligibleMount(player, config);
		if (mount == null) {
			return;
		}

		if (!VanillaGuiLayers.VEHICLE_HEALTH.equals(event.getName())) {
			return;
		}

		if (!config.isShowMountHealth()) {
			event.setCanceled(true);
			return;
		}

		if (config.isCompactMountHealth()) {
			CompactMountHeartExtractor.extract(event.getGuiGraphics(), minecraft.gui.hud, mount);
			event.setCanceled(true);
		}
	}
}
