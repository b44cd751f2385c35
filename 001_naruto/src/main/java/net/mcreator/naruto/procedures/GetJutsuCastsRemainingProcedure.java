/*
 * Returns the mastery casts still remaining for a jutsu, read from PlayerJutsuDataAccess and
 * widened to double, or 0 for a null entity.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

public class GetJutsuCastsRemainingProcedure {
   public static double execute(Entity entity, String jutsuId) {
      if (entity == null) {
         return (double)0.0F;
      } else {
         return (double)PlayerJutsuDataAccess.getRemainingMasteryCasts(entity, jutsuId);
      }
   }
}
