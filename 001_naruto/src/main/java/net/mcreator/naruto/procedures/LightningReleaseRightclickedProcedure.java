/*
 * Unlocks lightning release by setting the entity's lightning nature level to exactly 1, whatever
 * its current value, and then flagging the variables for sync.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class LightningReleaseRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVariables -> {
			playerVariables.naturelightning = 1;
			playerVariables.markSyncDirty();
		});
	}
}
