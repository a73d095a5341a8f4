package br.com.zalrerix.vanillamounthud.client.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.zalrerix.vanillamounthud.config.MountHudConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NeoForgeStartTest {
    @Test
    void firstStartWritesTheDefaultsAndTheNextReadsTheUsersEdits(@TempDir Path configDir) throws Exception {
        new VanillaMountHudNeoForge(BusBuilder.builder().build(), new ModContainer(configDir));
        Path file = configDir.resolve("vanillamounthud-client.toml");
        String written = Files.readString(file);
        for (String key : MountHudConfig.DEFAULTS.toProperties().stringPropertyNames()) {
            String line = key + " = " + MountHudConfig.DEFAULTS.toProperties().getProperty(key);
            assertTrue(written.contains("\n" + line.replace("VANILLA", "\"VANILLA\"")), line);
        }
        assertEquals(7, written.lines().filter(line -> line.startsWith("#")).count());

        Files.writeString(file, written.replace("compactMountHealth = false", "compactMountHealth = true")
                .replace("showMountHealth = true", "showMountHealth = \"maybe\""));
        new VanillaMountHudNeoForge(BusBuilder.builder().build(), new ModContainer(configDir));

        MountHudConfig config = NeoForgeClientConfig.snapshot();
        assertTrue(config.isCompactMountHealth());
        assertTrue(config.isShowMountHealth());
        assertTrue(Files.readString(file).contains("\nshowMountHealth = true"));
    }
}
