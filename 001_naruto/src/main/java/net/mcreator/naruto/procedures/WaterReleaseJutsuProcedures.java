/*
 * Runs the water jutsu on the server. Each public entry returns unless the entity exists and sits
 * in a ServerLevel. It then hands JutsuVfxUtil.runJutsu a water nature multiplier and
 * JutsuPowerScaling's damage tuning for the jutsu id, and inside JutsuVfxUtil.physical it calls
 * the private overload with the same name. The overloads pick a target, build start and end
 * points, and queue particle bursts and delayed damage in ticks through JutsuVfxUtil.schedule. For
 * the projectile jutsu the hit delay equals the animation length, so damage lands as the visual
 * arrives.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.NatureRelease;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class WaterReleaseJutsuProcedures {
   /**
    * The constructor is private because the class holds only static methods.
    */
   private WaterReleaseJutsuProcedures() {
   }

   public static void waterDragon(Entity entity) {
      // Returns on null or when m_5776_ reports the client side, so the effect is only started
      // from the server.
      if (entity != null && !entity.m_9236_().m_5776_()) {
         if (entity.m_9236_() instanceof ServerLevel level) {
            // The base number 12.0 equals the area damage passed to damageArea in the private
            // overload; the other entries follow the same pattern with their own numbers.
            JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.WATER, "water_dragon_bullet"), JutsuPowerScaling.registryDamageTuning("water_dragon_bullet", 12.0), () -> {
               JutsuVfxUtil.physical(entity, "water_dragon_bullet", () -> {
                  // This calls the two-argument private overload and not this method again; Java
                  // picks it by the ServerLevel parameter.
                  waterDragon(level, entity);
               });
            });
         }
      }
   }

   public static void waterBullet(Entity entity) {
      if (entity != null && !entity.m_9236_().m_5776_()) {
         if (entity.m_9236_() instanceof ServerLevel level) {
            JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.WATER, "water_bullet"), JutsuPowerScaling.registryDamageTuning("water_bullet", 6.0), () -> {
               JutsuVfxUtil.physical(entity, "water_bullet", () -> {
                  waterBullet(level, entity);
               });
            });
         }
      }
   }

   public static void waterPrison(Entity entity) {
      if (entity != null && !entity.m_9236_().m_5776_()) {
         if (entity.m_9236_() instanceof ServerLevel level) {
            JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.WATER, "water_prison"), JutsuPowerScaling.registryDamageTuning("water_prison", 2.0), () -> {
               JutsuVfxUtil.physical(entity, "water_prison", () -> {
                  waterPrison(level, entity);
               });
            });
         }
      }
   }

   public static void waterWall(Entity entity) {
      if (entity != null && !entity.m_9236_().m_5776_()) {
         if (entity.m_9236_() instanceof ServerLevel level) {
            // The wall passes 0.0, and its private overload deals no damage.
            JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.WATER, "water_formation_wall"), JutsuPowerScaling.registryDamageTuning("water_formation_wall", 0.0), () -> {
               JutsuVfxUtil.physical(entity, "water_formation_wall", () -> {
                  waterWall(level, entity);
               });
            });
         }
      }
   }

   public static void waterShark(Entity entity) {
      if (entity != null && !entity.m_9236_().m_5776_()) {
         if (entity.m_9236_() instanceof ServerLevel level) {
            JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.WATER, "water_shark_bullet"), JutsuPowerScaling.registryDamageTuning("water_shark_bullet", 12.0), () -> {
               JutsuVfxUtil.physical(entity, "water_shark_bullet", () -> {
                  waterShark(level, entity);
               });
            });
         }
      }
   }

   public static void explodingWaterWave(Entity entity) {
      if (entity != null && !entity.m_9236_().m_5776_()) {
         if (entity.m_9236_() instanceof ServerLevel level) {
            JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.WATER, "exploding_water_colliding_wave"), JutsuPowerScaling.registryDamageTuning("exploding_water_colliding_wave", 14.0), () -> {
               JutsuVfxUtil.physical(entity, "exploding_water_colliding_wave", () -> {
                  explodingWaterWave(level, entity);
               });
            });
         }
      }
   }

   public static void waterSeveringWave(Entity entity) {
      if (entity != null && !entity.m_9236_().m_5776_()) {
         if (entity.m_9236_() instanceof ServerLevel level) {
            JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.WATER, "water_severing_wave"), JutsuPowerScaling.registryDamageTuning("water_severing_wave", 15.0), () -> {
               JutsuVfxUtil.physical(entity, "water_severing_wave", () -> {
                  waterSeveringWave(level, entity);
               });
            });
         }
      }
   }

   private static void waterDragon(ServerLevel level, Entity caster) {
      // Aims at a living target within 30 if one is found; otherwise the end point lies 28 along
      // the normalised look vector from the mouth.
      LivingEntity target = JutsuVfxUtil.target(caster, 30.0);
      Vec3 start = JutsuVfxUtil.mouth(caster);
      Vec3 end = target != null ? target.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28.0));
      // dir and length describe the straight path from mouth to end; with no target, length is 28.
      Vec3 dir = end.m_82546_(start).m_82541_();
      double length = start.m_82554_(end);
      // Two helixes share the path, an outer one with radius 1.2 and an inner one with 0.55; the
      // 16 passed here matches the 16-tick delay before the impact.
      JutsuVfxUtil.animatedHelix(level, start, dir, length, 1.2, 3.0, ParticleTypes.f_123769_, 16, 0.12);
      JutsuVfxUtil.animatedHelix(level, start, dir, length, 0.55, 5.5, ParticleTypes.f_123795_, 16, 0.05);
      JutsuVfxUtil.schedule(level, 16, () -> {
         JutsuVfxUtil.impact(level, end, ParticleTypes.f_123769_, 2.0, 120);
         // Damage is centred on end, the target's position when cast, so a target that moves away
         // during the 16 ticks can leave the area.
         JutsuVfxUtil.damageArea(caster, end, 3.0, 12.0, 1.0, 0, 45);
      });
      JutsuVfxUtil.play(level, caster, SoundEvents.f_12519_, 1.2F, 0.7F);
   }

   private static void waterBullet(ServerLevel level, Entity caster) {
      // Range 24, with a fallback point 22 ahead.
      LivingEntity target = JutsuVfxUtil.target(caster, 24.0);
      Vec3 start = JutsuVfxUtil.mouth(caster);
      Vec3 end = target != null ? target.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(22.0));
      JutsuVfxUtil.travelingSphere(level, start, end, ParticleTypes.f_123769_, 0.55, 10, 22);
      // After the 10 ticks the sphere travels, the target is hit only if m_6084_ says it is still
      // alive; the splash at end plays either way.
      JutsuVfxUtil.schedule(level, 10, () -> {
         if (target != null && target.m_6084_()) {
            JutsuVfxUtil.hit(caster, target, 6.0);
         }

         JutsuVfxUtil.impact(level, end, ParticleTypes.f_123769_, 1.1, 50);
      });
      JutsuVfxUtil.play(level, caster, SoundEvents.f_12519_, 0.8F, 1.25F);
   }

   private static void waterPrison(ServerLevel level, Entity caster) {
      // With no target within 18, nothing happens at all, not even the sound.
      LivingEntity target = JutsuVfxUtil.target(caster, 18.0);
      if (target != null) {
         // Two effects last 120 ticks at amplifiers 8 and 2, then an immediate 2.0 hit follows.
         target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 8));
         target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 2));
         JutsuVfxUtil.hit(caster, target, 2.0);

         // Queues 20 bursts at ticks 0, 3, up to 57; each is skipped if the target has died, and
         // each reads the target's position when it runs, so the prison follows the target.
         for(int tick = 0; tick < 60; tick += 3) {
            // Copied into an effectively final local so the lambda can capture it.
            int delay = tick;
            JutsuVfxUtil.schedule(level, delay, () -> {
               if (target.m_6084_()) {
                  // The sphere is centred at half of the target's m_20206_ value above its
                  // position.
                  JutsuVfxUtil.sphere(level, target.m_20182_().m_82520_(0.0, (double)target.m_20206_() * 0.5, 0.0), 1.7, ParticleTypes.f_123795_, 8, 22);
                  JutsuVfxUtil.ring(level, target.m_20182_().m_82520_(0.0, 0.8, 0.0), 1.8, ParticleTypes.f_123769_, 36, 0.04);
               }
            });
         }

         JutsuVfxUtil.play(level, target, SoundEvents.f_12519_, 0.9F, 0.65F);
      }
   }

   private static void waterWall(ServerLevel level, Entity caster) {
      // Only a living caster gets the 120-tick effect at amplifier 2.
      if (caster instanceof LivingEntity) {
         LivingEntity living = (LivingEntity)caster;
         living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 2));
      }

      Vec3 look = JutsuVfxUtil.flatLook(caster);
      // The wall centre sits 2.6 ahead along the flat look direction and 1.8 up.
      Vec3 center = caster.m_20182_().m_82549_(look.m_82490_(2.6)).m_82520_(0.0, 1.8, 0.0);
      Vec3 right = JutsuVfxUtil.right(look);

      // Runs at ticks 0, 8, 16 and 24, redrawing the wall four times; the second layer sits 0.25
      // further forward.
      for(int tick = 0; tick < 30; tick += 8) {
         int delay = tick;
         JutsuVfxUtil.schedule(level, delay, () -> {
            JutsuVfxUtil.particleWall(level, center, right, 6.5, 4.5, ParticleTypes.f_123769_, 18, 12);
            JutsuVfxUtil.particleWall(level, center.m_82549_(look.m_82490_(0.25)), right, 5.8, 4.2, ParticleTypes.f_123795_, 14, 10);
         });
      }

      JutsuVfxUtil.play(level, caster, SoundEvents.f_12519_, 1.1F, 0.5F);
   }

   private static void waterShark(ServerLevel level, Entity caster) {
      LivingEntity target = JutsuVfxUtil.target(caster, 30.0);
      Vec3 start = JutsuVfxUtil.mouth(caster);
      Vec3 end = target != null ? target.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28.0));
      Vec3 dir = end.m_82546_(start).m_82541_();
      double length = start.m_82554_(end);

      // Queues 14 rings, one per tick from 0 to 13.
      for(int tick = 0; tick < 14; ++tick) {
         int delay = tick;
         JutsuVfxUtil.schedule(level, delay, () -> {
            // Dividing by 13 makes progress run from 0 at the mouth to exactly 1.0 at end when
            // delay is 13.
            double progress = (double)delay / 13.0;
            Vec3 center = start.m_82549_(dir.m_82490_(length * progress));
            // ring swells towards the middle of the path
            double radius = 0.3 + Math.sin(Math.PI * progress) * 1.25;
            // At delay 6, progress is about 0.4615 and the sine about 0.9927, so the radius is
            // about 1.54; at both ends it is 0.3.
            JutsuVfxUtil.ringPerpendicular(level, center, dir, radius, ParticleTypes.f_123769_, 24, delay);
            // Extra particles fall on even ticks only, 7 of the 14.
            if (delay % 2 == 0) {
               JutsuVfxUtil.spawn(level, ParticleTypes.f_123795_, center, 10, radius * 0.6, 0.05);
            }

         });
      }

      // Damage comes at tick 14, one tick after the last ring at 13.
      JutsuVfxUtil.schedule(level, 14, () -> {
         JutsuVfxUtil.damageArea(caster, end, 3.0, 12.0, 1.2, 0, 45);
         JutsuVfxUtil.impact(level, end, ParticleTypes.f_123769_, 2.0, 100);
      });
      JutsuVfxUtil.play(level, caster, SoundEvents.f_12519_, 1.2F, 0.55F);
   }

   private static void explodingWaterWave(ServerLevel level, Entity caster) {
      Vec3 look = JutsuVfxUtil.flatLook(caster);
      Vec3 right = JutsuVfxUtil.right(look);
      // The wave starts 2 ahead and 1 up, then moves 1.2 further each tick and widens by 0.35; at
      // tick 11 it is 13.2 further on with a half-width of 7.35.
      Vec3 start = caster.m_20182_().m_82549_(look.m_82490_(2.0)).m_82520_(0.0, 1.0, 0.0);

      for(int tick = 0; tick < 12; ++tick) {
         int delay = tick;
         JutsuVfxUtil.schedule(level, delay, () -> {
            Vec3 center = start.m_82549_(look.m_82490_((double)delay * 1.2));
            double width = 3.5 + (double)delay * 0.35;

            // 25 columns run from -width to +width, with 4 rows 0.6 apart, giving 100 spawn calls
            // per tick and 1200 over the wave.
            for(int i = -12; i <= 12; ++i) {
               double side = (double)i / 12.0 * width;

               for(int y = 0; y < 4; ++y) {
                  Vec3 pos = center.m_82549_(right.m_82490_(side)).m_82520_(0.0, (double)y * 0.6, 0.0);
                  JutsuVfxUtil.spawn(level, ParticleTypes.f_123769_, pos, 3, 0.25, 0.12);
               }
            }

         });
      }

      JutsuVfxUtil.schedule(level, 12, () -> {
         // Cone damage comes once, at tick 12, after the last wave step; the 14.0 matches the
         // tuning base above.
         JutsuVfxUtil.damageCone(caster, 14.0, 0.5, 14.0, 1.5, 0, 70);
      });
      JutsuVfxUtil.play(level, caster, SoundEvents.f_12519_, 1.4F, 0.45F);
   }

   private static void waterSeveringWave(ServerLevel level, Entity caster) {
      // Range 34, with a fallback point 32 ahead.
      LivingEntity target = JutsuVfxUtil.target(caster, 34.0);
      Vec3 start = JutsuVfxUtil.mouth(caster);
      Vec3 end = target != null ? target.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(32.0));
      // Both lines animate over 14 ticks, matched by the 14-tick hit delay.
      JutsuVfxUtil.animateLine(level, start, end, ParticleTypes.f_123769_, 14, 5, 0.02);
      JutsuVfxUtil.animateLine(level, start, end, ParticleTypes.f_123810_, 14, 1, 0.01);
      JutsuVfxUtil.schedule(level, 14, () -> {
         // Hit and slow apply only if the target still lives; with no target the line is only
         // drawn.
         if (target != null && target.m_6084_()) {
            JutsuVfxUtil.hit(caster, target, 15.0);
            // Adds f_19597_ for 50 ticks at amplifier 1, the same effect type the prison applies
            // at amplifier 8.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 50, 1));
         }

      });
      JutsuVfxUtil.play(level, caster, SoundEvents.f_12519_, 1.1F, 1.4F);
   }
}
