/*
 * Returns how many successful casts of a jutsu PlayerJutsuDataAccess records for the entity,
 * widened to double, or 0 for a null entity.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

public class GetJutsuSuccessfulCastsProcedure {
   public static double execute(Entity entity, String jutsuId) {
      if (entity == null) {
         return (double)0.0F;
      } else {
         return (double)PlayerJutsuDataAccess.getSuccessfulCasts(entity, jutsuId);
      }
   }
}
