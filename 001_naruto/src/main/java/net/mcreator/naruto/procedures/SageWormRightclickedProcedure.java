/*
 * Handles right-clicking the sage worm, on the server only. While sage energy is below its max, it
 * refills current energy through ChakraRules.restore by a random 10–25 scaled by the senjutsu
 * bonus. Once current has reached max, it raises the max instead by an unscaled 10–25.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.chakra.ChakraRules;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.stats.StatRules;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class SageWormRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Runs only when the level is not client-side, so the random rolls and stored values come
		// from the server.
		if (!entity.m_9236_().m_5776_()) {
			// A fresh PlayerVariables is the fallback when the capability is absent; in that case
			// ifPresent below writes nothing.
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables()))
					.sageenergycurrent < (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null)
					.orElse(new NarutoModVariables.PlayerVariables())).sageenergymax) {
				{
					// Example: a roll of 20 with a skill bonus of 0.2 passes 20 × 1.2 = 24 to
					// restore, along with the current and max values.
					final double _amt = ChakraRules.restore(
					(entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null)
							.orElse(new NarutoModVariables.PlayerVariables())).sageenergycurrent
					, (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null)
									.orElse(new NarutoModVariables.PlayerVariables())).sageenergymax,
							Mth.m_216271_(RandomSource.m_216327_(), 10, 25)
									* (1 + StatRules.skillBonus(entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables()).senjutsu, 0.5)));
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.sageenergycurrent = _amt;
						capability.markSyncDirty();
					});
				}
			} else {
				{
					// Current energy is left as it is, so a full bar grows only its capacity.
					final double _amt = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null)
							.orElse(new NarutoModVariables.PlayerVariables())).sageenergymax
							+ Mth.m_216271_(RandomSource.m_216327_(), 10, 25);
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
						capability.sageenergymax = _amt;
						capability.markSyncDirty();
					});
				}
			}
		}
	}
}
