/*
 * Assigns the Sarutobi clan to a server player by storing clan 9 and a random health value of
 * 5–10. It then runs the shared release and transformation rolls.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class SarutobiClanRightclickedProcedure {
	public static void execute(Entity entity) {
		// A null entity also fails this test, so no separate null check is needed.
		if (!(entity instanceof ServerPlayer))
			return;
		{
			final double _amt = 9;
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.clan = _amt;
				capability.markSyncDirty();
			});
		}
		{
			final double _amt = Mth.m_216271_(RandomSource.m_216327_(), 5, 10);
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
				capability.health = _amt;
				capability.markSyncDirty();
			});
		}
		// The rolls run only after the clan and health writes above.
		ReleasesRollProcedure.execute(entity);
		TransformationRollProcedure.execute(entity);
	}
}
