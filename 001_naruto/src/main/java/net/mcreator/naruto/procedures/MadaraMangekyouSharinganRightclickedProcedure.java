/*
 * Sets the entity's mangekyou player variable to 4 and marks it for sync. A null entity, or one
 * without the capability, is left unchanged.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class MadaraMangekyouSharinganRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.mangekyou = 4;
			capability.markSyncDirty();
		});
	}

}
