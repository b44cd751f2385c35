/*
 * Four public entry points each cast one dust-release effect. Each returns early for a null
 * entity, when m_5776_ on its level is true, or when that level is not a ServerLevel. Otherwise it
 * passes JutsuPowerScaling's multiplier and damage tuning for the jutsu key to
 * JutsuVfxUtil.runJutsu, together with a lambda for the effect. Each private effect method picks a
 * center, queues particle frames with JutsuVfxUtil.schedule at rising delays, and queues damage
 * after the last frame, so the visuals lead the hit. The delayed lambdas use positions fixed when
 * the effect starts, except dustArea's damage.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class DustReleaseJutsuProcedures {
    private DustReleaseJutsuProcedures() {}

    public static void primitiveWorldDetachment(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_() || !(entity.m_9236_() instanceof ServerLevel level)) return;
        // The 28 given to registryDamageTuning matches the damage dustCube deals when split is
        // false, the only value passed in this class.
        JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "dust", "primitive_world_detachment"), JutsuPowerScaling.registryDamageTuning("primitive_world_detachment", 28), () -> dustCube(level, entity, false));
    }

    public static void splitPrimitiveWorldDetachment(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_() || !(entity.m_9236_() instanceof ServerLevel level)) return;
        // The 18 here equals the total of the two 9-damage boxes that dustSplit queues.
        JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "dust", "split_primitive_world_detachment"), JutsuPowerScaling.registryDamageTuning("split_primitive_world_detachment", 18), () -> dustSplit(level, entity));
    }

    public static void primitiveWorldArea(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_() || !(entity.m_9236_() instanceof ServerLevel level)) return;
        JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "dust", "primitive_world_area"), JutsuPowerScaling.registryDamageTuning("primitive_world_area", 30), () -> dustArea(level, entity));
    }

    public static void primitiveWorldDrill(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_() || !(entity.m_9236_() instanceof ServerLevel level)) return;
        JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "dust", "primitive_world_drill"), JutsuPowerScaling.registryDamageTuning("primitive_world_drill", 23), () -> dustDrill(level, entity));
    }

    /**
     * With split true the hit would use 18 damage, but this class only calls it with false, so it
     * deals 28.
     */
    private static void dustCube(ServerLevel level, Entity caster, boolean split) {
        LivingEntity t = JutsuVfxUtil.target(caster, 32);
        // With no target within range 32, the center falls back to caster.m_20182_() plus the
        // normalized m_20154_ vector scaled by 14, with the same (0, 1, 0) offset as the target
        // case.
        final Vec3 center = t != null ? t.m_20182_().m_82520_(0, 1, 0) : caster.m_20182_().m_82549_(caster.m_20154_().m_82541_().m_82490_(14)).m_82520_(0, 1, 0);
        // The loop steps by 2, so frames run at delays 0, 2, ..., 16, which is nine frames.
        for (int i = 0; i < 18; i += 2) {
            final int delay = i;
            JutsuVfxUtil.schedule(level, delay, () -> {
                // The box shrinks by 0.1 per delay unit, from 4.6 at delay 0 to 3.0 at delay 16,
                // and the inner sphere radius is 0.38 of that size.
                double size = 4.6 - delay * 0.1;
                JutsuVfxUtil.wireBox(level, center, size, size, size, ParticleTypes.f_123810_, 8);
                JutsuVfxUtil.sphere(level, center, size * 0.38, ParticleTypes.f_123790_, 5, 20);
            });
        }
        // Delay 18 comes right after the last frame at 16, so the burst and damage follow the
        // shrinking box.
        JutsuVfxUtil.schedule(level, 18, () -> {
            JutsuVfxUtil.impact(level, center, ParticleTypes.f_123810_, 3.0, 150);
            JutsuVfxUtil.damageArea(caster, center, 3.2, split ? 18 : 28, 0.1, 0, 130);
        });
        JutsuVfxUtil.play(level, caster, SoundEvents.f_11862_, 1.2f, 0.55f);
    }

    private static void dustSplit(ServerLevel level, Entity caster) {
        LivingEntity t = JutsuVfxUtil.target(caster, 28);
        final Vec3 base = t != null ? t.m_20182_().m_82520_(0, 1, 0) : caster.m_20182_().m_82549_(caster.m_20154_().m_82541_().m_82490_(12)).m_82520_(0, 1, 0);
        // r is derived from the caster's m_20154_ vector, and side values -1 and 1 place the two
        // boxes 2.0 units on either side of base.
        Vec3 r = JutsuVfxUtil.right(caster.m_20154_());
        for (int side = -1; side <= 1; side += 2) {
            final Vec3 center = base.m_82549_(r.m_82490_(side * 2.0));
            // Each box gets seven frames at delays 0 to 12, then deals 9 damage in radius 2.3 at
            // delay 14.
            for (int i = 0; i < 14; i += 2) {
                final int delay = i;
                JutsuVfxUtil.schedule(level, delay, () -> JutsuVfxUtil.wireBox(level, center, 2.8, 3.2, 2.8, ParticleTypes.f_123810_, 6));
            }
            JutsuVfxUtil.schedule(level, 14, () -> JutsuVfxUtil.damageArea(caster, center, 2.3, 9, 0.1, 0, 90));
        }
        JutsuVfxUtil.play(level, caster, SoundEvents.f_11862_, 1.0f, 0.85f);
    }

    private static void dustArea(ServerLevel level, Entity caster) {
        final Vec3 center = caster.m_20182_().m_82520_(0, 1, 0);
        for (int i = 0; i < 20; i += 2) {
            final int delay = i;
            JutsuVfxUtil.schedule(level, delay, () -> {
                // The size grows by 0.28 per delay unit, from 5.0 at delay 0 to 10.04 at delay 18;
                // the box height is three quarters of that and the ring radius is half.
                double size = 5.0 + delay * 0.28;
                JutsuVfxUtil.wireBox(level, center, size, size * 0.75, size, ParticleTypes.f_123810_, 9);
                JutsuVfxUtil.ring(level, center, size * 0.5, ParticleTypes.f_123790_, 48, 0.03);
            });
        }
        // This re-reads caster.m_20182_() when it runs instead of using the captured center, so
        // the 9-radius, 30-damage area follows the caster's state at delay 20.
        JutsuVfxUtil.schedule(level, 20, () -> JutsuVfxUtil.damageArea(caster, caster.m_20182_(), 9.0, 30, 0.2, 0, 140));
        JutsuVfxUtil.play(level, caster, SoundEvents.f_215771_, 1.3f, 1.6f);
    }

    private static void dustDrill(ServerLevel level, Entity caster) {
        LivingEntity t = JutsuVfxUtil.target(caster, 36);
        final Vec3 start = caster.m_146892_();
        // Without a target, the end lies 34 units along the normalized m_20154_ vector from start;
        // dir and length are fixed once for every frame.
        final Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(34));
        final Vec3 dir = end.m_82546_(start).m_82541_();
        final double length = start.m_82554_(end);
        // There is one frame per delay from 0 to 15. f = delay / 15 runs from 0 to 1 and moves c
        // from start to end, while radius = 2.2 * (1 - f) + 0.2 narrows from 2.4 to 0.2; for
        // example, delay 5 gives f ≈ 0.333 and radius ≈ 1.67.
        for (int i = 0; i < 16; i++) {
            final int delay = i;
            JutsuVfxUtil.schedule(level, delay, () -> {
                double f = delay / 15.0;
                Vec3 c = start.m_82549_(dir.m_82490_(length * f));
                double radius = 2.2 * (1.0 - f) + 0.2;
                JutsuVfxUtil.ringPerpendicular(level, c, dir, radius, ParticleTypes.f_123810_, 30, delay * 0.9);
                JutsuVfxUtil.spawn(level, ParticleTypes.f_123790_, c, 8, radius * 0.4, 0.02);
            });
        }
        JutsuVfxUtil.schedule(level, 16, () -> {
            // t is hit only if it exists and passes m_6084_ at delay 16, but the impact at end
            // plays even without a target.
            if (t != null && t.m_6084_()) JutsuVfxUtil.hit(caster, t, 23);
            JutsuVfxUtil.impact(level, end, ParticleTypes.f_123810_, 1.6, 80);
        });
    }
}
