/*
 * Declares the mod's client options in a NeoForge ModConfigSpec and copies their current values
 * into a MountHudConfig. SPEC is built once in the static initializer and registered by
 * VanillaMountHudNeoForge. snapshot reads every value when called, so edits to the file reach the
 * next HUD query without any caching here.
 */
package br.com.zalrerix.vanillamounthud.client.neoforge;

import br.com.zalrerix.vanillamounthud.config.MountHealthPosition;
import br.com.zalrerix.vanillamounthud.config.MountHudConfig;

import net.neoforged.neoforge.common.ModConfigSpec;

final class NeoForgeClientConfig {
	static final ModConfigSpec SPEC;
	private static final ModConfigSpec.BooleanValue SHOW_PLAYER_HUNGER_WHILE_MOUNTED;
	private static final ModConfigSpec.BooleanValue SHOW_PLAYER_HEALTH_WHILE_MOUNTED;
	private static final ModConfigSpec.BooleanValue SHOW_MOUNT_HEALTH;
	private static final ModConfigSpec.BooleanValue SHOW_XP_WHEN_NOT_JUMPING;
	private static final ModConfigSpec.EnumValue<MountHealthPosition> MOUNT_HEALTH_POSITION;
	private static final ModConfigSpec.BooleanValue COMPACT_MOUNT_HEALTH;
	private static final ModConfigSpec.BooleanValue SUPPORT_MODDED_MOUNTS;

	static {
		ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

		SHOW_PLAYER_HUNGER_WHILE_MOUNTED = builder
				.comment("Keep the player's hunger bar visible while riding an eligible mount.")
				.define("showPlayerHungerWhileMounted", true);
		SHOW_PLAYER_HEALTH_WHILE_MOUNTED = builder
				.comment("Keep the player's health bar visible while riding an eligible mount.")
				.define("showPlayerHealthWhileMounted", true);
		SHOW_MOUNT_HEALTH = builder
				.comment("Show the eligible mount's health with vanilla vehicle-heart sprites.")
				.define("showMountHealth", true);
		SHOW_XP_WHEN_NOT_JUMPING = builder
				.comment("Restore XP as soon as mount jump input and cooldown are both inactive.")
				.define("showXPWhenNotJumping", true);
		// An enum option, so the spec only accepts MountHealthPosition constants, and the default
		// is VANILLA.
		MOUNT_HEALTH_POSITION = builder
				.comment("Mount-health anchor. VANILLA follows Minecraft's right-side HUD stack.")
				.defineEnum("mountHealthPosition", MountHealthPosition.VANILLA);
		// Off by default, so vanilla vehicle hearts draw unless the user opts in. ClientHudEvents
		// reads this option to swap in the compact row.
		COMPACT_MOUNT_HEALTH = builder
				.comment("Compress high-health mounts into one proportional vanilla-heart row.")
				.define("compactMountHealth", false);
		// When false, eligibleMount rejects any mount whose entity type is registered outside the
		// minecraft namespace.
		SUPPORT_MODDED_MOUNTS = builder
				.comment("Apply the HUD improvements to direct LivingEntity mounts outside the minecraft namespace.")
				.define("supportModdedMounts", true);

		SPEC = builder.build();
	}

	private NeoForgeClientConfig() {}

	/**
	 * Called from each HUD hook, so the values always reflect the spec's current state. The
	 * argument order must match MountHudConfig's constructor. Six of the seven are booleans, so
	 * swapping two of them would still compile.
	 */
	static MountHudConfig snapshot() {
		return new MountHudConfig(
				SHOW_PLAYER_HUNGER_WHILE_MOUNTED.get(),
				SHOW_PLAYER_HEALTH_WHILE_MOUNTED.get(),
				SHOW_MOUNT_HEALTH.get(),
				SHOW_XP_WHEN_NOT_JUMPING.get(),
				MOUNT_HEALTH_POSITION.get(),
				COMPACT_MOUNT_HEALTH.get(),
				SUPPORT_MODDED_MOUNTS.get());
	}
}
