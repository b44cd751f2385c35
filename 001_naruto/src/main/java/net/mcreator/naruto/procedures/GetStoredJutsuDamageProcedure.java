/*
 * Reads the damage value JutsuPowerStorage holds for the entity, or returns 0 when the entity is
 * null.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuPowerStorage;
import net.minecraft.world.entity.Entity;

public class GetStoredJutsuDamageProcedure {
   public static double execute(Entity entity) {
      if (entity == null) {
         return (double)0.0F;
      } else {
         return JutsuPowerStorage.getStoredDamage(entity);
      }
   }
}
