/*
 * Server-side lightning jutsu. Each public entry point returns early for a null entity, the client
 * side or a non-server level. It then gives JutsuVfxUtil.runJutsu a nature multiplier and a
 * registry damage tuning for its jutsu id, plus a lambda that runs the matching private effect.
 * The private methods lock a target within a fixed range and draw trails, beams or rings. They
 * schedule the hit or lightning strike a set number of ticks later, so it lands after the visuals.
 * Lightning cutter reuses the chidori routine with its cutter flag set.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuLightning;
import net.mcreator.naruto.jutsu.NatureRelease;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class LightningReleaseJutsuProcedures {
	private LightningReleaseJutsuProcedures() {
	}

	public static void chidori(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		if (!(entity.m_9236_() instanceof ServerLevel level))
			return;
		// The base value 13.0 given to the tuning equals the fixed hit damage in the private
		// chidori routine. Each jutsu below pairs its tuning value and hit value the same way, so
		// keep the two in step when changing either.
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.LIGHTNING, "chidori"),
				JutsuPowerScaling.registryDamageTuning("chidori", 13.0), () -> chidori(level, entity, false));
	}

	public static void lightningCutter(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		if (!(entity.m_9236_() instanceof ServerLevel level))
			return;
		// Shares the chidori routine with cutter set to true. This lengthens the trail from 7 to 9
		// ticks, raises dash speed from 2.0 to 2.35, and raises hit damage from 13.0 to 16.0.
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.LIGHTNING, "lightning_cutter"),
				JutsuPowerScaling.registryDamageTuning("lightning_cutter", 16.0), () -> chidori(level, entity, true));
	}

	public static void chidoriCurrent(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		if (!(entity.m_9236_() instanceof ServerLevel level))
			return;
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.LIGHTNING, "chidori_current"),
				JutsuPowerScaling.registryDamageTuning("chidori_current", 8.0), () -> chidoriCurrent(level, entity));
	}

	public static void chidoriSenbon(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		if (!(entity.m_9236_() instanceof ServerLevel level))
			return;
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.LIGHTNING, "chidori_senbon"),
				JutsuPowerScaling.registryDamageTuning("chidori_senbon", 7.0), () -> chidoriSenbon(level, entity));
	}

	public static void chidoriSharpSpear(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		if (!(entity.m_9236_() instanceof ServerLevel level))
			return;
		JutsuVfxUtil.runJutsu(
				JutsuPowerScaling.natureMultiplier(entity, NatureRelease.LIGHTNING, "chidori_sharp_spear"),
				JutsuPowerScaling.registryDamageTuning("chidori_sharp_spear", 12.0),
				() -> chidoriSharpSpear(level, entity));
	}

	public static void falseDarkness(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		if (!(entity.m_9236_() instanceof ServerLevel level))
			return;
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.LIGHTNING, "false_darkness"),
				JutsuPowerScaling.registryDamageTuning("false_darkness", 14.0), () -> falseDarkness(level, entity));
	}

	public static void blackPanther(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		if (!(entity.m_9236_() instanceof ServerLevel level))
			return;
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.LIGHTNING, "black_panther"),
				JutsuPowerScaling.registryDamageTuning("black_panther", 18.0), () -> blackPanther(level, entity));
	}

	/**
	 * Dash strike. The target within 8 blocks is chosen at cast time, the caster is launched along
	 * the look direction, and one trail burst is scheduled per tick. The hit lands on the tick
	 * after the last burst: tick 7 for chidori, tick 9 for cutter.
	 */
	private static void chidori(ServerLevel level, Entity caster, boolean cutter) {
		// The look vector is normalized so that speed alone sets how far the dash carries.
		Vec3 look = caster.m_20154_().m_82541_();
		Vec3 start = caster.m_20182_();
		var t = JutsuVfxUtil.target(caster, 8.0);
		int trailTicks = cutter ? 9 : 7;
		double speed = cutter ? 2.35 : 2.0;
		if (caster instanceof LivingEntity living) {
			// Self effect lasting 18 ticks, with amplifier 3 for cutter and 2 otherwise; the last
			// two arguments turn off ambient and visible particles.
			living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 18, cutter ? 3 : 2, false, false));
		}
		// Vertical speed keeps the larger of the current vertical speed and a quarter of the
		// look-based lift. For example, looking down with look y -0.5 at speed 2.0 gives -0.25, so
		// a caster falling at -0.08 keeps -0.08 instead of being pushed down harder.
		caster.m_20334_(look.f_82479_ * speed, Math.max(caster.m_20184_().f_82480_, look.f_82480_ * speed * 0.25),
				look.f_82481_ * speed);
		// Set after changing the velocity so that the new motion is sent to clients.
		caster.f_19864_ = true;
		for (int tick = 0; tick < trailTicks; tick++) {
			// A copy of the loop counter, because the lambda can only capture an effectively final
			// local.
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				// The trail follows a path predicted from the cast position, 1.6 blocks per tick
				// along the look and 1 block up; tick 4, for example, sits 6.4 blocks ahead. It
				// never reads where the caster actually is.
				Vec3 predicted = start.m_82549_(look.m_82490_(delay * 1.6)).m_82520_(0.0, 1.0, 0.0);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_175830_, predicted, cutter ? 30 : 20, 0.45, 0.1);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123810_, predicted, 4, 0.18, 0.02);
			});
		}
		JutsuVfxUtil.schedule(level, trailTicks, () -> {
			// The target was fixed at cast time, so by the scheduled tick it may be null or no
			// longer alive; both cases are checked before the hit.
			if (t != null && t.m_6084_()) {
				JutsuVfxUtil.hit(caster, t, cutter ? 16.0 : 13.0);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, cutter ? 50 : 35, 2));
				JutsuVfxUtil.impact(level, t.m_20182_().m_82520_(0.0, 1.0, 0.0), ParticleTypes.f_175830_, 1.2, 80);
			}
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12090_, cutter ? 1.1f : 0.8f,
				cutter ? 1.6f : 1.9f);
	}

	/**
	 * Expanding shock ring. Over ticks 0 to 6 the radius grows as 1.2 plus 0.75 per tick, from 1.2
	 * to 5.7, with spheres added on even ticks. The position is read from the caster on every
	 * tick, so the ring follows them as they move.
	 */
	private static void chidoriCurrent(ServerLevel level, Entity caster) {
		for (int tick = 0; tick < 7; tick++) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				double radius = 1.2 + delay * 0.75;
				JutsuVfxUtil.ring(level, caster.m_20182_().m_82520_(0.0, 1.0, 0.0), radius, ParticleTypes.f_175830_,
						50, 0.1);
				if (delay % 2 == 0)
					JutsuVfxUtil.sphere(level, caster.m_20182_().m_82520_(0.0, 1.0, 0.0), radius * 0.75,
							ParticleTypes.f_175830_, 5, 18);
			});
		}
		// Area damage is scheduled for tick 7, just after the last ring.
		JutsuVfxUtil.schedule(level, 7,
				() -> JutsuVfxUtil.damageArea(caster, caster.m_20182_(), 6.0, 8.0, 0.7, 0, 60));
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12090_, 0.9f, 1.7f);
	}

	/**
	 * Twelve needles spaced 30 degrees apart on a circle of radius 1.2. Each offset is scaled by
	 * 0.35 at the end point, so the needles converge on the target's eyes, or on a point 24 blocks
	 * ahead when no target is found within 26.
	 */
	private static void chidoriSenbon(ServerLevel level, Entity caster) {
		var t = JutsuVfxUtil.target(caster, 26.0);
		Vec3 start = caster.m_146892_();
		Vec3 baseEnd = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(24.0));
		Vec3 r = JutsuVfxUtil.right(caster.m_20154_());
		for (int i = 0; i < 12; i++) {
			double angle = Math.PI * 2.0 * i / 12.0;
			Vec3 offset = r.m_82490_(Math.cos(angle) * 1.2).m_82520_(0.0, Math.sin(angle) * 1.2, 0.0);
			JutsuVfxUtil.animateLine(level, start, baseEnd.m_82549_(offset.m_82490_(0.35)), ParticleTypes.f_175830_, 8, 1,
					0.01);
		}
		// The hit is delayed 8 ticks, the same count passed to each needle line.
		JutsuVfxUtil.schedule(level, 8, () -> {
			if (t != null && t.m_6084_()) {
				JutsuVfxUtil.hit(caster, t, 7.0);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 50, 1));
			}
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12520_, 0.9f, 1.6f);
	}

	/**
	 * The beam starts 0.8 look-lengths in front of the eyes. With no target within 28 blocks it
	 * ends 26 blocks ahead, the visuals still play, and no damage follows.
	 */
	private static void chidoriSharpSpear(ServerLevel level, Entity caster) {
		var t = JutsuVfxUtil.target(caster, 28.0);
		Vec3 start = caster.m_146892_().m_82549_(caster.m_20154_().m_82490_(0.8));
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(26.0));
		JutsuVfxUtil.jaggedBeam(level, start, end, ParticleTypes.f_175830_, 11, 0.35, 3);
		JutsuVfxUtil.schedule(level, 10, () -> {
			if (t != null && t.m_6084_()) {
				JutsuVfxUtil.hit(caster, t, 12.0);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 65, 2));
			}
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12090_, 0.8f, 1.95f);
	}

	/**
	 * Beam cast from the mouth. After 15 ticks a lightning strike and impact particles fire, and
	 * damage and an effect follow only if the target is still alive.
	 */
	private static void falseDarkness(ServerLevel level, Entity caster) {
		var t = JutsuVfxUtil.target(caster, 32.0);
		Vec3 start = JutsuVfxUtil.mouth(caster);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(30.0));
		JutsuVfxUtil.jaggedBeam(level, start, end, ParticleTypes.f_175830_, 15, 0.65, 5);
		JutsuVfxUtil.animateLine(level, start, end, ParticleTypes.f_123810_, 15, 1, 0.03);
		JutsuVfxUtil.schedule(level, 15, () -> {
			// The strike fires even with no target, falling at the beam end 30 blocks ahead; with
			// a target it hits the target's position, not the eye point the beam aimed at.
			JutsuLightning.strike(level, caster, t != null ? t.m_20182_() : end);
			JutsuVfxUtil.impact(level, end, ParticleTypes.f_175830_, 1.6, 100);
			if (t != null && t.m_6084_()) {
				JutsuVfxUtil.hit(caster, t, 14.0);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 75, 2));
			}
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12090_, 1.3f, 0.95f);
	}

	/**
	 * Two layered beams toward the target, followed at tick 14 by a strike, 18 damage and two
	 * 100-tick effects.
	 */
	private static void blackPanther(ServerLevel level, Entity caster) {
		var t = JutsuVfxUtil.target(caster, 30.0);
		// Unlike the other jutsu, having no target within 30 blocks means no visuals, no sound and
		// no damage.
		if (t == null)
			return;
		Vec3 start = JutsuVfxUtil.mouth(caster);
		Vec3 end = t.m_146892_();
		JutsuVfxUtil.jaggedBeam(level, start, end, ParticleTypes.f_123765_, 14, 0.75, 5);
		JutsuVfxUtil.jaggedBeam(level, start, end, ParticleTypes.f_175830_, 14, 0.45, 4);
		JutsuVfxUtil.schedule(level, 14, () -> {
			if (!t.m_6084_())
				return;
			JutsuLightning.strike(level, caster, t.m_20182_());
			JutsuVfxUtil.hit(caster, t, 18.0);
			t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 3));
			t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1));
			JutsuVfxUtil.sphere(level, t.m_20182_().m_82520_(0.0, 1.0, 0.0), 1.8, ParticleTypes.f_175830_, 7, 24);
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12090_, 1.4f, 0.7f);
	}
}
