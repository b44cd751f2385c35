/*
 * Stores 1 in the player's mangekyou field and marks the capability for sync; nothing happens for
 * a null entity or one without the capability.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class SasukeMangekyouSharinganRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			final double _amt = 1;
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.mangekyou = _amt;
				capability.markSyncDirty();
			});
		}
	}
}
