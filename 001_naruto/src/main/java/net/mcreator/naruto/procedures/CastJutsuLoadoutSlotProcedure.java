/*
 * Casts whatever jutsu id is stored in a loadout slot, and returns false when that slot's id is
 * empty. The double indices are truncated by the int casts, so 1.9 selects index 1.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

public final class CastJutsuLoadoutSlotProcedure {
	private CastJutsuLoadoutSlotProcedure() {
	}

	public static boolean execute(Entity entity, double loadoutIndex, double slotIndex) {
		var jutsuId = PlayerJutsuDataAccess.getLoadoutSlot(entity, (int) loadoutIndex, (int) slotIndex);
		if (jutsuId.isEmpty())
			return false;
		return CastJutsuByIdProcedure.execute(entity, jutsuId);
	}
}
