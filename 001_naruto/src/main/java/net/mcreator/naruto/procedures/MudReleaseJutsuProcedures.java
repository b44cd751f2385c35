/*
 * Implements four mud jutsu. Each public entry point returns for a null entity or when the level's
 * m_5776_ check is true. Otherwise, on a ServerLevel, it passes JutsuVfxUtil.runJutsu a
 * transformation multiplier, a registry-tuned damage value with a default, and the effect wrapped
 * in JutsuVfxUtil.physical. The private overloads either hit a targeted entity, damage a cone
 * ahead of the caster, or buff the caster. All of them draw mud particles spread over later ticks
 * with JutsuVfxUtil.schedule.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class MudReleaseJutsuProcedures {
	private MudReleaseJutsuProcedures() {
	}

	public static void bottomlessMud(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "mud", "bottomless_mud_hole"), JutsuPowerScaling.registryDamageTuning("bottomless_mud_hole", 4.0), () -> JutsuVfxUtil.physical(entity, "bottomless_mud_hole", () -> MudReleaseJutsuProcedures.bottomlessMud(level, entity)));
	}

	public static void mudLandslide(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "mud", "mud_landslide"), JutsuPowerScaling.registryDamageTuning("mud_landslide", 11.0), () -> JutsuVfxUtil.physical(entity, "mud_landslide", () -> MudReleaseJutsuProcedures.mudLandslide(level, entity)));
	}

	public static void mudDoll(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		// The default is 0.0 here and for muddyWaterWall because neither effect deals damage; they
		// buff the caster and draw particles.
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "mud", "mud_doll"), JutsuPowerScaling.registryDamageTuning("mud_doll", 0.0), () -> JutsuVfxUtil.physical(entity, "mud_doll", () -> MudReleaseJutsuProcedures.mudDoll(level, entity)));
	}

	public static void muddyWaterWall(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "mud", "muddy_water_wall"), JutsuPowerScaling.registryDamageTuning("muddy_water_wall", 0.0), () -> JutsuVfxUtil.physical(entity, "muddy_water_wall", () -> MudReleaseJutsuProcedures.muddyWaterWall(level, entity)));
	}

	/**
	 * Needs a living target within 22.0. The target takes two 145-tick effects and 4.0 damage at
	 * once, followed by 24 particle bursts every 3 ticks, at t = 0 to 69.
	 */
	private static void bottomlessMud(ServerLevel level, Entity caster) {
		LivingEntity target = JutsuVfxUtil.target(caster, 22.0);
		if (target == null) return;
		target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 145, 8));
		target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 145, 1));
		JutsuVfxUtil.hit(caster, target, 4.0D);
		for (int t = 0; t < 70; t += 3) {
			int tick = t;
			JutsuVfxUtil.schedule(level, tick, () -> {
				// The ring radius wobbles around 2.5 by up to 0.4. Tick 0 gives 2.5, and tick 9
				// gives about 2.5 + 0.4 × sin(1.8) ≈ 2.89.
				JutsuVfxUtil.ring(level, target.m_20182_().m_82520_(0, 0.1D, 0), 2.5D + Math.sin(tick * 0.2D) * 0.4D, JutsuVfxUtil.MUD, 40, 0.10D);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123769_, target.m_20182_().m_82520_(0, 0.2D, 0), 10, 2.2D, 0.03D);
			});
		}
	}

	private static void mudLandslide(ServerLevel level, Entity caster) {
		Vec3 forward = JutsuVfxUtil.flatLook(caster);
		// forward and origin are computed once, 2 blocks ahead and 0.5 up, so the slide keeps its
		// path if the caster turns mid-cast.
		Vec3 origin = caster.m_20182_().m_82549_(forward.m_82490_(2.0D)).m_82520_(0, 0.5D, 0);
		for (int t = 0; t < 12; t++) {
			int tick = t;
			JutsuVfxUtil.schedule(level, tick, () -> {
				// Each tick moves the burst 1 block further and widens it by 0.15. Tick 0 sits 2
				// blocks ahead with a spread of 3.2, and tick 11 sits 13 blocks ahead with a
				// spread of 4.85, matching the 13.0 given to damageCone.
				Vec3 c = origin.m_82549_(forward.m_82490_(tick * 1.0D));
				JutsuVfxUtil.spawn(level, JutsuVfxUtil.MUD, c, 50, 3.2D + tick * 0.15D, 0.12D);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123769_, c, 20, 2.8D, 0.08D);
			});
		}
		// The damage is applied once, at tick 12, after the last visual burst at tick 11.
		JutsuVfxUtil.schedule(level, 12, () -> JutsuVfxUtil.damageCone(caster, 13.0D, 0.50D, 11.0D, 1.2D, 0, 110));
	}

	private static void mudDoll(ServerLevel level, Entity caster) {
		// Unlike magnetArmour, a caster that is not living skips only the buff; the particles are
		// still drawn.
		if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 140, 2));
		Vec3 center = caster.m_20182_().m_82549_(JutsuVfxUtil.flatLook(caster).m_82490_(2.5D)).m_82520_(0, 1.5D, 0);
		// Redrawn every 5 ticks, giving 10 bursts at t = 0 to 45, at a center fixed 2.5 blocks
		// ahead and 1.5 up at cast time.
		for (int t = 0; t < 50; t += 5) {
			JutsuVfxUtil.schedule(level, t, () -> {
				JutsuVfxUtil.verticalColumn(level, center, 3.0D, 0.75D, JutsuVfxUtil.MUD);
				JutsuVfxUtil.ring(level, center.m_82520_(0, 0.7D, 0), 0.8D, JutsuVfxUtil.MUD, 22, 0.05D);
				JutsuVfxUtil.particleLine(level, center.m_82520_(-1.2D, 0.5D, 0), center.m_82520_(1.2D, 0.5D, 0), JutsuVfxUtil.MUD, 10, 0.08D);
			});
		}
	}

	private static void muddyWaterWall(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 150, 3));
		Vec3 forward = JutsuVfxUtil.flatLook(caster);
		// The wall is centered 2.8 blocks ahead and 1.7 up, and it spans along the right vector. A
		// slightly smaller second wall sits 0.2 further forward.
		Vec3 center = caster.m_20182_().m_82549_(forward.m_82490_(2.8D)).m_82520_(0, 1.7D, 0);
		Vec3 side = JutsuVfxUtil.right(forward);
		// Both walls are redrawn every 6 ticks for 60 ticks, giving 10 bursts.
		for (int t = 0; t < 60; t += 6) {
			JutsuVfxUtil.schedule(level, t, () -> {
				JutsuVfxUtil.particleWall(level, center, side, 6.5D, 3.8D, JutsuVfxUtil.MUD, 16, 10);
				JutsuVfxUtil.particleWall(level, center.m_82549_(forward.m_82490_(0.2D)), side, 6.0D, 3.5D, ParticleTypes.f_123769_, 13, 9);
			});
		}
	}
}
