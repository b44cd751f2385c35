/*
 * Server-side crystal release jutsu. Each public entry point checks for a ServerLevel and looks up
 * a transformation multiplier under "crystal" plus the jutsu id. It also looks up a registry
 * damage tuning whose default matches the damage its routine deals. It then passes the private
 * routine, wrapped in JutsuVfxUtil.physical, to JutsuVfxUtil.runJutsu. The private routines build
 * particle shapes with JutsuVfxUtil, queue later frames with schedule, and apply hits, area damage
 * and effects.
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

public final class CrystalReleaseJutsuProcedures {
	private CrystalReleaseJutsuProcedures() {
	}

	public static void crystalCrossings(Entity entity) {
		if (entity != null && !entity.m_9236_().m_5776_()) {
			if (entity.m_9236_() instanceof ServerLevel serverLevel) {
				JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "crystal", "gods_crossings"), JutsuPowerScaling.registryDamageTuning("gods_crossings", 12), () -> JutsuVfxUtil.physical(entity, "gods_crossings", () -> crystalCrossings(serverLevel, entity)));
			}
		}
	}

	public static void crystalLabyrinth(Entity entity) {
		if (entity != null && !entity.m_9236_().m_5776_()) {
			if (entity.m_9236_() instanceof ServerLevel serverLevel) {
				JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "crystal", "jade_crystal_labyrinth"), JutsuPowerScaling.registryDamageTuning("jade_crystal_labyrinth", 9), () -> JutsuVfxUtil.physical(entity, "jade_crystal_labyrinth", () -> crystalLabyrinth(serverLevel, entity)));
			}
		}
	}

	public static void crystalPrison(Entity entity) {
		if (entity != null && !entity.m_9236_().m_5776_()) {
			if (entity.m_9236_() instanceof ServerLevel serverLevel) {
				JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "crystal", "jade_crystal_prison"), JutsuPowerScaling.registryDamageTuning("jade_crystal_prison", 5), () -> JutsuVfxUtil.physical(entity, "jade_crystal_prison", () -> crystalPrison(serverLevel, entity)));
			}
		}
	}

	public static void crystalWall(Entity entity) {
		if (entity != null && !entity.m_9236_().m_5776_()) {
			if (entity.m_9236_() instanceof ServerLevel serverLevel) {
				// The wall's default damage is 0 because its routine deals no damage and only
				// applies an effect to the caster.
				JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "crystal", "crystal_encampment_wall"), JutsuPowerScaling.registryDamageTuning("crystal_encampment_wall", 0), () -> JutsuVfxUtil.physical(entity, "crystal_encampment_wall", () -> crystalWall(serverLevel, entity)));
			}
		}
	}

	private static void crystalCrossings(ServerLevel level, Entity caster) {
		LivingEntity target = JutsuVfxUtil.target(caster, 28);
		// With no target within the 28 passed to target, the strike centres 8 blocks ahead along
		// the flat look, raised 1 block.
		Vec3 center = target != null ? target.m_20182_().m_82520_(0, 1, 0) : caster.m_20182_().m_82549_(JutsuVfxUtil.flatLook(caster).m_82490_(8)).m_82520_(0, 1, 0);
		for (int i = 0; i < 8; i++) {
			double angle = Math.PI * 2 * i / 8;
			// Eight spokes sit 45 degrees apart on a radius of 7, and i % 2 alternates their start
			// height between 2.5 and 3.5 above center.
			Vec3 from = center.m_82520_(Math.cos(angle) * 7, 2.5 + i % 2, Math.sin(angle) * 7);
			JutsuVfxUtil.animateLine(level, from, center, JutsuVfxUtil.CRYSTAL, 12, 3, 0.05);
			JutsuVfxUtil.animateLine(level, from, center, ParticleTypes.f_123810_, 12, 1, 0.02);
		}
		// The 12-tick delay matches the 12 given to animateLine, so the area damage and impact
		// follow the line animation.
		JutsuVfxUtil.schedule(level, 12, () -> {
			JutsuVfxUtil.damageArea(caster, center, 3, 12, 0.7, 0, 90);
			JutsuVfxUtil.impact(level, center, JutsuVfxUtil.CRYSTAL, 1.8, 90);
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_11983_, 1.2f, 1.2f);
	}

	private static void crystalLabyrinth(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_().m_82549_(JutsuVfxUtil.flatLook(caster).m_82490_(6));
		// Four bursts run at ticks 0, 20, 40 and 60; delay is copied because the lambda needs an
		// effectively final value.
		for (int tick = 0; tick < 80; tick += 20) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				// Offsets -2 to 2 times 2.4 give five walls each way, from -4.8 to 4.8 around
				// center, forming a grid.
				for (int wall = -2; wall <= 2; wall++) {
					Vec3 xWall = center.m_82520_(wall * 2.4, 1.8, 0);
					JutsuVfxUtil.particleWall(level, xWall, new Vec3(0, 0, 1), 8, 3.8, JutsuVfxUtil.CRYSTAL, 10, 7);
					Vec3 zWall = center.m_82520_(0, 1.8, wall * 2.4);
					JutsuVfxUtil.particleWall(level, zWall, new Vec3(1, 0, 0), 8, 3.8, ParticleTypes.f_123810_, 10, 7);
				}
			});
		}
		// The damage and the 125-tick, amplifier 3 effect are applied once, right away, not once
		// per burst.
		for (LivingEntity target : JutsuVfxUtil.livingAround(level, center, 10, caster)) {
			JutsuVfxUtil.hit(caster, target, 9);
			target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 125, 3));
		}
		JutsuVfxUtil.play(level, caster, SoundEvents.f_11983_, 1.2f, 0.8f);
	}

	private static void crystalPrison(ServerLevel level, Entity caster) {
		LivingEntity target = JutsuVfxUtil.target(caster, 24);
		// With no target there is no effect, damage, visuals or sound.
		if (target == null)
			return;
		target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, 8));
		JutsuVfxUtil.hit(caster, target, 5);
		for (int tick = 0; tick < 70; tick += 5) {
			int delay = tick;
			// The cage is redrawn fourteen times, every 5 ticks from 0 to 65, and the target
			// position is re-read each time so the cage follows it.
			JutsuVfxUtil.schedule(level, delay, () -> {
				JutsuVfxUtil.wireBox(level, target.m_20182_().m_82520_(0, 1, 0), 3.4, 3.6, 3.4, JutsuVfxUtil.CRYSTAL, 6);
				JutsuVfxUtil.sphere(level, target.m_20182_().m_82520_(0, 1, 0), 1.8, ParticleTypes.f_123810_, 5, 18);
			});
		}
	}

	private static void crystalWall(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living)
			living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 3));
		Vec3 look = JutsuVfxUtil.flatLook(caster);
		// Center and right are fixed at cast time, so the wall stays put if the caster moves; it
		// is redrawn every 6 ticks, ten times from 0 to 54.
		Vec3 center = caster.m_20182_().m_82549_(look.m_82490_(3)).m_82520_(0, 2, 0);
		Vec3 right = JutsuVfxUtil.right(look);
		for (int tick = 0; tick < 60; tick += 6) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> JutsuVfxUtil.particleWall(level, center, right, 7.5, 4.2, JutsuVfxUtil.CRYSTAL, 16, 12));
		}
	}
}
