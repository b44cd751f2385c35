/*
 * Looks up the summon id in SummonRegistry and passes the result to SummonPowerCalculator, with no
 * null check here, to get the attack scaled for the entity. A null entity returns 0 before any
 * lookup.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.summon.SummonDefinition;
import net.mcreator.naruto.summon.SummonPowerCalculator;
import net.mcreator.naruto.summon.SummonRegistry;
import net.minecraft.world.entity.Entity;

public class GetSummonScaledAttackProcedure {
   public static double execute(Entity entity, String summonId) {
      if (entity == null) {
         return (double)0.0F;
      } else {
         SummonDefinition summon = SummonRegistry.get(summonId);
         return SummonPowerCalculator.getScaledAttack(entity, summon);
      }
   }
}
