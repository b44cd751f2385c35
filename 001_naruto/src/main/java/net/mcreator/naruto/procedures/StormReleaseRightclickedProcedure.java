/*
 * Turns on the storm transformation flag for the entity and marks its variables for syncing.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class StormReleaseRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// When the capability is absent, ifPresent skips the body, so no flag is set and nothing
		// is synced.
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(given -> {
			given.transformationreleasestorm = 1.0;
			given.markSyncDirty();
		});
	}
}
