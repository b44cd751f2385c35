package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

/**
 * Decides whether the single shadow clone button is shown.
 */
public class SingleshadowclonedisplaybuttonProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Shown when the player knows shadow_clone (the known jutsu, or the old cloneshadowsingle flag).
		if (PlayerJutsuDataAccess.knowsJutsu(entity, "shadow_clone")) {
			return true;
		}
		return false;
	}
}
