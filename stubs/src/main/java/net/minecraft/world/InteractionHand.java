// Stand-in for Minecraft 1.20.1: net.minecraft.world.InteractionHand, only what the naruto mod uses.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
