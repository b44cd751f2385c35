/*
 * Each right click raises the entity's natureearth capability value by one and marks it for sync.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class EarthNatureDNARightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			// The value is read through a second capability lookup that falls back to a fresh
			// PlayerVariables only when the capability is absent. Inside ifPresent it is present,
			// so this adds 1 to the stored value.
			capability.natureearth = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).natureearth + 1;
			capability.markSyncDirty();
		});
	}
}
