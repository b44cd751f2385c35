/*
 * Levels up lightning release when a scroll is used, spending ninjutsu points and removing one
 * matching item from the player's inventory. Moving from level 1 costs a flat 5 points, and levels
 * 2 to 6 cost ten times the current level. At level 0, or at 7 and above, nothing happens. Each
 * read falls back to a fresh default PlayerVariables, so an entity without the capability reads as
 * level 0 and is left unchanged.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LightningScrollRightclickedProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables()))
				.naturelightning >= 1) {
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables()))
					.naturelightning == 1) {
				// Level 1 path: it needs at least 5 points. For example, 12 points become 7 and
				// the level becomes 2.
				if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables()))
						.ninjajutsupoints >= 5) {
					entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVariables -> {
						playerVariables.naturelightning = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null)
								.orElse(new NarutoModVariables.PlayerVariables())).naturelightning + 1;
						playerVariables.ninjajutsupoints = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null)
								.orElse(new NarutoModVariables.PlayerVariables())).ninjajutsupoints - 5;
						playerVariables.markSyncDirty();
					});
					// The chat message is sent only on the server side.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_(("You leveled up your Lightning release...")), false);
					if (entity instanceof Player _playerHasItem) {
						{
							ItemStack _stktoremove = itemstack;
							// Removes at most one item whose type matches the used stack, rather
							// than that exact stack.
							_playerHasItem.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1,
									_playerHasItem.f_36095_.m_39730_());
						}
					}
				}
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables()))
					.naturelightning < 7
					&& (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables()))
							.ninjajutsupoints >= (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables()))
									.naturelightning
									* 10) {
				// Levels 2 to 6 path: the cost is level times 10, taken from the old level. For
				// example, level 3 with 35 points pays 30, keeps 5, and becomes level 4. Points
				// must be deducted before the level rises, because both reads go through the same
				// capability object.
				entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVariables -> {
					playerVariables.ninjajutsupoints = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null)
							.orElse(new NarutoModVariables.PlayerVariables())).ninjajutsupoints
							- (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).naturelightning * 10;
					playerVariables.naturelightning = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null)
							.orElse(new NarutoModVariables.PlayerVariables())).naturelightning + 1;
					playerVariables.markSyncDirty();
				});
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("You leveled up your Lightning release...")), false);
				if (entity instanceof Player _playerHasItem) {
					{
						ItemStack _stktoremove = itemstack;
						_playerHasItem.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1,
								_playerHasItem.f_36095_.m_39730_());
					}
				}
			}
		}
	}
}
