/*
 * Sets the entity's transformationreleasemud player variable to 1 and marks it for sync. A null
 * entity, or one without the capability, is untouched.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class MudReleaseRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.transformationreleasemud = 1;
			capability.markSyncDirty();
		});
	}

}
