/*
 * Toggles the Ludwig cells flag on right-click. Sneaking clears the flag. Otherwise the flag is
 * set and the sharingan level is forced to 1, and either branch marks the variables for sync.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class LudwigCellsRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6144_()) {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVariables -> {
				playerVariables.ludwigcells = false;
				playerVariables.markSyncDirty();
			});
		} else {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVariables -> {
				playerVariables.ludwigcells = true;
				playerVariables.sharingan = 1;
				playerVariables.markSyncDirty();
			});
		}
	}
}
