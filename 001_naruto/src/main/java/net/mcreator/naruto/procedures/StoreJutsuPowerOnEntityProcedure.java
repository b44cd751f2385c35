/*
 * Records the caster's jutsu power on a carrier entity under a jutsu id, doing nothing when either
 * entity is null.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuPowerStorage;
import net.minecraft.world.entity.Entity;

public class StoreJutsuPowerOnEntityProcedure {
	public static void execute(Entity caster, Entity carrier, String jutsuId) {
		if (caster == null || carrier == null)
			return;
		// Argument order matters: the carrier comes first and the caster second.
		JutsuPowerStorage.store(carrier, caster, jutsuId);
	}
}
