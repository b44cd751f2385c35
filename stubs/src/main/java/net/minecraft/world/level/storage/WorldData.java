// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.storage.WorldData, only what the naruto mod uses.
package net.minecraft.world.level.storage;

import net.minecraft.world.Difficulty;

public interface WorldData {
	Difficulty getDifficulty();
}
