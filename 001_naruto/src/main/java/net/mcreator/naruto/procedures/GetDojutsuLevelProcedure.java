/*
 * Looks up the dojutsu id in DojutsuRegistry and returns that definition's level for the entity,
 * or 0 when the entity is null or the id has no entry.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.dojutsu.DojutsuDefinition;
import net.mcreator.naruto.dojutsu.DojutsuRegistry;
import net.minecraft.world.entity.Entity;

public class GetDojutsuLevelProcedure {
   public static double execute(Entity entity, String dojutsuId) {
      if (entity == null) {
         return (double)0.0F;
      } else {
         DojutsuDefinition dojutsu = DojutsuRegistry.get(dojutsuId);
         return dojutsu == null ? (double)0.0F : dojutsu.getLevel(entity);
      }
   }
}
