// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.material.PushReaction, only what the naruto mod uses.
package net.minecraft.world.level.material;

public enum PushReaction {
	NORMAL, BLOCK
}
