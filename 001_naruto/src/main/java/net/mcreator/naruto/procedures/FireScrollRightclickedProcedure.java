/*
 * Spends ninjutsu points from the entity's PLAYER_VARIABLES capability to raise its naturefire
 * level by one. If the level goes up, it sends a chat message and removes one matching item from a
 * player's inventory. A naturefire below 1 does nothing, level 1 costs a flat 5 points, levels 2
 * through 6 cost ten times the current level, and level 7 or above is never raised. Every read
 * goes through orElseGet with a fresh PlayerVariables, while writes go through ifPresent, so an
 * entity without the capability is never written to.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FireScrollRightclickedProcedure {

  public static void execute(Entity entity, ItemStack itemstack) {
    if (entity == null)
      return;
    // Values below 1 fall through every branch, so nothing changes.
    if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).naturefire) >= 1) {
      // The first upgrade is priced apart from the others, at a flat 5 points.
      if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).naturefire) == 1) {
        if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ninjajutsupoints) >= 5) {
          entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
            capability.naturefire = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).naturefire) + 1;
            capability.ninjajutsupoints = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ninjajutsupoints) - 5;
            capability.markSyncDirty();
          });
          // Only the message depends on the m_5776_ check; the item removal below runs on either
          // side.
          if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
            _player.m_5661_(Component.m_237113_("You leveled up your Fire release..."), false);
          if (entity instanceof Player _player)
            _player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
        }
      } else {
        // Upgrades stop once naturefire reaches 7.
        if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).naturefire) < 7) {
          // Example: with naturefire 3 and 35 points, the check is 35 >= 30, so the upgrade goes
          // ahead.
          if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ninjajutsupoints) >= ((entity
              .getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).naturefire)
                  * 10) {
            entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
              // Points are subtracted before naturefire is incremented, so the cost uses the old
              // level. With the example above, points drop to 5 and naturefire becomes 4. Swapping
              // the two lines would charge 40 instead.
              capability.ninjajutsupoints = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ninjajutsupoints)
                  - (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).naturefire) * 10);
              capability.naturefire = ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).naturefire) + 1;
              capability.markSyncDirty();
            });
            if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
              _player.m_5661_(Component.m_237113_("You leveled up your Fire release..."), false);
            if (entity instanceof Player _player)
              _player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
          }
        }
      }
    }
  }
}
