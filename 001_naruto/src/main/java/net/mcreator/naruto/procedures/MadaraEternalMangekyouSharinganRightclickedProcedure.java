/*
 * Grants mangekyou level 11 by writing it into the entity's player variables, when present, and
 * marking them for sync.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class MadaraEternalMangekyouSharinganRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVariables -> {
			playerVariables.mangekyou = 11;
			playerVariables.markSyncDirty();
		});
	}
}
