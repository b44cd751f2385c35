/*
 * Four Scorch Release jutsu, each run on the server. Each public entry point rejects client calls
 * and gets a transformation multiplier and a tuned base damage. It hands both to
 * JutsuVfxUtil.runJutsu together with a lambda that calls the matching private core. Each core
 * schedules particle steps and damage at tick delays through JutsuVfxUtil.schedule. A scheduled
 * lambda reads positions when it runs, unless the position was captured before scheduling.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Scorch Release jutsu entry points and their effects.
 */
public final class ScorchReleaseJutsuProcedures {

    private ScorchReleaseJutsuProcedures() {}

    // ====================================================================
    // Extremely Steaming Murder — steam orbs around the target, then damage, ignition and slowness.
    // ====================================================================
    public static void scorchingMurder(Entity entity) {
        // Client-side calls stop here, so effects and damage come only from the server.
        if (entity == null || entity.m_9236_().m_5776_()) return;
        // The pattern binding supplies the ServerLevel that the core needs for scheduling and
        // particles.
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        // The base value 16 matches the damage that hit() applies in the core below.
        double mult = JutsuPowerScaling.transformationMultiplier(entity, "scorch", "extremely_steaming_murder");
        // base power 16
        JutsuVfxUtil.runJutsu(mult, JutsuPowerScaling.registryDamageTuning("extremely_steaming_murder", 16),
                () -> scorchingMurder(level, entity));
    }

