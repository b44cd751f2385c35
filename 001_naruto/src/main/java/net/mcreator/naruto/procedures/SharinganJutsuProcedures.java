/*
 * Each public method starts one Sharingan technique for the acting entity. The genjutsu visual,
 * prediction and insight paths act only when the entity's level is a ServerLevel. They then hand
 * JutsuVfxUtil.runJutsu three things: a multiplier from JutsuPowerScaling.dojutsuMultiplier, a
 * tuning value from registryDamageTuning, and a callback to the matching private overload, which
 * applies effects and schedules particles. Hypnosis and counter instead pass a ServerPlayer and a
 * string id to GenjutsuSystem.cast. Each path gives the same id string to both scaling calls.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.genjutsu.GenjutsuSystem;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public final class SharinganJutsuProcedures {
	private SharinganJutsuProcedures() {}

	public static void sharinganGenjutsuVfx(Entity entity) {
		if (entity != null && !entity.m_9236_().m_5776_()) {
			if (entity.m_9236_() instanceof ServerLevel serverLevel) {
				// The private overload is passed as a callback, not called here, so whether and
				// when it runs is left to runJutsu.
				JutsuVfxUtil.runJutsu(JutsuPowerScaling.dojutsuMultiplier(entity, "sharingan", "sharingan_genjutsu"), JutsuPowerScaling.registryDamageTuning("sharingan_genjutsu", 0), () -> sharinganGenjutsuVfx(serverLevel, entity));
			}
		}
	}

	public static void sharinganPrediction(Entity entity) {
		if (entity != null && !entity.m_9236_().m_5776_()) {
			if (entity.m_9236_() instanceof ServerLevel serverLevel) {
				JutsuVfxUtil.runJutsu(JutsuPowerScaling.dojutsuMultiplier(entity, "sharingan", "sharingan_prediction"), JutsuPowerScaling.registryDamageTuning("sharingan_prediction", 0), () -> sharinganPrediction(serverLevel, entity));
			}
		}
	}

	public static void sharinganHypnosis(Entity entity) {
		// Null and non-player entities fall through with no effect, since only a ServerPlayer
		// reaches GenjutsuSystem.cast.
		if (entity instanceof ServerPlayer player)
			GenjutsuSystem.cast(player, "sharingan_hypnosis");
	}

	public static void sharinganInsight(Entity entity) {
		if (entity != null && !entity.m_9236_().m_5776_()) {
			if (entity.m_9236_() instanceof ServerLevel serverLevel) {
				JutsuVfxUtil.runJutsu(JutsuPowerScaling.dojutsuMultiplier(entity, "sharingan", "sharingan_insight"), JutsuPowerScaling.registryDamageTuning("sharingan_insight", 0), () -> sharinganInsight(serverLevel, entity));
			}
		}
	}

	public static void sharinganCounter(Entity entity) {
		if (entity instanceof ServerPlayer player)
			GenjutsuSystem.cast(player, "sharingan_genjutsu_counter");
	}

	private static void sharinganGenjutsuVfx(ServerLevel level, Entity entity) {
		// Looks for a target with 22 as the range argument; when none is found the method returns
		// before drawing anything.
		LivingEntity target = JutsuVfxUtil.target(entity, 22);
		if (target == null)
			return;
		JutsuVfxUtil.ocularRings(level, target, ParticleTypes.f_123771_, ParticleTypes.f_123809_, 18);
	}

	private static void sharinganPrediction(ServerLevel level, Entity entity) {
		if (entity instanceof LivingEntity living) {
			// Both effects last 120 ticks at amplifier 1 and are applied at once, before any of
			// the scheduled bursts.
			living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120, 1));
			living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 1));
		}
		// Schedules a burst every 4 ticks at delays 0, 4, ..., 56, which gives 15 bursts in all.
		for (int tick = 0; tick < 60; tick += 4) {
			// Copy of the loop counter, because the lambda can only capture an effectively final
			// variable.
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				// The position is read when each burst runs, not when it is scheduled, so the
				// rings follow the entity as it moves.
				JutsuVfxUtil.ring(level, entity.m_146892_(), 0.7, ParticleTypes.f_123771_, 22, 0.02);
				JutsuVfxUtil.sphere(level, entity.m_146892_(), 1.2, ParticleTypes.f_123809_, 4, 16);
			});
		}
	}

	private static void sharinganHypnosis(ServerLevel level, Entity entity) {
		LivingEntity target = JutsuVfxUtil.target(entity, 22);
		if (target == null)
			return;
		JutsuVfxUtil.ocularRings(level, target, ParticleTypes.f_123771_, ParticleTypes.f_123809_, 24);
		target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 105, 5));
		target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 105, 2));
		target.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 105, 1));
		target.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 45, 0));
	}

	private static void sharinganInsight(ServerLevel level, Entity entity) {
		if (entity instanceof LivingEntity living) {
			// These two effects last 160 ticks at amplifier 0.
			living.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 160, 0));
			living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 160, 0));
		}
		// Delays 0, 5, ..., 55 give 12 sphere bursts of radius 1.5.
		for (int tick = 0; tick < 60; tick += 5) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> JutsuVfxUtil.sphere(level, entity.m_146892_(), 1.5, ParticleTypes.f_123809_, 5, 18));
		}
	}

	private static void sharinganCounter(ServerLevel level, Entity entity) {
		if (entity instanceof LivingEntity living) {
			living.m_21195_(MobEffects.f_19610_);
			living.m_21195_(MobEffects.f_216964_);
			living.m_21195_(MobEffects.f_19604_);
			living.m_21195_(MobEffects.f_19597_);
			living.m_21195_(MobEffects.f_19613_);
		}
		for (int group = 0; group < 5; group++) {
			double radius = 1.0 + group * 0.8;
			JutsuVfxUtil.ring(level, entity.m_20182_().m_82520_(0.0, 1.0, 0.0), radius, group % 2 == 0 ? ParticleTypes.f_123771_ : ParticleTypes.f_123809_, 40, 0.08);
		}
	}
}
