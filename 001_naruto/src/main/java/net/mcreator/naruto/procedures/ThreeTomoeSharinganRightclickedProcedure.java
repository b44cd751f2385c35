/*
 * Sets the entity's sharingan value to 3 and marks it for syncing; entities without the capability
 * are left untouched.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class ThreeTomoeSharinganRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.sharingan = (double) 3;
			capability.markSyncDirty();
		});
	}
}
