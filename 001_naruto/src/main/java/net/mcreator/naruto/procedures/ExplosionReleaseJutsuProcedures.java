/*
 * Runs four explosion-release techniques on the server. Each public entry point stops on a null
 * entity, when m_5776_ is true, or when the level is not a ServerLevel. It then passes
 * JutsuVfxUtil.runJutsu a transformation multiplier, a registry damage tuning with a default, and
 * a task that calls the matching private overload. Each overload queues its effect frames with
 * JutsuVfxUtil.schedule at tick delays, and queues its damage call at a tick after the last frame.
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

public final class ExplosionReleaseJutsuProcedures {
	private ExplosionReleaseJutsuProcedures() {
	}

	public static void landmineFist(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) {
			return;
		}
		if (!(entity.m_9236_() instanceof ServerLevel level)) {
			return;
		}
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "explosion", "landmine_fist"), JutsuPowerScaling.registryDamageTuning("landmine_fist", 14.0), () -> landmineFist(level, entity));
	}

	public static void explosionDefence(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) {
			return;
		}
		if (!(entity.m_9236_() instanceof ServerLevel level)) {
			return;
		}
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "explosion", "explosion_defence"), JutsuPowerScaling.registryDamageTuning("explosion_defence", 6.0), () -> explosionDefence(level, entity));
	}

	public static void explosionImpact(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) {
			return;
		}
		if (!(entity.m_9236_() instanceof ServerLevel level)) {
			return;
		}
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "explosion", "explosion_impact"), JutsuPowerScaling.registryDamageTuning("explosion_impact", 13.0), () -> explosionImpact(level, entity));
	}

	public static void explosionBlastWave(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) {
			return;
		}
		if (!(entity.m_9236_() instanceof ServerLevel level)) {
			return;
		}
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "explosion", "explosion_blast_wave"), JutsuPowerScaling.registryDamageTuning("explosion_blast_wave", 16.0), () -> explosionBlastWave(level, entity));
	}

	/**
	 * Picks its target once, at cast time, within 7.0. The trail bursts at ticks 0 to 5 call
	 * caster.m_20182_ inside each task, so each burst uses the value at its own tick rather than
	 * the cast-time value.
	 */
	private static void landmineFist(ServerLevel level, Entity caster) {
		Vec3 look = caster.m_20154_().m_82541_();
		var target = JutsuVfxUtil.target(caster, 7.0);
		// Dash the caster forward along the look direction
		caster.m_20256_(look.m_82490_(1.7));
		caster.f_19864_ = true;
		for (int tick = 0; tick < 6; tick++) {
			// Copied into an effectively final local because the lambda cannot capture the
			// changing loop counter.
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> JutsuVfxUtil.spawn(level, ParticleTypes.f_123762_, caster.m_20182_().m_82520_(0, 1, 0), 16, 0.5, 0.08));
		}
		JutsuVfxUtil.schedule(level, 6, () -> {
			// Strikes the target chosen at cast time when there was one, otherwise the caster,
			// both offset by (0, 1, 0). The target's value is read at tick 6, not at cast time.
			Vec3 impact = target != null ? target.m_20182_().m_82520_(0, 1, 0) : caster.m_20182_().m_82520_(0, 1, 0);
			JutsuVfxUtil.impact(level, impact, ParticleTypes.f_123813_, 1.5, 2);
			JutsuVfxUtil.damageArea(caster, impact, 3.0, 14.0, 1.5, 0, 30);
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_11913_, 0.9F, 1.3F);
	}

	private static void explosionDefence(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) {
			// Only LivingEntity casters get this 80-tick effect at amplifier 2. Other entities
			// still get the rings and the damage.
			living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 80, 2));
		}
		for (int i = 0; i < 6; i++) {
			int delay = i;
			// The radius grows by 0.7 per tick, from 1.4 at tick 0 to 4.9 at tick 5. Damage
			// follows at tick 6, centred on the caster's value at that tick.
			double radius = 1.4 + i * 0.7;
			JutsuVfxUtil.schedule(level, delay, () -> {
				JutsuVfxUtil.ring(level, caster.m_20182_().m_82520_(0, 1, 0), radius, ParticleTypes.f_123813_, 18, 0.10);
				JutsuVfxUtil.ring(level, caster.m_20182_().m_82520_(0, 1, 0), radius, ParticleTypes.f_123762_, 36, 0.08);
			});
		}
		JutsuVfxUtil.schedule(level, 6, () -> JutsuVfxUtil.damageArea(caster, caster.m_20182_(), 5.0, 6.0, 1.8, 0, 35));
	}

	private static void explosionImpact(ServerLevel level, Entity caster) {
		// The centre is fixed at cast time, 2.0 along flatLook and 0.2 up, so rings and damage
		// stay put if the caster moves.
		Vec3 center = caster.m_20182_().m_82549_(JutsuVfxUtil.flatLook(caster).m_82490_(2.0)).m_82520_(0, 0.2, 0);
		JutsuVfxUtil.impact(level, center, ParticleTypes.f_123813_, 1.0, 2);
		for (int i = 0; i < 7; i++) {
			int delay = i;
			// The radius steps by 1.0 per tick, up to 7.0 at tick 6, and the second ring is 90% of
			// it. Damage lands at tick 7.
			double radius = 1.0 + i * 1.0;
			JutsuVfxUtil.schedule(level, delay, () -> {
				JutsuVfxUtil.ring(level, center, radius, ParticleTypes.f_123762_, 48, 0.13);
				JutsuVfxUtil.ring(level, center, radius * 0.9, JutsuVfxUtil.EARTH, 38, 0.16);
			});
		}
		JutsuVfxUtil.schedule(level, 7, () -> JutsuVfxUtil.damageArea(caster, center, 7.0, 13.0, 1.7, 0, 60));
		JutsuVfxUtil.play(level, caster, SoundEvents.f_11913_, 1.3F, 0.75F);
	}

	private static void explosionBlastWave(ServerLevel level, Entity caster) {
		Vec3 look = JutsuVfxUtil.flatLook(caster);
		Vec3 start = caster.m_20182_().m_82549_(look.m_82490_(2.0)).m_82520_(0, 1, 0);
		for (int blast = 0; blast < 8; blast++) {
			// Blasts come every 2 ticks (0 to 14), each delay * 0.8 further along look, so the
			// last one sits 11.2 past start. The cone damage waits until tick 16.
			int delay = blast * 2;
			JutsuVfxUtil.schedule(level, delay, () -> {
				Vec3 c = start.m_82549_(look.m_82490_(delay * 0.8));
				JutsuVfxUtil.impact(level, c, ParticleTypes.f_123813_, 0.8, 1);
				JutsuVfxUtil.ring(level, c, 2.0, ParticleTypes.f_123762_, 30, 0.12);
			});
		}
		JutsuVfxUtil.schedule(level, 16, () -> JutsuVfxUtil.damageCone(caster, 15.0, 0.55, 16.0, 1.6, 0, 50));
	}
}
