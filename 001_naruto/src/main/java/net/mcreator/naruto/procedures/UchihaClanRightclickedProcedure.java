/*
 * Assigns clan 6 to a server player, rolls a sharingan awaken timer and the genjutsu and
 * shurikenjutsu stats, then runs the release and transformation rolls.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class UchihaClanRightclickedProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer))
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.clan = 6;
			// Mth.m_216271_ draws an int between the two bounds, here between 12000 and 120000,
			// and each later stat overwrites any old value.
			capability.sharinganawakentimer = Mth.m_216271_(RandomSource.m_216327_(), 12000, 120000);
			capability.genjutsu = Mth.m_216271_(RandomSource.m_216327_(), 10, 15);
			capability.shurikenjutsu = Mth.m_216271_(RandomSource.m_216327_(), 5, 15);
			capability.markSyncDirty();
		});
		// Both rolls run after the capability block, and they still run when the capability is
		// absent.
		ReleasesRollProcedure.execute(entity);
		TransformationRollProcedure.execute(entity);
	}
}
