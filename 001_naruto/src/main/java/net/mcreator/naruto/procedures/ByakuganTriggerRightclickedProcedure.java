/*
 * Flips the byakuganactive flag in the player variables, marks them for sync, and reports "On" or
 * "Off" in chat to players whose level's m_5776_ is false. The current flag is read through
 * orElseGet with a fresh PlayerVariables. So an entity without the capability reads a new
 * instance's default, and the following ifPresent then writes nothing.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ByakuganTriggerRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).byakuganactive) {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVars -> {
				playerVars.byakuganactive = false;
				playerVars.markSyncDirty();
			});
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
				_player.m_5661_(Component.m_237113_("Off"), false);
			}
		} else {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVars -> {
				playerVars.byakuganactive = true;
				playerVars.markSyncDirty();
			});
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
				_player.m_5661_(Component.m_237113_("On"), false);
			}
		}
	}
}
