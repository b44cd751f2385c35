/*
 * Turns on the steel transformation flag for the entity and marks its variables for syncing.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class SteelReleaseRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// When the entity has no capability, ifPresent skips the body and nothing changes.
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(given -> {
			given.transformationreleasesteel = 1.0;
			given.markSyncDirty();
		});
	}
}
