// Stand-in of Minecraft 26.1's EntityType: its id is its key in BuiltInRegistries.ENTITY_TYPE.
package net.minecraft.world.entity;

public class EntityType {
}
