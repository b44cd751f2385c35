/*
 * Registers four ice jutsu casts, each run on the server through JutsuVfxUtil.runJutsu. Each
 * public method checks the entity with can() and requires a ServerLevel. It then passes runJutsu a
 * multiplier scaled by the "ice" transformation level, a registry damage tuning ratio, and a
 * callback that wraps the private effect routine in JutsuVfxUtil.physical. The private routines
 * take a position at cast time, queue particle bursts at tick delays through
 * JutsuVfxUtil.schedule, and may apply effects, deal damage and play a sound.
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

public final class IceReleaseJutsuProcedures {
    private IceReleaseJutsuProcedures() {
    }

    public static void iceMirrors(Entity entity) {
        if (!can(entity)) return;
        if (entity.m_9236_() instanceof ServerLevel level) {
            // The authored base of 8 is the divisor for the registry damage, so a registry damage
            // of 12 would give a tuning of 1.5.
            JutsuVfxUtil.runJutsu(
                    JutsuPowerScaling.transformationMultiplier(entity, "ice", "demonic_mirroring_ice_crystals"),
                    JutsuPowerScaling.registryDamageTuning("demonic_mirroring_ice_crystals", 8),
                    () -> JutsuVfxUtil.physical(entity, "demonic_mirroring_ice_crystals", () -> iceMirrors(level, entity))
            );
        }
    }

    public static void iceSwallowStorm(Entity entity) {
        if (!can(entity)) return;
        if (entity.m_9236_() instanceof ServerLevel level) {
            JutsuVfxUtil.runJutsu(
                    JutsuPowerScaling.transformationMultiplier(entity, "ice", "ice_swallow_snow_storm"),
                    JutsuPowerScaling.registryDamageTuning("ice_swallow_snow_storm", 9),
                    () -> JutsuVfxUtil.physical(entity, "ice_swallow_snow_storm", () -> iceSwallowStorm(level, entity))
            );
        }
    }

    public static void iceWolfAvalanche(Entity entity) {
        if (!can(entity)) return;
        if (entity.m_9236_() instanceof ServerLevel level) {
            JutsuVfxUtil.runJutsu(
                    JutsuPowerScaling.transformationMultiplier(entity, "ice", "ice_wolf_fang_avalanche"),
                    JutsuPowerScaling.registryDamageTuning("ice_wolf_fang_avalanche", 15),
                    () -> JutsuVfxUtil.physical(entity, "ice_wolf_fang_avalanche", () -> iceWolfAvalanche(level, entity))
            );
        }
    }

    public static void iceRockDome(Entity entity) {
        if (!can(entity)) return;
        if (entity.m_9236_() instanceof ServerLevel level) {
            JutsuVfxUtil.runJutsu(
                    JutsuPowerScaling.transformationMultiplier(entity, "ice", "ice_rock_dome"),
                    JutsuPowerScaling.registryDamageTuning("ice_rock_dome", 0),
                    () -> JutsuVfxUtil.physical(entity, "ice_rock_dome", () -> iceRockDome(level, entity))
            );
        }
    }

    private static void iceMirrors(ServerLevel level, Entity caster) {
        if (caster instanceof LivingEntity living) {
            // Both effects last 160 ticks, which is 8 seconds at 20 ticks per second; the
            // amplifiers are 2 and 1.
            living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 160, 2));
            living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 1));
        }

        LivingEntity target = JutsuVfxUtil.target(caster, 20.0D);
        // With no target within 20 blocks, the mirrors centre on a point 5 blocks along the
        // caster's flat look direction; the centre is fixed from this moment on.
        Vec3 center = target != null ? target.m_20182_() : caster.m_20182_().m_82549_(JutsuVfxUtil.flatLook(caster).m_82490_(5.0D));

        // Ten panels are built one per tick (delays 0 to 9), spaced 36 degrees apart; m is a final
        // copy of i so the lambda can capture it.
        for (int i = 0; i < 10; i++) {
            final int m = i;
            JutsuVfxUtil.schedule(level, i, () -> {
                double angle = Math.PI * 2.0D * m / 10.0D;
                // The panels sit on a circle of radius 5, raised 1.8; for example m=0 gives the
                // offset (5, 1.8, 0).
                Vec3 pos = center.m_82520_(Math.cos(angle) * 5.0D, 1.8D, Math.sin(angle) * 5.0D);
                // (-sin, 0, cos) is perpendicular to the radial direction (cos, 0, sin), so each
                // wall lies along the circle's tangent.
                Vec3 wall = new Vec3(-Math.sin(angle), 0.0D, Math.cos(angle));
                JutsuVfxUtil.particleWall(level, pos, wall, 2.2D, 3.6D, JutsuVfxUtil.ICE, 8, 12);
                JutsuVfxUtil.spawn(level, ParticleTypes.f_175821_, pos, 18, 0.5D, 0.04D);
            });
        }

        // Ring pulses run at delays 15, 25, ..., 115, which is eleven pulses in all.
        for (int i = 15; i < 120; i += 10) {
            int delay = i;
            JutsuVfxUtil.schedule(level, delay, () -> {
                JutsuVfxUtil.ring(level, center.m_82520_(0.0D, 1.0D, 0.0D), 5.0D, ParticleTypes.f_175821_, 60, 0.03D);
                // The caster position is read when each pulse runs, so these particles follow the
                // caster while the ring stays at the fixed centre; they appear only while m_6084_
                // is true.
                if (caster.m_6084_()) JutsuVfxUtil.spawn(level, ParticleTypes.f_175821_, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 18, 0.8D, 0.04D);
            });
        }

        JutsuVfxUtil.play(level, caster, SoundEvents.f_11983_, 1.2F, 1.45F);
    }

    private static void iceSwallowStorm(ServerLevel level, Entity caster) {
        LivingEntity target = JutsuVfxUtil.target(caster, 28.0D);
        Vec3 start = caster.m_146892_();
        // With no target within 28 blocks, the trail ends 26 blocks along the normalised look
        // vector.
        Vec3 end = target != null ? target.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(26.0D));
        Vec3 right = JutsuVfxUtil.right(caster.m_20154_());

        for (int i = 0; i < 12; i++) {
            double angle = Math.PI * 2.0D * i / 12.0D;
            // The control point is shifted sideways by cos(angle)*4 and vertically by
            // sin(angle)*2.5, so the twelve curves fan out in an ellipse; for example i=3 (angle
            // π/2) gives no sideways shift and 2.5 up.
            Vec3 control = start.m_165921_(end, 0.5D).m_82549_(right.m_82490_(Math.cos(angle) * 4.0D)).m_82520_(0.0D, Math.sin(angle) * 2.5D, 0.0D);
            JutsuVfxUtil.curvedTrail(level, start, control, end, ParticleTypes.f_175821_, 14, 2, 0.05D);
            JutsuVfxUtil.curvedTrail(level, start, control, end, JutsuVfxUtil.ICE, 14, 1, 0.03D);
        }

        // Damage lands 14 ticks later and only if the target exists and its m_6084_ is still true.
        // The impact burst at end plays even when there is no target.
        JutsuVfxUtil.schedule(level, 14, () -> {
            if (target != null && target.m_6084_()) {
                JutsuVfxUtil.hit(caster, target, 9.0D);
                // This effect lasts 90 ticks with amplifier 2.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 2));
            }
            JutsuVfxUtil.impact(level, end, ParticleTypes.f_175821_, 1.5D, 80);
        });
    }

    private static void iceWolfAvalanche(ServerLevel level, Entity caster) {
        Vec3 look = JutsuVfxUtil.flatLook(caster);
        Vec3 right = JutsuVfxUtil.right(look);
        // The wave starts 2 blocks ahead of the caster and 0.6 up.
        Vec3 start = caster.m_20182_().m_82549_(look.m_82490_(2.0D)).m_82520_(0.0D, 0.6D, 0.0D);

        // There are fourteen steps, one per tick; each step moves the centre 1 block further along
        // look and widens by 0.25, so step 0 is 2.0 wide and step 13 is 5.25 wide.
        for (int i = 0; i < 14; i++) {
            final int delay = i;
            JutsuVfxUtil.schedule(level, i, () -> {
                Vec3 center = start.m_82549_(look.m_82490_(delay * 1.0D));
                double width = 2.0D + delay * 0.25D;
                JutsuVfxUtil.spawn(level, ParticleTypes.f_175821_, center, 38, width, 0.10D);
                JutsuVfxUtil.spawn(level, JutsuVfxUtil.ICE, center, 18, width * 0.8D, 0.15D);
                for (int side = -1; side <= 1; side += 2) {
                    // side takes the values -1 and 1, which puts one wolf ring on each flank at
                    // 0.65 of the width; width 2.0 gives ±1.3.
                    Vec3 wolf = center.m_82549_(right.m_82490_(side * width * 0.65D)).m_82520_(0.0D, 0.8D, 0.0D);
                    JutsuVfxUtil.ringPerpendicular(level, wolf, look, 0.8D, ParticleTypes.f_175821_, 18, delay);
                }
            });
        }

        // The cone damage runs at tick 14, after the last visual step at tick 13.
        JutsuVfxUtil.schedule(level, 14, () -> JutsuVfxUtil.damageCone(caster, 13.0D, 0.48D, 15.0D, 1.4D, 0, 110));
        JutsuVfxUtil.play(level, caster, SoundEvents.f_11983_, 1.0F, 0.7F);
    }

    private static void iceRockDome(ServerLevel level, Entity caster) {
        // Amplifier 3 for 160 ticks.
        if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 3));
        Vec3 center = caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
        // The dome centre is fixed at cast time, 1 block up, and is redrawn at delays 0, 6, ...,
        // 78, which is fourteen pulses; it does not follow the caster.
        for (int i = 0; i < 80; i += 6) {
            int delay = i;
            JutsuVfxUtil.schedule(level, delay, () -> {
                JutsuVfxUtil.dome(level, center, 3.6D, JutsuVfxUtil.ICE, 8, 28);
                JutsuVfxUtil.sphere(level, center, 3.2D, ParticleTypes.f_175821_, 6, 24);
            });
        }
        JutsuVfxUtil.play(level, caster, SoundEvents.f_11983_, 1.2F, 0.65F);
    }

    /**
     * Rejects a null entity and any entity whose level reports m_5776_ as true.
     */
    private static boolean can(Entity entity) {
        return entity != null && !entity.m_9236_().m_5776_();
    }
}
