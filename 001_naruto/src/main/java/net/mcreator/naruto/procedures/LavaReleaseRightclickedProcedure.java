/*
 * Sets the entity's lava transformation flag to 1 and flags the variables for sync. Absent
 * capabilities leave it unchanged.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class LavaReleaseRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.transformationreleaselava = 1;
			capability.markSyncDirty();
		});
	}
}
