/*
 * Hands the caster to RinneganCombat.push, which does the actual push. Only the entity argument is
 * passed on.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.dojutsu.RinneganCombat;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class AlmightyPushProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      RinneganCombat.push(entity);
   }
}
