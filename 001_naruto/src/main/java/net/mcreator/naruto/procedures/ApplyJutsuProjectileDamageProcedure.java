/*
 * Gets the caster's scaled damage for the given jutsu id. If the projectile is an AbstractArrow,
 * the damage is set on it through m_36781_. The jutsu power is then stored on any projectile,
 * provided caster and projectile are both non-null.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class ApplyJutsuProjectileDamageProcedure {
   public static void execute(Entity caster, Entity projectile, String jutsuId) {
      if (caster != null && projectile != null) {
         double damage = GetJutsuScaledDamageProcedure.execute(caster, jutsuId);
         if (projectile instanceof AbstractArrow arrow) {
            arrow.m_36781_(damage);
         }

         StoreJutsuPowerOnEntityProcedure.execute(caster, projectile, jutsuId);
      }
   }
}
