/*
 * Decides which ridden entity gets the mod's HUD changes, and whether player hearts and the jump
 * bar should show. Each call reads a fresh config snapshot. The render event handler and the Hud
 * mixin both call into this class.
 */
package br.com.zalrerix.vanillamounthud.client.neoforge;

import br.com.zalrerix.vanillamounthud.config.MountHudConfig;
import br.com.zalrerix.vanillamounthud.hud.HudPolicy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PlayerRideableJumping;

public final class ClientMountHud {
	private ClientMountHud() {}

	public static MountHudConfig config() {
		return NeoForgeClientConfig.snapshot();
	}

	/**
	 * Returns the vehicle only if it is a LivingEntity for which showVehicleHealth is true. When
	 * modded mounts are off, its entity type must also be registered under the minecraft
	 * namespace, otherwise the result is null. A null player also yields null.
	 */
	public static LivingEntity eligibleMount(LocalPlayer player, MountHudConfig config) {
		if (player == null) {
			return null;
		}

		Entity vehicle = player.getVehicle();
		if (!(vehicle instanceof LivingEntity mount) || !mount.showVehicleHealth()) {
			return null;
		}

		if (config.isSupportModdedMounts()) {
			return mount;
		}

		Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(mount.getType());
		return id != null && "minecraft".equals(id.getNamespace()) ? mount : null;
	}

	/**
	 * True only when player health display is off and an eligible mount exists. The mixin uses
	 * this both to skip drawing the hearts and to keep one row of left height.
	 */
	public static boolean shouldHidePlayerHearts() {
		MountHudConfig config = config();
		return !config.isShowPlayerHealthWhileMounted()
				&& eligibleMount(Minecraft.getInstance().player, config) != null;
	}

	/**
	 * Stands in for jumpableVehicle inside the Hud mixin, so the player must not be null. A mount
	 * that is not eligible keeps vanilla behaviour. For an eligible mount, returning null makes
	 * the HUD see no jumpable vehicle.
	 */
	public static PlayerRideableJumping filteredJumpable(LocalPlayer player) {
		PlayerRideableJumping jumpable = player.jumpableVehicle();
		if (jumpable == null) {
			return null;
		}

		MountHudConfig config = config();
		if (eligibleMount(player, config) == null) {
			return jumpable;
		}
		return shouldShowJumpBar(player, jumpable, config) ? jumpable : null;
	}

	/**
	 * Passes the jump key state, the mount's jump cooldown and the XP option to HudPolicy, which
	 * makes the decision.
	 */
	public static boolean shouldShowJumpBar(
			LocalPlayer player,
			PlayerRideableJumping jumpable,
			MountHudConfig config) {
		return HudPolicy.shouldShowJumpBar(
				player.input.keyPresses.jump(),
				jumpable.getJumpCooldown(),
				config.isShowXPWhenNotJumping());
	}
}
