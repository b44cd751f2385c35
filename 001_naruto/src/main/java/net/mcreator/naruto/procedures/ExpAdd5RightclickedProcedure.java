/*
 * Adds 5 to the entity's ninjaexpcurrent capability value, then, for a player, removes one item of
 * the given stack's kind from the inventory.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ExpAdd5RightclickedProcedure {
   public static void execute(Entity entity, ItemStack itemstack) {
      if (entity == null) {
         return;
      } else {
         entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
            // The amount is added onto the stored value, so 250 becomes 255. Entities that have
            // the capability gain it even when they are not players.
            capability.ninjaexpcurrent = entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new).ninjaexpcurrent + 5.0;
            capability.markSyncDirty();
         });
         if (entity instanceof Player _player) {
            ItemStack _stktoremove = itemstack;
            // Stacks match when m_41720_ returns the same object, so count and tags are ignored;
            // the 1 limits the removal to one item.
            _player.m_150109_().m_36022_(stackInSlot -> _stktoremove.m_41720_() == stackInSlot.m_41720_(), 1, _player.f_36095_.m_39730_());
         }

      }
   }
}
