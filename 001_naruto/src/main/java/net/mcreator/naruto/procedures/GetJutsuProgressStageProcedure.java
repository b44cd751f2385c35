/*
 * Returns the progress stage label that JutsuProgressionManager gives for a jutsu; a null entity
 * gets the fixed label Learning.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuProgressionManager;
import net.minecraft.world.entity.Entity;

public class GetJutsuProgressStageProcedure {
   public static String execute(Entity entity, String jutsuId) {
      if (entity == null) {
         return "Learning";
      } else {
         return JutsuProgressionManager.getProgressStage(entity, jutsuId);
      }
   }
}
