/*
 * Handles the throw key: when the entity's held stack holds a different item than
 * ItemStack.f_41583_, the throw is passed on to ThrowHeldItemProcedure; otherwise a player gets a
 * chat notice.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ThrowItemInHandOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Entities that are not living are treated as holding f_41583_, so they always fall to the
		// else branch.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() != (ItemStack.f_41583_).m_41720_()) {
			ThrowHeldItemProcedure.execute(entity);
		} else {
			// The notice is sent only when the level's m_5776_ check is false; non-player entities
			// get nothing.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You need an item in your hand to perform this..."), false);
		}
	}
}
