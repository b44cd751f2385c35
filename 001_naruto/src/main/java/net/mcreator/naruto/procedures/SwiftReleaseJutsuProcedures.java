/*
 * Each public entry point rejects null or client-side entities, then passes JutsuVfxUtil.runJutsu
 * three things. These are a "swift" power multiplier, a damage-tuning value for the jutsu id, and
 * a lambda that runs the same-named private overload. The private overloads hold the effects:
 * status effects, particle trails, teleports and damage. Delayed work is queued with
 * JutsuVfxUtil.schedule against the ServerLevel captured at cast time. The damage figures inside
 * the private bodies are literals; how runJutsu applies the multiplier and tuning to them is
 * decided there.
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

public final class SwiftReleaseJutsuProcedures {

	private SwiftReleaseJutsuProcedures() {
	}

	/**
	 * The lambda calls the (ServerLevel, Entity) overload of the same name, not this method, so
	 * there is no recursion.
	 */
	public static void shadowlessFlight(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) {
			return;
		}
		if (entity.m_9236_() instanceof ServerLevel level) {
			// The 9.0 is the default value handed to registryDamageTuning for this id; the other
			// entry points pass 11.0, 13.0 and 0.0.
			JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "swift",
					"shadowless_flight"),
					JutsuPowerScaling.registryDamageTuning("shadowless_flight", 9.0),
					() -> shadowlessFlight(level, entity));
		}
	}

	public static void swiftFlashStrike(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) {
			return;
		}
		if (entity.m_9236_() instanceof ServerLevel level) {
			JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "swift",
					"swift_flash_strike"),
					JutsuPowerScaling.registryDamageTuning("swift_flash_strike", 11.0),
					() -> swiftFlashStrike(level, entity));
		}
	}

	public static void swiftAfterimageRush(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) {
			return;
		}
		if (entity.m_9236_() instanceof ServerLevel level) {
			JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "swift",
					"swift_afterimage_rush"),
					JutsuPowerScaling.registryDamageTuning("swift_afterimage_rush", 13.0),
					() -> swiftAfterimageRush(level, entity));
		}
	}

	public static void swiftInstantStep(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) {
			return;
		}
		if (entity.m_9236_() instanceof ServerLevel level) {
			// The tuning value is 0.0 here, and the private body below deals no damage.
			JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "swift",
					"swift_instant_step"),
					JutsuPowerScaling.registryDamageTuning("swift_instant_step", 0.0),
					() -> swiftInstantStep(level, entity));
		}
	}

	private static void shadowlessFlight(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) {
			// Both effects last 120 ticks, with amplifiers 5 and 2, and apply only to living
			// entities; the particle trail runs for any entity.
			living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120, 5));
			living.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 120, 2));
		}
		// The heading is captured once, so the trail stays behind the original direction even if
		// the caster turns. The caster's position is read fresh inside each scheduled burst.
		Vec3 look = JutsuVfxUtil.flatLook(caster);
		// Delays 0, 3, …, 57 give 20 bursts spread over about 60 ticks.
		for (int tick = 0; tick < 60; tick += 3) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				Vec3 behind = caster.m_20182_().m_82546_(look.m_82490_(1.2)).m_82520_(0, 1.0, 0);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123796_, behind, 16, 0.45, 0.08);
				JutsuVfxUtil.ring(level, caster.m_20182_().m_82520_(0, 1.0, 0), 0.9,
						ParticleTypes.f_123766_, 8, 0.02);
			});
		}
	}

	private static void swiftFlashStrike(ServerLevel level, Entity caster) {
		LivingEntity t = JutsuVfxUtil.target(caster, 14.0);
		Vec3 start = caster.m_20182_();
		Vec3 look = caster.m_20154_().m_82541_();
		// With a target, the end point is one block short of it along the look vector. Without
		// one, the end point is 12 blocks straight ahead, even though the search reaches 14.
		Vec3 end = t != null ? t.m_20182_().m_82546_(look.m_82490_(1)) : start.m_82549_(look.m_82490_(12));
		JutsuVfxUtil.particleLine(level, start.m_82520_(0, 1.0, 0), end.m_82520_(0, 1.0, 0),
				ParticleTypes.f_123796_, 40, 0.15);
		JutsuVfxUtil.spawn(level, ParticleTypes.f_123766_, start.m_82520_(0, 1.0, 0), 6, 0.5, 0.02);
		// The teleport comes after the start-side particles, so those mark the old position.
		caster.m_6021_(end.f_82479_, end.f_82480_, end.f_82481_);
		JutsuVfxUtil.spawn(level, ParticleTypes.f_123766_, end.m_82520_(0, 1.0, 0), 8, 0.5, 0.02);
		// The 11.0 hit lands only if the target is still alive after the teleport.
		if (t != null && t.m_6084_()) {
			JutsuVfxUtil.hit(caster, t, 11.0);
		}
		JutsuVfxUtil.play(level, caster, SoundEvents.f_11852_, 0.8F, 1.8F);
	}

	private static void swiftAfterimageRush(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_();
		for (int tick = 0; tick < 18; tick += 2) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				// Nine bursts (delays 0–16) orbit the center captured at cast time at radius 5,
				// with angle = delay × 1.1 radians. Delays 0, 4, 8, 12 and 16 also deal area
				// damage, five pulses in all.
				double angle = delay * 1.1;
				Vec3 p = center.m_82520_(Math.cos(angle) * 5, 0.8, Math.sin(angle) * 5);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123796_, p, 20, 0.45, 0.08);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123766_, p, 3, 0.25, 0.01);
				if (delay % 4 == 0) {
					JutsuVfxUtil.damageArea(caster, p, 2.3, 3.5, 0.6, 0, 35);
				}
			});
		}
		// The closing damageArea call, at tick 20 after the last orbit burst at 16, is centered on
		// the original cast position.
		JutsuVfxUtil.schedule(level, 20, () -> JutsuVfxUtil.damageArea(caster, center, 6.0, 13.0, 0.8,
				0, 60));
	}

	private static void swiftInstantStep(ServerLevel level, Entity caster) {
		Vec3 start = caster.m_20182_();
		Vec3 look = caster.m_20154_().m_82541_();
		// The destination is 14 blocks along the full look vector, pitch included, so looking up
		// or down moves the caster vertically too.
		Vec3 end = start.m_82549_(look.m_82490_(14));
		for (int i = 0; i <= 6; i++) {
			// i/6 runs from 0 to 1 inclusive, placing seven puffs from start to end, each raised 1
			// block.
			Vec3 p = start.m_165921_(end, i / 6.0).m_82520_(0, 1.0, 0);
			JutsuVfxUtil.spawn(level, ParticleTypes.f_123796_, p, 16, 0.35, 0.05);
		}
		caster.m_6021_(end.f_82479_, end.f_82480_, end.f_82481_);
		JutsuVfxUtil.spawn(level, ParticleTypes.f_123759_, end.m_82520_(0, 1.0, 0), 28, 0.6, 0.08);
		JutsuVfxUtil.play(level, caster, SoundEvents.f_11852_, 0.7F, 1.9F);
	}
}
