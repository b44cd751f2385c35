/*
 * Sets the mangekyou player variable to 3 and flags the variables for syncing; an entity without
 * the capability is left unchanged.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class ObitoMangekyouSharinganRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.mangekyou = 3;
			capability.markSyncDirty();
		});
	}
}
