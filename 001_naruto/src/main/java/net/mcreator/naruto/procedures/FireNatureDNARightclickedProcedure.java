/*
 * Raises naturefire by one on each call and marks it for sync, so three calls add 3. An entity
 * without the capability is left unchanged.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class FireNatureDNARightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.naturefire = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).naturefire + 1;
			capability.markSyncDirty();
		});
	}
}
