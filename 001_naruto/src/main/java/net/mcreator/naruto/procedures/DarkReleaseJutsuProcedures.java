/*
 * Server-side dark release jutsu. Each public method checks for a ServerLevel and gathers a "dark"
 * transformation multiplier and a registry damage tuning. It then hands its private routine
 * straight to JutsuVfxUtil.runJutsu, with no physical wrapper. The routines mix immediate
 * particles with scheduled frames and end with hits, area damage or chakra drain.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class DarkReleaseJutsuProcedures {
	private DarkReleaseJutsuProcedures() {
	}

	public static void inhalingMaw(Entity entity) {
		if (entity != null && !entity.m_9236_().m_5776_()) {
			if (entity.m_9236_() instanceof ServerLevel serverLevel) {
				JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "dark", "inhaling_maw"), JutsuPowerScaling.registryDamageTuning("inhaling_maw", 6), () -> inhalingMaw(serverLevel, entity));
			}
		}
	}

	public static void darkJudgment(Entity entity) {
		if (entity != null && !entity.m_9236_().m_5776_()) {
			if (entity.m_9236_() instanceof ServerLevel serverLevel) {
				JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "dark", "dark_judgment"), JutsuPowerScaling.registryDamageTuning("dark_judgment", 18), () -> darkJudgment(serverLevel, entity));
			}
		}
	}

	public static void darkSiphonField(Entity entity) {
		if (entity != null && !entity.m_9236_().m_5776_()) {
			if (entity.m_9236_() instanceof ServerLevel serverLevel) {
				JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "dark", "dark_chakra_siphon_field"), JutsuPowerScaling.registryDamageTuning("dark_chakra_siphon_field", 7), () -> darkSiphonField(serverLevel, entity));
			}
		}
	}

	public static void darkBurst(Entity entity) {
		if (entity != null && !entity.m_9236_().m_5776_()) {
			if (entity.m_9236_() instanceof ServerLevel serverLevel) {
				JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "dark", "dark_release_burst"), JutsuPowerScaling.registryDamageTuning("dark_release_burst", 14), () -> darkBurst(serverLevel, entity));
			}
		}
	}

	private static void inhalingMaw(ServerLevel level, Entity caster) {
		LivingEntity target = JutsuVfxUtil.target(caster, 26);
		if (target == null)
			return;
		Vec3 center = caster.m_20182_().m_82549_(JutsuVfxUtil.flatLook(caster).m_82490_(2)).m_82520_(0, 1, 0);
		Vec3 from = target.m_20182_().m_82520_(0, 1, 0);
		for (int tick = 0; tick < 24; tick++) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				// f runs from 0 at tick 0 to 1 at tick 23, so the ring's radius shrinks from 2.2
				// to 0.6 as it moves from from toward center.
				double f = delay / 23.0;
				Vec3 c = from.m_165921_(center, f);
				JutsuVfxUtil.ring(level, c, Math.max(0.4, 2.2 - f * 1.6), ParticleTypes.f_123745_, 28, 0.03);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123765_, c, 4, 0.3, 0.01);
			});
		}
		// Tick 24 comes just after the last frame; the hit and the 120-point drain use the target
		// captured at cast time.
		JutsuVfxUtil.schedule(level, 24, () -> {
			JutsuVfxUtil.hit(caster, target, 6);
			JutsuVfxUtil.drainChakra(caster, target, 120);
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_215771_, 0.8f, 0.45f);
	}

	private static void darkJudgment(ServerLevel level, Entity caster) {
		LivingEntity target = JutsuVfxUtil.target(caster, 30);
		Vec3 start = caster.m_146892_();
		// Without a target, the beam ends 28 units from start along the caster's look vector, and
		// the area damage still lands there.
		Vec3 end = target != null ? target.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28));
		JutsuVfxUtil.jaggedBeam(level, start, end, ParticleTypes.f_123745_, 14, 0.9, 5);
		JutsuVfxUtil.animateLine(level, start, end, ParticleTypes.f_123765_, 14, 4, 0.06);
		// Delay 14 matches the 14 passed to the beam and the line.
		JutsuVfxUtil.schedule(level, 14, () -> {
			JutsuVfxUtil.damageArea(caster, end, 2.5, 18, 1, 0, 90);
			JutsuVfxUtil.impact(level, end, ParticleTypes.f_123745_, 1.8, 90);
		});
	}

	private static void darkSiphonField(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_().m_82520_(0, 1, 0);
		for (int tick = 0; tick < 60; tick += 3) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				for (int ring = 0; ring < 3; ring++) {
					JutsuVfxUtil.ring(level, center, 2 + ring * 1.5, ring % 2 == 0 ? ParticleTypes.f_123745_ : ParticleTypes.f_123765_, 34, 0.03);
				}
				// Frames run every 3 ticks from 0 to 57, but only ticks 0, 12, 24, 36 and 48 pulse
				// damage and drain, five times in all.
				if (delay % 12 == 0) {
					// The rings stay at the cast-time center, while each damage pulse is taken
					// around the caster's current position.
					for (LivingEntity target : JutsuVfxUtil.livingAround(level, caster.m_20182_(), 7, caster)) {
						JutsuVfxUtil.hit(caster, target, 1.7);
						JutsuVfxUtil.drainChakra(caster, target, 20);
					}
				}
			});
		}
	}

	private static void darkBurst(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_().m_82520_(0, 1, 0);
		JutsuVfxUtil.spawn(level, ParticleTypes.f_123765_, center, 70, 1, 0.18);
		for (int i = 0; i < 7; i++) {
			int delay = i;
			// Rings expand from radius 1 to 6.4 over ticks 0 to 6, one ring per tick.
			double radius = 1 + i * 0.9;
			JutsuVfxUtil.schedule(level, delay, () -> JutsuVfxUtil.ring(level, center, radius, ParticleTypes.f_123745_, 50, 0.12));
		}
		// The damage at tick 7 comes after the last ring and uses the caster's position at that
		// moment.
		JutsuVfxUtil.schedule(level, 7, () -> JutsuVfxUtil.damageArea(caster, caster.m_20182_(), 6, 14, 1.2, 0, 70));
	}
}
