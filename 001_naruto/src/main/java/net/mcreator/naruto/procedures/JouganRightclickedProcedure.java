/*
 * Sets the player's byakugan value to 3 and flags the variables for syncing; it does nothing for a
 * null entity or a missing capability.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class JouganRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.byakugan = 3;
			capability.markSyncDirty();
		});
	}
}
