/*
 * Forwards a Player entity to ThrowHeldItemProcedure; null and non-player entities are ignored.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ShurikenRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player)
			ThrowHeldItemProcedure.execute(entity);
	}
}
