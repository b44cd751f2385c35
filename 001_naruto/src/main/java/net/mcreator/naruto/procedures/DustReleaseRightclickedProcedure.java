/*
 * Right-clicking sets the entity's transformationreleasedust capability value to 1 and marks it
 * for sync, and it leaves entities without the capability untouched.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class DustReleaseRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.transformationreleasedust = 1;
			capability.markSyncDirty();
		});
	}
}
