/*
 * Server-side sound and particle effects for the single and multi shadow clone jutsu. Each public
 * entry point needs a non-null entity whose m_9236_() level passes the m_5776_() check and is a
 * ServerLevel. It then reads a power multiplier and a registry damage tuning (default 0.0) for its
 * jutsu id and passes both to JutsuVfxUtil.runJutsu, with a callback that calls cloneBurst. The
 * two entry points differ only in the id and the multi flag.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public final class GeneralJutsuProcedures {
   private GeneralJutsuProcedures() {
   }

   public static void shadowCloneVfx(Entity entity) {
      if (entity != null && !entity.m_9236_().m_5776_()) {
         if (entity.m_9236_() instanceof ServerLevel level) {
            double power = JutsuPowerScaling.generalMultiplier(entity, "shadow_clone");
            JutsuVfxUtil.runJutsu(power, JutsuPowerScaling.registryDamageTuning("shadow_clone", 0.0), () -> {
               cloneBurst(level, entity, false);
            });
         }
      }
   }

   public static void multiShadowCloneVfx(Entity entity) {
      if (entity != null && !entity.m_9236_().m_5776_()) {
         if (entity.m_9236_() instanceof ServerLevel level) {
            double power = JutsuPowerScaling.generalMultiplier(entity, "multi_shadow_clone");
            JutsuVfxUtil.runJutsu(power, JutsuPowerScaling.registryDamageTuning("multi_shadow_clone", 0.0), () -> {
               cloneBurst(level, entity, true);
            });
         }
      }
   }

   /**
    * Plays one sound, then spawns two particle puffs at each point on the ring; multi raises the
    * point count, radius and particle counts.
    */
   private static void cloneBurst(ServerLevel level, Entity caster, boolean multi) {
      JutsuVfxUtil.play(level, caster, SoundEvents.f_12317_, 0.8F, 0.7F);

      // Bursts are spaced evenly on a ring around the caster
      for(int i = 0; i < (multi ? 8 : 3); ++i) {
         // Multi puts eight points 45 degrees apart (i=2 gives π/2); otherwise three points sit
         // 120 degrees apart.
         double angle = (Math.PI * 2D) * (double)i / (double)(multi ? 8 : 3);
         // The radius is 2.2 for multi and 0.8 otherwise, and each point is raised 0.9 above the
         // caster.
         Vec3 p = caster.m_20182_().m_82520_(Math.cos(angle) * (multi ? 2.2 : 0.8), 0.9, Math.sin(angle) * (multi ? 2.2 : 0.8));
         JutsuVfxUtil.spawn(level, ParticleTypes.f_123759_, p, multi ? 24 : 14, 0.55, 0.05D);
         JutsuVfxUtil.spawn(level, ParticleTypes.f_123796_, p, multi ? 12 : 7, 0.35, 0.02D);
      }

   }
}
