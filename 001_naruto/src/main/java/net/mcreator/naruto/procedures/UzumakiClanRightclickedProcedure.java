/*
 * Assigns clan 7 to a server player. Chakramax, health, kinjutsu and sealingjutsu get random
 * bonuses on top of their current values, and medicalninjutsu is overwritten with a fresh roll.
 * The release and transformation rolls follow.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class UzumakiClanRightclickedProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer))
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.clan = 7;
			// The current value is read back through the capability, so the roll adds to it; for
			// example chakramax 1000 plus a roll of 500 to 1000 gives 1500 to 2000.
			capability.chakramax = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).chakramax
					+ Mth.m_216271_(RandomSource.m_216327_(), 500, 1000);
			capability.health = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).health
					+ Mth.m_216271_(RandomSource.m_216327_(), 5, 10);
			capability.kinjutsu = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).kinjutsu
					+ Mth.m_216271_(RandomSource.m_216327_(), 5, 10);
			capability.sealingjutsu = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).sealingjutsu
					+ Mth.m_216271_(RandomSource.m_216327_(), 5, 10);
			// Unlike the four fields above, this replaces the old value instead of adding to it.
			capability.medicalninjutsu = Mth.m_216271_(RandomSource.m_216327_(), 10, 15);
			capability.markSyncDirty();
		});
		ReleasesRollProcedure.execute(entity);
		TransformationRollProcedure.execute(entity);
	}
}
