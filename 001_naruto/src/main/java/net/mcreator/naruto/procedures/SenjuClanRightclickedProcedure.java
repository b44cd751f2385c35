/*
 * Assigns the Senju clan to a server player. It stores clan 5, adds a random 500–1000 to
 * chakramax, and sets health to 10–15 and medicalninjutsu to 15–20. It then runs the shared
 * release and transformation rolls.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class SenjuClanRightclickedProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer))
			return;
		{
			final double _amt = 5;
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.clan = _amt;
				capability.markSyncDirty();
			});
		}
		{
			// The existing chakramax is read first and the roll is added to it, so repeated calls
			// keep stacking. Health and medicalninjutsu below are overwritten instead.
			final double _amt = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null)
					.orElse(new NarutoModVariables.PlayerVariables())).chakramax + Mth.m_216271_(RandomSource.m_216327_(), 500, 1000);
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.chakramax = _amt;
				capability.markSyncDirty();
			});
		}
		{
			// Like Mth's other bounded rolls here, both ends of the range can come up.
			final double _amt = Mth.m_216271_(RandomSource.m_216327_(), 10, 15);
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.health = _amt;
				capability.markSyncDirty();
			});
		}
		{
			final double _amt = Mth.m_216271_(RandomSource.m_216327_(), 15, 20);
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.medicalninjutsu = _amt;
				capability.markSyncDirty();
			});
		}
		// The rolls run only after all four stat writes above.
		ReleasesRollProcedure.execute(entity);
		TransformationRollProcedure.execute(entity);
	}
}
