/*
 * Makes a server player a member of clan 12, sets ketsuryuganawakentimer, adds a random chakramax
 * bonus, then runs the releases and transformation rolls.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class ChinoikeClanRightclickedProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer))
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.clan = 12;
			// The timer is drawn between the bounds 12000 and 120000 from a fresh RandomSource.
			capability.ketsuryuganawakentimer = Mth.m_216271_(RandomSource.m_216327_(), 12000, 120000);
			// The bonus uses the bounds 100 and 250 and is added to chakramax read through a
			// second capability lookup.
			capability.chakramax = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).chakramax + Mth.m_216271_(RandomSource.m_216327_(), 100, 250);
			capability.markSyncDirty();
		});
		// These rolls sit outside the ifPresent, so they run even when the capability is absent.
		ReleasesRollProcedure.execute(entity);
		TransformationRollProcedure.execute(entity);
	}
}
