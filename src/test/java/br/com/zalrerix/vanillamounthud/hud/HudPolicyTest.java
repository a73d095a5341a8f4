package br.com.zalrerix.vanillamounthud.hud;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HudPolicyTest {
    @Test
    void jumpBarShowsWhileJumpingOrCoolingDownOrWhenTheOptionIsOff() {
        assertFalse(HudPolicy.shouldShowJumpBar(false, 0, true));
        assertTrue(HudPolicy.shouldShowJumpBar(true, 0, true));
        assertTrue(HudPolicy.shouldShowJumpBar(false, 3, true));
        assertTrue(HudPolicy.shouldShowJumpBar(false, 0, false));
    }
}
