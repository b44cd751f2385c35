/*
 * Clears chargingchakra on key release and marks it for sync. Once cleared, the player stops
 * counting as a helper for nearby players' regeneration.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class ChakraChargingOnKeyReleasedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVars -> {
			playerVars.chargingchakra = false;
			playerVars.markSyncDirty();
		});
	}
}
