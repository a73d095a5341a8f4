/*
 * Declares the mounted-HUD client options as a Forge config spec. Each option is defined on one
 * shared builder in declaration order, with a key, a default and a help comment. SPEC is built
 * last, so it holds every option above it. MountHudClient reads most of these values through get()
 * each time it makes a HUD decision.
 */
package br.com.zalrerix.vanillamounthud.client.forge;

import br.com.zalrerix.vanillamounthud.config.MountHealthPosition;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ForgeClientConfig {
    /**
     * Shared builder: every option must be defined on it before build() runs, or it is left out of
     * SPEC.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue SHOW_PLAYER_HUNGER_WHILE_MOUNTED = BUILDER
        .comment("Keep the player's hunger bar visible while riding a supported mount.")
        .define("showPlayerHungerWhileMounted", true);
    public static final ForgeConfigSpec.BooleanValue SHOW_PLAYER_HEALTH_WHILE_MOUNTED = BUILDER
        .comment("Keep the player's health hearts visible while riding a supported mount.")
        .define("showPlayerHealthWhileMounted", true);
    public static final ForgeConfigSpec.BooleanValue SHOW_MOUNT_HEALTH = BUILDER
        .comment("Show the supported mount's health as vanilla vehicle hearts.")
        .define("showMountHealth", true);
    public static final ForgeConfigSpec.BooleanValue SHOW_XP_WHEN_NOT_JUMPING = BUILDER
        .comment("Restore the XP bar immediately when mount jump is not held or cooling down.")
        .define("showXPWhenNotJumping", true);
    /**
     * The anchor value is kept as an enum, so a config file with a name outside
     * MountHealthPosition falls back to VANILLA.
     */
    public static final ForgeConfigSpec.EnumValue<MountHealthPosition> MOUNT_HEALTH_POSITION = BUILDER
        .comment("Mount-heart anchor. VANILLA uses the normal right-side HUD anchor.")
        .defineEnum("mountHealthPosition", MountHealthPosition.VANILLA);
    public static final ForgeConfigSpec.BooleanValue COMPACT_MOUNT_HEALTH = BUILDER
        .comment("Compress high-health mounts into one proportional vanilla-heart row.")
        .define("compactMountHealth", false);
    public static final ForgeConfigSpec.BooleanValue SUPPORT_MODDED_MOUNTS = BUILDER
        .comment("Apply the enhanced HUD to compatible living mounts outside the minecraft namespace.")
        .define("supportModdedMounts", true);
    /**
     * Must stay the last static field, because Java runs static initializers in text order; an
     * option declared below this line would be missing from the built spec.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * Holds only static state, so it cannot be instantiated.
     */
    private ForgeClientConfig() {
    }
}
