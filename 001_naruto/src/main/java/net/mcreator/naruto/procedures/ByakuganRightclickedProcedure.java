/*
 * Sets byakugan to 1 and marks the variables for sync. It does nothing for null or for entities
 * without the capability.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class ByakuganRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVars -> {
			playerVars.byakugan = 1;
			playerVars.markSyncDirty();
		});
	}
}
