/*
 * Learns a summon for an entity through the player jutsu data access, and does nothing when the
 * entity is null.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

public class LearnSummonProcedure {
	public static void execute(Entity entity, String summonId) {
		if (entity == null)
			return;
		PlayerJutsuDataAccess.learnSummon(entity, summonId);
	}
}
