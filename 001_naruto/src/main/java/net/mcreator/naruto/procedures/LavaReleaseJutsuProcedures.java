/*
 * Server-side Lava Release techniques. Each public entry checks for null, m_5776_ and a
 * ServerLevel, then calls runJutsu with a "lava" transformation multiplier and a registry damage
 * tuning. Three entries also wrap the private body in JutsuVfxUtil.physical with their id;
 * quicklime does not. The bodies schedule particle bursts by tick delay, deal damage at fixed
 * points captured at cast time, and play sounds.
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

public final class LavaReleaseJutsuProcedures {
    private LavaReleaseJutsuProcedures() {}

    public static void meltingApparition(Entity entity) { if (entity != null && !entity.m_9236_().m_5776_() && entity.m_9236_() instanceof ServerLevel s) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "lava", "melting_apparition"), JutsuPowerScaling.registryDamageTuning("melting_apparition", 14.0), () -> JutsuVfxUtil.physical(entity, "melting_apparition", () -> meltingApparition(s, entity))); }
    public static void quicklime(Entity entity) { if (entity != null && !entity.m_9236_().m_5776_() && entity.m_9236_() instanceof ServerLevel s) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "lava", "quicklime_congealing"), JutsuPowerScaling.registryDamageTuning("quicklime_congealing", 6.0), () -> quicklime(s, entity)); }
    /**
     * The tuning here is 0.0, and the private body deals no damage. It only applies an effect to
     * the caster and draws the wall.
     */
    public static void rubberWall(Entity entity) { if (entity != null && !entity.m_9236_().m_5776_() && entity.m_9236_() instanceof ServerLevel s) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "lava", "rubber_wall"), JutsuPowerScaling.registryDamageTuning("rubber_wall", 0.0), () -> JutsuVfxUtil.physical(entity, "rubber_wall", () -> rubberWall(s, entity))); }
    public static void scorchingStreamRock(Entity entity) { if (entity != null && !entity.m_9236_().m_5776_() && entity.m_9236_() instanceof ServerLevel s) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "lava", "scorching_stream_rock"), JutsuPowerScaling.registryDamageTuning("scorching_stream_rock", 13.0), () -> JutsuVfxUtil.physical(entity, "scorching_stream_rock", () -> scorchingStreamRock(s, entity))); }

    /**
     * The area center sits 5 units ahead along the flat look and 0.8 up. Damage (14) is applied at
     * once, while the 15 particle bursts at ticks 0, 2, … 28 keep playing afterwards.
     */
    private static void meltingApparition(ServerLevel level, Entity caster) {
        Vec3 f = JutsuVfxUtil.flatLook(caster); Vec3 c = caster.m_20182_().m_82549_(f.m_82490_(5)).m_82520_(0, .8, 0);
        for (int i = 0; i < 30; i += 2) {
            int d = i; JutsuVfxUtil.schedule(level, d, () -> {
                JutsuVfxUtil.spawn(level, ParticleTypes.f_123756_, c, 20, 4, .08);
                JutsuVfxUtil.spawn(level, ParticleTypes.f_123744_, c, 28, 4, .05);
                JutsuVfxUtil.spawn(level, JutsuVfxUtil.MAGMA, c.m_82520_(0, -.4, 0), 18, 3.5, .12);
            });
        }
        JutsuVfxUtil.damageArea(caster, c, 7, 14, .5, 5, 90); JutsuVfxUtil.play(level, caster, SoundEvents.f_11705_, 1.2f, .6f);
    }
    private static void quicklime(ServerLevel level, Entity caster) {
        // Returns without visuals when nothing is within 24. The sphere flies from mouth to the
        // target's eye position captured now.
        LivingEntity t = JutsuVfxUtil.target(caster, 24); if (t == null) return; Vec3 s = JutsuVfxUtil.mouth(caster), e = t.m_146892_(); JutsuVfxUtil.travelingSphere(level, s, e, JutsuVfxUtil.CALCITE, .8, 12, 20);
        // Tick 12 matches the sphere's travel, and a dead target is skipped. The calcite sphere
        // and impact use the target's position at that tick, not the captured e.
        JutsuVfxUtil.schedule(level, 12, () -> { if (!t.m_6084_()) return; JutsuVfxUtil.hit(caster, t, 6); t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 115, 6)); JutsuVfxUtil.sphere(level, t.m_20182_().m_82520_(0, 1, 0), 1.7, JutsuVfxUtil.CALCITE, 7, 24); JutsuVfxUtil.impact(level, t.m_20182_().m_82520_(0, 1, 0), ParticleTypes.f_123796_, 1.4, 70); });
    }
    private static void rubberWall(ServerLevel level, Entity caster) {
        // Only a LivingEntity caster gets the 140-tick, amplifier 3 effect.
        if (caster instanceof LivingEntity l) l.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 140, 3));
        Vec3 f = JutsuVfxUtil.flatLook(caster); Vec3 c = caster.m_20182_().m_82549_(f.m_82490_(2.7)).m_82520_(0, 1.7, 0), r = JutsuVfxUtil.right(f);
        // Ten refreshes at ticks 0, 4, … 36 keep the wall visible for about 40 ticks. A second,
        // smaller layer sits 0.12 further forward.
        for (int i = 0; i < 40; i += 4) {
            int d = i; JutsuVfxUtil.schedule(level, d, () -> { JutsuVfxUtil.particleWall(level, c, r, 5.5, 3.5, ParticleTypes.f_123765_, 15, 9); JutsuVfxUtil.particleWall(level, c.m_82549_(f.m_82490_(.12)), r, 5.1, 3.1, ParticleTypes.f_123797_, 12, 8); });
        }
    }
    private static void scorchingStreamRock(ServerLevel level, Entity caster) {
        // With no target within 30, e falls back to 28 units along the caster's normalized
        // m_20154_ direction.
        LivingEntity t = JutsuVfxUtil.target(caster, 30); Vec3 s = caster.m_146892_(), e = t != null ? t.m_146892_() : s.m_82549_(caster.m_20154_().m_82541_().m_82490_(28)); Vec3 r = JutsuVfxUtil.right(caster.m_20154_());
        for (int i = 0; i < 6; i++) {
            // Shots leave at ticks 0, 2, … 10. (i-2.5)*0.55 gives side offsets from -1.375 to
            // 1.375 in steps of 0.55, symmetric about start.
            int d = i * 2; double side = (i - 2.5) * .55; JutsuVfxUtil.schedule(level, d, () -> { Vec3 p = s.m_82549_(r.m_82490_(side)); JutsuVfxUtil.travelingSphere(level, p, e, JutsuVfxUtil.MAGMA, .6, 8, 14); JutsuVfxUtil.travelingSphere(level, p, e, ParticleTypes.f_123744_, .45, 8, 8); });
        }
        // Damage lands at tick 14, while the last shot, launched at tick 10 with an 8-tick
        // flight (arriving at tick 18), is still travelling.
        JutsuVfxUtil.schedule(level, 14, () -> { JutsuVfxUtil.damageArea(caster, e, 3, 13, 1, 4, 50); JutsuVfxUtil.impact(level, e, ParticleTypes.f_123813_, 1.5, 2); });
        // The sound plays at cast time, not on impact.
        JutsuVfxUtil.play(level, caster, SoundEvents.f_11705_, 1, .65f);
    }
}
