/*
 * Passes a right-click on to the learn-all-jutsu procedure, but only for player entities; a null
 * or non-player entity is ignored.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class LearnAllJutsuRightclickedpreProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			LearnAllJutsuRightclickedProcedure.execute(entity);
		}
	}
}
