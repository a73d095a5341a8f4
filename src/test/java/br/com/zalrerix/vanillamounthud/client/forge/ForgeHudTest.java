package br.com.zalrerix.vanillamounthud.client.forge;

import static host.Frames.drawsText;
import static host.Frames.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Frames;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the launcher, with the Forge HudMixin applied by Mixin; this class has a JVM of its own. */
class ForgeHudTest {
    @TempDir
    Path gameDir;

    private List<String> draw(String settings, String... args) throws Exception {
        return Frames.draw("forge", gameDir, settings, args);
    }

    @Test
    void defaultsKeepFoodUnderTheMountHeartsAndShowXp() throws Exception {
        List<String> frame = draw("");
        assertEquals(Map.of(231, 10), rows(frame, "hud/food_full"));
        assertEquals(Map.of(221, 10, 211, 10, 201, 6), rows(frame, "hud/heart/vehicle_container"));
        assertEquals(Map.of(241, 1), rows(frame, "hud/experience_bar_background"));
        assertTrue(drawsText(frame));
    }

    @Test
    void airSitsUnderTheMountHearts() throws Exception {
        List<String> frame = draw("", "air=100");
        assertEquals(Map.of(221, 10), rows(frame, "hud/air"));
        assertEquals(Map.of(211, 10, 201, 10, 191, 6), rows(frame, "hud/heart/vehicle_container"));
    }

    @Test
    void hiddenHungerLetsTheMountHeartsTakeItsRowWithAirAbove() throws Exception {
        List<String> frame = draw("showPlayerHungerWhileMounted = false", "air=100");
        assertEquals(Map.of(), rows(frame, "hud/food_full"));
        assertEquals(Map.of(231, 10, 221, 10, 211, 6), rows(frame, "hud/heart/vehicle_container"));
        assertEquals(Map.of(201, 10), rows(frame, "hud/air"));
    }

    @Test
    void hiddenHungerAndMountHealthFreeTheRowForAir() throws Exception {
        List<String> frame = draw("showPlayerHungerWhileMounted = false\nshowMountHealth = false", "air=100");
        assertEquals(Map.of(), rows(frame, "hud/heart/vehicle_container"));
        assertEquals(Map.of(231, 10), rows(frame, "hud/air"));
    }

    @Test
    void compactMountHealthDrawsOneProportionalRow() throws Exception {
        List<String> frame = draw("compactMountHealth = true");
        assertEquals(Map.of(221, 10), rows(frame, "hud/heart/vehicle_container"));
        assertEquals(Map.of(221, 4), rows(frame, "hud/heart/vehicle_full"));
    }

    @Test
    void hiddenPlayerHealthDrawsNoPlayerHearts() throws Exception {
        assertEquals(Map.of(), rows(draw("showPlayerHealthWhileMounted = false"), "hud/heart/container"));
    }

    @Test
    void jumpHeldShowsTheJumpBar() throws Exception {
        List<String> frame = draw("", "jump=true");
        assertEquals(Map.of(241, 1), rows(frame, "hud/jump_bar_background"));
        assertEquals(Map.of(), rows(frame, "hud/experience_bar_background"));
    }

    @Test
    void moddedMountKeepsTheVanillaHudWhenUnsupported() throws Exception {
        List<String> frame = draw("supportModdedMounts = false", "mount=othermod:wyvern");
        assertEquals(Map.of(), rows(frame, "hud/food_full"));
        assertEquals(Map.of(231, 10, 221, 10, 211, 6), rows(frame, "hud/heart/vehicle_container"));
        assertEquals(Map.of(241, 1), rows(frame, "hud/jump_bar_background"));
    }
}
