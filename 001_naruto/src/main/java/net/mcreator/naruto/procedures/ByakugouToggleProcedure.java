/*
 * Toggles the Byakugou seal only for a ServerPlayer, and only while the m_41519_ check for
 * BYAKUGOU_TRIGGER returns false. Afterwards it passes that item and 10 to m_41524_.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.byakugou.ByakugouSeal;
import net.mcreator.naruto.init.NarutoModItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class ByakugouToggleProcedure {
	public static void execute(Entity entity) {
		if (entity instanceof ServerPlayer player && !player.m_36335_().m_41519_(NarutoModItems.BYAKUGOU_TRIGGER.get())) {
			ByakugouSeal.toggle(player);
			player.m_36335_().m_41524_(NarutoModItems.BYAKUGOU_TRIGGER.get(), 10);
		}
	}
}
