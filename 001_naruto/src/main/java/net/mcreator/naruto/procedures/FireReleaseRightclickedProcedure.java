/*
 * Sets naturefire to exactly 1 and marks it for sync, which overwrites any count the DNA procedure
 * has added. An entity without the capability is left unchanged.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class FireReleaseRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.naturefire = 1;
			capability.markSyncDirty();
		});
	}
}
