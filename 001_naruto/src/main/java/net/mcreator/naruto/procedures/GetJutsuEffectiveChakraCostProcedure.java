/*
 * Returns the effective chakra cost of a jutsu as JutsuPowerCalculator computes it for the entity,
 * or 0 when the entity is null.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuPowerCalculator;
import net.minecraft.world.entity.Entity;

public class GetJutsuEffectiveChakraCostProcedure {
   public static double execute(Entity entity, String jutsuId) {
      if (entity == null) {
         return (double)0.0F;
      } else {
         return JutsuPowerCalculator.getEffectiveChakraCost(entity, jutsuId);
      }
   }
}
