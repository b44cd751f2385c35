/*
 * Returns false for a null entity and otherwise leaves the loadout equip rule to
 * PlayerJutsuDataAccess.canEquipInLoadout.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

public class CanEquipJutsuInLoadoutProcedure {
	public static boolean execute(Entity entity, String jutsuId) {
		if (entity == null)
			return false;
		return PlayerJutsuDataAccess.canEquipInLoadout(entity, jutsuId);
	}
}
