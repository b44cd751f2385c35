/*
 * Reads the jutsu id JutsuPowerStorage holds for the entity, or returns an empty string for null.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuPowerStorage;
import net.minecraft.world.entity.Entity;

public class GetStoredJutsuIdProcedure {
   public static String execute(Entity entity) {
      if (entity == null) {
         return "";
      } else {
         return JutsuPowerStorage.getJutsuId(entity);
      }
   }
}