    // ====================================================================
    // Great Steaming Explosive Blast — large AoE blast in front of the caster.
    // ====================================================================
    public static void greatSteamingBlast(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_()) return;
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        double mult = JutsuPowerScaling.transformationMultiplier(entity, "scorch", "great_steaming_explosive_blast");
        // base power 22
        JutsuVfxUtil.runJutsu(mult, JutsuPowerScaling.registryDamageTuning("great_steaming_explosive_blast", 22),
                () -> greatSteamingBlast(level, entity));
    }

    // ====================================================================
    // Solar Flare — line projectile towards the target or along the look direction.
    // ====================================================================
    public static void scorchSolarFlare(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_()) return;
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        double mult = JutsuPowerScaling.transformationMultiplier(entity, "scorch", "scorch_solar_flare");
        // base power 13
        JutsuVfxUtil.runJutsu(mult, JutsuPowerScaling.registryDamageTuning("scorch_solar_flare", 13),
                () -> scorchSolarFlare(level, entity));
    }

    // ====================================================================
    // Heat Haze Mirage — self buff with shimmer rings and light damage around the caster.
    // ====================================================================
    public static void scorchHeatMirage(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_()) return;
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        double mult = JutsuPowerScaling.transformationMultiplier(entity, "scorch", "scorch_heat_mirage");
        // base power 7
        JutsuVfxUtil.runJutsu(mult, JutsuPowerScaling.registryDamageTuning("scorch_heat_mirage", 7),
                () -> scorchHeatMirage(level, entity));
    }

    // ====================================================================
    // VFX cores.
    // ====================================================================
    private static void scorchingMurder(ServerLevel level, Entity caster) {
        // With no target found, nothing is scheduled, not even particles.
        LivingEntity t = JutsuVfxUtil.target(caster, 26);
        if (t == null) return;
        // Orbs circle the target over 18 ticks.
        int orbs = 6;
        // 6 orbs times 9 steps (ticks 0, 2, …, 16) gives 54 scheduled tasks.
        for (int i = 0; i < orbs; i++) {
            // These final copies let the lambda capture the loop values.
            final int o = i;
            for (int tick = 0; tick < 18; tick += 2) {
                final int delay = tick;
                JutsuVfxUtil.schedule(level, delay, () -> {
                    if (!t.m_6084_()) return;
                    // For example, orb 1 at delay 4 sits at π/3 + 0.88 ≈ 1.93 rad, 2.5 blocks from
                    // the target, so the orbs also rotate over time.
                    double ang = o * Math.PI * 2 / orbs + delay * 0.22;
                    // The height swings between 0.2 and 1.8 above the target's feet.
                    Vec3 p = t.m_20182_().m_82520_(Math.cos(ang) * 2.5, 1 + Math.sin(delay * 0.25) * 0.8, Math.sin(ang) * 2.5);
                    JutsuVfxUtil.spawn(level, ParticleTypes.f_123744_, p, 12, 0.25, 0.03);
                    JutsuVfxUtil.spawn(level, ParticleTypes.f_123756_, p, 2, 0.12, 0.02);
                });
            }
        }
        // Then the target is hit.
        JutsuVfxUtil.schedule(level, 20, () -> {
            if (!t.m_6084_()) return;
            JutsuVfxUtil.hit(caster, t, 16);
            JutsuVfxUtil.ignite(caster, t, 5);
            // Slowness for 100 ticks (5 seconds) at amplifier 3, which is level IV.
            t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 3));
            JutsuVfxUtil.impact(level, t.m_20182_().m_82520_(0, 1, 0), ParticleTypes.f_123744_, 2.3, 120);
        });
    }

    private static void greatSteamingBlast(ServerLevel level, Entity caster) {
        // The center is fixed at cast time, 5 blocks ahead along the flat look and 1 up, so later
        // caster movement does not shift the blast.
        Vec3 center = caster.m_20182_().m_82549_(JutsuVfxUtil.flatLook(caster).m_82490_(5.0)).m_82520_(0, 1, 0);
        // Expanding sphere over 14 ticks, then the blast.
        for (int tick = 0; tick < 14; tick++) {
            final int delay = tick;
            JutsuVfxUtil.schedule(level, delay, () -> {
                // The radius grows from 0.8 at tick 0 to 5.35 at tick 13. The ring sits 1.2 times
                // wider, so 6.42 at the end.
                double r = 0.8 + delay * 0.35;
                JutsuVfxUtil.sphere(level, center, r, ParticleTypes.f_123744_, 7, 26);
                JutsuVfxUtil.ring(level, center, r * 1.2, ParticleTypes.f_123796_, 44, 0.09);
            });
        }
        // The blast fires at tick 14, right after the last sphere step at 13.
        JutsuVfxUtil.schedule(level, 14, () -> {
            JutsuVfxUtil.impact(level, center, ParticleTypes.f_123813_, 2.0, 3);
            JutsuVfxUtil.damageArea(caster, center, 8, 22, 1.6, 5, 110);
        });
    }

    private static void scorchSolarFlare(ServerLevel level, Entity caster) {
        // A null target does not cancel the jutsu: the line still fires, but nothing is hit.
        LivingEntity t = JutsuVfxUtil.target(caster, 30);
        Vec3 start = JutsuVfxUtil.mouth(caster);
        // The end is the target's eye position, or 28 blocks along the normalized look vector when
        // there is no target.
        Vec3 end = t != null ? t.m_146892_()
                : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28));
        JutsuVfxUtil.animateLine(level, start, end, ParticleTypes.f_123744_, 14, 6, 0.05);
        JutsuVfxUtil.animateLine(level, start, end, ParticleTypes.f_123810_, 14, 2, 0.02);
        // Scheduled at 14, the same number passed to both animateLine calls. The target must still
        // be non-null and alive at that time.
        JutsuVfxUtil.schedule(level, 14, () -> {
            if (t != null && t.m_6084_()) {
                JutsuVfxUtil.hit(caster, t, 13);
                JutsuVfxUtil.ignite(caster, t, 5);
                // Slowness for 80 ticks at amplifier 2.
                t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 2));
            }
        });
    }

    private static void scorchHeatMirage(ServerLevel level, Entity caster) {
        // The two 120-tick effects apply only when the caster is a LivingEntity, but the rings and
        // damage run either way.
        if (caster instanceof LivingEntity le) {
            le.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 1));
            le.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120, 1));
        }
        // Shimmer rings around the caster, with damage every 12 ticks.
        for (int tick = 0; tick < 70; tick += 3) {
            final int delay = tick;
            JutsuVfxUtil.schedule(level, delay, () -> {
                for (int ring = 0; ring < 3; ring++) {
                    // The caster position is read inside the lambda, so the three stacked rings
                    // follow the caster as it moves.
                    JutsuVfxUtil.ring(level, caster.m_20182_().m_82520_(0, 0.6 + ring * 0.8, 0),
                            1.0 + ring * 0.25, ParticleTypes.f_123744_, 24, 0.06);
                }
                // With a step of 3, only delays 0, 12, 24, 36, 48 and 60 pass, which gives 6
                // damage pulses.
                if (delay % 12 == 0) {
                    JutsuVfxUtil.damageArea(caster, caster.m_20182_(), 6, 2.5, 0.5, 2, 20);
                }
            });
        }
    }
}
