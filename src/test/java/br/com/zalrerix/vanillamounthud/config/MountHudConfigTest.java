package br.com.zalrerix.vanillamounthud.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Properties;

import org.junit.jupiter.api.Test;

class MountHudConfigTest {
    private static Properties properties(String... pairs) {
        Properties properties = new Properties();
        for (int i = 0; i < pairs.length; i += 2) {
            properties.setProperty(pairs[i], pairs[i + 1]);
        }
        return properties;
    }

    @Test
    void booleansAreLenientAndEachBadValueFallsBackToItsOwnDefault() {
        MountHudConfig config = MountHudConfig.fromProperties(properties(
                MountHudConfig.COMPACT_MOUNT_HEALTH, " Yes ",
                MountHudConfig.SHOW_PLAYER_HUNGER_WHILE_MOUNTED, "OFF",
                MountHudConfig.SUPPORT_MODDED_MOUNTS, "0",
                MountHudConfig.SHOW_MOUNT_HEALTH, "enabled",
                MountHudConfig.MOUNT_HEALTH_POSITION, "sideways"));
        assertEquals(new MountHudConfig(false, true, true, true, MountHealthPosition.VANILLA, true, false), config);
    }

    @Test
    void nullPropertiesGiveTheDefaults() {
        assertSame(MountHudConfig.DEFAULTS, MountHudConfig.fromProperties(null));
    }

    @Test
    void toPropertiesReadsBackTheSameSettings() {
        MountHudConfig config = new MountHudConfig(false, false, false, false, MountHealthPosition.VANILLA, true, false);
        assertEquals(config, MountHudConfig.fromProperties(config.toProperties()));
    }

    @Test
    void positionParsesTrimmedNamesInAnyCaseAndFallsBackOtherwise() {
        assertSame(MountHealthPosition.VANILLA, MountHealthPosition.parse(" vanilla ", null));
        assertNull(MountHealthPosition.parse("left", null));
        assertNull(MountHealthPosition.parse(null, null));
    }
}
