/*
 * Mixin into vanilla Hud that applies the mount options inside the HUD's own drawing code. It
 * hides the player hearts while keeping their row reserved, lets the food bar show while mounted,
 * and chooses between the jump bar and the XP bar. Every hook asks ClientMountHud for eligibility
 * and a fresh config, and leaves vanilla behaviour in place when the mount is not eligible.
 */
package br.com.zalrerix.vanillamounthud.client.neoforge.mixin;

import br.com.zalrerix.vanillamounthud.client.neoforge.ClientMountHud;
import br.com.zalrerix.vanillamounthud.config.MountHudConfig;
import br.com.zalrerix.vanillamounthud.hud.MountHeartLayout;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Hud.class)
public abstract class HudMixin {
	@Shadow @Final private Minecraft minecraft;
	@Shadow public int leftHeight;

	/**
	 * Holds leftHeight from the start of extractHealthLevel. The HEAD and RETURN hooks pair up
	 * within one call, so the value is only meaningful between them.
	 */
	@Unique
	private int vanillamounthud$leftHeightBeforeHealth;

	@Inject(method = "extractHealthLevel", at = @At("HEAD"))
	private void vanillamounthud$captureHealthBaseline(
			GuiGraphicsExtractor graphics,
			CallbackInfo callback) {
		vanillamounthud$leftHeightBeforeHealth = leftHeight;
	}

	@Inject(method = "extractHealthLevel", at = @At("RETURN"))
	private void vanillamounthud$reserveOneHiddenHealthRow(
			GuiGraphicsExtractor graphics,
			CallbackInfo callback) {
		if (ClientMountHud.shouldHidePlayerHearts()) {
			// Replaces whatever height the health rows added with exactly one 10-pixel row.
			// Elements stacked later on the left therefore shift by one row, whatever the player's
			// max health or absorption.
			leftHeight = vanillamounthud$leftHeightBeforeHealth + 10;
		}
	}

	@Inject(method = "extractHearts", at = @At("HEAD"), cancellable = true)
	private void vanillamounthud$hidePlayerHearts(
			GuiGraphicsExtractor graphics,
			Player player,
			int xLeft,
			int yLineBase,
			int healthRowHeight,
			int heartOffsetIndex,
			float maxHealth,
			int currentHealth,
			int oldHealth,
			int absorption,
			boolean blink,
			CallbackInfo callback) {
		// Cancelling here skips only the heart drawing. extractHealthLevel still runs, so the
		// baseline and reserved-row hooks still apply.
		if (ClientMountHud.shouldHidePlayerHearts()) {
			callback.cancel();
		}
	}

	@Redirect(
			method = "extractFoodLevel",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/gui/Hud;getVehicleMaxHearts("
							+ "Lnet/minecraft/world/entity/LivingEntity;)I"))
	private int vanillamounthud$allowMountedFood(Hud hud, LivingEntity mount) {
		// A non-zero result from getVehicleMaxHearts keeps the food bar hidden. Returning 0 for
		// the eligible mount below therefore lets hunger draw.
		int vanillaHearts = vanillaVehicleHearts(mount);
		MountHudConfig config = ClientMountHud.config();

		if (config.isShowPlayerHungerWhileMounted()
				&& ClientMountHud.eligibleMount(minecraft.player, config) == mount) {
			return 0;
		}

		if (!config.isShowPlayerHungerWhileMounted()
				&& ClientMountHud.eligibleMount(minecraft.player, config) == mount) {
			// At least one heart, so the food bar stays hidden for the eligible mount.
			return Math.max(1, vanillaHearts);
		}

		// Other mounts, or mounts that are not eligible, get the computed vanilla count unchanged.
		return vanillaHearts;
	}

	/**
	 * Only the jumpableVehicle call inside nextContextualInfoState is rerouted. A null from
	 * filteredJumpable lets that method pick another contextual bar instead of the jump bar.
	 */
	@Redirect(
			method = "nextContextualInfoState",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/player/LocalPlayer;"
							+ "jumpableVehicle()Lnet/minecraft/world/entity/PlayerRideableJumping;"))
	private PlayerRideableJumping vanillamounthud$selectContextualBar(LocalPlayer player) {
		return ClientMountHud.filteredJumpable(player);
	}

	/**
	 * Takes effect only when XP-when-idle is on and the mount is eligible. Otherwise vanilla's own
	 * answer stands. The forced return value comes from the same HudPolicy check used for the
	 * contextual bar, so the two hooks agree.
	 */
	@Inject(method = "willPrioritizeJumpInfo", at = @At("HEAD"), cancellable = true)
	private void vanillamounthud$prioritizeActiveJump(
			CallbackInfoReturnable<Boolean> callback) {
		LocalPlayer player = minecraft.player;
		if (player == null) {
			return;
		}

		PlayerRideableJumping jumpable = player.jumpableVehicle();
		if (jumpable == null) {
			return;
		}

		MountHudConfig config = ClientMountHud.config();
		if (!config.isShowXPWhenNotJumping()
				|| ClientMountHud.eligibleMount(player, config) == null) {
			return;
		}
		callback.setReturnValue(ClientMountHud.shouldShowJumpBar(player, jumpable, config));
	}

	/**
	 * A null mount, or one without vehicle health, counts as 0. Otherwise max health is rounded to
	 * the nearest integer, halved and capped at MAX_VISIBLE_HEARTS. For example, 53.0 becomes
	 * 53.5, truncates to 53, and gives 26 before the cap.
	 */
	private static int vanillaVehicleHearts(LivingEntity mount) {
		if (mount == null || !mount.showVehicleHealth()) {
			return 0;
		}
		return Math.min(
				MountHeartLayout.MAX_VISIBLE_HEARTS,
				(int) (mount.getMaxHealth() + 0.5F) / 2);
	}
}
