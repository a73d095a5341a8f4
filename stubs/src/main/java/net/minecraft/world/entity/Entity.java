// Stand-in of Minecraft 26.1's Entity: its type, the vehicle it rides and its air supply.
package net.minecraft.world.entity;

import net.minecraft.resources.Identifier;

public class Entity {
    private final EntityType type;
    private Entity vehicle;
    private int airSupply = getMaxAirSupply();

    public Entity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public void startRiding(Entity vehicle) {
        this.vehicle = vehicle;
    }

    /** The stand-in world holds no fluids. */
    public boolean isEyeInFluid(Identifier fluidTag) {
        return false;
    }

    public int getAirSupply() {
        return airSupply;
    }

    public void setAirSupply(int airSupply) {
        this.airSupply = airSupply;
    }

    public int getMaxAirSupply() {
        return 300;
    }
}
