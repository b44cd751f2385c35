/*
 * Implements four magnet jutsu. Each public entry point returns for a null entity or when the
 * level's m_5776_ check is true. Otherwise, on a ServerLevel, it hands JutsuVfxUtil.runJutsu a
 * transformation multiplier, a registry-tuned damage value with a default, and the effect to run.
 * Three entry points wrap that effect in JutsuVfxUtil.physical, while magnetArmour passes its
 * effect directly. The private overloads pick a target or buff the caster, then draw particles
 * immediately or on later ticks through JutsuVfxUtil.schedule.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class MagnetReleaseJutsuProcedures {
	private MagnetReleaseJutsuProcedures() {
	}

	public static void magnetTwinBlades(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "magnet", "conserving_bee_twin_blades"), JutsuPowerScaling.registryDamageTuning("conserving_bee_twin_blades", 7.0), () -> JutsuVfxUtil.physical(entity, "conserving_bee_twin_blades", () -> MagnetReleaseJutsuProcedures.magnetTwinBlades(level, entity)));
	}

	public static void goldDustFuneral(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "magnet", "gold_dust_imperial_funeral"), JutsuPowerScaling.registryDamageTuning("gold_dust_imperial_funeral", 18.0), () -> JutsuVfxUtil.physical(entity, "gold_dust_imperial_funeral", () -> MagnetReleaseJutsuProcedures.goldDustFuneral(level, entity)));
	}

	public static void magnetBodyControl(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "magnet", "magnet_body_control"), JutsuPowerScaling.registryDamageTuning("magnet_body_control", 5.0), () -> JutsuVfxUtil.physical(entity, "magnet_body_control", () -> MagnetReleaseJutsuProcedures.magnetBodyControl(level, entity)));
	}

	public static void magnetArmour(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		// The damage default is 0.0 because this effect only buffs the caster and draws particles.
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "magnet", "lightning_god_self"), JutsuPowerScaling.registryDamageTuning("lightning_god_self", 0.0), () -> MagnetReleaseJutsuProcedures.magnetArmour(level, entity));
	}

	/**
	 * Without a living target within 26.0, nothing is drawn and no hit is scheduled.
	 */
	private static void magnetTwinBlades(ServerLevel level, Entity caster) {
		LivingEntity target = JutsuVfxUtil.target(caster, 26.0);
		if (target == null) return;
		Vec3 start = caster.m_146892_();
		Vec3 end = target.m_146892_();
		Vec3 side = JutsuVfxUtil.right(caster.m_20154_());
		// i takes only the values -1 and 1, so one blade starts on each side of the caster's eye
		// position, offset 0.8 along the right vector.
		for (int i = -1; i <= 1; i += 2) {
			Vec3 handle = start.m_82549_(side.m_82490_(i * 0.8D));
			// Each trail bends through a control point pushed sideways in the blade's direction:
			// by 2.5 for the steel trail and by 2.0 for the second particle, so the two curves
			// stay apart.
			JutsuVfxUtil.curvedTrail(level, handle, handle.m_165921_(end, 0.5D).m_82549_(side.m_82490_(i * 2.5D)), end, JutsuVfxUtil.STEEL, 12, 2, 0.06D);
			JutsuVfxUtil.curvedTrail(level, handle, handle.m_165921_(end, 0.5D).m_82549_(side.m_82490_(i * 2.0D)), end, ParticleTypes.f_123797_, 12, 2, 0.04D);
		}
		// Damage of 7.0 and the effect (100 ticks, amplifier 3) land 12 ticks after the cast, the
		// same 12 that is passed to curvedTrail.
		JutsuVfxUtil.schedule(level, 12, () -> {
			JutsuVfxUtil.hit(caster, target, 7.0D);
			target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 3));
		});
	}

	private static void goldDustFuneral(ServerLevel level, Entity caster) {
		LivingEntity target = JutsuVfxUtil.target(caster, 26.0);
		if (target == null) return;
		// center is fixed one block above the target at cast time, so the shrinking sphere does
		// not follow a target that moves.
		Vec3 center = target.m_20182_().m_82520_(0, 1, 0);
		for (int t = 0; t < 18; t++) {
			// tick copies t because the lambda needs an effectively final value.
			int tick = t;
			JutsuVfxUtil.schedule(level, tick, () -> {
				// The radius shrinks by 0.18 per tick from 4.5. Tick 0 gives 4.5, tick 10 gives
				// 2.7 and tick 17 gives 1.44, so the 0.8 floor is never reached within these 18
				// frames.
				double r = Math.max(0.8D, 4.5D - tick * 0.18D);
				JutsuVfxUtil.sphere(level, center, r, JutsuVfxUtil.GOLD, 6, 22);
				JutsuVfxUtil.ring(level, center, r * 0.90D, ParticleTypes.f_123797_, 34, 0.05D);
			});
		}
		// Runs at tick 18, just after the last shrinking frame at tick 17.
		JutsuVfxUtil.schedule(level, 18, () -> {
			JutsuVfxUtil.hit(caster, target, 18.0D);
			target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 110, 6));
			JutsuVfxUtil.impact(level, center, JutsuVfxUtil.GOLD, 1.8D, 80);
		});
	}

	/**
	 * The effects and 5.0 damage apply at once. Particles are then redrawn every 3 ticks for 60
	 * ticks, giving 20 bursts at the target's position at the time each burst runs.
	 */
	private static void magnetBodyControl(ServerLevel level, Entity caster) {
		LivingEntity target = JutsuVfxUtil.target(caster, 22.0);
		if (target == null) return;
		target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, 8));
		target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 140, 2));
		JutsuVfxUtil.hit(caster, target, 5.0D);
		for (int t = 0; t < 60; t += 3) {
			JutsuVfxUtil.schedule(level, t, () -> {
				JutsuVfxUtil.ring(level, target.m_20182_().m_82520_(0, 1, 0), 1.5D, JutsuVfxUtil.STEEL, 28, 0.04D);
				JutsuVfxUtil.sphere(level, target.m_20182_().m_82520_(0, 1, 0), 1.8D, ParticleTypes.f_123797_, 5, 20);
			});
		}
	}

	/**
	 * A caster that is not a LivingEntity returns before any buff or particle. Otherwise it gets
	 * two 180-tick effects, and particles follow the caster every 4 ticks for 80 ticks, giving 20
	 * bursts.
	 */
	private static void magnetArmour(ServerLevel level, Entity caster) {
		if (!(caster instanceof LivingEntity living)) return;
		living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 180, 3));
		living.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 180, 1));
		for (int t = 0; t < 80; t += 4) {
			JutsuVfxUtil.schedule(level, t, () -> {
				JutsuVfxUtil.sphere(level, caster.m_20182_().m_82520_(0, 1, 0), 1.4D, JutsuVfxUtil.STEEL, 5, 18);
				JutsuVfxUtil.ring(level, caster.m_20182_().m_82520_(0, 1, 0), 1.6D, ParticleTypes.f_175830_, 28, 0.05D);
			});
		}
	}
}
