// Stand-in of Minecraft 26.1's PlayerRideableJumping: a mount the player makes jump.
package net.minecraft.world.entity;

public interface PlayerRideableJumping {
    int getJumpCooldown();
}
