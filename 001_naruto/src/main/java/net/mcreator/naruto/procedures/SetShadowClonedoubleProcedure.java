/*
 * Stores shadowclonetype 2, which ShadowCloneJutsuOnKeyPressedProcedure maps to
 * JutsuCastingManager.tryCastDoubleClone on key press.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class SetShadowClonedoubleProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			final double _amt = 2;
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.shadowclonetype = _amt;
				capability.markSyncDirty();
			});
		}
	}
}
