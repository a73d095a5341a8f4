/*
 * Draws a mount's health as one row of vehicle heart sprites, right-aligned to the hotbar edge, on
 * the GUI's right-side HUD stack. MountHeartLayout supplies the visible heart count and filled
 * half-hearts, and the row height is then added to gui.rightHeight.
 */
package br.com.zalrerix.vanillamounthud.client.neoforge;

import br.com.zalrerix.vanillamounthud.hud.MountHeartLayout;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

final class CompactMountHeartRenderer {
    private static final ResourceLocation CONTAINER = ResourceLocation.withDefaultNamespace("hud/heart/vehicle_container");
    private static final ResourceLocation FULL = ResourceLocation.withDefaultNamespace("hud/heart/vehicle_full");
    private static final ResourceLocation HALF = ResourceLocation.withDefaultNamespace("hud/heart/vehicle_half");

    private CompactMountHeartRenderer() {
    }

    static void render(GuiGraphics graphics, Gui gui, LivingEntity mount) {
        float maximumHealth = mount.getMaxHealth();
        // Negated comparison so that NaN is rejected as well
        if (!(maximumHealth > 0.0f) || Float.isInfinite(maximumHealth)) {
            return;
        }

        MountHeartLayout layout = MountHeartLayout.calculate(maximumHealth, true);
        int containers = layout.getVisibleHeartCount();
        // With no visible hearts nothing is drawn and rightHeight is left unchanged.
        if (containers == 0) {
            return;
        }

        int filledHalves = MountHeartLayout.filledHalfHearts(mount.getHealth(), maximumHealth, true);
        int right = graphics.guiWidth() / 2 + 91;
        int y = graphics.guiHeight() - gui.rightHeight;

        RenderSystem.enableBlend();
        for (int i = 0; i < containers; i++) {
            // Hearts fill right to left: i=0 ends exactly at the right edge, and each later heart
            // shifts left by one spacing.
            int x = right - i * MountHeartLayout.VANILLA_HORIZONTAL_SPACING - 9;
            graphics.blitSprite(CONTAINER, x, y, 9, 9);

            // Heart i covers halves 2i+1 and 2i+2; with filledHalves=5, hearts 0 and 1 are full,
            // heart 2 is half, heart 3 is empty.
            int halfIndex = i * 2 + 1;
            if (halfIndex < filledHalves) {
                graphics.blitSprite(FULL, x, y, 9, 9);
            } else if (halfIndex == filledHalves) {
                graphics.blitSprite(HALF, x, y, 9, 9);
            }
        }
        RenderSystem.disableBlend();
        // Reserves this row so the next right-side element draws above it.
        gui.rightHeight += 10;
    }
}
