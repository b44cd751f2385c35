/*
 * Looks up the summon definition by id and passes the caster, the summoned entity and that
 * definition to SummonPowerCalculator.applyScaling. Nothing happens when the caster is null or the
 * summon is not a LivingEntity.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.summon.SummonDefinition;
import net.mcreator.naruto.summon.SummonPowerCalculator;
import net.mcreator.naruto.summon.SummonRegistry;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ApplySummonScalingProcedure {
   public static void execute(Entity caster, Entity summonedEntity, String summonId) {
      if (caster != null && summonedEntity instanceof LivingEntity living) {
         SummonDefinition summon = SummonRegistry.get(summonId);
         SummonPowerCalculator.applyScaling(caster, living, summon);
      }
   }
}
