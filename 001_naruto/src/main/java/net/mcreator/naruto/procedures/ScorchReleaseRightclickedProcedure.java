/*
 * Sets the player's transformationreleasescorch field to 1 and marks it for sync; a null entity or
 * a missing capability changes nothing.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class ScorchReleaseRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			final double _amt = 1;
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.transformationreleasescorch = _amt;
				capability.markSyncDirty();
			});
		}
	}
}
