/*
 * Runs the four Wood Release techniques on the server side. Each public entry point returns early
 * for a null caster or a level that is not a ServerLevel. It then hands JutsuVfxUtil.runJutsu the
 * caster's "wood" transformation multiplier, a registry-tuned damage value and a callback. The
 * callback wraps the private overload of the same name in JutsuVfxUtil.physical. Each private
 * overload draws its particles right away or through JutsuVfxUtil.schedule, and queues its damage
 * or status effects as tick-delayed tasks.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class WoodReleaseJutsuProcedures {
    private WoodReleaseJutsuProcedures() {}

    public static void woodDragon(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_()) return;
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        // 14.0 is the default handed to registryDamageTuning, and it matches the damage the
        // private woodDragon deals on hit.
        JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "wood", "wood_dragon"), JutsuPowerScaling.registryDamageTuning("wood_dragon", 14.0), () -> JutsuVfxUtil.physical(entity, "wood_dragon", () -> woodDragon(level, entity)));
    }

    public static void woodHuman(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_()) return;
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "wood", "wood_human"), JutsuPowerScaling.registryDamageTuning("wood_human", 20.0), () -> JutsuVfxUtil.physical(entity, "wood_human", () -> woodHuman(level, entity)));
    }

    public static void deepForest(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_()) return;
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "wood", "deep_forest_emergence"), JutsuPowerScaling.registryDamageTuning("deep_forest_emergence", 12.0), () -> JutsuVfxUtil.physical(entity, "deep_forest_emergence", () -> deepForest(level, entity)));
    }

    public static void woodWall(Entity entity) {
        if (entity == null || entity.m_9236_().m_5776_()) return;
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        // The default tuning here is 0.0 because the wall deals no damage; it only buffs the
        // caster and draws particles.
        JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "wood", "wood_locking_wall"), JutsuPowerScaling.registryDamageTuning("wood_locking_wall", 0.0), () -> JutsuVfxUtil.physical(entity, "wood_locking_wall", () -> woodWall(level, entity)));
    }

    private static void woodDragon(ServerLevel level, Entity caster) {
        // The target search reaches 45.0, but with no target the endpoint is placed only 42.0
        // along the look vector, so a miss always draws a shorter dragon.
        LivingEntity target = JutsuVfxUtil.target(caster, 45.0);
        Vec3 start = caster.m_20182_().m_82520_(0.0, 1.0, 0.0);
        // Both endpoints are raised 1.0 on the y axis, so the helix runs level between the two
        // bodies rather than along the ground.
        Vec3 end = target != null ? target.m_20182_().m_82520_(0.0, 1.0, 0.0) : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(42.0));
        Vec3 direction = end.m_82546_(start).m_82541_();
        double distance = start.m_82554_(end);
        // Two helices share one path: a wood one with radius 3.0 and a tighter leaf one with
        // radius 1.8, both animated over 24 ticks.
        JutsuVfxUtil.animatedHelix(level, start, direction, distance, 3.0, 2.5, JutsuVfxUtil.WOOD, 24, 0.12);
        JutsuVfxUtil.animatedHelix(level, start, direction, distance, 1.8, 4.5, JutsuVfxUtil.LEAVES, 24, 0.08);
        // The delay of 24 matches the helix duration, so the hit lands when the animation reaches
        // the end. Example: a target 20 blocks away is struck 24 ticks after casting.
        JutsuVfxUtil.schedule(level, 24, () -> {
            // The target is checked again when the task runs, because it may have died or been
            // removed during the delay; the impact burst at the end is still drawn either way.
            if (target != null && target.m_6084_()) {
                JutsuVfxUtil.hit(caster, target, 14.0);
                JutsuVfxUtil.drainChakra(caster, target, 80.0);
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 2));
            }
            JutsuVfxUtil.impact(level, end, JutsuVfxUtil.WOOD, 2.0, 80);
        });
        JutsuVfxUtil.play(level, caster, SoundEvents.f_12442_, 1.2F, 0.65F);
    }

    private static void woodHuman(ServerLevel level, Entity caster) {
        // The anchor sits 10 blocks ahead along the flattened look and 14 blocks up, and every
        // scheduled frame and the final blast are placed relative to it.
        Vec3 base = caster.m_20182_().m_82549_(JutsuVfxUtil.flatLook(caster).m_82490_(10.0)).m_82520_(0.0, 14.0, 0.0);
        Vec3 look = JutsuVfxUtil.flatLook(caster);
        Vec3 right = JutsuVfxUtil.right(look);
        for (int index = 0; index < 29; index++) {
            final int tick = index;
            JutsuVfxUtil.schedule(level, tick, () -> {
                // The column grows by one per tick and is capped at 28. For example tick 0 gives
                // height 1, tick 27 gives 28, and tick 28 stays at 28.
                double height = Math.min(28.0, 1.0 + tick);
                // The column's centre is shifted by half its height, so the column grows upward
                // from a fixed point 3 below the anchor.
                JutsuVfxUtil.verticalColumn(level, base.m_82520_(0.0, -3.0 + height * 0.5, 0.0), height, 4.5, JutsuVfxUtil.WOOD);
                // This arm line spans 11 blocks to each side of the anchor, 22 in total, along the
                // caster's right vector.
                JutsuVfxUtil.particleLine(level, base.m_82549_(right.m_82490_(-11.0)), base.m_82549_(right.m_82490_(11.0)), JutsuVfxUtil.WOOD, 20, 0.1);
                JutsuVfxUtil.spawn(level, JutsuVfxUtil.LEAVES, base.m_82520_(0.0, 2.0, 0.0), 12, 1.2, 0.05);
            });
        }
        // Runs one tick after the last growth frame. The damage centre sits 12 below the anchor,
        // which puts it 2 blocks above the caster's feet, 10 blocks ahead.
        JutsuVfxUtil.schedule(level, 29, () -> {
            JutsuVfxUtil.damageArea(caster, base.m_82520_(0.0, -12.0, 0.0), 13.0, 20.0, 1.8, 0, 90);
            JutsuVfxUtil.impact(level, base, JutsuVfxUtil.WOOD, 3.0, 120);
        });
        JutsuVfxUtil.play(level, caster, SoundEvents.f_12442_, 1.4F, 0.45F);
    }

    private static void deepForest(ServerLevel level, Entity caster) {
        Vec3 look = JutsuVfxUtil.flatLook(caster);
        Vec3 right = JutsuVfxUtil.right(look);
        Vec3 center = caster.m_20182_().m_82549_(look.m_82490_(2.0));
        for (int index = 0; index < 49; index++) {
            final int tree = index;
            JutsuVfxUtil.schedule(level, tree, () -> {
                // Integer division makes a 7 by 7 grid: tree / 7 picks the row and tree % 7 the
                // column. For tree 17 that is row 2 and column 3, giving depth 2 + 2 * 6 = 14 and
                // offset (3 - 3) * 6 = 0.
                double depth = 2.0 + tree / 7 * 6.0;
                // Columns are spaced 6 apart and centred on the look line, from -18 to +18.
                double offset = (tree % 7 - 3) * 6.0;
                Vec3 base = center.m_82549_(look.m_82490_(depth)).m_82549_(right.m_82490_(offset));
                // Tree height cycles through 16 to 26 by index, so neighbouring trees differ in
                // height.
                double height = 16 + (tree % 11);
                JutsuVfxUtil.verticalColumn(level, base.m_82520_(0.0, height * 0.5, 0.0), height, 0.75, JutsuVfxUtil.WOOD);
                JutsuVfxUtil.spawn(level, JutsuVfxUtil.LEAVES, base.m_82520_(0.0, height, 0.0), 35, 1.6, 0.08);
                JutsuVfxUtil.ring(level, base.m_82520_(0.0, 0.2, 0.0), 1.7, JutsuVfxUtil.EARTH, 22, 0.12);
            });
        }
        // The cone damage runs at tick 40, while trees 41 to 48 are still being scheduled on later
        // ticks.
        JutsuVfxUtil.schedule(level, 40, () -> {
            JutsuVfxUtil.damageCone(caster, 44.0, 0.35, 12.0, 0.4, 0, 145);
            // The sphere is centred 24 ahead with radius 23. With the caster's own position as
            // base, it covers the area the grid rows reach, from 4 to 40 blocks out.
            for (LivingEntity target : JutsuVfxUtil.livingAround(level, caster.m_20182_().m_82549_(look.m_82490_(24.0)), 23.0, caster)) {
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, 5));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 140, 1));
            }
        });
        JutsuVfxUtil.play(level, caster, SoundEvents.f_12442_, 1.5F, 0.45F);
    }

    private static void woodWall(ServerLevel level, Entity caster) {
        // Only a LivingEntity caster can receive the effect (160 ticks, amplifier 3); for any
        // other entity the wall is only drawn.
        if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 3));
        Vec3 look = JutsuVfxUtil.flatLook(caster);
        Vec3 center = caster.m_20182_().m_82549_(look.m_82490_(4.0)).m_82520_(0.0, 6.0, 0.0);
        Vec3 right = JutsuVfxUtil.right(look);
        // The step of 5 gives ten redraws, at ticks 0, 5 and so on up to 45, so the wall stays
        // visible for about 50 ticks.
        for (int tick = 0; tick < 50; tick += 5) {
            final int delay = tick;
            JutsuVfxUtil.schedule(level, delay, () -> {
                JutsuVfxUtil.particleWall(level, center, right, 23.0, 12.0, JutsuVfxUtil.WOOD, 15, 12);
                JutsuVfxUtil.spawn(level, JutsuVfxUtil.LEAVES, center.m_82520_(0.0, 1.8, 0.0), 12, 2.4, 0.05);
            });
        }
        JutsuVfxUtil.play(level, caster, SoundEvents.f_12442_, 1.2F, 0.6F);
    }
}
