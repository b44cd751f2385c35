/*
 * Sets the mangekyou level to 9 on both branches. Sneaking also clears the Ludwig cells flag,
 * while a normal click sets it, and both branches mark the variables for sync.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class LudwigMangekyouSharinganRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.m_6144_()) {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVariables -> {
				playerVariables.ludwigcells = false;
				playerVariables.mangekyou = 9;
				playerVariables.markSyncDirty();
			});
		} else {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVariables -> {
				playerVariables.mangekyou = 9;
				playerVariables.ludwigcells = true;
				playerVariables.markSyncDirty();
			});
		}
	}
}
