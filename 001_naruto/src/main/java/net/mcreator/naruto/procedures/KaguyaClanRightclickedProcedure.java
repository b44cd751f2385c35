/*
 * Assigns the Kaguya clan to a server player and then rolls their releases and transformation.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class KaguyaClanRightclickedProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer))
			return;
		// The clan is set to 3 and shikotsumyaku to 1 before the rolls run.
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.clan = 3;
			capability.shikotsumyaku = 1;
			capability.markSyncDirty();
		});
		// The rolls run even when the capability is absent.
		ReleasesRollProcedure.execute(entity);
		TransformationRollProcedure.execute(entity);
	}
}
