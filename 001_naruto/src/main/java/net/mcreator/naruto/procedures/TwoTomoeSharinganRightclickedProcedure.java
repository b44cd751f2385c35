/*
 * Sets the entity's sharingan player variable to 2 and flags it for syncing; an entity without the
 * capability is left unchanged.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class TwoTomoeSharinganRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.sharingan = 2;
			capability.markSyncDirty();
		});
	}
}
