package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

/**
 * Checks whether an entity has signed the given summoning contract.
 */
public class KnowsSummonProcedure {
	public static boolean execute(Entity entity, String summonId) {
		// A null entity never counts as knowing a summon, so the data accessor is never reached.
		if (entity == null)
			return false;
		return PlayerJutsuDataAccess.knowsSummon(entity, summonId);
	}
}
