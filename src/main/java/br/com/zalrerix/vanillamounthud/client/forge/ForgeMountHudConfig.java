/*
 * Builds the client config spec. Every setting is defined on one builder inside the static
 * initializer, and SPEC is built only after all of them, so each value exists before
 * VanillaMountHud registers the spec. The handlers call get() on these values during every overlay
 * event instead of caching them.
 */
package br.com.zalrerix.vanillamounthud.client.forge;

import br.com.zalrerix.vanillamounthud.config.MountHealthPosition;
import br.com.zalrerix.vanillamounthud.config.MountHudConfig;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ForgeMountHudConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue SHOW_PLAYER_HUNGER_WHILE_MOUNTED;
    public static final ForgeConfigSpec.BooleanValue SHOW_PLAYER_HEALTH_WHILE_MOUNTED;
    public static final ForgeConfigSpec.BooleanValue SHOW_MOUNT_HEALTH;
    public static final ForgeConfigSpec.BooleanValue SHOW_XP_WHEN_NOT_JUMPING;
    public static final ForgeConfigSpec.EnumValue<MountHealthPosition> MOUNT_HEALTH_POSITION;
    public static final ForgeConfigSpec.BooleanValue COMPACT_MOUNT_HEALTH;
    public static final ForgeConfigSpec.BooleanValue SUPPORT_MODDED_MOUNTS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // The visibility switches default to true, so a fresh config keeps the hunger, health,
        // mount health and XP displays.
        SHOW_PLAYER_HUNGER_WHILE_MOUNTED = builder.define("showPlayerHungerWhileMounted", true);
        SHOW_PLAYER_HEALTH_WHILE_MOUNTED = builder.define("showPlayerHealthWhileMounted", true);
        SHOW_MOUNT_HEALTH = builder.define("showMountHealth", true);
        SHOW_XP_WHEN_NOT_JUMPING = builder.define("showXPWhenNotJumping", true);
        MOUNT_HEALTH_POSITION = builder.defineEnum("mountHealthPosition", MountHudConfig.DEFAULT_MOUNT_HEALTH_POSITION);
        // Defaults to false, so the vanilla mount health overlay draws until compact mode is
        // turned on.
        COMPACT_MOUNT_HEALTH = builder.define("compactMountHealth", false);
        // When true, eligibleMount accepts living vehicles from any registry namespace.
        SUPPORT_MODDED_MOUNTS = builder.define("supportModdedMounts", true);
        SPEC = builder.build();
    }

    private ForgeMountHudConfig() {
    }
}
