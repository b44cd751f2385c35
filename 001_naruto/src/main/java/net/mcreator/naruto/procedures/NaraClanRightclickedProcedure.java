/*
 * For a server player only: sets clan to 8, sets intelligence to a value Mth.m_216271_ draws
 * between 1 and 5, and marks both for sync. It then runs the release roll before the
 * transformation roll. Both rolls run even if the capability is absent.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class NaraClanRightclickedProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer))
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.clan = 8;
			capability.intelligence = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
			capability.markSyncDirty();
		});
		ReleasesRollProcedure.execute(entity);
		TransformationRollProcedure.execute(entity);
	}

}
