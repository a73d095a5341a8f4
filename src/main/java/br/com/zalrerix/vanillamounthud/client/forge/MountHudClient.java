/*
 * Adapts the vanilla HUD for a local player riding a living mount, and draws the mount's hearts.
 * isManagedVehicle and managedVehicle gate every other query. A vehicle counts only if it is a
 * LivingEntity that reports showVehicleHealth and, when modded mounts are off, is registered in
 * the minecraft namespace. The other methods combine that check with ForgeClientConfig values to
 * decide how many vehicle hearts to reserve, whether player hearts are hidden, whether the air
 * row's space is dropped, and whether the jump bar or the XP bar shows. renderManagedVehicleHealth
 * places the hearts and paints them, sized by MountHeartLayout.
 */
package br.com.zalrerix.vanillamounthud.client.forge;

import br.com.zalrerix.vanillamounthud.hud.HudPolicy;
import br.com.zalrerix.vanillamounthud.hud.MountHeartLayout;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PlayerRideableJumping;

public final class MountHudClient {
    private static final Identifier VEHICLE_CONTAINER =
        Identifier.withDefaultNamespace("hud/heart/vehicle_container");
    private static final Identifier VEHICLE_FULL =
        Identifier.withDefaultNamespace("hud/heart/vehicle_full");
    private static final Identifier VEHICLE_HALF =
        Identifier.withDefaultNamespace("hud/heart/vehicle_half");

    private MountHudClient() {
    }

    public static boolean isManagedVehicle(Entity entity) {
        if (!(entity instanceof LivingEntity living) || !living.showVehicleHealth()) {
            return false;
        }
        if (ForgeClientConfig.SUPPORT_MODDED_MOUNTS.get()) {
            return true;
        }
        // A type with no registry key gives null and is treated as not vanilla.
        Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(living.getType());
        return id != null && "minecraft".equals(id.getNamespace());
    }

    public static LivingEntity managedVehicle(LocalPlayer player) {
        Entity vehicle = player == null ? null : player.getVehicle();
        return isManagedVehicle(vehicle) ? (LivingEntity) vehicle : null;
    }

    /**
     * Returns the reservation for unmanaged vehicles unchanged. If hunger stays visible it returns
     * 0. If mount health is off it returns one full row. Otherwise compact mode caps the
     * reservation at one row, with a floor of 1; for example, 0 hearts in normal mode becomes 1.
     */
    public static int vehicleHeartReservation(LivingEntity vehicle, int vanillaHearts) {
        if (!isManagedVehicle(vehicle)) {
            return vanillaHearts;
        }
        if (ForgeClientConfig.SHOW_PLAYER_HUNGER_WHILE_MOUNTED.get()) {
            return 0;
        }
        if (!ForgeClientConfig.SHOW_MOUNT_HEALTH.get()) {
            return MountHeartLayout.HEARTS_PER_VANILLA_ROW;
        }
        int reservation = ForgeClientConfig.COMPACT_MOUNT_HEALTH.get()
            ? Math.min(vanillaHearts, MountHeartLayout.HEARTS_PER_VANILLA_ROW)
            : vanillaHearts;
        return Math.max(1, reservation);
    }

    public static boolean shouldHidePlayerHearts() {
        LocalPlayer player = Minecraft.getInstance().player;
        return managedVehicle(player) != null && !ForgeClientConfig.SHOW_PLAYER_HEALTH_WHILE_MOUNTED.get();
    }

    /**
     * True only when a managed mount is ridden, hunger is hidden, and no mount hearts will be
     * drawn: either the option is off or the max health yields zero containers.
     */
    public static boolean shouldRemoveHiddenRightSideAirReservation() {
        LocalPlayer player = Minecraft.getInstance().player;
        LivingEntity vehicle = managedVehicle(player);
        return vehicle != null
            && !ForgeClientConfig.SHOW_PLAYER_HUNGER_WHILE_MOUNTED.get()
            && (!ForgeClientConfig.SHOW_MOUNT_HEALTH.get()
                || MountHeartLayout.visibleHeartContainers(vehicle.getMaxHealth()) == 0);
    }

    /**
     * Passes the jumpable vehicle through unchanged unless the XP option applies to a managed
     * mount. In that case it returns null while HudPolicy reports the jump information as
     * inactive, so the caller sees no jump bar.
     */
    public static PlayerRideableJumping filterJumpableVehicle(LocalPlayer player) {
        PlayerRideableJumping jumpable = player.jumpableVehicle();
        if (jumpable == null
            || managedVehicle(player) == null
            || !ForgeClientConfig.SHOW_XP_WHEN_NOT_JUMPING.get()) {
            return jumpable;
        }
        return isJumpInformationActive(player, jumpable) ? jumpable : null;
    }

