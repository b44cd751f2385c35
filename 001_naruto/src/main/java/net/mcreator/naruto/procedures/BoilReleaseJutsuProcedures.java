/*
 * Holds four Boil Release techniques. Each has a public entry that acts only when the entity is
 * non-null and its level is a ServerLevel. The entry passes a transformation multiplier, a damage
 * tuning keyed by the jutsu id, and the effect body to JutsuVfxUtil.runJutsu. The private bodies
 * spawn particles, queue delayed work through JutsuVfxUtil.schedule, and deal area damage. Some
 * lambdas reuse positions computed at cast time, while others read the caster's position again
 * when they fire.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class BoilReleaseJutsuProcedures {
   private BoilReleaseJutsuProcedures() {
   }

   public static void skilledMist(Entity entity) {
      if (entity != null && !entity.m_9236_().m_5776_()) {
         if (entity.m_9236_() instanceof ServerLevel level) {
            // The body is the private overload with the same name, chosen by its ServerLevel
            // parameter. The public entry therefore does not call itself.
            JutsuVfxUtil.runJutsu(
               JutsuPowerScaling.transformationMultiplier(entity, "boil", "skilled_mist"),
               JutsuPowerScaling.registryDamageTuning("skilled_mist", 11.0),
               () -> skilledMist(level, entity)
            );
         }
      }
   }

   public static void unrivalledStrength(Entity entity) {
      if (entity != null && !entity.m_9236_().m_5776_()) {
         if (entity.m_9236_() instanceof ServerLevel level) {
            JutsuVfxUtil.runJutsu(
               JutsuPowerScaling.transformationMultiplier(entity, "boil", "unrivalled_strength"),
               JutsuPowerScaling.registryDamageTuning("unrivalled_strength", 0.0),
               () -> unrivalledStrength(level, entity)
            );
         }
      }
   }

   public static void flowerRepentance(Entity entity) {
      if (entity != null && !entity.m_9236_().m_5776_()) {
         if (entity.m_9236_() instanceof ServerLevel level) {
            JutsuVfxUtil.runJutsu(
               JutsuPowerScaling.transformationMultiplier(entity, "boil", "flower_repentance"),
               JutsuPowerScaling.registryDamageTuning("flower_repentance", 15.0),
               () -> flowerRepentance(level, entity)
            );
         }
      }
   }

   public static void steamExplosion(Entity entity) {
      if (entity != null && !entity.m_9236_().m_5776_()) {
         if (entity.m_9236_() instanceof ServerLevel level) {
            JutsuVfxUtil.runJutsu(
               JutsuPowerScaling.transformationMultiplier(entity, "boil", "steam_explosion"),
               JutsuPowerScaling.registryDamageTuning("steam_explosion", 16.0),
               () -> steamExplosion(level, entity)
            );
         }
      }
   }

   private static void skilledMist(ServerLevel level, Entity caster) {
      // The centre is fixed at cast time, 4.0 along flatLook from m_20182_. The mist stays where
      // it was cast even if the caster moves.
      Vec3 center = caster.m_20182_().m_82549_(JutsuVfxUtil.flatLook(caster).m_82490_(4.0));

      // Queues 24 bursts at delays 0, 3, … 69. Only delays divisible by 12 also deal damage: 0,
      // 12, 24, 36, 48 and 60, so six hits in total.
      for (int tick = 0; tick < 70; tick += 3) {
         // The loop counter is copied into a separate local so the lambda can capture a value that
         // never changes.
         int delay = tick;
         JutsuVfxUtil.schedule(level, delay, () -> {
            JutsuVfxUtil.spawn(level, ParticleTypes.f_123796_, center.m_82520_(0.0, 1.2, 0.0), 70, 5.5, 0.02);
            JutsuVfxUtil.spawn(level, ParticleTypes.f_123790_, center.m_82520_(0.0, 1.2, 0.0), 28, 5.0, 0.02);
            if (delay % 12 == 0) {
               JutsuVfxUtil.damageArea(caster, center, 7.0, 2.8, 0.1, 0, 45);
            }
         });
      }

      // The effect is applied once, immediately, to entities within 7.0 of the centre at cast
      // time. The scheduled bursts do not reapply it.
      for (LivingEntity t : JutsuVfxUtil.livingAround(level, center, 7.0, caster)) {
         t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 110, 1));
      }
   }

   private static void unrivalledStrength(ServerLevel level, Entity caster) {
      if (caster instanceof LivingEntity living) {
         // All three effects last 160 ticks and are applied once. A caster that is not a
         // LivingEntity gets no effects, no particles and no sound.
         living.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 160, 3));
         living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 160, 2));
         living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 1));

         // Queues 15 pulses at delays 0, 4, … 56. The ring radius cycles with delay % 12: delay 0
         // gives 1.2, 4 gives 1.36, 8 gives 1.52, and 12 gives 1.2 again. The position is read
         // again at each pulse, so the ring follows the caster.
         for (int tick = 0; tick < 60; tick += 4) {
            int delay = tick;
            JutsuVfxUtil.schedule(
               level,
               delay,
               () -> {
                  JutsuVfxUtil.ring(
                     level, caster.m_20182_().m_82520_(0.0, 1.0, 0.0), 1.2 + delay % 12 * 0.04, ParticleTypes.f_123796_, 32, 0.08
                  );
                  JutsuVfxUtil.spawn(level, ParticleTypes.f_123777_, caster.m_20182_().m_82520_(0.0, 1.0, 0.0), 15, 0.8, 0.1);
               }
            );
         }

         JutsuVfxUtil.play(level, caster, SoundEvents.f_11705_, 1.0F, 1.2F);
      }
   }

   private static void flowerRepentance(ServerLevel level, Entity caster) {
      Vec3 center = caster.m_20182_();

      for (int geyser = 0; geyser < 10; geyser++) {
         int g = geyser;
         // Ten geysers, one every 2 ticks from 0 to 18, spaced 36 degrees apart. Their radius
         // cycles 3, 4, 5 through g % 3. For example, g = 4 sits at radius 4 and 144 degrees.
         JutsuVfxUtil.schedule(level, geyser * 2, () -> {
            double angle = Math.PI * 2 * g / 10.0;
            Vec3 base = center.m_82520_(Math.cos(angle) * (3.0 + g % 3), 0.2, Math.sin(angle) * (3.0 + g % 3));
            JutsuVfxUtil.verticalColumn(level, base.m_82520_(0.0, 2.5, 0.0), 5.0, 0.8, ParticleTypes.f_123796_);
            JutsuVfxUtil.spawn(level, ParticleTypes.f_123790_, base.m_82520_(0.0, 2.0, 0.0), 30, 1.0, 0.08);
            JutsuVfxUtil.damageArea(caster, base, 2.3, 4.0, 0.5, 0, 60);
         });
      }

      // The large blast, radius 10.0 around the cast-time position, fires at tick 22, after the
      // last geyser at tick 18.
      JutsuVfxUtil.schedule(level, 22, () -> JutsuVfxUtil.damageArea(caster, center, 10.0, 15.0, 0.9, 0, 110));
   }

   private static void steamExplosion(ServerLevel level, Entity caster) {
      Vec3 center = caster.m_20182_().m_82520_(0.0, 1.0, 0.0);
      JutsuVfxUtil.spawn(level, ParticleTypes.f_123796_, center, 180, 1.2, 0.25);

      // Seven rings at delays 0 to 6, with radii 1.0, 2.2, … 8.2, all centred on the cast-time
      // point raised by 1.0.
      for (int i = 0; i < 7; i++) {
         int delay = i;
         double radius = 1.0 + i * 1.2;
         JutsuVfxUtil.schedule(level, delay, () -> JutsuVfxUtil.ring(level, center, radius, ParticleTypes.f_123796_, 56, 0.2));
      }

      // The damage fires at tick 7, after the last ring. It reads the caster's position at that
      // moment rather than the cast-time centre.
      JutsuVfxUtil.schedule(level, 7, () -> JutsuVfxUtil.damageArea(caster, caster.m_20182_(), 8.0, 16.0, 1.8, 0, 80));
      JutsuVfxUtil.play(level, caster, SoundEvents.f_11913_, 1.1F, 1.5F);
   }
}
