/*
 * Sets transformationreleaseboil to 1 in the entity's PLAYER_VARIABLES capability and marks it for
 * sync. It accepts any non-null entity, with no ServerPlayer check.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class BoilReleaseRightclickedProcedure {
   public static void execute(Entity entity) {
      if (entity == null) {
         return;
      } else {
         entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
            capability.transformationreleaseboil = 1.0;
            capability.markSyncDirty();
         });
      }
   }
}
