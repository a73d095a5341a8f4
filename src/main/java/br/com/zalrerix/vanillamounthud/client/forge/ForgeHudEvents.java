/*
 * Client-side Forge handlers that reshape the vanilla HUD while the local player rides a living
 * mount. The Pre handler lets only four overlays through, finds the mount with eligibleMount, and
 * then, per overlay, cancels it, leaves it alone or swaps mount health for a compact heart row.
 * The Post handler draws food, the experience bar or the level number after their overlays have
 * run. Config values are read on every event. Only the Pre handler changes the ForgeGui leftHeight
 * and rightHeight that later overlays stack upward from.
 */
package br.com.zalrerix.vanillamounthud.client.forge;

import br.com.zalrerix.vanillamounthud.VanillaMountHud;
import br.com.zalrerix.vanillamounthud.hud.HudPolicy;
import br.com.zalrerix.vanillamounthud.hud.MountHeartLayout;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = VanillaMountHud.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ForgeHudEvents {
    /**
     * Sprite sheet for the compact heart row; the fixed texture offsets passed with it choose the
     * container, full and half sprites.
     */
    private static final ResourceLocation GUI_ICONS = new ResourceLocation("textures/gui/icons.png");

    private ForgeHudEvents() {
    }

    @SubscribeEvent
    public static void onOverlayPre(RenderGuiOverlayEvent.Pre event) {
        NamedGuiOverlay overlay = event.getOverlay();
        // Any other overlay returns before the mount lookup, so the extra work is limited to these
        // four.
        if (overlay != VanillaGuiOverlay.PLAYER_HEALTH.type()
                && overlay != VanillaGuiOverlay.FOOD_LEVEL.type()
                && overlay != VanillaGuiOverlay.MOUNT_HEALTH.type()
                && overlay != VanillaGuiOverlay.JUMP_BAR.type()) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        LivingEntity mount = eligibleMount(player);
        // With no eligible mount, every vanilla overlay draws untouched.
        if (mount == null) {
            return;
        }

        if (overlay == VanillaGuiOverlay.PLAYER_HEALTH.type()
                && !ForgeMountHudConfig.SHOW_PLAYER_HEALTH_WHILE_MOUNTED.get()) {
            // Keep the left column offset as if the health row had been drawn
            if (canDrawSurvivalHud(minecraft)) {
                ((ForgeGui) minecraft.f_91065_).leftHeight += 10;
            }
            // The bump comes before the cancel so that later left-column overlays still sit one
            // row higher, as if health had been drawn.
            event.setCanceled(true);
            return;
        }

        if (overlay == VanillaGuiOverlay.FOOD_LEVEL.type()) {
            // When hunger is shown nothing is canceled here; the Post branch for this overlay
            // draws the food row itself.
            if (!ForgeMountHudConfig.SHOW_PLAYER_HUNGER_WHILE_MOUNTED.get()) {
                event.setCanceled(true);
            }
            return;
        }

        if (overlay == VanillaGuiOverlay.MOUNT_HEALTH.type()) {
            if (!ForgeMountHudConfig.SHOW_MOUNT_HEALTH.get()) {
                event.setCanceled(true);
                return;
            }
            // Compact mode needs survival elements and a ForgeGui; otherwise the vanilla mount
            // health overlay runs unchanged.
            if (ForgeMountHudConfig.COMPACT_MOUNT_HEALTH.get()
                    && canDrawSurvivalHud(minecraft)
                    && minecraft.f_91065_ instanceof ForgeGui) {
                ForgeGui gui = (ForgeGui) minecraft.f_91065_;
                gui.setupOverlayRenderState(true, false);
                boolean rendered = renderCompactMountHealth(
                        event.getGuiGraphics(), event.getWindow().m_85445_(), event.getWindow().m_85446_(), gui, mount);
                // Only a drawn row reserves 10 pixels on the right and suppresses vanilla; a false
                // result, such as zero visible hearts, lets vanilla draw instead.
                if (rendered) {
                    gui.rightHeight += 10;
                    event.setCanceled(true);
                }
            }
            return;
        }

        if (overlay == VanillaGuiOverlay.JUMP_BAR.type() && !shouldShowJumpBar(player)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onOverlayPost(RenderGuiOverlayEvent.Post event) {
        NamedGuiOverlay overlay = event.getOverlay();
        if (overlay != VanillaGuiOverlay.FOOD_LEVEL.type()
                && overlay != VanillaGuiOverlay.EXPERIENCE_BAR.type()
                && overlay != VanillaGuiOverlay.JUMP_BAR.type()) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        LivingEntity mount = eligibleMount(player);
        // Every branch below uses gui, so a non-ForgeGui aborts the whole handler.
        if (mount == null || !(minecraft.f_91065_ instanceof ForgeGui)) {
            return;
        }
        ForgeGui gui = (ForgeGui) minecraft.f_91065_;

        if (overlay == VanillaGuiOverlay.JUMP_BAR.type()) {
            // The level number goes over the jump bar only while that bar is visible, the option
            // flag is off, f_91072_ exists and passes its check, and the level is above zero, so
            // level 0 prints nothing.
            if (ForgeMountHudConfig.SHOW_XP_WHEN_NOT_JUMPING.get()
                    && shouldShowJumpBar(player)
                    && !minecraft.f_91066_.f_92062_
                    && minecraft.f_91072_ != null
                    && minecraft.f_91072_.m_105288_()
                    && player.f_36078_ > 0) {
                gui.setupOverlayRenderState(true, false);
                renderExperienceLevel(event.getGuiGraphics(), event.getWindow().m_85445_(), event.getWindow().m_85446_(), minecraft);
            }
        } else if (overlay == VanillaGuiOverlay.FOOD_LEVEL.type()
                && ForgeMountHudConfig.SHOW_PLAYER_HUNGER_WHILE_MOUNTED.get()
                && canDrawSurvivalHud(minecraft)) {
            gui.setupOverlayRenderState(true, false);
            gui.renderFood(
                    event.getWindow().m_85445_(), event.getWindow().m_85446_(), event.getGuiGraphics());
        } else if (overlay == VanillaGuiOverlay.EXPERIENCE_BAR.type()
                && ForgeMountHudConfig.SHOW_XP_WHEN_NOT_JUMPING.get()
                && !shouldShowJumpBar(player)
                && !minecraft.f_91066_.f_92062_
                && minecraft.f_91072_ != null
                && minecraft.f_91072_.m_105288_()) {
            gui.setupOverlayRenderState(true, false);
            // The bar's left edge is width / 2 - 91, so a width of 320 gives x = 69.
            minecraft.f_91065_.m_280276_(event.getGuiGraphics(), event.getWindow().m_85445_() / 2 - 91);
        }
    }

    private static boolean canDrawSurvivalHud(Minecraft minecraft) {
        // Short-circuit order guards the cast: when f_91065_ is not a ForgeGui, the method returns
        // false before casting.
        return !minecraft.f_91066_.f_92062_
                && minecraft.f_91065_ instanceof ForgeGui
                && ((ForgeGui) minecraft.f_91065_).shouldDrawSurvivalElements();
    }

    private static boolean shouldShowJumpBar(LocalPlayer player) {
        PlayerRideableJumping jumpable = player.m_245714_();
        // No jumpable vehicle means the bar is hidden, which makes the experience-bar branch in
        // onOverlayPost eligible.
        if (jumpable == null) {
            return false;
        }

        // A null input object counts as the jump key not being held.
        boolean jumpInputHeld = player.f_108618_ != null && player.f_108618_.f_108572_;
        // HudPolicy combines held input, the jumpable's m_245614_ result and the XP setting into
        // the final show or hide decision.
        return HudPolicy.shouldShowJumpBar(jumpInputHeld, jumpable.m_245614_(), ForgeMountHudConfig.SHOW_XP_WHEN_NOT_JUMPING.get());
    }

    private static LivingEntity eligibleMount(LocalPlayer player) {
        if (player == null) {
            return null;
        }
        Entity vehicle = player.m_20202_();
        // A vehicle that is not a LivingEntity, or that fails the m_20152_ check, yields no mount.
        if (!(vehicle instanceof LivingEntity) || !vehicle.m_20152_()) {
            return null;
        }
        if (!ForgeMountHudConfig.SUPPORT_MODDED_MOUNTS.get()) {
            ResourceLocation id = BuiltInRegistries.f_256780_.m_7981_(vehicle.m_6095_());
            // With modded mounts turned off, only types registered under the "minecraft" namespace
            // pass; a missing id is rejected too.
            if (id == null || !"minecraft".equals(id.m_135827_())) {
                return null;
            }
        }
        return (LivingEntity) vehicle;
    }

    private static void renderExperienceLevel(GuiGraphics guiGraphics, int width, int height, Minecraft minecraft) {
        // The "expLevel" section opened here is closed by the last call, so the two must stay
        // paired.
        minecraft.m_91307_().m_6180_("expLevel");
        String level = Integer.toString(minecraft.f_91074_.f_36078_);
        // The text is centred horizontally and raised 35 pixels from the bottom: width 320 with
        // text width 12 gives left 154, and height 240 gives top 205.
        int left = (width - minecraft.f_91062_.m_92895_(level)) / 2;
        int top = height - 31 - 4;
        // Black outline drawn around the green level number
        guiGraphics.m_280056_(minecraft.f_91062_, level, left + 1, top, 0, false);
        guiGraphics.m_280056_(minecraft.f_91062_, level, left - 1, top, 0, false);
        guiGraphics.m_280056_(minecraft.f_91062_, level, left, top + 1, 0, false);
        guiGraphics.m_280056_(minecraft.f_91062_, level, left, top - 1, 0, false);
        // The coloured pass comes last so it covers the four offset black copies, leaving only a
        // one-pixel outline.
        guiGraphics.m_280056_(minecraft.f_91062_, level, left, top, 8453920, false);
        minecraft.m_91307_().m_7238_();
    }

    private static boolean renderCompactMountHealth(
            GuiGraphics guiGraphics,
            int width,
            int height,
            ForgeGui gui,
            LivingEntity mount
    ) {
        // Passing true asks for the compact layout; a layout with no visible hearts returns false
        // so vanilla draws instead.
        MountHeartLayout layout = MountHeartLayout.calculate(mount.m_21233_(), true);
        int visibleContainers = layout.getVisibleHeartCount();
        if (visibleContainers <= 0) {
            return false;
        }

        int filledHalfHearts = MountHeartLayout.filledHalfHearts(mount.m_21223_(), mount.m_21233_(), true);
        int right = width / 2 + 91;
        // The row starts at the current rightHeight, so it sits above whatever the right column
        // has already stacked.
        int top = height - gui.rightHeight;
        // The colour is reset before and after drawing so that no tint leaks into or out of this
        // row.
        guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.enableBlend();

        for (int index = 0; index < visibleContainers; index++) {
            // Hearts run leftward from 9 pixels inside the right edge: with width 320, index 0
            // sits at x = 242.
            int x = right - index * MountHeartLayout.VANILLA_HORIZONTAL_SPACING - 9;
            guiGraphics.m_280218_(GUI_ICONS, x, top, 52, 9, 9, 9);
            // Each container covers half-hearts 2i+1 and 2i+2. With 5 filled, indices 0 and 1 get
            // full sprites (1 and 3 below 5), index 2 gets a half sprite (5 equals 5), and later
            // indices show only the container.
            int halfHeart = index * 2 + 1;
            if (halfHeart < filledHalfHearts) {
                guiGraphics.m_280218_(GUI_ICONS, x, top, 88, 9, 9, 9);
            } else if (halfHeart == filledHalfHearts) {
                guiGraphics.m_280218_(GUI_ICONS, x, top, 97, 9, 9, 9);
            }
        }

        RenderSystem.disableBlend();
        guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
        return true;
    }
}
