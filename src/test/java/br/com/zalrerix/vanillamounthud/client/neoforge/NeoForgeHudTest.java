package br.com.zalrerix.vanillamounthud.client.neoforge;

import static host.Frames.drawsText;
import static host.Frames.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Frames;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the launcher, with HudMixin applied by Mixin; this class has a JVM of its own. */
class NeoForgeHudTest {
    @TempDir
    Path gameDir;

    private List<String> draw(String settings, String... args) throws Exception {
        return Frames.draw("neoforge", gameDir, settings, args);
    }

    @Test
    void defaultsKeepFoodUnderTheMountHeartsAndShowXp() throws Exception {
        List<String> frame = draw("");
        assertEquals(Map.of(231, 10), rows(frame, "hud/food_full"));
        assertEquals(Map.of(221, 10, 211, 10, 201, 6), rows(frame, "hud/heart/vehicle_container"));
        assertEquals(Map.of(221, 10), rows(frame, "hud/heart/vehicle_full"));
        assertEquals(Map.of(241, 1), rows(frame, "hud/experience_bar_background"));
        assertTrue(frame.contains("text 5 240 235"));
        assertEquals(Map.of(), rows(frame, "hud/jump_bar_background"));
    }

    @Test
    void hiddenPlayerHealthKeepsOneRow() throws Exception {
        List<String> frame = draw("showPlayerHealthWhileMounted = false", "playerMaxHealth=40");
        assertEquals(Map.of(), rows(frame, "hud/heart/container"));
        assertTrue(frame.get(frame.size() - 1).startsWith("leftHeight=49 "));
    }

    @Test
    void hiddenHungerLetsTheMountHeartsTakeItsRow() throws Exception {
        List<String> frame = draw("showPlayerHungerWhileMounted = false");
        assertEquals(Map.of(), rows(frame, "hud/food_full"));
        assertEquals(Map.of(231, 10, 221, 10, 211, 6), rows(frame, "hud/heart/vehicle_container"));
    }

    @Test
    void hiddenMountHealthDrawsNoMountHearts() throws Exception {
        assertEquals(Map.of(), rows(draw("showMountHealth = false"), "hud/heart/vehicle_container"));
    }

    @Test
    void compactMountHealthDrawsOneProportionalRow() throws Exception {
        List<String> frame = draw("compactMountHealth = true");
        assertEquals(Map.of(221, 10), rows(frame, "hud/heart/vehicle_container"));
        assertEquals(Map.of(221, 4), rows(frame, "hud/heart/vehicle_full"));
        assertTrue(frame.get(frame.size() - 1).endsWith(" rightHeight=59"));
    }

    @Test
    void jumpHeldOrCoolingDownShowsTheJumpBarInPlaceOfXp() throws Exception {
        for (String jumping : new String[] {"jump=true", "cooldown=5"}) {
            List<String> frame = draw("", jumping);
            assertEquals(Map.of(241, 1), rows(frame, "hud/jump_bar_background"), jumping);
            assertEquals(Map.of(), rows(frame, "hud/experience_bar_background"), jumping);
            assertFalse(drawsText(frame), jumping);
        }
    }

    @Test
    void moddedMountKeepsTheVanillaHudWhenUnsupported() throws Exception {
        List<String> frame = draw("supportModdedMounts = false", "mount=othermod:wyvern");
        assertEquals(Map.of(), rows(frame, "hud/food_full"));
        assertEquals(Map.of(241, 1), rows(frame, "hud/jump_bar_background"));
    }
}
