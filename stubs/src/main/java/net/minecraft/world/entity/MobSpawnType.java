// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.MobSpawnType, only what the naruto mod uses.
package net.minecraft.world.entity;

public enum MobSpawnType {
	NATURAL,
	SPAWN_EGG,
	MOB_SUMMONED,
	COMMAND
}
