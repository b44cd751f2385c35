/*
 * Runs five Byakugan techniques on the server. Each public entry point returns early for a null
 * caster, for a level where m_5776_ is true, or for a level that is not a ServerLevel. It then
 * gets a power multiplier from JutsuPowerScaling.dojutsuMultiplier and a damage value from
 * registryDamageTuning, both keyed by the technique's registry id. It passes both to
 * JutsuVfxUtil.runJutsu along with a lambda that calls the private overload of the same name. The
 * private overloads choose a target, spawn particles and sounds, and use JutsuVfxUtil.schedule to
 * push hits and debuffs to later ticks. Seal durations come from chakraSealTicks.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.chakra.ChakraEffects;
import net.mcreator.naruto.dojutsu.ByakuganScalingRules;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Byakugan jutsu executors with particle VFX and registry-backed damage.
 */
public final class ByakuganJutsuProcedures {
	private ByakuganJutsuProcedures() {}

	/**
	 * The fallback passed to registryDamageTuning (14.0) is the same figure the private overload
	 * passes to hit. The same holds for the other techniques: 8.0, 8.0, 15.0 and 6.0. The `level`
	 * pattern variable from the guard is what the lambda captures, so the private overload always
	 * gets a ServerLevel.
	 */
	public static void sixtyFourPalms(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_() || !(entity.m_9236_() instanceof ServerLevel level))
			return;
		double power = JutsuPowerScaling.dojutsuMultiplier(entity, "byakugan", "eight_trigrams_sixty_four_palms");
		double damage = JutsuPowerScaling.registryDamageTuning("eight_trigrams_sixty_four_palms", 14.0);
		JutsuVfxUtil.runJutsu(power, damage, () -> sixtyFourPalms(level, entity));
	}

	public static void palmRotation(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_() || !(entity.m_9236_() instanceof ServerLevel level))
			return;
		double power = JutsuPowerScaling.dojutsuMultiplier(entity, "byakugan", "eight_trigrams_palm_rotation");
		double damage = JutsuPowerScaling.registryDamageTuning("eight_trigrams_palm_rotation", 8.0);
		JutsuVfxUtil.runJutsu(power, damage, () -> palmRotation(level, entity));
	}

	public static void airPalm(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_() || !(entity.m_9236_() instanceof ServerLevel level))
			return;
		double power = JutsuPowerScaling.dojutsuMultiplier(entity, "byakugan", "eight_trigrams_air_palm");
		double damage = JutsuPowerScaling.registryDamageTuning("eight_trigrams_air_palm", 8.0);
		JutsuVfxUtil.runJutsu(power, damage, () -> airPalm(level, entity));
	}

	public static void twinLionFists(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_() || !(entity.m_9236_() instanceof ServerLevel level))
			return;
		double power = JutsuPowerScaling.dojutsuMultiplier(entity, "byakugan", "gentle_step_twin_lion_fists");
		double damage = JutsuPowerScaling.registryDamageTuning("gentle_step_twin_lion_fists", 15.0);
		JutsuVfxUtil.runJutsu(power, damage, () -> twinLionFists(level, entity));
	}

	public static void chakraPointStrike(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_() || !(entity.m_9236_() instanceof ServerLevel level))
			return;
		double power = JutsuPowerScaling.dojutsuMultiplier(entity, "byakugan", "gentle_fist_chakra_point_strike");
		double damage = JutsuPowerScaling.registryDamageTuning("gentle_fist_chakra_point_strike", 6.0);
		JutsuVfxUtil.runJutsu(power, damage, () -> chakraPointStrike(level, entity));
	}

	/**
	 * Returns without effect when no target is found within range 11. Sixteen visual waves are
	 * scheduled at delays 0, 2, …, 30, and the strike lands at delay 32, two ticks after the last
	 * wave. sealTicks is read at cast time, so a change to the caster's stats during the combo
	 * does not alter the seal. Each scheduled task first checks m_6084_ on the target and skips
	 * its work when that returns false.
	 */
	private static void sixtyFourPalms(ServerLevel level, Entity caster) {
		LivingEntity t = JutsuVfxUtil.target(caster, 11);
		if (t == null)
			return;
		Vec3 center = t.m_20182_().m_82520_(0, 1.0, 0);
		int sealTicks = chakraSealTicks(caster);
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 6));
		for (int wave = 0; wave < 16; wave++) {
			int delay = wave * 2;
			JutsuVfxUtil.schedule(level, delay, () -> {
				if (!t.m_6084_())
					return;
				// The angle grows with delay, so the four palm points rotate from wave to wave.
				// For example, delay 4 gives 3.8 rad, and palm 1 adds π/2 to make about 5.37 rad.
				double angle = delay * 0.95;
				for (int palm = 0; palm < 4; palm++) {
					double rad = angle + palm * Math.PI / 2.0;
					// Even-numbered palms sit 0.3 below center and odd-numbered palms sit 0.6
					// above it, since (palm % 2) * 0.9 - 0.3 gives -0.3 or 0.6.
					Vec3 pos = center.m_82520_(Math.cos(rad) * 1.0, (palm % 2) * 0.9 - 0.3, Math.sin(rad) * 1.0);
					JutsuVfxUtil.spawn(level, ParticleTypes.f_123809_, pos, 12, 0.15, 0.03);
					JutsuVfxUtil.spawn(level, ParticleTypes.f_123797_, pos, 6, 0.1, 0.02);
				}
				// The pitch cycles over three values: delay 0 gives 1.7, delay 2 gives 1.86, and
				// delay 4 gives 1.78.
				JutsuVfxUtil.play(level, t, SoundEvents.f_12317_, 0.35f, 1.7f + (delay % 3) * 0.08f);
			});
		}
		// center was captured at cast time, so the impact particles appear where the target stood
		// then, even if it has moved since.
		JutsuVfxUtil.schedule(level, 32, () -> {
			if (!t.m_6084_())
				return;
			JutsuVfxUtil.hit(caster, t, 14.0);
			JutsuVfxUtil.drainChakra(caster, t, 100.0);
			ChakraEffects.seal(t, sealTicks);
			t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 130, 3));
			JutsuVfxUtil.impact(level, center, ParticleTypes.f_123809_, 1.7, 100);
		});
	}

	/**
	 * Damage is applied once, at cast, through damageArea. The 18 scheduled ticks (0 to 17) are
	 * visual only. The caster's position is read inside each lambda, so the rings follow the
	 * caster as it moves.
	 */
	private static void palmRotation(ServerLevel level, Entity caster) {
		for (int tick = 0; tick < 18; tick++) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				for (int y = 0; y < 4; y++) {
					// Four rings are stacked: the lowest sits at +0.4 with radius 2.2, and the
					// highest at +2.05 with radius 2.95.
					JutsuVfxUtil.ring(level, caster.m_20182_().m_82520_(0, 0.4 + y * 0.55, 0), 2.2 + y * 0.25, ParticleTypes.f_123809_, 40, 0.1);
				}
				JutsuVfxUtil.sphere(level, caster.m_20182_().m_82520_(0, 1.1, 0), 2.6, ParticleTypes.f_123810_, 6, 22);
			});
		}
		JutsuVfxUtil.damageArea(caster, caster.m_20182_(), 6.0, 8.0, 2.2, 0, 55);
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12519_, 1.1f, 1.25f);
	}

	/**
	 * The target may be null. In that case end is derived from start and the caster's m_20154_
	 * vector with a factor of 22, so the visuals still travel and the delayed hit is skipped.
	 */
	private static void airPalm(ServerLevel level, Entity caster) {
		LivingEntity t = JutsuVfxUtil.target(caster, 24);
		Vec3 start = caster.m_146892_();
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(22));
		Vec3 dir = end.m_82546_(start).m_82541_();
		for (int tick = 0; tick < 10; tick++) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				// delay / 9.0 runs from 0 at tick 0 to 1 at tick 9, so the ring moves from start
				// to end. For example, tick 3 places it one third of the way.
				Vec3 c = start.m_82549_(dir.m_82490_(start.m_82554_(end) * delay / 9.0));
				JutsuVfxUtil.ringPerpendicular(level, c, dir, 1.4 + Math.sin(delay * 0.7) * 0.25, ParticleTypes.f_123796_, 34, delay);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123809_, c, 6, 0.5, 0.03);
			});
		}
		// This fires at tick 10, one tick after the last visual at tick 9. It does nothing without
		// a target or when m_6084_ returns false.
		JutsuVfxUtil.schedule(level, 10, () -> {
			if (t != null && t.m_6084_()) {
				JutsuVfxUtil.hit(caster, t, 8.0);
				JutsuVfxUtil.knockback(caster, t, 1.5);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 50, 1));
			}
		});
	}

	/**
	 * The visuals run for ticks 0 to 17 even without a target, and the hit lands at tick 10,
	 * partway through the animation. look and r are fixed at cast time, but m_146892_ is read on
	 * each tick, so the fists follow the caster's position but not its turning.
	 */
	private static void twinLionFists(ServerLevel level, Entity caster) {
		LivingEntity t = JutsuVfxUtil.target(caster, 14);
		int sealTicks = chakraSealTicks(caster);
		Vec3 look = caster.m_20154_().m_82541_();
		Vec3 r = JutsuVfxUtil.right(look);
		for (int tick = 0; tick < 18; tick++) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				double phase = delay * 0.7;
				// The two sine offsets have opposite signs, so the spheres bob against each other.
				// At delay 2, sin(1.4) ≈ 0.985 puts the left sphere at about -0.55 and the right
				// sphere at about -0.85.
				Vec3 left = caster.m_146892_().m_82549_(look.m_82490_(0.7)).m_82549_(r.m_82490_(-0.65)).m_82520_(0, -0.7 + Math.sin(phase) * 0.15, 0);
				Vec3 rightPos = caster.m_146892_().m_82549_(look.m_82490_(0.7)).m_82549_(r.m_82490_(0.65)).m_82520_(0, -0.7 - Math.sin(phase) * 0.15, 0);
				JutsuVfxUtil.sphere(level, left, 0.8, ParticleTypes.f_123809_, 5, 20);
				JutsuVfxUtil.sphere(level, rightPos, 0.8, ParticleTypes.f_123809_, 5, 20);
			});
		}
		if (t != null)
			JutsuVfxUtil.schedule(level, 10, () -> {
				if (!t.m_6084_())
					return;
				JutsuVfxUtil.hit(caster, t, 15.0);
				JutsuVfxUtil.drainChakra(caster, t, 120.0);
				ChakraEffects.seal(t, sealTicks);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 3));
				JutsuVfxUtil.impact(level, t.m_20182_().m_82520_(0, 1.0, 0), ParticleTypes.f_123809_, 1.4, 80);
			});
	}

	/**
	 * Everything here happens at once, with no scheduling. The strike point is 0.55 of m_20206_
	 * above the target's position, and the seal duration is read at hit time.
	 */
	private static void chakraPointStrike(ServerLevel level, Entity caster) {
		LivingEntity t = JutsuVfxUtil.target(caster, 11);
		if (t == null)
			return;
		Vec3 point = t.m_20182_().m_82520_(0, t.m_20206_() * 0.55, 0);
		JutsuVfxUtil.ringPerpendicular(level, point, t.m_20154_(), 0.65, ParticleTypes.f_123810_, 30, 0.0);
		JutsuVfxUtil.impact(level, point, ParticleTypes.f_123809_, 0.7, 45);
		JutsuVfxUtil.hit(caster, t, 6.0);
		JutsuVfxUtil.drainChakra(caster, t, 60.0);
		ChakraEffects.seal(t, chakraSealTicks(caster));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 5));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 2));
	}

	/**
	 * Returns 120 ticks when the caster has no player-variables capability. Otherwise it scales by
	 * chakracontrollevel and sealingjutsu through ByakuganScalingRules.
	 */
	private static int chakraSealTicks(Entity caster) {
		return caster.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(cap -> ByakuganScalingRules
				.chakraSealTicks(cap.chakracontrollevel, cap.sealingjutsu)).orElse(120);
	}
}
