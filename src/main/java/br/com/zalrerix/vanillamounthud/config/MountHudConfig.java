/*
 * Holds the seven mount-HUD settings as an immutable value and converts them to and from
 * java.util.Properties. fromProperties reads each key separately and falls back to that key's
 * default when the key is missing or unreadable, so a partial or hand-edited file still yields a
 * complete config. toProperties writes every key back, booleans as "true"/"false", which
 * parseBoolean reads back as the same values. Instances are built only through the constructor,
 * never change afterwards, and are compared by value through equals and hashCode.
 */
package br.com.zalrerix.vanillamounthud.config;

import java.util.Locale;
import java.util.Objects;
import java.util.Properties;

/** Immutable mount HUD settings. */
public final class MountHudConfig {
    /**
     * These key strings are shared by fromProperties and toProperties; renaming one makes values
     * already stored under the old key be ignored and replaced by the default.
     */
    public static final String SHOW_PLAYER_HUNGER_WHILE_MOUNTED = "showPlayerHungerWhileMounted";
    public static final String SHOW_PLAYER_HEALTH_WHILE_MOUNTED = "showPlayerHealthWhileMounted";
    public static final String SHOW_MOUNT_HEALTH = "showMountHealth";
    public static final String SHOW_XP_WHEN_NOT_JUMPING = "showXPWhenNotJumping";
    public static final String MOUNT_HEALTH_POSITION = "mountHealthPosition";
    public static final String COMPACT_MOUNT_HEALTH = "compactMountHealth";
    public static final String SUPPORT_MODDED_MOUNTS = "supportModdedMounts";

    /**
     * Each default is the fallback for its own key, used when the key is absent or its value is
     * not recognised.
     */
    public static final boolean DEFAULT_SHOW_PLAYER_HUNGER_WHILE_MOUNTED = true;
    public static final boolean DEFAULT_SHOW_PLAYER_HEALTH_WHILE_MOUNTED = true;
    public static final boolean DEFAULT_SHOW_MOUNT_HEALTH = true;
    public static final boolean DEFAULT_SHOW_XP_WHEN_NOT_JUMPING = true;
    public static final MountHealthPosition DEFAULT_MOUNT_HEALTH_POSITION = MountHealthPosition.VANILLA;
    public static final boolean DEFAULT_COMPACT_MOUNT_HEALTH = false;
    public static final boolean DEFAULT_SUPPORT_MODDED_MOUNTS = true;
    /**
     * A single shared instance can be handed out repeatedly because every field is final and no
     * setters exist.
     */
    public static final MountHudConfig DEFAULTS = new MountHudConfig(
            DEFAULT_SHOW_PLAYER_HUNGER_WHILE_MOUNTED,
            DEFAULT_SHOW_PLAYER_HEALTH_WHILE_MOUNTED,
            DEFAULT_SHOW_MOUNT_HEALTH,
            DEFAULT_SHOW_XP_WHEN_NOT_JUMPING,
            DEFAULT_MOUNT_HEALTH_POSITION,
            DEFAULT_COMPACT_MOUNT_HEALTH,
            DEFAULT_SUPPORT_MODDED_MOUNTS);

    private final boolean showPlayerHungerWhileMounted;
    private final boolean showPlayerHealthWhileMounted;
    private final boolean showMountHealth;
    private final boolean showXPWhenNotJumping;
    /**
     * Never null after construction, because the constructor substitutes the default for null.
     */
    private final MountHealthPosition mountHealthPosition;
    private final boolean compactMountHealth;
    private final boolean supportModdedMounts;

    public MountHudConfig(boolean showPlayerHungerWhileMounted, boolean showPlayerHealthWhileMounted,
                          boolean showMountHealth, boolean showXPWhenNotJumping,
                          MountHealthPosition mountHealthPosition, boolean compactMountHealth,
                          boolean supportModdedMounts) {
        this.showPlayerHungerWhileMounted = showPlayerHungerWhileMounted;
        this.showPlayerHealthWhileMounted = showPlayerHealthWhileMounted;
        this.showMountHealth = showMountHealth;
        this.showXPWhenNotJumping = showXPWhenNotJumping;
        // Replacing null here keeps toProperties from failing on mountHealthPosition.name() and
        // keeps equals comparisons well defined.
        this.mountHealthPosition = mountHealthPosition == null
                ? DEFAULT_MOUNT_HEALTH_POSITION : mountHealthPosition;
        this.compactMountHealth = compactMountHealth;
        this.supportModdedMounts = supportModdedMounts;
    }

    public static MountHudConfig defaults() {
        return DEFAULTS;
    }

