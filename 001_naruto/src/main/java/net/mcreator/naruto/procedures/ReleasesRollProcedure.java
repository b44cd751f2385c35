/*
 * Passes a server-side player to CharacterBirth.natures; any other entity, null included, is
 * ignored.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.clans.CharacterBirth;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class ReleasesRollProcedure {
	public static void execute(Entity entity) {
		if (entity instanceof ServerPlayer _player)
			CharacterBirth.natures(_player);
	}
}
