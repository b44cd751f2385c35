/*
 * Casts earth-release jutsu on the server and turns each one into particles, sounds, delayed
 * damage and status effects around the caster or a looked-at target. Each public method returns
 * early for a null caster or when its level's m_5776_() is true, and proceeds only on a
 * ServerLevel. It then hands JutsuVfxUtil.runJutsu an earth nature multiplier and a registry
 * damage tuning, both looked up by one key string, plus a lambda. That lambda calls the private
 * two-argument overload of the same name, which builds the effect from the caster's look
 * direction.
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

/**
 * Earth-release Jutsu runtime. Power is scaled by the caster's earth nature.
 * Everything runs server-side; VFX is sent as particles and sounds.
 */
public final class EarthReleaseJutsuProcedures {
	private EarthReleaseJutsuProcedures() {
	}

	public static void mudwallVfx(Entity caster) {
		if (caster == null || caster.m_9236_().m_5776_()) {
			return;
		}
		if (caster.m_9236_() instanceof ServerLevel level) {
			String key = "mudwall";
			// The same key feeds natureMultiplier, registryDamageTuning and physical, so renaming
			// it in one place splits the lookups. The lambda's earthWallVfx(level, caster) is the
			// private overload, not this method.
			JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(caster, NatureRelease.EARTH, key),
					JutsuPowerScaling.registryDamageTuning(key, 0.0),
					() -> JutsuVfxUtil.physical(caster, key, () -> earthWallVfx(level, caster)));
		}
	}

	public static void earthPitVfx(Entity caster) {
		if (caster == null || caster.m_9236_().m_5776_()) {
			return;
		}
		if (caster.m_9236_() instanceof ServerLevel level) {
			String key = "earthpit";
			// With two arguments, earthPitVfx(level, caster) binds to the private overload, so
			// this is not recursion.
			JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(caster, NatureRelease.EARTH, key),
					JutsuPowerScaling.registryDamageTuning(key, 0.0),
					() -> JutsuVfxUtil.physical(caster, key, () -> earthPitVfx(level, caster)));
		}
	}

	public static void earthCoffinVfx(Entity caster) {
		if (caster == null || caster.m_9236_().m_5776_()) {
			return;
		}
		if (caster.m_9236_() instanceof ServerLevel level) {
			String key = "earthcoffin";
			JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(caster, NatureRelease.EARTH, key),
					JutsuPowerScaling.registryDamageTuning(key, 0.0),
					() -> JutsuVfxUtil.physical(caster, key, () -> earthCoffinVfx(level, caster)));
		}
	}

	public static void earthDragonVfx(Entity caster) {
		if (caster == null || caster.m_9236_().m_5776_()) {
			return;
		}
		if (caster.m_9236_() instanceof ServerLevel level) {
			String key = "earthdragon";
			// 12.0 is the same figure the private earthDragonVfx passes to damageArea.
			JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(caster, NatureRelease.EARTH, key),
					JutsuPowerScaling.registryDamageTuning(key, 12.0),
					() -> JutsuVfxUtil.physical(caster, key, () -> earthDragonVfx(level, caster)));
		}
	}

	public static void earthSpearVfx(Entity caster) {
		if (caster == null || caster.m_9236_().m_5776_()) {
			return;
		}
		if (caster.m_9236_() instanceof ServerLevel level) {
			String key = "earthspear";
			JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(caster, NatureRelease.EARTH, key),
					JutsuPowerScaling.registryDamageTuning(key, 9.0),
					() -> JutsuVfxUtil.physical(caster, key, () -> earthSpearVfx(level, caster)));
		}
	}

	public static void earthFlowRiver(Entity caster) {
		if (caster == null || caster.m_9236_().m_5776_()) {
			return;
		}
		if (caster.m_9236_() instanceof ServerLevel level) {
			String key = "earth_flow_river";
			// 4.0 is the same amount the private earthFlowRiver passes to hit.
			JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(caster, NatureRelease.EARTH, key),
					JutsuPowerScaling.registryDamageTuning(key, 4.0),
					() -> JutsuVfxUtil.physical(caster, key, () -> earthFlowRiver(level, caster)));
		}
	}

	public static void hidingLikeMole(Entity caster) {
		if (caster == null || caster.m_9236_().m_5776_()) {
			return;
		}
		if (caster.m_9236_() instanceof ServerLevel level) {
			String key = "hiding_like_mole";
			// This is the only entry whose lambda calls the private overload directly, without
			// wrapping it in JutsuVfxUtil.physical.
			JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(caster, NatureRelease.EARTH, key),
					JutsuPowerScaling.registryDamageTuning(key, 0.0),
					() -> hidingLikeMole(level, caster));
		}
	}

	private static void earthWallVfx(ServerLevel level, Entity caster) {
		// Centre sits 3 blocks ahead along the flattened look and 1.5 up; r runs sideways to that
		// look, so the wall faces the caster.
		Vec3 c = caster.m_20182_().m_82549_(JutsuVfxUtil.flatLook(caster).m_82490_(3.0)).m_82520_(0, 1.5, 0);
		Vec3 r = JutsuVfxUtil.right(JutsuVfxUtil.flatLook(caster));
		JutsuVfxUtil.particleWall(level, c, r, 5.0, 3.2, JutsuVfxUtil.MUD, 11, 7);
		JutsuVfxUtil.spawn(level, JutsuVfxUtil.MUD, c, 55, 1.4, 0.12);
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12442_, 1.1f, 0.65f);
	}

	private static void earthPitVfx(ServerLevel level, Entity caster) {
		Vec3 c = caster.m_20182_().m_82549_(JutsuVfxUtil.flatLook(caster).m_82490_(4.0)).m_82520_(0, 0.15, 0);
		// Five pulses get delays 0, 2, 4, 6, 8 and radii 1.2, 2.0, 2.8, 3.6, 4.4. c is captured
		// once, so later rings stay where the pit was cast even if the caster moves.
		for (int i = 0; i < 5; i++) {
			int t = i * 2;
			double radius = 1.2 + i * 0.8;
			JutsuVfxUtil.schedule(level, t, () -> {
				JutsuVfxUtil.ring(level, c, radius, JutsuVfxUtil.EARTH, 28, 0.04);
				JutsuVfxUtil.spawn(level, JutsuVfxUtil.EARTH, c, 18, radius * 0.45, 0.13);
			});
		}
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12442_, 1.2f, 0.55f);
	}

	private static void earthCoffinVfx(ServerLevel level, Entity caster) {
		// With no target within 18, nothing happens at all, not even the sound.
		LivingEntity t = JutsuVfxUtil.target(caster, 18);
		if (t == null) {
			return;
		}
		// Both effects, 120 ticks at amplifiers 3 and 1, land at once; the twelve scheduled steps
		// below are only visual.
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 3));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 1));
		for (int i = 0; i < 12; i++) {
			int tick = i;
			JutsuVfxUtil.schedule(level, tick, () -> {
				if (!t.m_6084_()) {
					return;
				}
				// Radius shrinks by 0.12 per step: step 0 gives 2.3 and step 11 gives 0.98. The
				// 0.7 floor is therefore never reached with 12 steps. Each step reads t's current
				// position, so the rings follow a moving target.
				double r = Math.max(0.7, 2.3 - tick * 0.12);
				JutsuVfxUtil.ring(level, t.m_20182_().m_82520_(0, 0.8, 0), r, JutsuVfxUtil.EARTH, 24, 0.05);
				JutsuVfxUtil.spawn(level, JutsuVfxUtil.STONE, t.m_20182_().m_82520_(0, 1.0, 0), 8, r * 0.3, 0.06);
			});
		}
		JutsuVfxUtil.play(level, t, SoundEvents.f_12442_, 1.1f, 0.55f);
	}

	private static void earthDragonVfx(ServerLevel level, Entity caster) {
		LivingEntity victim = JutsuVfxUtil.target(caster, 30);
		if (victim != null) {
			// impact is the victim's position at cast time, and damage lands there after 16 even
			// if the victim has moved. The damage is skipped if caster.m_6084_() is false by then.
			Vec3 impact = victim.m_20182_();
			JutsuVfxUtil.schedule(level, 16, () -> {
				if (caster.m_6084_()) {
					JutsuVfxUtil.damageArea(caster, impact, 2.5, 12.0, 0.6, 0, 40);
				}
			});
		}
		// The helix visuals run even when no victim was found.
		Vec3 start = JutsuVfxUtil.mouth(caster);
		Vec3 dir = caster.m_20154_().m_82541_();
		JutsuVfxUtil.animatedHelix(level, start, dir, 18.0, 1.3, 3.0, JutsuVfxUtil.EARTH, 16, 0.1);
		JutsuVfxUtil.animatedHelix(level, start, dir, 18.0, 0.6, 4.0, JutsuVfxUtil.STONE, 16, 0.08);
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12442_, 1.0f, 0.75f);
	}

	private static void earthSpearVfx(ServerLevel level, Entity caster) {
		LivingEntity victim = JutsuVfxUtil.target(caster, 30);
		// aim stores where the victim stood at cast. At delay 10 the hit and knockback apply only
		// if its m_82557_ from aim is at most 9.0 and both entities pass m_6084_().
		Vec3 aim = victim == null ? null : victim.m_20182_();
		if (victim != null) {
			JutsuVfxUtil.schedule(level, 10, () -> {
				if (caster.m_6084_() && victim.m_6084_() && victim.m_20182_().m_82557_(aim) <= 9.0) {
					JutsuVfxUtil.hit(caster, victim, 9.0);
					JutsuVfxUtil.knockback(caster, victim, 0.35);
				}
			});
		}
		Vec3 start = caster.m_146892_().m_82549_(caster.m_20154_().m_82490_(1.0));
		Vec3 end = start.m_82549_(caster.m_20154_().m_82541_().m_82490_(20.0));
		JutsuVfxUtil.animateLine(level, start, end, JutsuVfxUtil.STONE, 10, 5, 0.08);
		for (int i = 0; i < 5; i++) {
			// Five start points are spaced 72 degrees apart on a 0.35 circle, built from the right
			// vector and the vertical. All five converge on the single end point 20 ahead.
			double angle = Math.PI * 2.0 * i / 5.0;
			Vec3 offset = JutsuVfxUtil.right(caster.m_20154_()).m_82490_(Math.cos(angle) * 0.35)
					.m_82520_(0, Math.sin(angle) * 0.35, 0);
			JutsuVfxUtil.animateLine(level, start.m_82549_(offset), end, JutsuVfxUtil.EARTH, 10, 2, 0.04);
		}
	}

	private static void earthFlowRiver(ServerLevel level, Entity caster) {
		LivingEntity t = JutsuVfxUtil.target(caster, 20);
		if (t == null) {
			return;
		}
		Vec3 c = t.m_20182_();
		for (int i = 0; i < 16; i++) {
			int tick = i;
			JutsuVfxUtil.schedule(level, tick, () -> {
				// % binds before *, so the radius cycles 1.5, 1.85, 2.2, 2.55, 2.9 and then
				// repeats over the 16 steps. c stays fixed at the target's cast position.
				JutsuVfxUtil.ring(level, c.m_82520_(0, 0.1, 0), 1.5 + tick % 5 * 0.35, JutsuVfxUtil.MUD, 28, 0.12);
				JutsuVfxUtil.spawn(level, JutsuVfxUtil.EARTH, c.m_82520_(0, 0.1, 0), 18, 2.0, 0.15);
			});
		}
		// The hit and the effects (90 ticks, amplifiers 4 and 1) apply immediately; only the
		// particles are spread over time.
		JutsuVfxUtil.hit(caster, t, 4.0);
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 4));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 90, 1));
		JutsuVfxUtil.play(level, t, SoundEvents.f_12442_, 1.0f, 0.5f);
	}

	private static void hidingLikeMole(ServerLevel level, Entity caster) {
		// A caster that is not a LivingEntity gets no effects but still gets the particles and
		// sound.
		if (caster instanceof LivingEntity living) {
			living.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 120, 0));
			living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120, 1));
		}
		// i steps 0, 2, …, 18, giving ten bursts with ring radius 1.0 up to 1.54. Each burst reads
		// the caster's current position.
		for (int i = 0; i < 20; i += 2) {
			int tick = i;
			JutsuVfxUtil.schedule(level, tick, () -> {
				JutsuVfxUtil.spawn(level, JutsuVfxUtil.EARTH, caster.m_20182_().m_82520_(0, 0.15, 0), 18, 1.0, 0.12);
				JutsuVfxUtil.ring(level, caster.m_20182_().m_82520_(0, 0.15, 0), 1.0 + tick * 0.03, ParticleTypes.f_123777_,
						18, 0.03);
			});
		}
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12442_, 0.8f, 0.65f);
	}
}
