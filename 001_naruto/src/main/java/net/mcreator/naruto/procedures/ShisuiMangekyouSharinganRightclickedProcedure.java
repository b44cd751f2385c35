/*
 * Sets the entity's mangekyou value to 5 and calls markSyncDirty; a null entity or one without the
 * capability is left unchanged.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class ShisuiMangekyouSharinganRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				// The value is overwritten outright, whatever it held before.
				capability.mangekyou = 5;
				capability.markSyncDirty();
			});
	}
}
