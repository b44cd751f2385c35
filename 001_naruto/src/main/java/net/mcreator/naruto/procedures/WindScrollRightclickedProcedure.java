/*
 * Raises wind release by one level when a scroll is right-clicked, spending ninjajutsu points.
 * Level 1 goes to 2 for 5 points; levels 2 to 6 cost ten times the current level, so level 3 needs
 * 30 points and becomes 4, and 7 is the highest level reached. A level of 0 or of 7 and above, or
 * too few points, changes nothing: no message and no inventory call. On success a chat message is
 * sent and m_36022_ is called with a predicate matching itemstack's item and a count of 1.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class WindScrollRightclickedProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
if(entity==null ) return;
		if((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).naturewind >= 1) {
			if((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).naturewind == 1) {
				if((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ninjajutsupoints >= 5) {
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
    capability.naturewind = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).naturewind+1;
    capability.ninjajutsupoints = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ninjajutsupoints-5;
capability.markSyncDirty();
});
					// The message is sent only when m_5776_() is false, while the inventory call
					// below runs on either side.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You leveled up your Wind release..."), false);
					if (entity instanceof Player _player)
						_player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
			} else {
				if(((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).naturewind < 7)
						&&((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ninjajutsupoints
								>= (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).naturewind * 10)) {
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
    // Points are deducted before naturewind rises because the cost re-reads naturewind through the
    // capability; in the other order, level 3 would be charged 40 instead of 30.
    capability.ninjajutsupoints = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ninjajutsupoints-(entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).naturewind * 10;
    capability.naturewind = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).naturewind+1;
capability.markSyncDirty();
});
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You leveled up your Wind release..."), false);
					if (entity instanceof Player _player)
						_player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
			}
		}
	}
}
