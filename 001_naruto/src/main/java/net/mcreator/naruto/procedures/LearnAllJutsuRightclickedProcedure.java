/*
 * Teaches an entity every registered jutsu by routing each id through LearnJutsuProcedure, then
 * reports the count to a player.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class LearnAllJutsuRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each registered jutsu goes through the regular learn procedure.
		int learned = 0;
		for (JutsuDefinition jutsu : JutsuRegistry.getAll()) {
			if (jutsu == null)
				continue;
			// Counted regardless of whether this entity already knew the jutsu. Null entries are
			// skipped and not counted.
			LearnJutsuProcedure.execute(entity, jutsu.getId());
			learned++;
		}
		// The chat message is sent only where m_5776_ is false, so only one side reports it.
		if (entity instanceof Player player && !player.m_9236_().m_5776_())
			player.m_5661_(Component.m_237113_("§aLearned all " + learned + " registered jutsu!"), false);
	}
}
