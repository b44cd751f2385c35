/*
 * Sets chargingchakra and marks it for sync. ChakraChargingProcProcedure reads this flag for the
 * player's own regeneration and to count helpers.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class ChakraChargingOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVars -> {
			playerVars.chargingchakra = true;
			playerVars.markSyncDirty();
		});
	}
}
