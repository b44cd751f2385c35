/*
 * Starts ChakraAbsorption for a server-side player; any other entity, including a client player,
 * is ignored.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.dojutsu.ChakraAbsorption;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class RinneganJutsuAbsorptionProcedure {
	public static void execute(Entity entity) {
		if (!(entity instanceof ServerPlayer player))
			return;
		ChakraAbsorption.start(player);
	}
}
