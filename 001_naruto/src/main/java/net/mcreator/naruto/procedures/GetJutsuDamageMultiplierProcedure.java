/*
 * Returns the entity's chakra damage multiplier from JutsuPowerCalculator; a null entity gets 1,
 * which leaves any damage it scales unchanged.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuPowerCalculator;
import net.minecraft.world.entity.Entity;

public class GetJutsuDamageMultiplierProcedure {
   public static double execute(Entity entity) {
      if (entity == null) {
         return (double)1.0F;
      } else {
         return JutsuPowerCalculator.getChakraDamageMultiplier(entity);
      }
   }
}
