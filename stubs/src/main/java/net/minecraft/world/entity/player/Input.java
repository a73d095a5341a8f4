// Stand-in of Minecraft 26.1's Input: the one key the HUD reads.
package net.minecraft.world.entity.player;

public record Input(boolean jump) {
}
