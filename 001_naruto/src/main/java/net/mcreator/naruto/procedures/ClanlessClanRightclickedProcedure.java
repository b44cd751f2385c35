/*
 * Rerolls a clanless player's stats on the server: clan is reset to 0, chakramax is raised by a
 * random amount, each other listed stat is replaced by a fresh random roll, and the release and
 * transformation roll procedures then run on the same entity.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class ClanlessClanRightclickedProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer))
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.clan = (double) 0;
			// Reads chakramax back from the same capability and adds a 0 to 100 roll, so unlike
			// the other stats it grows with each use rather than being replaced.
			capability.chakramax = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).chakramax + Mth.m_216271_(RandomSource.m_216327_(), 0, 100);
			capability.health = Mth.m_216271_(RandomSource.m_216327_(), 0, 5);
			capability.damage = Mth.m_216271_(RandomSource.m_216327_(), 0, 1);
			capability.medicalninjutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 5);
			capability.taijutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 2);
			capability.kinjutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 2);
			capability.kenjutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 2);
			capability.genjutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 2);
			capability.shurikenjutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 2);
			capability.sealingjutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 2);
			capability.summoningninjutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 2);
			capability.markSyncDirty();
		});
		// Runs after the capability block, even when the capability is absent.
		ReleasesRollProcedure.execute(entity);
		TransformationRollProcedure.execute(entity);
	}
}
