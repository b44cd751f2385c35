/*
 * Sets naturewater to 1 and marks it for sync; any higher level is also reset to 1.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class WaterReleaseRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.naturewater = 1;
			capability.markSyncDirty();
		});
	}
}
