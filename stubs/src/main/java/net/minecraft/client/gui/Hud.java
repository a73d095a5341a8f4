// Stand-in of Minecraft 26.1's Hud: a plain model of vanilla's survival HUD, its left column (player
// hearts) and right column (food, mount hearts, air), the contextual bar and the XP level. The
// mixins target these fields and methods by name, so they keep vanilla's names and parameters.
package net.minecraft.client.gui;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class Hud {
    private final Minecraft minecraft;
    public int leftHeight;
    public int rightHeight;

    public Hud(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void extract(GuiGraphicsExtractor graphics) {
        leftHeight = 39;
        rightHeight = 39;
        layer("player_health", graphics, this::extractHealthLevel);
        layer("food_level", graphics, this::extractFoodLevel);
        layer("vehicle_health", graphics, this::extractVehicleHealth);
        layer("air_level", graphics, this::extractAirLevel);
        layer("contextual_info_bar", graphics, this::extractContextualInfoBar);
        layer("experience_level", graphics, this::extractExperienceLevel);
    }

    private void layer(String name, GuiGraphicsExtractor graphics, Consumer<GuiGraphicsExtractor> layer) {
        if (minecraft.gui.layerGate.test(Identifier.withDefaultNamespace(name), graphics)) {
            layer.accept(graphics);
        }
    }

    private void extractHealthLevel(GuiGraphicsExtractor graphics) {
        Player player = minecraft.player;
        float maxHealth = player.getMaxHealth();
        int health = (int) Math.ceil(player.getHealth());
        int rows = (int) Math.ceil(maxHealth / 20.0F);
        // Rows of hearts sit a fixed 10 pixels apart here, while vanilla shrinks the spacing, down
        // to 3, once there are more than two rows.
        extractHearts(graphics, player, graphics.guiWidth() / 2 - 91, graphics.guiHeight() - leftHeight, 10, -1,
                maxHealth, health, health, 0, false);
        leftHeight += 10 * rows;
    }

    private void extractHearts(GuiGraphicsExtractor graphics, Player player, int xLeft, int yLineBase,
                               int healthRowHeight, int heartOffsetIndex, float maxHealth, int currentHealth,
                               int oldHealth, int absorption, boolean blink) {
        // The offset index, old health, absorption and blink are ignored, so each heart is plain
        // and never bounces, blinks or shows absorption, unlike vanilla.
        int containers = (int) Math.ceil(maxHealth / 2.0F);
        for (int index = 0; index < containers; index++) {
            heart(graphics, "hud/heart/", xLeft + index % 10 * 8, yLineBase - index / 10 * healthRowHeight,
                    index * 2 + 1, currentHealth);
        }
    }

    /** A container, filled full or half when the half heart halfIndex is covered. */
    private static void heart(GuiGraphicsExtractor graphics, String prefix, int x, int y, int halfIndex, int filled) {
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, Identifier.withDefaultNamespace(prefix + "container"), x, y, 9, 9);
        if (halfIndex <= filled) {
            String fill = halfIndex < filled ? "full" : "half";
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, Identifier.withDefaultNamespace(prefix + fill), x, y, 9, 9);
        }
    }

    private void extractFoodLevel(GuiGraphicsExtractor graphics) {
        LivingEntity vehicle = getPlayerVehicleWithHealth();
        if (getVehicleMaxHearts(vehicle) == 0) {
            // Always ten full shanks whatever the food level, while vanilla draws empty, half and
            // full shanks from it.
            row(graphics, "hud/food_full");
        }
    }

    private void extractVehicleHealth(GuiGraphicsExtractor graphics) {
        LivingEntity vehicle = getPlayerVehicleWithHealth();
        int hearts = getVehicleMaxHearts(vehicle);
        if (hearts == 0) {
            return;
        }
        int health = (int) Math.ceil(vehicle.getHealth());
        int xRight = graphics.guiWidth() / 2 + 91;
        int yBase = graphics.guiHeight() - rightHeight;
        for (int index = 0; index < hearts; index++) {
            heart(graphics, "hud/heart/vehicle_", xRight - index % 10 * 8 - 9, yBase - index / 10 * 10,
                    index * 2 + 1, health);
        }
        rightHeight += 10 * ((hearts + 9) / 10);
    }

    private void extractAirLevel(GuiGraphicsExtractor graphics) {
        Player player = minecraft.player;
        if (player.isEyeInFluid(FluidTags.WATER) || player.getAirSupply() < player.getMaxAirSupply()) {
            // Ten full bubbles whatever the air supply, while vanilla draws only as many as the
            // air left.
            row(graphics, "hud/air");
        }
    }

    /** Ten sprites leftward from the right edge at the top of the right column, which grows a row. */
    private void row(GuiGraphicsExtractor graphics, String sprite) {
        int y = graphics.guiHeight() - rightHeight;
        for (int index = 0; index < 10; index++) {
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, Identifier.withDefaultNamespace(sprite),
                    graphics.guiWidth() / 2 + 91 - index * 8 - 9, y, 9, 9);
        }
        rightHeight += 10;
    }

    private void extractContextualInfoBar(GuiGraphicsExtractor graphics) {
        String bar = nextContextualInfoState() == ContextualInfo.JUMPABLE_VEHICLE
                ? "hud/jump_bar_background" : "hud/experience_bar_background";
        // Only the bar's background, while vanilla also fills it with jump charge or experience
        // progress.
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, Identifier.withDefaultNamespace(bar),
                graphics.guiWidth() / 2 - 91, graphics.guiHeight() - 29, 182, 5);
    }

    private ContextualInfo nextContextualInfoState() {
        return minecraft.player.jumpableVehicle() != null ? ContextualInfo.JUMPABLE_VEHICLE : ContextualInfo.EXPERIENCE;
    }

    private void extractExperienceLevel(GuiGraphicsExtractor graphics) {
        int level = minecraft.player.experienceLevel;
        if (!willPrioritizeJumpInfo() && level > 0) {
            // The x is the screen centre, while vanilla subtracts half the text's width.
            graphics.text(Integer.toString(level), graphics.guiWidth() / 2, graphics.guiHeight() - 35);
        }
    }

    private boolean willPrioritizeJumpInfo() {
        return minecraft.player.jumpableVehicle() != null;
    }

    private LivingEntity getPlayerVehicleWithHealth() {
        LocalPlayer player = minecraft.player;
        return player.getVehicle() instanceof LivingEntity vehicle && vehicle.showVehicleHealth() ? vehicle : null;
    }

    private int getVehicleMaxHearts(LivingEntity vehicle) {
        if (vehicle == null || !vehicle.showVehicleHealth()) {
            return 0;
        }
        return Math.min(30, (int) (vehicle.getMaxHealth() + 0.5F) / 2);
    }

    private enum ContextualInfo {
        EXPERIENCE, JUMPABLE_VEHICLE
    }
}
