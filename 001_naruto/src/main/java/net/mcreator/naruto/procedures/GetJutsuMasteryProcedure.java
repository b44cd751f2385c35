/*
 * Returns the entity's mastery value for a jutsu, read through PlayerJutsuDataAccess, or 0 when
 * the entity is null.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

public class GetJutsuMasteryProcedure {
   public static double execute(Entity entity, String jutsuId) {
      if (entity == null) {
         return (double)0.0F;
      } else {
         return PlayerJutsuDataAccess.getMastery(entity, jutsuId);
      }
   }
}
