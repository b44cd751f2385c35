/*
 * Runs seven fire-release techniques on the server. Each entry point filters out a null entity, a
 * true m_5776_ or a level that is not a ServerLevel, then passes JutsuVfxUtil.runJutsu a fire
 * nature multiplier, a registry damage tuning with a default, and a task for the private body. The
 * bodies fix their start, end and target when cast and draw particles, mostly as scheduled tasks
 * at tick delays. Most bodies also queue a hit, area damage or cone damage at a later tick.
 * fireballVfx and fireBulletVfx share one particle-only body that differs only by its volley flag.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.NatureRelease;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class FireReleaseJutsuProcedures {
	private FireReleaseJutsuProcedures() {}

	public static void fireballVfx(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (!(entity.m_9236_() instanceof ServerLevel level)) return;
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.FIRE, "fireball_jutsu"), JutsuPowerScaling.registryDamageTuning("fireball_jutsu", 5.0), () -> existingFireballVfx(level, entity, false));
	}

	public static void fireBulletVfx(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (!(entity.m_9236_() instanceof ServerLevel level)) return;
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.FIRE, "firebullet"), JutsuPowerScaling.registryDamageTuning("firebullet", 7.0), () -> existingFireballVfx(level, entity, true));
	}

	public static void phoenixSageFire(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (!(entity.m_9236_() instanceof ServerLevel level)) return;
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.FIRE, "phoenix_sage_fire"), JutsuPowerScaling.registryDamageTuning("phoenix_sage_fire", 6.0), () -> phoenixSageFire(level, entity));
	}

	public static void dragonFlame(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (!(entity.m_9236_() instanceof ServerLevel level)) return;
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.FIRE, "dragon_flame"), JutsuPowerScaling.registryDamageTuning("dragon_flame", 8.0), () -> dragonFlame(level, entity));
	}

	public static void greatDragonFire(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (!(entity.m_9236_() instanceof ServerLevel level)) return;
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.FIRE, "great_dragon_fire"), JutsuPowerScaling.registryDamageTuning("great_dragon_fire", 13.0), () -> greatDragonFire(level, entity));
	}

	public static void ashPileBurning(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (!(entity.m_9236_() instanceof ServerLevel level)) return;
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.FIRE, "ash_pile_burning"), JutsuPowerScaling.registryDamageTuning("ash_pile_burning", 7.0), () -> ashPileBurning(level, entity));
	}

	public static void intelligentHardWork(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (!(entity.m_9236_() instanceof ServerLevel level)) return;
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.FIRE, "intelligent_hard_work"), JutsuPowerScaling.registryDamageTuning("intelligent_hard_work", 16.0), () -> intelligentHardWork(level, entity));
	}

	/**
	 * Volley mode draws 3 lines of length 10 at delays 0, 2 and 4. Single mode draws one line of
	 * length 14 at delay 0. Each line gets two animateLine passes with different particles.
	 */
	private static void existingFireballVfx(ServerLevel level, Entity caster, boolean volley) {
		Vec3 start = JutsuVfxUtil.mouth(caster);
		Vec3 end = start.m_82549_(caster.m_20154_().m_82541_().m_82490_(volley ? 10.0 : 14.0));
		int shots = volley ? 3 : 1;
		for (int shot = 0; shot < shots; shot++) {
			int delay = shot * 2;
			// Spread the shots sideways, centred on the look direction
			double side = (shot - (shots - 1) / 2.0) * 0.65;
			// For a volley, side is (shot - 1) * 0.65, which gives -0.65, 0 and 0.65; a single
			// shot gets 0. The offset is added to both ends, so the lines run parallel.
			Vec3 right = JutsuVfxUtil.right(caster.m_20154_()).m_82490_(side);
			JutsuVfxUtil.schedule(level, delay, () -> {
				Vec3 s = start.m_82549_(right);
				JutsuVfxUtil.animateLine(level, s, end.m_82549_(right), ParticleTypes.f_123744_, 8, 2, 0.08);
				JutsuVfxUtil.animateLine(level, s, end.m_82549_(right), ParticleTypes.f_123762_, 8, 1, 0.04);
			});
		}
	}

	private static void phoenixSageFire(ServerLevel level, Entity caster) {
		// The target within 24.0 is taken once. baseEnd is its m_146892_ at cast time, or 22.0
		// along look when there is no target, so all seven trails aim at that fixed point.
		LivingEntity t = JutsuVfxUtil.target(caster, 24.0);
		Vec3 start = JutsuVfxUtil.mouth(caster);
		Vec3 baseEnd = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(22.0));
		Vec3 r = JutsuVfxUtil.right(caster.m_20154_());
		for (int shot = 0; shot < 7; shot++) {
			int s = shot;
			JutsuVfxUtil.schedule(level, shot, () -> {
				// Shots 0 to 6 fan out from side -1.65 to 1.65 in steps of 0.55. The control point
				// rises by 1.0 plus 0.2 per unit of |side|, so the middle shot rises 1.0 and the
				// outer shots rise 1.33.
				double side = (s - 3) * 0.55;
				Vec3 control = start.m_165921_(baseEnd, 0.45).m_82549_(r.m_82490_(side)).m_82520_(0, 1.0 + Math.abs(side) * 0.2, 0);
				JutsuVfxUtil.curvedTrail(level, start, control, baseEnd, ParticleTypes.f_123744_, 14, 3, 0.07);
				JutsuVfxUtil.curvedTrail(level, start, control, baseEnd, ParticleTypes.f_123762_, 14, 1, 0.03);
			});
		}
		JutsuVfxUtil.schedule(level, 10, () -> {
			// The hit and the fire land at tick 10, four ticks after the last trail. They are
			// skipped if no target was found or if m_6084_ is false by then.
			if (t != null && t.m_6084_()) {
				JutsuVfxUtil.hit(caster, t, 6.0);
				JutsuVfxUtil.ignite(caster, t, 3);
				JutsuVfxUtil.impact(level, t.m_20182_().m_82520_(0, 1, 0), ParticleTypes.f_123744_, 0.9, 50);
			}
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_11705_, 1.0F, 1.25F);
	}

	private static void dragonFlame(ServerLevel level, Entity caster) {
		// Uses a 24.0 search and a 23.0 fallback length. The two helices share start, dir and
		// length and differ only in their two numeric arguments and their particle.
		LivingEntity t = JutsuVfxUtil.target(caster, 24.0);
		Vec3 start = JutsuVfxUtil.mouth(caster);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(23.0));
		Vec3 dir = end.m_82546_(start).m_82541_();
		JutsuVfxUtil.animatedHelix(level, start, dir, start.m_82554_(end), 0.65, 3.0, ParticleTypes.f_123744_, 16, 0.10);
		JutsuVfxUtil.animatedHelix(level, start, dir, start.m_82554_(end), 0.25, 5.0, ParticleTypes.f_123762_, 16, 0.04);
		// At tick 14 the hit needs a live target, but the impact at end plays either way, so a
		// miss still bursts at the fallback point.
		JutsuVfxUtil.schedule(level, 14, () -> {
			if (t != null && t.m_6084_()) {
				JutsuVfxUtil.hit(caster, t, 8.0);
				JutsuVfxUtil.ignite(caster, t, 4);
			}
			JutsuVfxUtil.impact(level, end, ParticleTypes.f_123744_, 1.2, 65);
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_11705_, 1.1F, 0.8F);
	}

	private static void greatDragonFire(ServerLevel level, Entity caster) {
		// Uses a 30.0 search and a 28.0 fallback. The stream is drawn over ticks 0 to 17, and the
		// explosion at end follows at tick 18.
		LivingEntity t = JutsuVfxUtil.target(caster, 30.0);
		Vec3 start = JutsuVfxUtil.mouth(caster);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28.0));
		Vec3 dir = end.m_82546_(start).m_82541_();
		double length = start.m_82554_(end);
		for (int tick = 0; tick < 18; tick++) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				// f runs from 0 at tick 0 to 1 at tick 17, so the centres walk the full length
				// from start to end.
				double f = delay / 17.0;
				Vec3 c = start.m_82549_(dir.m_82490_(length * f));
				// Ring radius swells toward the middle of the stream
				double radius = 0.6 + 1.25 * Math.sin(Math.PI * f);
				// Worked example: f = 0 gives radius 0.6; tick 8 (f ≈ 0.47) gives about 1.85; tick
				// 17 gives 0.6 again.
				JutsuVfxUtil.ringPerpendicular(level, c, dir, radius, ParticleTypes.f_123744_, 24, delay * 0.55);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123755_, c, 5, radius * 0.4, 0.02);
				// The extra particles appear only on the last seven frames, ticks 11 to 17.
				if (delay > 10) JutsuVfxUtil.spawn(level, ParticleTypes.f_123756_, c, 2, 0.25, 0.02);
			});
		}
		JutsuVfxUtil.schedule(level, 18, () -> {
			JutsuVfxUtil.impact(level, end, ParticleTypes.f_123813_, 1.8, 1);
			JutsuVfxUtil.impact(level, end, ParticleTypes.f_123744_, 2.0, 90);
			// The 13.0 here equals the default tuning that the entry point passes for
			// great_dragon_fire.
			JutsuVfxUtil.damageArea(caster, end, 3.5, 13.0, 1.0, 5, 20);
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_11913_, 1.3F, 0.75F);
	}

	private static void ashPileBurning(ServerLevel level, Entity caster) {
		Vec3 origin = JutsuVfxUtil.mouth(caster);
		Vec3 look = caster.m_20154_().m_82541_();
		Vec3 r = JutsuVfxUtil.right(look);
		// The cloud moves from 2.5 to 8.38 along look over ticks 0 to 14, and its spread widens
		// from 1.35 to about 2.64.
		for (int tick = 0; tick < 15; tick++) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				double dist = 2.5 + delay * 0.42;
				Vec3 c = origin.m_82549_(look.m_82490_(dist));
				double spread = 0.8 + dist * 0.22;
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123783_, c, 25, spread, 0.015);
				// sin(delay), with delay taken as radians, sways this second particle set by up to
				// 0.4 along r from one frame to the next.
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123762_, c.m_82549_(r.m_82490_(Math.sin(delay) * 0.4)), 8, spread * 0.7, 0.01);
			});
		}
		// The ignition point is fixed at 7.5 along look, inside the cloud's path. It fires at tick
		// 17, two ticks after the last cloud frame, and its sound plays at that point rather than
		// at the caster.
		Vec3 ignition = origin.m_82549_(look.m_82490_(7.5));
		JutsuVfxUtil.schedule(level, 17, () -> {
			JutsuVfxUtil.impact(level, ignition, ParticleTypes.f_123744_, 3.2, 130);
			JutsuVfxUtil.impact(level, ignition, ParticleTypes.f_123813_, 2.5, 3);
			JutsuVfxUtil.damageArea(caster, ignition, 6.5, 7.0, 0.8, 3, 80);
			JutsuVfxUtil.play(level, ignition, SoundEvents.f_11913_, 1.4F, 0.8F);
		});
	}

	private static void intelligentHardWork(ServerLevel level, Entity caster) {
		Vec3 start = caster.m_20182_().m_82549_(JutsuVfxUtil.flatLook(caster).m_82490_(2.0)).m_82520_(0, 0.5, 0);
		Vec3 look = JutsuVfxUtil.flatLook(caster);
		Vec3 r = JutsuVfxUtil.right(look);
		// Six waves at delays 0 to 10 move out from 2.5 to 9.0 and widen from 3.875 to 7.45 to
		// each side. The cone damage follows at tick 13.
		for (int wave = 0; wave < 6; wave++) {
			int delay = wave * 2;
			JutsuVfxUtil.schedule(level, delay, () -> {
				double dist = 2.5 + delay * 0.65;
				Vec3 c = start.m_82549_(look.m_82490_(dist));
				double width = 2.5 + dist * 0.55;
				// 21 points span -width to +width in tenths. The 11 even indices, including 0 and
				// both ends, also get a raised particle.
				for (int i = -10; i <= 10; i++) {
					double side = i / 10.0 * width;
					Vec3 p = c.m_82549_(r.m_82490_(side));
					JutsuVfxUtil.spawn(level, ParticleTypes.f_123744_, p, 5, 0.35, 0.08);
					if (i % 2 == 0) {
						JutsuVfxUtil.spawn(level, ParticleTypes.f_123755_, p.m_82520_(0, 0.5, 0), 2, 0.25, 0.03);
					}
				}
			});
		}
		JutsuVfxUtil.schedule(level, 13, () -> JutsuVfxUtil.damageCone(caster, 12.0, 0.55, 16.0, 1.2, 5, 70));
		JutsuVfxUtil.play(level, caster, SoundEvents.f_11913_, 1.5F, 0.65F);
	}
}
