/*
 * Rolls a bloodline through CharacterBirth.bloodline only for a ServerPlayer; any other entity, or
 * null, fails the instanceof and is ignored.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.clans.CharacterBirth;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class TransformationRollProcedure {
	public static void execute(Entity entity) {
		if (entity instanceof ServerPlayer _player)
			CharacterBirth.bloodline(_player);
	}
}
