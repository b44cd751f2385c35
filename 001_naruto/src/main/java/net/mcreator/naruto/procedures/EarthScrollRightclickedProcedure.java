/*
 * Spends ninjutsu points to raise earth nature by one level when a scroll is right-clicked. The
 * first step, from level 1 to 2, costs 5 points. Each later step from level L costs L*10 points
 * while L is below 7. On success, the entity is told, and one matching scroll item is taken from a
 * Player's inventory. Every read uses orElse with a fresh PlayerVariables, so an entity without
 * the capability reads defaults, while ifPresent writes nothing.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class EarthScrollRightclickedProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null) {
			return;
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).natureearth >= 1) {
			// Level 1 is special-cased: the cost is 5, not the 1*10 the general rule would charge.
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).natureearth == 1) {
				if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).ninjajutsupoints >= 5) {
					{
						final double _tagValue = entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null)
								.orElse(new NarutoModVariables.PlayerVariables()).natureearth + 1;
						entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.natureearth = _tagValue;
							capability.markSyncDirty();
						});
					}
					{
						final double _tagValue = entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null)
								.orElse(new NarutoModVariables.PlayerVariables()).ninjajutsupoints - 5;
						entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.ninjajutsupoints = _tagValue;
							capability.markSyncDirty();
						});
					}
					if (entity instanceof Player _player && !entity.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You leveled up your Earth release..."), false);
					if (entity instanceof Player _player)
						_player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
			} else {
				// Example: at level 3 with 35 points, the cost is 30, leaving 5 points and level
				// 4. At level 6 the cost is 60; level 7 can go no higher.
				if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).natureearth < 7
						&& ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).ninjajutsupoints >= (entity
								.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).natureearth
										* 10)) {
					{
						// Points are deducted before the level rises, so the cost uses the old
						// level; reversing these blocks would charge (L+1)*10.
						final double _tagValue = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).ninjajutsupoints
								- (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).natureearth * 10;
						entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.ninjajutsupoints = _tagValue;
							capability.markSyncDirty();
						});
					}
					{
						final double _tagValue = entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null)
								.orElse(new NarutoModVariables.PlayerVariables()).natureearth + 1;
						entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).ifPresent(capability -> {
							capability.natureearth = _tagValue;
							capability.markSyncDirty();
						});
					}
					// The message is sent only when m_5776_() is false, but the item removal below
					// runs on both sides.
					if (entity instanceof Player _player && !entity.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You leveled up your Earth release..."), false);
					// Removes at most one item whose type equals the scroll's; failed checks above
					// skip this, so the scroll is kept.
					if (entity instanceof Player _player)
						_player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
				}
			}
		}
	}
}
