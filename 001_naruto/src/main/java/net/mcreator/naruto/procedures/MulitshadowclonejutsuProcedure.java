/*
 * Runs SummonPlayerCloneProcedure.execute five times in a row on the same entity. Null and
 * non-living entities are skipped.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MulitshadowclonejutsuProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity) {
			for (int index0 = 0; index0 < 5; index0++) {
				SummonPlayerCloneProcedure.execute(entity);
			}
		}
	}

}
