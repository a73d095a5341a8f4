// Stand-in of Minecraft 26.1's LivingEntity: health and maximum health in HP.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    private final float maxHealth;
    private float health;

    public LivingEntity(EntityType type, float maxHealth, float health) {
        super(type);
        this.maxHealth = maxHealth;
        this.health = health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public float getHealth() {
        return health;
    }

    public boolean showVehicleHealth() {
        return true;
    }
}
