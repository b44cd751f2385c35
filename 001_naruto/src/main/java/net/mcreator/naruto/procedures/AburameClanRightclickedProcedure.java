/*
 * Applies to server players only. It sets clan to 10 and aburame to 1 in the PLAYER_VARIABLES
 * capability and marks the capability for sync. It then runs the release roll and the
 * transformation roll, in that order.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class AburameClanRightclickedProcedure {
   public static void execute(Entity entity) {
      if (!(entity instanceof ServerPlayer)) {
         return;
      } else {
         entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
            capability.clan = 10.0;
            capability.aburame = 1.0;
            capability.markSyncDirty();
         });
         // The rolls run after the capability update. They still run when ifPresent finds no
         // capability.
         ReleasesRollProcedure.execute(entity);
         TransformationRollProcedure.execute(entity);
      }
   }
}