    /**
     * Unlike filterJumpableVehicle, this does not require a managed mount.
     */
    public static boolean shouldPrioritizeJumpInformation(LocalPlayer player) {
        PlayerRideableJumping jumpable = player.jumpableVehicle();
        return jumpable != null && isJumpInformationActive(player, jumpable);
    }

    private static boolean isJumpInformationActive(LocalPlayer player, PlayerRideableJumping jumpable) {
        return HudPolicy.shouldShowJumpBar(
            player.input.keyPresses.jump(),
            jumpable.getJumpCooldown(),
            ForgeClientConfig.SHOW_XP_WHEN_NOT_JUMPING.get()
        );
    }

    public static boolean shouldControlJumpInformation(LocalPlayer player) {
        return ForgeClientConfig.SHOW_XP_WHEN_NOT_JUMPING.get() && managedVehicle(player) != null;
    }

    /**
     * Returns true for any managed mount, even when SHOW_MOUNT_HEALTH is off. It returns false
     * only when no managed vehicle is ridden.
     */
    public static boolean renderManagedVehicleHealth(GuiGraphicsExtractor graphics) {
        LocalPlayer player = Minecraft.getInstance().player;
        LivingEntity vehicle = managedVehicle(player);
        if (vehicle == null) {
            return false;
        }
        if (ForgeClientConfig.SHOW_MOUNT_HEALTH.get()) {
            // The baseline sits 39 px above the bottom, and each visible row (hunger, then air)
            // lifts it by 10. For example, guiHeight 240 with hunger and air shown gives 240 - 39
            // - 10 - 10 = 181.
            int y = graphics.guiHeight() - 39;
            Minecraft minecraft = Minecraft.getInstance();
            // The hunger row is only expected when the game mode can hurt the player, so creative
            // and spectator keep the lower baseline.
            boolean survivalHud = minecraft.gameMode != null && minecraft.gameMode.canHurtPlayer();
            if (survivalHud && ForgeClientConfig.SHOW_PLAYER_HUNGER_WHILE_MOUNTED.get()) {
                y -= 10;
                if (isAirVisible(player)) {
                    y -= 10;
                }
            }
            // guiWidth / 2 + 91 is the right edge the hearts grow leftward from.
            renderVehicleHearts(
                graphics,
                vehicle,
                graphics.guiWidth() / 2 + 91,
                y,
                ForgeClientConfig.COMPACT_MOUNT_HEALTH.get()
            );
        }
        return true;
    }

    private static boolean isAirVisible(LocalPlayer player) {
        // The air row counts as visible while the eyes are in water or while the air supply is
        // below its maximum.
        return player.isEyeInFluid(FluidTags.WATER) || player.getAirSupply() < player.getMaxAirSupply();
    }

    private static void renderVehicleHearts(
        GuiGraphicsExtractor graphics,
        LivingEntity vehicle,
        int xRight,
        int baselineY,
        boolean compact
    ) {
        MountHeartLayout layout = MountHeartLayout.calculate(vehicle.getMaxHealth(), compact);
        int visibleHearts = layout.getVisibleHeartCount();
        // Nothing is drawn when the layout has no hearts, which avoids blitting empty containers.
        if (visibleHearts <= 0) {
            return;
        }
        int filledHalves = MountHeartLayout.filledHalfHearts(vehicle.getHealth(), vehicle.getMaxHealth(), compact);
        for (int heartIndex = 0; heartIndex < visibleHearts; heartIndex++) {
            // Compact mode puts every heart in row 0, so the column is just the index; otherwise
            // hearts wrap into rows stacked upward.
            int row = compact ? 0 : heartIndex / MountHeartLayout.HEARTS_PER_VANILLA_ROW;
            int column = compact ? heartIndex : heartIndex % MountHeartLayout.HEARTS_PER_VANILLA_ROW;
            // The extra 9 is the sprite width, so column 0 ends exactly at xRight.
            int x = xRight - column * MountHeartLayout.VANILLA_HORIZONTAL_SPACING - 9;
            int y = baselineY - row * 10;
            // halfIndex is the 1-based half position at the heart's left half. With filledHalves
            // 3: heart 0 (halfIndex 1) is full, heart 1 (halfIndex 3) is half, and heart 2
            // (halfIndex 5) is an empty container.
            int halfIndex = heartIndex * 2 + 1;
            // The container is always drawn first, so the full or half sprite overlays it.
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, VEHICLE_CONTAINER, x, y, 9, 9);
            if (halfIndex < filledHalves) {
                graphics.blitSprite(RenderPipelines.GUI_TEXTURED, VEHICLE_FULL, x, y, 9, 9);
            } else if (halfIndex == filledHalves) {
                graphics.blitSprite(RenderPipelines.GUI_TEXTURED, VEHICLE_HALF, x, y, 9, 9);
            }
        }
    }
}
