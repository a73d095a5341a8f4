// Stand-in of Minecraft 26.1's LocalPlayer: the client's player, its input and its jumpable mount.
package net.minecraft.client.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientInput input = new ClientInput();

    public LocalPlayer(EntityType type, float maxHealth, float health) {
        super(type, maxHealth, health);
    }

    public PlayerRideableJumping jumpableVehicle() {
        return getVehicle() instanceof PlayerRideableJumping jumping ? jumping : null;
    }
}
