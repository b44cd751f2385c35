/*
 * On a server player, sets clan and byakugan to 1, fills several stats from Mth.m_216271_ calls,
 * then runs the release and transformation roll procedures.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class OtsutsukiClanRightclickedProcedure {
	public static void execute(Entity entity) {
		// Anything but a ServerPlayer, null included, returns before any state changes.
		if (!(entity instanceof ServerPlayer))
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.clan = 1;
			capability.byakugan = 1;
			// chakramax is added to, while health, damage and sixpath below are overwritten.
			capability.chakramax = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).chakramax) + Mth.m_216271_(RandomSource.m_216327_(), 1000, 5000);
			capability.health = Mth.m_216271_(RandomSource.m_216327_(), 10, 15);
			capability.damage = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
			capability.sixpath = Mth.m_216271_(RandomSource.m_216327_(), 500, 1000);
			capability.markSyncDirty();
		});
		// The rolls run after the capability update, so they see clan 1 when the capability
		// exists.
		ReleasesRollProcedure.execute(entity);
		TransformationRollProcedure.execute(entity);
	}
}
