/*
 * Marks the player's wood transformation as active by setting a capability flag and queueing it
 * for sync.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class WoodReleaseRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.transformationreleasewood = 1;
			// Without the dirty mark the new flag value would not be queued for sync.
			capability.markSyncDirty();
		});
	}
}
