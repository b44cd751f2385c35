/*
 * Stores shadowclonetype 1, which ShadowCloneJutsuOnKeyPressedProcedure maps to a cast of the
 * shadow_clone jutsu on key press.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class SetShadowClonesingleProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			final double _amt = 1;
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.shadowclonetype = _amt;
				capability.markSyncDirty();
			});
		}
	}
}
