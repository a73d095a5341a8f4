// Stand-in of Minecraft 26.1's Player: its experience level.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    public int experienceLevel;

    public Player(EntityType type, float maxHealth, float health) {
        super(type, maxHealth, health);
    }
}
