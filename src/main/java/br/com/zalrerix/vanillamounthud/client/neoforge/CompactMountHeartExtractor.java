/*
 * Draws the mount's health as one row of vanilla vehicle-heart sprites. The row is right-aligned
 * to the hotbar edge at the current height of the right-side HUD stack, and the stack is then
 * raised by one row. The heart count and fill come from MountHeartLayout.
 */
package br.com.zalrerix.vanillamounthud.client.neoforge;

import br.com.zalrerix.vanillamounthud.hud.MountHeartLayout;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

final class CompactMountHeartExtractor {
	private static final Identifier CONTAINER =
			Identifier.withDefaultNamespace("hud/heart/vehicle_container");
	private static final Identifier FULL =
			Identifier.withDefaultNamespace("hud/heart/vehicle_full");
	private static final Identifier HALF =
			Identifier.withDefaultNamespace("hud/heart/vehicle_half");
	private static final RenderPipeline PIPELINE = RenderPipelines.GUI_TEXTURED;

	private CompactMountHeartExtractor() {}

	/**
	 * A max health that is zero, negative, NaN or infinite draws nothing and leaves rightHeight
	 * unchanged. A layout with no hearts does the same.
	 */
	static void extract(GuiGraphicsExtractor graphics, Hud hud, LivingEntity mount) {
		float maximumHealth = mount.getMaxHealth();
		// Also rejects NaN.
		if (!(maximumHealth > 0.0F) || Float.isInfinite(maximumHealth)) {
			return;
		}

		MountHeartLayout layout = MountHeartLayout.calculate(maximumHealth, true);
		int containers = layout.getVisibleHeartCount();
		if (containers == 0) {
			return;
		}

		int filledHalves = MountHeartLayout.filledHalfHearts(
				mount.getHealth(),
				maximumHealth,
				true);
		// Half the GUI width plus 91 is the right edge of the 182-pixel hotbar. Hearts are placed
		// leftward from there, each 9 pixels wide.
		int xRight = graphics.guiWidth() / 2 + 91;
		int y = graphics.guiHeight() - hud.rightHeight;

		for (int index = 0; index < containers; index++) {
			int x = xRight - index * MountHeartLayout.VANILLA_HORIZONTAL_SPACING - 9;
			graphics.blitSprite(PIPELINE, CONTAINER, x, y, 9, 9);
			// Heart index covers half-hearts up to 2*index+1. For example, with filledHalves 5,
			// hearts 0 and 1 are full (1 and 3 are below 5), heart 2 is half (5 equals 5), and
			// later hearts are empty containers.
			int halfIndex = index * 2 + 1;
			if (halfIndex < filledHalves) {
				graphics.blitSprite(PIPELINE, FULL, x, y, 9, 9);
			} else if (halfIndex == filledHalves) {
				graphics.blitSprite(PIPELINE, HALF, x, y, 9, 9);
			}
		}

		// Raising the stack by 10 pixels makes layers drawn after this one stack above the row,
		// not overlap it.
		hud.rightHeight += 10;
	}
}
