package br.com.zalrerix.vanillamounthud.config;

import java.util.Locale;

/** Where the mount hearts are anchored on the HUD. */
public enum MountHealthPosition {
    VANILLA;

    /**
     * Trimmed and case-insensitive, like MountHudConfig.parseBoolean. Null or an unknown name
     * returns the fallback.
     */
    public static MountHealthPosition parse(String value, MountHealthPosition fallback) {
        if (value == null) {
            return fallback;
        }
        String normalized = value.trim().toUpperCase(Locale.ROOT);
        for (MountHealthPosition position : values()) {
            if (position.name().equals(normalized)) {
                return position;
            }
        }
        return fallback;
    }
}
