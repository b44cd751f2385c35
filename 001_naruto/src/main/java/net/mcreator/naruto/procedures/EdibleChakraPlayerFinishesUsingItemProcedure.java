/*
 * On the server side only, adds a random whole number from 1000 to 2500, both ends included, to
 * the entity's chakracurrent capability value and marks the capability dirty. On the client, or
 * for a null entity, it does nothing.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class EdibleChakraPlayerFinishesUsingItemProcedure {
   public static void execute(Entity entity) {
      if (entity != null && !entity.m_9236_().m_5776_()) {
         entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent((capability) -> {
            capability.chakracurrent = entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new).chakracurrent + (double)Mth.m_216271_(RandomSource.m_216327_(), 1000, 2500);
            capability.markSyncDirty();
         });
      } else {
         return;
      }
   }
}
