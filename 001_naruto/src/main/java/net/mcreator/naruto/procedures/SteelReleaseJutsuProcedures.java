/*
 * Runs four steel-release jutsu on the server. Each public entry point returns early for a null
 * entity or when m_5776_ reports true, then proceeds only on a ServerLevel. It passes
 * JutsuPowerScaling's steel transformation multiplier and registry damage tuning to
 * JutsuVfxUtil.runJutsu. It then runs the matching private method that draws particles, plays
 * sounds, applies effects, or schedules delayed hits. Every delayed hit rechecks that its target
 * still exists and passes m_6084_.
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

public final class SteelReleaseJutsuProcedures {
	private SteelReleaseJutsuProcedures() {
	}
	/**
	 * Default tuning is 10.0, and the effect runs wrapped in JutsuVfxUtil.physical under the id
	 * "steel_blades".
	 */
	public static void steelBlades(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) {
			JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "steel", "steel_blades"), JutsuPowerScaling.registryDamageTuning("steel_blades", 10.0), () ->
					JutsuVfxUtil.physical(entity, "steel_blades", () -> steelBlades(level, entity)));
		}
	}
	/**
	 * Unlike the other three entry points, this one runs its effect directly, without the
	 * JutsuVfxUtil.physical wrapper; its default tuning is 0.0.
	 */
	public static void imperviousArmour(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) {
			JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "steel", "impervious_armour"), JutsuPowerScaling.registryDamageTuning("impervious_armour", 0.0), () ->
					imperviousArmour(level, entity));
		}
	}
	public static void steelProjectile(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) {
			JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "steel", "steel_projectile"), JutsuPowerScaling.registryDamageTuning("steel_projectile", 10.0), () ->
					JutsuVfxUtil.physical(entity, "steel_projectile", () -> steelProjectile(level, entity)));
		}
	}
	/**
	 * Default tuning is 0.0, wrapped in JutsuVfxUtil.physical like the blades and projectile.
	 */
	public static void steelShield(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) {
			JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "steel", "steel_shield"), JutsuPowerScaling.registryDamageTuning("steel_shield", 0.0), () ->
					JutsuVfxUtil.physical(entity, "steel_shield", () -> steelShield(level, entity)));
		}
	}
	/**
	 * Aims at a target found within 18; with none, the blades end 16 along the normalized look
	 * vector from the eye position.
	 */
	private static void steelBlades(ServerLevel level, Entity caster) {
		LivingEntity t = JutsuVfxUtil.target(caster, 18); Vec3 start = caster.m_146892_(); Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(16));
		// Seven blades, from -3 to 3, fan sideways by blade*0.35 (-1.05 to 1.05) and rise by
		// blade*0.08 (-0.24 to 0.24); each draws two animated lines.
		Vec3 r = JutsuVfxUtil.right(caster.m_20154_()); for (int blade=-3; blade<=3; blade++) { Vec3 s = start.m_82549_(r.m_82490_(blade * .35)).m_82520_(0,blade*.08,0); JutsuVfxUtil.animateLine(level, s, end, JutsuVfxUtil.STEEL, 8, 3, .05); JutsuVfxUtil.animateLine(level, s, end, ParticleTypes.f_123797_, 8, 1, .02); }
		// The hit of 10 waits the same 8 passed to animateLine, and lands only if the target
		// exists and m_6084_ still holds.
		JutsuVfxUtil.schedule(level, 8, () -> { if (t != null && t.m_6084_()) JutsuVfxUtil.hit(caster,t,10); });
	}
	/**
	 * Does nothing, including the sound, when the caster is not a LivingEntity.
	 */
	private static void imperviousArmour(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) {
			// Both effects last 180, with amplifiers 4 and 1.
			living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 180, 4)); living.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 180, 1));
			// Steps 0 to 76 by 4, so 20 bursts; delay is a per-iteration copy because the lambda
			// needs an effectively final value.
			for (int tick=0; tick<80; tick+=4) {
				int delay = tick;
				// The position is read when each burst runs, so the sphere follows the caster as
				// they move.
				JutsuVfxUtil.schedule(level, delay, () -> { JutsuVfxUtil.sphere(level, caster.m_20182_().m_82520_(0,1,0), 1.3, JutsuVfxUtil.STEEL, 6, 20); JutsuVfxUtil.spawn(level, ParticleTypes.f_123797_, caster.m_20182_().m_82520_(0,1,0), 14, .8, .04); });
			}
			JutsuVfxUtil.play(level, caster, SoundEvents.f_12442_, 1.0f, .7f);
		}
	}
	/**
	 * Targets within 28; the fallback end point lies 26 along the look vector.
	 */
	private static void steelProjectile(ServerLevel level, Entity caster) {
		LivingEntity t = JutsuVfxUtil.target(caster, 28); Vec3 start = caster.m_146892_(); Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(26));
		// Five parallel lines are offset sideways by (i-2)*0.3, from -0.6 to 0.6.
		for(int i=0;i<5;i++){ Vec3 offset = JutsuVfxUtil.right(caster.m_20154_()).m_82490_((i-2)*.3); JutsuVfxUtil.animateLine(level, start.m_82549_(offset), end, JutsuVfxUtil.STEEL, 10, 4, .05); }
		// Damage lands after 10, matching the animation length, and only on a target that still
		// passes m_6084_.
		JutsuVfxUtil.schedule(level, 10, () -> { if(t != null && t.m_6084_()) JutsuVfxUtil.hit(caster,t,10); });
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12520_, .9f, .8f);
	}
	/**
	 * The if guards only the effect, so the wall is still built for a caster that is not a
	 * LivingEntity.
	 */
	private static void steelShield(ServerLevel level, Entity caster) {
		// The center, 2.5 ahead on the flat look and 1.8 up, is fixed at cast, so the wall stays
		// put; ticks 0 to 63 by 7 give 10 redraws.
		if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 180, 4)); Vec3 look = JutsuVfxUtil.flatLook(caster); Vec3 center = caster.m_20182_().m_82549_(look.m_82490_(2.5)).m_82520_(0,1.8,0); Vec3 r = JutsuVfxUtil.right(look); for(int tick=0;tick<70;tick+=7){ int delay=tick; JutsuVfxUtil.schedule(level,delay,()->JutsuVfxUtil.particleWall(level, center, r, 5.8, 3.8, JutsuVfxUtil.STEEL, 15, 11)); }
	}
}
