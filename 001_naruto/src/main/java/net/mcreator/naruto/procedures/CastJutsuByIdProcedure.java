/*
 * Casts through JutsuCastingManager only for a ServerPlayer and returns whether the result was
 * successful. Any other entity, including null, yields false.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuCastingManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class CastJutsuByIdProcedure {
	private CastJutsuByIdProcedure() {
	}

	public static boolean execute(Entity entity, String jutsuId) {
		if (entity instanceof ServerPlayer player) {
			return JutsuCastingManager.tryCastById(player, jutsuId).wasSuccessful();
		}
		return false;
	}
}
