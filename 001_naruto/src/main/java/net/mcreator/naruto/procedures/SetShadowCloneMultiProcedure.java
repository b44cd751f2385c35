/*
 * Stores shadowclonetype 3, which ShadowCloneJutsuOnKeyPressedProcedure treats as a cast of
 * multi_shadow_clone (any value 3 or higher).
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class SetShadowCloneMultiProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			final double _amt = 3;
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.shadowclonetype = _amt;
				capability.markSyncDirty();
			});
		}
	}
}
