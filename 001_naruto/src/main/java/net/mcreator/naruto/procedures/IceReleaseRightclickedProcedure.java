/*
 * Sets the player's ice transformation release to 1 and marks the variables for sync; it does
 * nothing for a null entity or a missing capability.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class IceReleaseRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.transformationreleaseice = 1;
			capability.markSyncDirty();
		});
	}
}