    /**
     * A null Properties returns the shared DEFAULTS instance itself rather than a new object.
     */
    public static MountHudConfig fromProperties(Properties properties) {
        if (properties == null) {
            return DEFAULTS;
        }
        // Each key is parsed on its own. For example, a file containing only "showMountHealth=off"
        // yields showMountHealth false and every other setting at its default. The position key is
        // delegated to MountHealthPosition.parse with its own default.
        return new MountHudConfig(
                parseBoolean(properties.getProperty(SHOW_PLAYER_HUNGER_WHILE_MOUNTED),
                        DEFAULT_SHOW_PLAYER_HUNGER_WHILE_MOUNTED),
                parseBoolean(properties.getProperty(SHOW_PLAYER_HEALTH_WHILE_MOUNTED),
                        DEFAULT_SHOW_PLAYER_HEALTH_WHILE_MOUNTED),
                parseBoolean(properties.getProperty(SHOW_MOUNT_HEALTH),
                        DEFAULT_SHOW_MOUNT_HEALTH),
                parseBoolean(properties.getProperty(SHOW_XP_WHEN_NOT_JUMPING),
                        DEFAULT_SHOW_XP_WHEN_NOT_JUMPING),
                MountHealthPosition.parse(properties.getProperty(MOUNT_HEALTH_POSITION),
                        DEFAULT_MOUNT_HEALTH_POSITION),
                parseBoolean(properties.getProperty(COMPACT_MOUNT_HEALTH),
                        DEFAULT_COMPACT_MOUNT_HEALTH),
                parseBoolean(properties.getProperty(SUPPORT_MODDED_MOUNTS),
                        DEFAULT_SUPPORT_MODDED_MOUNTS));
    }

    /**
     * Builds a fresh Properties on every call and always writes all seven keys. The position is
     * stored as its enum constant name.
     */
    public Properties toProperties() {
        Properties properties = new Properties();
        properties.setProperty(SHOW_PLAYER_HUNGER_WHILE_MOUNTED,
                Boolean.toString(showPlayerHungerWhileMounted));
        properties.setProperty(SHOW_PLAYER_HEALTH_WHILE_MOUNTED,
                Boolean.toString(showPlayerHealthWhileMounted));
        properties.setProperty(SHOW_MOUNT_HEALTH, Boolean.toString(showMountHealth));
        properties.setProperty(SHOW_XP_WHEN_NOT_JUMPING,
                Boolean.toString(showXPWhenNotJumping));
        properties.setProperty(MOUNT_HEALTH_POSITION, mountHealthPosition.name());
        properties.setProperty(COMPACT_MOUNT_HEALTH, Boolean.toString(compactMountHealth));
        properties.setProperty(SUPPORT_MODDED_MOUNTS,
                Boolean.toString(supportModdedMounts));
        return properties;
    }

    /**
     * A null value, meaning the key was absent, returns the fallback directly.
     */
    private static boolean parseBoolean(String value, boolean fallback) {
        if (value == null) {
            return fallback;
        }
        // Trimming and lower-casing with Locale.ROOT make " YES " and "On" match regardless of the
        // system locale's case rules.
        String normalized = value.trim().toLowerCase(Locale.ROOT);
        if ("true".equals(normalized) || "yes".equals(normalized)
                || "on".equals(normalized) || "1".equals(normalized)) {
            return true;
        }
        if ("false".equals(normalized) || "no".equals(normalized)
                || "off".equals(normalized) || "0".equals(normalized)) {
            return false;
        }
        // Unrecognised text such as "maybe" or an empty string returns the fallback rather than
        // false. This differs from Boolean.parseBoolean, which would turn it into false.
        return fallback;
    }

    public boolean isShowPlayerHungerWhileMounted() { return showPlayerHungerWhileMounted; }
    public boolean isShowPlayerHealthWhileMounted() { return showPlayerHealthWhileMounted; }
    public boolean isShowMountHealth() { return showMountHealth; }
    public boolean isShowXPWhenNotJumping() { return showXPWhenNotJumping; }
    public MountHealthPosition getMountHealthPosition() { return mountHealthPosition; }
    public boolean isCompactMountHealth() { return compactMountHealth; }
    public boolean isSupportModdedMounts() { return supportModdedMounts; }

    /**
     * Two configs are equal only when all seven fields match; the enum field is compared by
     * identity.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MountHudConfig)) {
            return false;
        }
        MountHudConfig that = (MountHudConfig) other;
        return showPlayerHungerWhileMounted == that.showPlayerHungerWhileMounted
                && showPlayerHealthWhileMounted == that.showPlayerHealthWhileMounted
                && showMountHealth == that.showMountHealth
                && showXPWhenNotJumping == that.showXPWhenNotJumping
                && compactMountHealth == that.compactMountHealth
                && supportModdedMounts == that.supportModdedMounts
                && mountHealthPosition == that.mountHealthPosition;
    }

    /**
     * Hashes the same seven fields that equals compares, so equal configs always produce equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(showPlayerHungerWhileMounted, showPlayerHealthWhileMounted,
                showMountHealth, showXPWhenNotJumping, mountHealthPosition,
                compactMountHealth, supportModdedMounts);
    }

    /**
     * Lists every field by name, in the order the getters appear.
     */
    @Override
    public String toString() {
        return "MountHudConfig{showPlayerHungerWhileMounted=" + showPlayerHungerWhileMounted
                + ", showPlayerHealthWhileMounted=" + showPlayerHealthWhileMounted
                + ", showMountHealth=" + showMountHealth
                + ", showXPWhenNotJumping=" + showXPWhenNotJumping
                + ", mountHealthPosition=" + mountHealthPosition
                + ", compactMountHealth=" + compactMountHealth
                + ", supportModdedMounts=" + supportModdedMounts + '}';
    }
}
