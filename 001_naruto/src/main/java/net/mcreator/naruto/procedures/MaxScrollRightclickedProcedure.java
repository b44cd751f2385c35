/*
 * Forwards a non-null Player to MaxKnownJutsuProgressionProcedure, which acts only when that
 * player is a ServerPlayer.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MaxScrollRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			MaxKnownJutsuProgressionProcedure.execute(entity);
		}
	}
}
