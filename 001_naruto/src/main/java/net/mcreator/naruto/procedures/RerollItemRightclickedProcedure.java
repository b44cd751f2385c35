/*
 * Resets the character of a server-side player through ShinobiAdminCommands.resetCharacter with
 * true; any other entity, including a client player, is ignored.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.progression.ShinobiAdminCommands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RerollItemRightclickedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (!(entity instanceof ServerPlayer player))
			return;
		ShinobiAdminCommands.resetCharacter(player, true);
	}
}
