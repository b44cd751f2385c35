/*
 * Static entry point that hands the learning of one jutsu to the shared player jutsu data access
 * and returns its boolean result unchanged.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

public final class LearnJutsuProcedure {
	private LearnJutsuProcedure() {
	}

	/** Learns a single jutsu. */
	public static boolean execute(Entity entity, String jutsuId) {
		return PlayerJutsuDataAccess.learnJutsu(entity, jutsuId);
	}
}
