package br.com.zalrerix.vanillamounthud.client.forge.mixin;

import br.com.zalrerix.vanillamounthud.client.forge.MountHudClient;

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
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hands the game's HUD to MountHudClient, which holds every rule; each hook only calls into it.
 */
@Mixin(Hud.class)
public abstract class HudMixin {
	@Shadow @Final private Minecraft minecraft;
	@Shadow public int rightHeight;

	@Shadow
	protected abstract int getVehicleMaxHearts(LivingEntity vehicle);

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
		if (MountHudClient.shouldHidePlayerHearts()) {
			callback.cancel();
		}
	}

	/**
	 * Vanilla draws food only when this returns 0; MountHudClient decides for a managed mount.
	 */
	@Redirect(
			method = "extractFoodLevel",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/gui/Hud;getVehicleMaxHearts("
							+ "Lnet/minecraft/world/entity/LivingEntity;)I"))
	private int vanillamounthud$reserveMountedFood(Hud hud, LivingEntity vehicle) {
		return MountHudClient.vehicleHeartReservation(vehicle, getVehicleMaxHearts(vehicle));
	}

	/**
	 * For a managed mount the hearts are drawn by MountHudClient instead of vanilla's rows. The
	 * right column keeps 10 px for each reserved row of 10 hearts, so air bubbles sit above the
	 * hearts, or none when the hidden row is freed for the air.
	 */
	@Inject(method = "extractVehicleHealth", at = @At("HEAD"), cancellable = true)
	private void vanillamounthud$renderManagedVehicleHealth(
			GuiGraphicsExtractor graphics,
			CallbackInfo callback) {
		if (!MountHudClient.renderManagedVehicleHealth(graphics)) {
			return;
		}
		if (!MountHudClient.shouldRemoveHiddenRightSideAirReservation()) {
			LivingEntity vehicle = MountHudClient.managedVehicle(minecraft.player);
			int hearts = MountHudClient.vehicleHeartReservation(vehicle, getVehicleMaxHearts(vehicle));
			rightHeight += 10 * ((hearts + 9) / 10);
		}
		callback.cancel();
	}

	/**
	 * Null makes vanilla pick the XP bar in place of the jump bar.
	 */
	@Redirect(
			method = "nextContextualInfoState",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/player/LocalPlayer;"
							+ "jumpableVehicle()Lnet/minecraft/world/entity/PlayerRideableJumping;"))
	private PlayerRideableJumping vanillamounthud$selectContextualBar(LocalPlayer player) {
		return MountHudClient.filterJumpableVehicle(player);
	}

	@Inject(method = "willPrioritizeJumpInfo", at = @At("HEAD"), cancellable = true)
	private void vanillamounthud$prioritizeActiveJump(
			CallbackInfoReturnable<Boolean> callback) {
		LocalPlayer player = minecraft.player;
		if (MountHudClient.shouldControlJumpInformation(player)) {
			callback.setReturnValue(MountHudClient.shouldPrioritizeJumpInformation(player));
		}
	}
}
