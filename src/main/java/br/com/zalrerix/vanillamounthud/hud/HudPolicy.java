package br.com.zalrerix.vanillamounthud.hud;

/** Pure, client-free HUD decisions that can be tested without Minecraft. */
public final class HudPolicy {
    private HudPolicy() { }

    /**
     * With the option off, the jump bar always shows. With it on, the bar shows only while jump is
     * held or the cooldown is positive.
     */
    public static boolean shouldShowJumpBar(boolean jumpInputHeld, int cooldown,
                                            boolean showXPWhenNotJumping) {
        if (!showXPWhenNotJumping) {
            return true;
        }
        return jumpInputHeld || cooldown > 0;
    }
}
