/*
 * Sets the sharingan player variable to 1 and marks it for syncing; a null entity or missing
 * capability changes nothing.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class OneTomoeSharinganRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.sharingan = 1;
			capability.markSyncDirty();
		});
	}
}
