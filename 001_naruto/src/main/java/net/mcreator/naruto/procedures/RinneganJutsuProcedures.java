/*
 * Turns Rinnegan jutsu requests into server-side particle, sound, status-effect, damage, healing
 * and movement sequences. Most public entry points share one pattern: they return for a null
 * entity or when entity.m_9236_().m_5776_() is true, then, on a ServerLevel, pass
 * JutsuPowerScaling's Rinnegan multiplier and registry damage tuning for a jutsu key, plus a
 * Runnable, to JutsuVfxUtil.runJutsu. That Runnable calls the matching private overload taking the
 * level and caster, or BlackReceivers.volley for the two receiver jutsu. The overloads stage their
 * work through JutsuVfxUtil.schedule with growing delays, so positions captured before scheduling
 * stay fixed while positions read inside a lambda follow the caster.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.dojutsu.RinneganCombat;
import net.mcreator.naruto.genjutsu.GenjutsuSystem;
import net.mcreator.naruto.receivers.BlackReceivers;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Holds only static entry points; the private constructor keeps it from being instantiated.
 */
public final class RinneganJutsuProcedures {
	private RinneganJutsuProcedures() {
	}

	/**
	 * The lambda calls the private two-argument overload, not this method, so the null and level
	 * checks run once per cast; 10.0 is the second argument handed to registryDamageTuning with
	 * the "almighty_push" key.
	 */
	public static void almightyPushVfx(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.rinneganMultiplier(entity, "almighty_push"), JutsuPowerScaling.registryDamageTuning("almighty_push", 10.0), () -> almightyPushVfx(level, entity));
	}

	public static void almightyPullVfx(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.rinneganMultiplier(entity, "almighty_pull"), JutsuPowerScaling.registryDamageTuning("almighty_pull", 0.0), () -> almightyPullVfx(level, entity));
	}

	public static void planetaryDevastationVfx(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.rinneganMultiplier(entity, "planetary_devestation"), JutsuPowerScaling.registryDamageTuning("planetary_devestation", 0.0), () -> planetaryDevastationVfx(level, entity));
	}

	public static void absorptionVfx(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.rinneganMultiplier(entity, "rinnegan_absorption"), JutsuPowerScaling.registryDamageTuning("rinnegan_absorption", 0.0), () -> absorptionVfx(level, entity));
	}

	public static void limboCastVfx(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.rinneganMultiplier(entity, "limbo"), JutsuPowerScaling.registryDamageTuning("limbo", 20.0), () -> limboCastVfx(level, entity));
	}

	public static void soulExtraction(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.rinneganMultiplier(entity, "human_path_soul_extraction"), JutsuPowerScaling.registryDamageTuning("human_path_soul_extraction", 24.0), () -> soulExtraction(level, entity));
	}

	public static void missileBarrage(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.rinneganMultiplier(entity, "asura_path_missile_barrage"), JutsuPowerScaling.registryDamageTuning("asura_path_missile_barrage", 18.0), () -> missileBarrage(level, entity));
	}

	public static void chakraCannon(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.rinneganMultiplier(entity, "asura_path_chakra_cannon"), JutsuPowerScaling.registryDamageTuning("asura_path_chakra_cannon", 24.0), () -> chakraCannon(level, entity));
	}

	public static void narakaRestoration(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.rinneganMultiplier(entity, "naraka_path_restoration"), JutsuPowerScaling.registryDamageTuning("naraka_path_restoration", 0.0), () -> narakaRestoration(level, entity));
	}

	/**
	 * Both receiver entry points hand the same volley call to runJutsu and differ only in the
	 * boolean: false here, true for the restraint variant, along with their own keys and tuning
	 * values of 8.0 and 6.0.
	 */
	public static void outerPathChakraReceivers(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.rinneganMultiplier(entity, "outer_path_chakra_receivers"), JutsuPowerScaling.registryDamageTuning("outer_path_chakra_receivers", 8.0), () -> BlackReceivers.volley(entity, false));
	}

	public static void blackReceiverRestraint(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.rinneganMultiplier(entity, "black_receiver_restraint"), JutsuPowerScaling.registryDamageTuning("black_receiver_restraint", 6.0), () -> BlackReceivers.volley(entity, true));
	}

	public static void samsaraLife(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.rinneganMultiplier(entity, "outer_path_samsara_life"), JutsuPowerScaling.registryDamageTuning("outer_path_samsara_life", 0.0), () -> samsaraLife(level, entity));
	}

	/**
	 * Unlike its neighbours, this skips the null and m_5776_ checks and runJutsu, handing the
	 * entity straight to RinneganCombat.swap with false.
	 */
	public static void amenotejikara(Entity entity) {
		RinneganCombat.swap(entity, false);
	}

	public static void spaceTimePortal(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.rinneganMultiplier(entity, "rinnegan_space_time_portal"), JutsuPowerScaling.registryDamageTuning("rinnegan_space_time_portal", 0.0), () -> spaceTimePortal(level, entity));
	}

	public static void sixTomoeGenjutsu(Entity entity) {
		// Only ServerPlayer casters reach GenjutsuSystem.cast; any other entity, including null,
		// fails the instanceof test and nothing happens.
		if (entity instanceof ServerPlayer p) GenjutsuSystem.cast(p, "six_tomoe_rinnegan_genjutsu");
	}

	/**
	 * Sound plays at once, then eight ring pairs expand one per delay step: radius 1.0 + i * 1.4
	 * runs from 1.0 at i = 0 to 10.8 at i = 7, with an inner ring at 0.78 of that (8.42 at i = 7).
	 */
	private static void almightyPushVfx(ServerLevel level, Entity caster) {
		JutsuVfxUtil.play(level, caster, SoundEvents.f_215771_, 1.5F, 0.7F);
		for (int i = 0; i < 8; i++) {
			// Copied into effectively final locals because the lambda cannot capture the loop
			// variable i.
			int delay = i;
			double radius = 1.0 + i * 1.4;
			JutsuVfxUtil.schedule(level, delay, () -> {
				// The caster position is read inside the lambda, so each ring centres on where the
				// caster stands when that step runs, one block up.
				JutsuVfxUtil.ring(level, caster.m_20182_().m_82520_(0, 1.0, 0), radius, ParticleTypes.f_123796_, 52, 0.05);
				JutsuVfxUtil.ring(level, caster.m_20182_().m_82520_(0, 1.0, 0), radius * 0.78, ParticleTypes.f_123810_, 30, 0.02);
			});
		}
	}

	/**
	 * Draws rings travelling from the target's mid-height to the caster's m_146892_() point. With
	 * no target within 30.0 it returns before scheduling or playing sound, so nothing is shown.
	 */
	private static void almightyPullVfx(ServerLevel level, Entity caster) {
		LivingEntity t = JutsuVfxUtil.target(caster, 30.0);
		if (t == null) return;
		// from and to are captured once here, so the rings follow the cast-time path even if
		// either entity moves.
		Vec3 from = t.m_20182_().m_82520_(0, t.m_20206_() * 0.5, 0);
		Vec3 to = caster.m_146892_();
		for (int i = 0; i < 9; i++) {
			int delay = i;
			JutsuVfxUtil.schedule(level, delay, () -> {
				// Nine steps, delay 0 to 8, give f from 0.0 to 1.0, so the ring centre slides from
				// target to caster while radius 2.2 - f * 1.5 shrinks from 2.2 to 0.7.
				double f = delay / 8.0;
				Vec3 c = from.m_165921_(to, f);
				JutsuVfxUtil.ring(level, c, 2.2 - f * 1.5, ParticleTypes.f_123789_, 28, 0.03);
			});
		}
		JutsuVfxUtil.play(level, caster, SoundEvents.f_215771_, 1.1F, 1.25F);
	}

	private static void planetaryDevastationVfx(ServerLevel level, Entity caster) {
		LivingEntity t = JutsuVfxUtil.target(caster, 35.0);
		// The centre sits nine blocks above the target, or, with no target within 35.0, twelve
		// blocks ahead along flatLook and nine up.
		Vec3 center = t != null ? t.m_20182_().m_82520_(0, 9, 0) : caster.m_20182_().m_82549_(JutsuVfxUtil.flatLook(caster).m_82490_(12)).m_82520_(0, 9, 0);
		for (int tick = 0; tick < 30; tick++) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				// Radius shrinks by 0.18 per step: 6.5 at delay 0, 1.28 at delay 29, the last of
				// the thirty steps.
				double radius = Math.max(0.7, 6.5 - delay * 0.18);
				JutsuVfxUtil.ring(level, center, radius, ParticleTypes.f_123760_, 42, 0.06);
				JutsuVfxUtil.spawn(level, JutsuVfxUtil.STONE, center, 16, radius, 0.1);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123765_, center, 5, 0.6, 0.01);
			});
		}
		JutsuVfxUtil.play(level, caster, SoundEvents.f_215771_, 1.7F, 0.55F);
	}

	private static void absorptionVfx(ServerLevel level, Entity caster) {
		// Steps run at delays 0, 2, ..., 28, fifteen bursts in all.
		for (int tick = 0; tick < 30; tick += 2) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				// delay % 10 makes the ring pulse three times: 2.6, 2.44, 2.28, 2.12, 1.96 over
				// delays 0 to 8, then back to 2.6 at delay 10.
				double r = 2.6 - (delay % 10) * 0.08;
				JutsuVfxUtil.ring(level, caster.m_20182_().m_82520_(0, 1, 0), r, ParticleTypes.f_123789_, 30, 0.02);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123746_, caster.m_20182_().m_82520_(0, 1, 0), 4, 1.4, 0.02);
			});
		}
	}

	/**
	 * Everything here fires at once; nothing is scheduled.
	 */
	private static void limboCastVfx(ServerLevel level, Entity caster) {
		JutsuVfxUtil.spawn(level, ParticleTypes.f_123789_, caster.m_20182_().m_82520_(0, 1, 0), 20, 0.8, 0.01);
		JutsuVfxUtil.spawn(level, ParticleTypes.f_123765_, caster.m_20182_().m_82520_(0, 1, 0), 5, 0.4, 0.01);
		JutsuVfxUtil.play(level, caster, SoundEvents.f_11852_, 0.5F, 0.45F);
	}

	/**
	 * Pulls a particle stream from the target to the caster over 32 steps, then deals the payoff.
	 * With no target within 10.0 it returns before any effect, sound or damage.
	 */
	private static void soulExtraction(ServerLevel level, Entity caster) {
		LivingEntity t = JutsuVfxUtil.target(caster, 10.0);
		if (t == null) return;
		Vec3 from = t.m_146892_();
		Vec3 to = caster.m_146892_();
		// The effect, 165 duration at amplifier 8, is applied at cast time, before the stream
		// begins.
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 165, 8));
		for (int tick = 0; tick < 32; tick++) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				// Dividing by 31 makes the last step, delay 31, land exactly on the caster with f
				// = 1.0.
				double f = delay / 31.0;
				// sin(f * PI) lifts the path into an arc: 0 at both ends and 1.5 blocks up at f =
				// 0.5; the ring narrows from 1.15 to 0.55 along the way.
				Vec3 c = from.m_165921_(to, f).m_82520_(0, Math.sin(f * Math.PI) * 1.5, 0);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123746_, c, 8, 0.35, 0.02);
				JutsuVfxUtil.ring(level, c, 0.55 + (1.0 - f) * 0.6, ParticleTypes.f_123789_, 18, 0.02);
			});
		}
		// Delay 32 follows the last stream step; if t.m_6084_() is false by then, the hit of 24.0,
		// the 160.0 chakra drain and the impact at the cast-time caster point are all skipped.
		JutsuVfxUtil.schedule(level, 32, () -> {
			if (!t.m_6084_()) return;
			JutsuVfxUtil.hit(caster, t, 24.0);
			JutsuVfxUtil.drainChakra(caster, t, 160.0);
			JutsuVfxUtil.impact(level, to, ParticleTypes.f_123746_, 1.5, 80);
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_215771_, 1.0F, 0.45F);
	}

	private static void missileBarrage(ServerLevel level, Entity caster) {
		LivingEntity t = JutsuVfxUtil.target(caster, 34.0);
		// With no target within 34.0, end lies 30 blocks from start along the normalized look
		// vector, and damage still lands there.
		Vec3 start = caster.m_146892_().m_82520_(0, 0.5, 0);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(30));
		Vec3 r = JutsuVfxUtil.right(caster.m_20154_());
		for (int missile = 0; missile < 10; missile++) {
			int m = missile;
			JutsuVfxUtil.schedule(level, missile, () -> {
				// Ten missiles launch one per delay step, spaced evenly round a circle: phase 0
				// starts 1.8 to the caster's right, phase PI 1.8 to the left, with up to 1.2 of
				// vertical offset.
				double phase = Math.PI * 2.0 * m / 10.0;
				Vec3 s = start.m_82549_(r.m_82490_(Math.cos(phase) * 1.8)).m_82520_(0, Math.sin(phase) * 1.2, 0);
				// The curve's control point sits 55% of the way to end, pushed 3.0 sideways and
				// 2.5 + 2.0 sin(phase) up, so missile 0 bows 2.5 up and missile 7, with sin about
				// -0.95, only about 0.6.
				Vec3 control = s.m_165921_(end, 0.55).m_82549_(r.m_82490_(Math.cos(phase) * 3.0)).m_82520_(0, 2.5 + Math.sin(phase) * 2.0, 0);
				JutsuVfxUtil.curvedTrail(level, s, control, end, ParticleTypes.f_123762_, 12, 2, 0.05);
				JutsuVfxUtil.curvedTrail(level, s, control, end, ParticleTypes.f_123744_, 12, 1, 0.03);
			});
		}
		// Damage and impact wait until delay 14, after the last launch at delay 9, and hit end,
		// fixed at cast time.
		JutsuVfxUtil.schedule(level, 14, () -> {
			JutsuVfxUtil.damageArea(caster, end, 4.0, 18.0, 1.4, 0, 80);
			JutsuVfxUtil.impact(level, end, ParticleTypes.f_123813_, 2.0, 5);
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12558_, 1.1F, 1.35F);
	}

	private static void chakraCannon(ServerLevel level, Entity caster) {
		LivingEntity t = JutsuVfxUtil.target(caster, 36.0);
		// Start is one look vector ahead of the m_146892_() point; dir, the unit vector from start
		// to end, orients the charge rings and beam.
		Vec3 start = caster.m_146892_().m_82549_(caster.m_20154_().m_82490_(1.0));
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(34));
		Vec3 dir = end.m_82546_(start).m_82541_();
		// All eight charge rings are drawn at once, not scheduled, from radius 2.8 down to 0.84,
		// each twisted by charge * 0.6 and centred one further step along dir.
		for (int charge = 0; charge < 8; charge++) {
			double radius = 2.8 - charge * 0.28;
			JutsuVfxUtil.ringPerpendicular(level, start.m_82549_(dir.m_82490_(1.0)), dir, radius, ParticleTypes.f_123810_, 40, charge * 0.6);
		}
		JutsuVfxUtil.schedule(level, 5, () -> {
			JutsuVfxUtil.animateLine(level, start, end, ParticleTypes.f_123810_, 14, 8, 0.08);
			JutsuVfxUtil.animateLine(level, start, end, ParticleTypes.f_175830_, 14, 3, 0.06);
		});
		// Delay 19 is the beam's start at 5 plus the 14 passed to animateLine, so the area damage
		// of 24.0 follows the beam.
		JutsuVfxUtil.schedule(level, 19, () -> {
			JutsuVfxUtil.damageArea(caster, end, 4.0, 24.0, 1.4, 0, 80);
			JutsuVfxUtil.impact(level, end, ParticleTypes.f_123813_, 2.0, 4);
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_215771_, 1.5F, 0.75F);
	}

	private static void narakaRestoration(ServerLevel level, Entity caster) {
		// Healing happens immediately and only for LivingEntity casters; the particles that follow
		// are display only.
		if (caster instanceof LivingEntity living) living.m_5634_(JutsuVfxUtil.scaledHealing(18.0F));
		Vec3 center = caster.m_20182_().m_82520_(0, 1, 0);
		// Delays 0, 3, ..., 39 give fourteen bursts, all centred on the position captured before
		// scheduling.
		for (int tick = 0; tick < 40; tick += 3) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				JutsuVfxUtil.ring(level, center, 2.3, ParticleTypes.f_123746_, 36, 0.03);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123750_, center, 10, 0.9, 0.04);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123789_, center, 8, 1.1, 0.02);
			});
		}
		JutsuVfxUtil.play(level, caster, SoundEvents.f_11862_, 1.0F, 0.55F);
	}

	private static void chakraReceivers(ServerLevel level, Entity caster, boolean restraint) {
		LivingEntity t = JutsuVfxUtil.target(caster, 28.0);
		if (t == null) return;
		Vec3 end = t.m_20182_().m_82520_(0, 1, 0);
		for (int spike = 0; spike < (restraint ? 8 : 5); spike++) {
			double angle = Math.PI * 2.0 * spike / (restraint ? 8.0 : 5.0);
			Vec3 start = end.m_82520_(Math.cos(angle) * 5.0, 2.0 + (spike % 2) * 1.5, Math.sin(angle) * 5.0);
			JutsuVfxUtil.animateLine(level, start, end, ParticleTypes.f_123765_, 10, 3, 0.05);
			JutsuVfxUtil.animateLine(level, start, end, ParticleTypes.f_123789_, 10, 1, 0.02);
		}
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, restraint ? 145 : 125, restraint ? 8 : 6));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, restraint ? 145 : 125, 2));
		JutsuVfxUtil.hit(caster, t, restraint ? 6.0 : 8.0);
		JutsuVfxUtil.drainChakra(caster, t, restraint ? 50.0 : 80.0);
	}

	private static void samsaraLife(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_().m_82520_(0, 1, 0);
		// Delays 0, 3, ..., 69 give twenty-four bursts, with radius 2.0 + delay * 0.07 growing
		// from 2.0 to 6.83.
		for (int tick = 0; tick < 70; tick += 3) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				double radius = 2.0 + delay * 0.07;
				JutsuVfxUtil.ring(level, center, radius, ParticleTypes.f_123810_, 50, 0.04);
				JutsuVfxUtil.sphere(level, center, radius * 0.7, ParticleTypes.f_123746_, 6, 22);
				JutsuVfxUtil.spawn(level, ParticleTypes.f_123750_, center, 12, radius * 0.7, 0.03);
			});
		}
		// Healing fires at tick 70, after the animation. It covers the caster and the other living
		// players within 10 blocks of the caster's box at that moment.
		JutsuVfxUtil.schedule(level, 70, () -> {
			// The caster is healed here on its own, so a LivingEntity caster that is not a player
			// still gets the 20.0.
			if (caster instanceof LivingEntity living) living.m_5634_(JutsuVfxUtil.scaledHealing(20.0F));
			// The e != caster filter keeps a player caster from being healed twice in the same
			// burst.
			for (Player p : level.m_6443_(Player.class, caster.m_20191_().m_82400_(10.0), e -> e.m_6084_() && e != caster))
				p.m_5634_(JutsuVfxUtil.scaledHealing(20.0F));
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_11862_, 1.3F, 0.6F);
	}

	private static void spaceTimePortal(ServerLevel level, Entity caster) {
		// flatLook, captured once, fixes both where the portal opens, three blocks ahead and 1.7
		// up, and the axis its rings face.
		Vec3 look = JutsuVfxUtil.flatLook(caster);
		Vec3 portal = caster.m_20182_().m_82549_(look.m_82490_(3)).m_82520_(0, 1.7, 0);
		for (int tick = 0; tick < 16; tick++) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				double radius = 0.5 + delay * 0.13;
				JutsuVfxUtil.ringPerpendicular(level, portal, look, radius, ParticleTypes.f_123760_, 46, delay * 0.8);
				// The inner ring trails the outer by 0.35 with a floor of 0.2, so at delay 0 it
				// gets 0.2 rather than 0.15, and its negative offset turns it against the outer
				// ring.
				JutsuVfxUtil.ringPerpendicular(level, portal, look, Math.max(0.2, radius - 0.35), ParticleTypes.f_123789_, 34, -delay * 0.9);
			});
		}
		JutsuVfxUtil.schedule(level, 16, () -> {
			// The destination is recomputed at delay 16 from the caster's position and look at
			// that moment, 24 blocks along the normalized look, not from where the caster stood
			// when casting.
			Vec3 end = caster.m_20182_().m_82549_(caster.m_20154_().m_82541_().m_82490_(24));
			caster.m_6021_(end.f_82479_, end.f_82480_, end.f_82481_);
			JutsuVfxUtil.spawn(level, ParticleTypes.f_123760_, end.m_82520_(0, 1, 0), 80, 1.5, 0.12);
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_11852_, 1.2F, 0.55F);
	}

	private static void sixTomoeGenjutsu(ServerLevel level, Entity caster) {
		LivingEntity t = JutsuVfxUtil.target(caster, 30.0);
		if (t == null) return;
		Vec3 center = t.m_146892_();
		for (int tick = 0; tick < 28; tick += 2) {
			int delay = tick;
			JutsuVfxUtil.schedule(level, delay, () -> {
				for (int ringIndex = 0; ringIndex < 3; ringIndex++) {
					double radius = 0.8 + ringIndex * 0.7 + Math.sin(delay * 0.25) * 0.15;
					JutsuVfxUtil.ringPerpendicular(level, center, caster.m_20154_(), radius, ringIndex % 2 == 0 ? ParticleTypes.f_123771_ : ParticleTypes.f_123760_, 40, delay * (ringIndex + 1) * 0.2);
				}
			});
		}
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 185, 8));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 185, 3));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 185, 1));
		t.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0));
		JutsuVfxUtil.play(level, caster, SoundEvents.f_11862_, 1.0F, 0.55F);
	}
}
