/*
 * Server-side Ketsuryugan techniques. Each public entry takes the casting entity and returns on
 * null or when its level reports m_5776_. Otherwise it hands JutsuVfxUtil.runJutsu a dojutsu
 * multiplier, a registry damage tuning and a callback into the private overload of the same name.
 * Those overloads pick a target with JutsuVfxUtil.target, schedule particle bursts by tick delay
 * on the level, then apply damage and mob effects. Positions such as center and end are captured
 * when the cast runs, so later ticks keep using those points even if the target moves.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.genjutsu.GenjutsuSystem;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class KetsuryuganJutsuProcedures {
    private KetsuryuganJutsuProcedures() {}

    /**
     * Only a ServerPlayer caster does anything, and this entry goes to GenjutsuSystem rather than
     * through runJutsu.
     */
    public static void ketsuryuganGenjutsu(Entity entity) {
        if (entity instanceof ServerPlayer player) {
            GenjutsuSystem.cast(player, "ketsuryugan_genjutsu");
        }
    }

    public static void bloodTransformation(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_()) return;
        // The 12.0 given to registryDamageTuning is the same figure the private overload passes to
        // hit. The other entries pair 22.0, 18.0 and 7.0 the same way, so change both numbers
        // together.
        if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.dojutsuMultiplier(entity, "ketsuryugan", "blood_transformation"), JutsuPowerScaling.registryDamageTuning("blood_transformation", 12.0), () -> bloodTransformation(level, entity));
    }

    public static void explodingHuman(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_()) return;
        if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.dojutsuMultiplier(entity, "ketsuryugan", "exploding_human"), JutsuPowerScaling.registryDamageTuning("exploding_human", 22.0), () -> explodingHuman(level, entity));
    }

    public static void bloodDragon(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_()) return;
        if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.dojutsuMultiplier(entity,  "ketsuryugan", "blood_dragon_ascension"), JutsuPowerScaling.registryDamageTuning("blood_dragon_ascension", 18.0), () -> bloodDragon(level, entity));
    }

    public static void bloodControl(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_()) return;
        if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.dojutsuMultiplier(entity, "ketsuryugan", "ketsuryugan_blood_control"), JutsuPowerScaling.registryDamageTuning("ketsuryugan_blood_control", 7.0), () -> bloodControl(level, entity));
    }

    private static void ketsuryuganGenjutsu(ServerLevel level, Entity caster) {
        LivingEntity t = JutsuVfxUtil.target(caster, 22);
        if (t == null) return;
        JutsuVfxUtil.ocularRings(level, t, ParticleTypes.f_123798_, ParticleTypes.f_123771_, 28);
        t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 145, 6));
        t.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 145, 1));
        t.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 80, 0));
    }

    /**
     * Draws 18 rings at ticks 0 to 17, then deals damage and applies effects at tick 18, right
     * after the last ring. It does no alive check before the hit.
     */
    private static void bloodTransformation(ServerLevel level, Entity caster) {
        LivingEntity t = JutsuVfxUtil.target(caster, 22);
        if (t == null) return;
        Vec3 center = t.m_20182_().m_82520_(0, 1, 0);
        for (int i = 0; i < 18; i++) {
            int delay = i;
            JutsuVfxUtil.schedule(level, delay, () -> {
                // The radius swings between 1.4 and 2.2. For example, delay 0 gives 1.8 and delay
                // 3 gives 1.8 + sin(1.8)*0.4 ≈ 2.19.
                double radius = 1.8 + Math.sin(delay * 0.6) * 0.4;
                JutsuVfxUtil.ring(level, center, radius, ParticleTypes.f_123798_, 30, 0.05);
                JutsuVfxUtil.spawn(level, ParticleTypes.f_123771_, center, 8, 0.8, 0.03);
            });
        }
        JutsuVfxUtil.schedule(level, 18, () -> {
            JutsuVfxUtil.hit(caster, t, 12.0);
            t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 3));
            t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 2));
        });
    }

    /**
     * The first effect (80 ticks, amplifier 5) lands at once. Ten growing rings follow at ticks 0,
     * 2, … 18, and the blast comes at tick 22.
     */
    private static void explodingHuman(ServerLevel level, Entity caster) {
        LivingEntity t = JutsuVfxUtil.target(caster, 20);
        if (t == null) return;
        Vec3 center = t.m_20182_().m_82520_(0, 1, 0);
        t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 5));
        for (int i = 0; i < 20; i += 2) {
            int delay = i;
            JutsuVfxUtil.schedule(level, delay, () -> {
                // The radius grows from 0.8 at delay 0 to 0.8 + 18*0.08 = 2.24 at delay 18. The
                // particle count rises with it, from 8 to 26.
                double radius = 0.8 + delay * 0.08;
                JutsuVfxUtil.ring(level, center, radius, ParticleTypes.f_123798_, 34, 0.07);
                JutsuVfxUtil.spawn(level, ParticleTypes.f_123762_, center, 8 + delay, 0.6, 0.04);
            });
        }
        JutsuVfxUtil.schedule(level, 22, () -> {
            // If the target dies during the 22-tick buildup, the hit, impacts and sound are all
            // skipped.
            if (!t.m_6084_()) return;
            JutsuVfxUtil.hit(caster, t, 22.0);
            JutsuVfxUtil.impact(level, center, ParticleTypes.f_123813_, 2, 3);
            JutsuVfxUtil.impact(level, center, ParticleTypes.f_123798_, 2, 100);
            JutsuVfxUtil.play(level, center, SoundEvents.f_11913_, 1.3f, 0.7f);
        });
    }

    /**
     * Unlike the other overloads, this one still fires with no target. Both helices and the area
     * damage then aim at a point in front of the caster.
     */
    private static void bloodDragon(ServerLevel level, Entity caster) {
        LivingEntity t = JutsuVfxUtil.target(caster, 30);
        Vec3 start = caster.m_146892_();
        // With no target, end is 28 units from start along the caster's normalized m_20154_
        // direction.
        Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28));
        Vec3 d = end.m_82546_(start).m_82541_();
        double length = start.m_82554_(end);
        JutsuVfxUtil.animatedHelix(level, start, d, length, 1.4, 3.2, ParticleTypes.f_123798_, 16, 0.08);
        JutsuVfxUtil.animatedHelix(level, start, d, length, 0.5, 5.0, ParticleTypes.f_123771_, 16, 0.04);
        // Damage lands at tick 16 around the end point captured at cast time. A target that has
        // moved more than the 3.0 radius away can escape it.
        JutsuVfxUtil.schedule(level, 16, () -> {
            JutsuVfxUtil.damageArea(caster, end, 3.0, 18.0, 1.1, 0, 80);
            JutsuVfxUtil.impact(level, end, ParticleTypes.f_123798_, 2, 110);
        });
    }

    /**
     * Everything here is immediate: the particle lines, the 7.0 hit, a 40-point chakra drain and a
     * 125-tick effect at amplifier 8.
     */
    private static void bloodControl(ServerLevel level, Entity caster) {
        LivingEntity t = JutsuVfxUtil.target(caster, 22);
        if (t == null) return;
        Vec3 start = caster.m_146892_(); Vec3 end = t.m_146892_();
        for (int i = 0; i < 5; i++) {
            // The offsets (i-2)*0.25 give -0.5, -0.25, 0, 0.25 and 0.5 to the caster's right. This
            // fans five lines out symmetrically around the eye position.
            Vec3 o = JutsuVfxUtil.right(caster.m_20154_()).m_82490_((i - 2) * 0.25);
            JutsuVfxUtil.animateLine(level, start.m_82549_(o), end, ParticleTypes.f_123798_, 10, 2, 0.03);
        }
        JutsuVfxUtil.hit(caster, t, 7.0);
        JutsuVfxUtil.drainChakra(caster, t, 40);
        t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 125, 8));
    }
}
