/*
 * Flips the charkracontrol flag, marks the variables for sync, and reports "Chakra Control On" or
 * "Off" in chat to players whose level's m_5776_ is false. The flag is read through orElseGet with
 * a fresh PlayerVariables. So an entity without the capability reads a default, and no write
 * follows because ifPresent finds nothing.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ChakraControlItemRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).charkracontrol) {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVars -> {
				playerVars.charkracontrol = false;
				playerVars.markSyncDirty();
			});
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
				_player.m_5661_(Component.m_237113_("Chakra Control Off"), false);
			}
		} else {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVars -> {
				playerVars.charkracontrol = true;
				playerVars.markSyncDirty();
			});
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
				_player.m_5661_(Component.m_237113_("Chakra Control On"), false);
			}
		}
	}
}
