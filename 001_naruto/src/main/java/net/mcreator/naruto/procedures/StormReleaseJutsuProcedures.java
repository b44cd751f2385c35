/*
 * Runs four storm-release jutsu on the server. Each public entry point skips null entities,
 * returns early when m_5776_ reports true, and requires a ServerLevel. It hands
 * JutsuPowerScaling's storm multiplier and registry tuning to JutsuVfxUtil.runJutsu with a private
 * effect method. Those methods draw beams, clouds and rings through JutsuVfxUtil, and call
 * JutsuLightning.strike. Damage comes from delayed hits and damageArea calls. The defaults are
 * 12.0, 9.0, 18.0 and 22.0.
 */
package net.mcreator.naruto.procedures;

import java.util.List;

import net.mcreator.naruto.jutsu.JutsuLightning;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class StormReleaseJutsuProcedures {
	private StormReleaseJutsuProcedures() {
	}
	public static void laserCircus(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "storm", "laser_circus"), JutsuPowerScaling.registryDamageTuning("laser_circus", 12.0), () -> laserCircus(level, entity));
	}
	public static void thunderCloudWave(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "storm", "thunder_cloud_inner_wave"), JutsuPowerScaling.registryDamageTuning("thunder_cloud_inner_wave", 9.0), () -> thunderCloudWave(level, entity));
	}
	public static void blackHunting(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "storm", "black_hunting"), JutsuPowerScaling.registryDamageTuning("black_hunting", 18.0), () -> blackHunting(level, entity));
	}
	public static void demonDragonStorm(Entity entity) {
		if (entity == null || entity.m_9236_().m_5776_()) return;
		if (entity.m_9236_() instanceof ServerLevel level) JutsuVfxUtil.runJutsu(JutsuPowerScaling.transformationMultiplier(entity, "storm", "demon_dragon_storm"), JutsuPowerScaling.registryDamageTuning("demon_dragon_storm", 22.0), () -> demonDragonStorm(level, entity));
	}
	/**
	 * Targets within 32; the start is raised 0.2 above the eye position, and with no target the
	 * end lies 30 ahead.
	 */
	private static void laserCircus(ServerLevel level, Entity caster) {
		LivingEntity t = JutsuVfxUtil.target(caster, 32); Vec3 start = caster.m_146892_().m_82520_(0,.2,0); Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(30));
		// Seven beams share start and end, but each bends through a control point taken 0.55 of
		// the way from start to end. That point is pushed cos(phase)*5 sideways and sin(phase)*3
		// up, so the control points form an ellipse; beam 0 bows 5 to the right.
		Vec3 r = JutsuVfxUtil.right(caster.m_20154_()); for(int beam=0;beam<7;beam++){ double phase = Math.PI * 2 * beam / 7.0; Vec3 control = start.m_165921_(end,.55).m_82549_(r.m_82490_(Math.cos(phase)*5.0)).m_82520_(0,Math.sin(phase)*3.0,0); JutsuVfxUtil.curvedTrail(level,start,control,end,ParticleTypes.f_175830_,15,2,.04); JutsuVfxUtil.curvedTrail(level,start,control,end,ParticleTypes.f_123810_,15,1,.02); }
		// After 15, a living target takes 12 and an effect of 85 with amplifier 2; the impact at
		// end fires even with no target.
		JutsuVfxUtil.schedule(level,15,()->{ if(t != null && t.m_6084_()){ JutsuVfxUtil.hit(caster,t,12); t.m_7292_(new MobEffectInstance(MobEffects.f_19597_,85,2)); } JutsuVfxUtil.impact(level,end,ParticleTypes.f_175830_,1.4,90); }); JutsuVfxUtil.play(level,caster,SoundEvents.f_11862_,1.0f,1.7f);
	}
	/**
	 * The optional self-effect lasts 120 with amplifier 2; the cloud center is fixed 2.4 above the
	 * caster's position at cast.
	 */
	private static void thunderCloudWave(ServerLevel level, Entity caster) {
		// Fifteen bursts run, from 0 to 56 by 4. Only delays divisible by 12 (0, 12, 24, 36, 48)
		// strike, so there are five strikes. Each strike hits the first living entity within 6 of
		// the caster's current position, or a point 4 along +x when none is found. Each strike
		// also calls damageArea there.
		if(caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_,120,2)); Vec3 center = caster.m_20182_().m_82520_(0,2.4,0); for(int tick=0;tick<60;tick+=4){ int delay=tick; JutsuVfxUtil.schedule(level,delay,()->{ JutsuVfxUtil.sphere(level,center,3.6,ParticleTypes.f_123796_,7,26); JutsuVfxUtil.ring(level,center,3.2,ParticleTypes.f_175830_,46,.12); if(delay % 12 == 0){ List<LivingEntity> targets = JutsuVfxUtil.livingAround(level, caster.m_20182_(), 6, caster); JutsuLightning.strike(level,caster,targets.isEmpty() ? caster.m_20182_().m_82520_(4,0,0) : targets.get(0).m_20182_()); JutsuVfxUtil.damageArea(caster, caster.m_20182_(),6,3,.7,0,30); } }); }
		JutsuVfxUtil.play(level,caster,SoundEvents.f_12090_,.9f,1.25f);
	}
	/**
	 * The beam starts at the mouth and reaches a target within 34, or a point 32 ahead.
	 */
	private static void blackHunting(ServerLevel level, Entity caster) {
		// end is fixed at cast, so after 16 the strike and the damageArea with 18 land there even
		// if the target has moved.
		LivingEntity t = JutsuVfxUtil.target(caster,34); Vec3 start = JutsuVfxUtil.mouth(caster); Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(32)); JutsuVfxUtil.jaggedBeam(level,start,end,ParticleTypes.f_123765_,16,1,6); JutsuVfxUtil.jaggedBeam(level,start,end,ParticleTypes.f_175830_,16,.55,5); JutsuVfxUtil.schedule(level,16,()->{ JutsuLightning.strike(level,caster,end); JutsuVfxUtil.damageArea(caster,end,2.5,18,1.1,0,100); JutsuVfxUtil.impact(level,end,ParticleTypes.f_175830_,1.8,110); }); JutsuVfxUtil.play(level,caster,SoundEvents.f_12090_,1.5f,.65f);
	}
	/**
	 * The center sits 6 ahead on the flat look; from 0 to 76 by 4 there are 20 cloud bursts, 6
	 * above that center.
	 */
	private static void demonDragonStorm(ServerLevel level, Entity caster) {
		// Only delays divisible by 8 strike, ten times in all. Each strike lands on a radius-5
		// circle at angle delay*0.77; delay 8 gives 6.16 radians. The final damageArea with 22
		// runs at 82, after the last burst at 76.
		Vec3 center = caster.m_20182_().m_82549_(JutsuVfxUtil.flatLook(caster).m_82490_(6)); for(int tick=0;tick<80;tick+=4){ int delay=tick; JutsuVfxUtil.schedule(level,delay,()->{ Vec3 cloud = center.m_82520_(0,6,0); JutsuVfxUtil.spawn(level,ParticleTypes.f_123796_,cloud,60,7,.04); JutsuVfxUtil.ring(level,cloud,6,ParticleTypes.f_123765_,50,.03); if(delay % 8 == 0){ double angle = delay * .77; Vec3 strike = center.m_82520_(Math.cos(angle)*5,0,Math.sin(angle)*5); JutsuLightning.strike(level,caster,strike); JutsuVfxUtil.particleLine(level,cloud,strike.m_82520_(0,.5,0),ParticleTypes.f_175830_,34,.18); JutsuVfxUtil.damageArea(caster,strike,2.6,5.5,.7,0,45); JutsuVfxUtil.play(level,strike,SoundEvents.f_12090_,.7f,1.3f); } }); } JutsuVfxUtil.schedule(level,82,()->JutsuVfxUtil.damageArea(caster,center,11,22,1.5,0,120));
	}
}
