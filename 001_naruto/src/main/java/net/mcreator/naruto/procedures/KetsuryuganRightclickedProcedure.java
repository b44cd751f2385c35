/*
 * Marks the entity's Ketsuryugan capability flag as 1 and flags the player variables for sync. It
 * does nothing when the capability is absent.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class KetsuryuganRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.ketsuryugan = 1;
			capability.markSyncDirty();
		});
	}
}
