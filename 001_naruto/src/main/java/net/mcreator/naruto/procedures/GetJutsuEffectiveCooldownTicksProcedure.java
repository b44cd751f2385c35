/*
 * Returns the effective cooldown in ticks that JutsuPowerCalculator gives for a jutsu, widened to
 * double, with 0 for a null entity.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuPowerCalculator;
import net.minecraft.world.entity.Entity;

public class GetJutsuEffectiveCooldownTicksProcedure {
   public static double execute(Entity entity, String jutsuId) {
      if (entity == null) {
         return (double)0.0F;
      } else {
         return (double)JutsuPowerCalculator.getEffectiveCooldownTicks(entity, jutsuId);
      }
   }
}
