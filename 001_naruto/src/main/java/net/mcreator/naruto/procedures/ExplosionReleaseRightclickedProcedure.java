/*
 * Sets transformationreleaseexplosion to 1 and marks the capability for sync. Repeat calls keep
 * the value at 1, and an entity without the capability is left unchanged.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class ExplosionReleaseRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.transformationreleaseexplosion = 1;
			capability.markSyncDirty();
		});
	}
}
