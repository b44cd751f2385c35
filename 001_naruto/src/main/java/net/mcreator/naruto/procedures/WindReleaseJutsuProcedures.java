/*
 * Defines wind-release jutsu casts. Each public entry point ignores null entities and continues
 * only when the entity's level is a ServerLevel and m_5776_() is false. It then passes
 * JutsuVfxUtil.runJutsu a wind nature multiplier, a damage tuning keyed by the jutsu name with a
 * default, and a lambda calling the matching private method. The private methods fix positions and
 * targets at cast time and queue particle, damage and sound steps through JutsuVfxUtil.schedule at
 * fixed tick offsets; two pairs of entry points share one private method, switched by a boolean.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.NatureRelease;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class WindReleaseJutsuProcedures {
	private WindReleaseJutsuProcedures() {
	}

	/**
	 * Each default passed to registryDamageTuning equals the damage written into the matching
	 * private method (5.0 here and in damageCone, 13.0 in damageArea, and so on), so the two stay
	 * equal only if both are edited together.
	 */
	public static void greatBreakthrough(Entity entity) { if(entity != null && !entity.m_9236_().m_5776_() && entity.m_9236_() instanceof ServerLevel level)JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.WIND, "great_breakthrough"), JutsuPowerScaling.registryDamageTuning("great_breakthrough", 5.0), () -> greatBreakthrough(level, entity)); }
	public static void pressureDamage(Entity entity) { if(entity != null && !entity.m_9236_().m_5776_() && entity.m_9236_() instanceof ServerLevel level)JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.WIND, "pressure_damage"), JutsuPowerScaling.registryDamageTuning("pressure_damage", 13.0), () -> pressureDamage(level, entity)); }
	public static void vacuumSphere(Entity entity) { if(entity != null && !entity.m_9236_().m_5776_() && entity.m_9236_() instanceof ServerLevel level)JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.WIND, "vacuum_sphere"), JutsuPowerScaling.registryDamageTuning("vacuum_sphere", 7.0), () -> vacuumSphere(level, entity, false)); }
	public static void vacuumGreatSphere(Entity entity) { if(entity != null && !entity.m_9236_().m_5776_() && entity.m_9236_() instanceof ServerLevel level)JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.WIND, "vacuum_great_sphere"), JutsuPowerScaling.registryDamageTuning("vacuum_great_sphere", 12.0), () -> vacuumSphere(level, entity, true)); }
	public static void vacuumWave(Entity entity) { if(entity != null && !entity.m_9236_().m_5776_() && entity.m_9236_() instanceof ServerLevel level)JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.WIND, "vacuum_wave"), JutsuPowerScaling.registryDamageTuning("vacuum_wave", 9.0), () -> vacuumWave(level, entity, false)); }
	public static void vacuumSerialWaves(Entity entity) { if(entity != null && !entity.m_9236_().m_5776_() && entity.m_9236_() instanceof ServerLevel level)JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.WIND, "vacuum_serial_waves"), JutsuPowerScaling.registryDamageTuning("vacuum_serial_waves", 12.0), () -> vacuumWave(level, entity, true)); }
	public static void windCutter(Entity entity) { if(entity != null && !entity.m_9236_().m_5776_() && entity.m_9236_() instanceof ServerLevel level)JutsuVfxUtil.runJutsu(JutsuPowerScaling.natureMultiplier(entity, NatureRelease.WIND, "wind_cutter"), JutsuPowerScaling.registryDamageTuning("wind_cutter", 9.0), () -> windCutter(level, entity)); }

	private static void greatBreakthrough(ServerLevel level, Entity caster) {
		// center and look are computed once before scheduling, and every queued ring reads these
		// captured values.
		Vec3 center = caster.m_146892_().m_82549_(JutsuVfxUtil.flatLook(caster).m_82490_(2.0D));
		Vec3 look = JutsuVfxUtil.flatLook(caster);
		for (int i = 0; i < 8; i++) {
			// t copies i because a lambda can only capture an effectively final local.
			int t = i;
			JutsuVfxUtil.schedule(level, t, () -> {
				// Ring t sits 1.25t past center with radius 1.2 + 0.55t: t = 0 gives radius 1.2 at
				// center, t = 7 gives 5.05 at 8.75 beyond it, so the rings widen as they move out.
				Vec3 c = center.m_82549_(look.m_82490_(t * 1.25D));
				double radius = 1.2D + t * 0.55D;
				JutsuVfxUtil.ringPerpendicular(level, c, look, radius, ParticleTypes.f_123796_, 40, t * 0.4D);
			});
		}
		// Cone damage is queued at tick 8, one after the last ring at tick 7.
		JutsuVfxUtil.schedule(level, 8, () -> JutsuVfxUtil.damageCone(caster, 11.0D, 0.55D, 5.0D, 1.8D, 0, 30));
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12317_, 1.1F, 0.55F);
	}

	private static void pressureDamage(ServerLevel level, Entity caster) {
		// The target is chosen once at cast; without one, end is 28 blocks along the normalised
		// look from the mouth position.
		LivingEntity t = JutsuVfxUtil.target(caster, 30.0D);
		Vec3 start = JutsuVfxUtil.mouth(caster);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28.0D));
		JutsuVfxUtil.travelingSphere(level, start, end, ParticleTypes.f_123796_, 0.85D, 14, 28);
		// The delay 14 equals the count given to travelingSphere, and end is fixed at cast, so the
		// four rings (radii 1.2, 2.45, 3.7, 4.95) and the area damage land where the target stood
		// then.
		JutsuVfxUtil.schedule(level, 14, () -> {
			for (int i = 0; i < 4; i++) JutsuVfxUtil.ring(level, end, 1.2D + i * 1.25D, ParticleTypes.f_123796_, 42, 0.1D);
			JutsuVfxUtil.damageArea(caster, end, 4.0D, 13.0D, 1.6D, 0, 30);
			JutsuVfxUtil.play(level, end, SoundEvents.f_11913_, 1.0F, 1.45F);
		});
	}

	private static void vacuumSphere(ServerLevel level, Entity caster, boolean great) {
		// great selects each pair: range 28 or 24, fallback distance 26 or 22, size 0.85 or 0.45,
		// delay 13 or 10, damage 12 or 7.
		LivingEntity t = JutsuVfxUtil.target(caster, great ? 28.0D : 24.0D);
		Vec3 start = JutsuVfxUtil.mouth(caster);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(great ? 26.0D : 22.0D));
		JutsuVfxUtil.travelingSphere(level, start, end, ParticleTypes.f_123796_, great ? 0.85D : 0.45D, great ? 13 : 10, great ? 26 : 18);
		JutsuVfxUtil.schedule(level, great ? 13 : 10, () -> {
			// The target is rechecked with m_6084_() when the delayed step runs; impact particles
			// appear at end even with no target.
			if (t != null && t.m_6084_()) JutsuVfxUtil.hit(caster, t, great ? 12.0D : 7.0D);
			JutsuVfxUtil.impact(level, end, ParticleTypes.f_123796_, great ? 1.8D : 1.0D, great ? 70 : 40);
		});
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12317_, 1.0F, great ? 0.55F : 0.8F);
	}

	private static void vacuumWave(ServerLevel level, Entity caster, boolean serial) {
		Vec3 origin = JutsuVfxUtil.mouth(caster);
		Vec3 look = caster.m_20154_().m_82541_();
		// Serial casts queue five crescents at ticks 0, 3, 6, 9 and 12 and the cone damage at 15,
		// after the last; a single wave fires at 0 with damage at 8.
		int waves = serial ? 5 : 1;
		for (int i = 0; i < waves; i++) {
			int delay = i * 3;
			JutsuVfxUtil.schedule(level, delay, () -> JutsuVfxUtil.animatedCrescent(level, origin, look, 22.0D, 4.2D, ParticleTypes.f_123796_, 10));
		}
		JutsuVfxUtil.schedule(level, serial ? 15 : 8, () -> JutsuVfxUtil.damageCone(caster, 23.0D, 0.82D, serial ? 12.0D : 9.0D, serial ? 1.1D : 0.6D, 0, 20));
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12317_, 1.1F, 0.5F);
	}

	private static void windCutter(ServerLevel level, Entity caster) {
		Vec3 start = JutsuVfxUtil.mouth(caster);
		Vec3 look = caster.m_20154_().m_82541_();
		Vec3 r = JutsuVfxUtil.right(look);
		// Slices -2 to 2 shift starts 0.25 per slice along right (-0.5 to 0.5) and ends 0.14 per
		// slice vertically (-0.28 to 0.28), so the five lines fan slightly.
		for (int slice = -2; slice <= 2; slice++) {
			Vec3 s = start.m_82549_(r.m_82490_(slice * 0.25D));
			Vec3 e = s.m_82549_(look.m_82490_(25.0D)).m_82520_(0, slice * 0.14D, 0);
			JutsuVfxUtil.animateLine(level, s, e, ParticleTypes.f_123796_, 10, 2, 0.02D);
		}
		// The 25-block search matches the line length; the target is picked at cast and rechecked
		// at tick 10.
		LivingEntity t = JutsuVfxUtil.target(caster, 25.0D);
		JutsuVfxUtil.schedule(level, 10, () -> { if (t != null && t.m_6084_()) JutsuVfxUtil.hit(caster, t, 9.0D); });
		JutsuVfxUtil.play(level, caster, SoundEvents.f_12317_, 1.1F, 1.5F);
	}
}
