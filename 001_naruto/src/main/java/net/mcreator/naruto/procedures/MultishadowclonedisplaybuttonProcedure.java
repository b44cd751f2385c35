/*
 * Returns true only for a non-null entity that PlayerJutsuDataAccess reports as knowing
 * multi_shadow_clone. Every other case returns false.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

public class MultishadowclonedisplaybuttonProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Shown when the player knows multi_shadow_clone.
		if (PlayerJutsuDataAccess.knowsJutsu(entity, "multi_shadow_clone")) {
			return true;
		}
		return false;
	}

}
