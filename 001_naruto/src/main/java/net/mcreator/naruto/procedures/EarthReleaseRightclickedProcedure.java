/*
 * Sets the entity's earth nature to 1, whatever its old value, and flags the capability for sync;
 * it does nothing if the capability is absent.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class EarthReleaseRightclickedProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;

		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.natureearth = 1;
			capability.markSyncDirty();
		});
	}
}
