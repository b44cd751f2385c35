/*
 * Adds 30 chakra through ChakraRules.restore, capped by chakramax, when the item is finished, but
 * only for a non-null entity that ChakraEffects does not report as sealed and whose level gives
 * false for m_5776_.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.chakra.ChakraEffects;
import net.mcreator.naruto.chakra.ChakraRules;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class ChakraPillsPlayerFinishesUsingItemProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_9236_().m_5776_() || ChakraEffects.isSealed(entity))
			return;

		// Restores only while current is below max; a missing capability reads as a fresh
		// PlayerVariables default, and the ifPresent below then does nothing.
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).chakracurrent < (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).chakramax)
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.chakracurrent = ChakraRules.restore(capability.chakracurrent, capability.chakramax, 30);
				capability.markSyncDirty();
			});
	}
}
