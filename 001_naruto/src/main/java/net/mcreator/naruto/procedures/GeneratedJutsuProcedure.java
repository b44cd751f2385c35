/*
 * Server-side visuals and combat for named techniques. execute maps an id string to one routine.
 * That routine spawns particles and sounds on the ServerLevel and can damage, slow, knock back,
 * teleport or drain chakra from living entities. Most routines spread their work over later ticks
 * by putting Runnables on the shared static TASKS queue through schedule, and onServerTick runs
 * each task once its level's m_46467_ value reaches the stored executeAt. Shape helpers such as
 * ring, sphere, animateLine and curvedTrail all end in spawn, and combat helpers such as
 * damageArea and damageCone end in hit. Values computed before schedule are fixed at cast, while
 * entity reads inside a task follow the entity as it moves.
 */
package net.mcreator.naruto.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.naruto.chakra.ChakraRules;
import net.mcreator.naruto.dojutsu.DojutsuCombatContext;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.stats.StatCombatContext;
import net.mcreator.naruto.stats.StatRules;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the static onServerTick handler on the event bus. Without it, schedule would keep
 * filling TASKS and no delayed part of any routine would run.
 */
@Mod.EventBusSubscriber
public final class GeneratedJutsuProcedure {
	/**
	 * Scales every particle count in spawn. At 1.0 counts pass unchanged. Because spawn rounds and
	 * clamps to at least 1, a value of 0.5 would turn a count of 3 into 2 (1.5 rounds up) and
	 * leave a count of 1 at 1.
	 */
	private static final double PARTICLE_MULTIPLIER = 1.0D;
	/**
	 * One queue shared by every caster and every level. Its iterator tolerates additions during a
	 * scan, and it is FIFO, so tasks that fall due on the same check run in the order they were
	 * scheduled.
	 */
	private static final Queue<ScheduledTask> TASKS = new ConcurrentLinkedQueue<>();
	/**
	 * Block-particle presets built once from fixed block states. Routines pass them anywhere a
	 * ParticleOptions is expected, alongside the plain ParticleTypes constants.
	 */
	private static final ParticleOptions EARTH = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50493_.m_49966_());
	private static final ParticleOptions STONE = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_());
	private static final ParticleOptions ICE = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50354_.m_49966_());
	private static final ParticleOptions WOOD = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_49999_.m_49966_());
	private static final ParticleOptions LEAVES = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50050_.m_49966_());
	private static final ParticleOptions MAGMA = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50450_.m_49966_());
	private static final ParticleOptions CALCITE = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152497_.m_49966_());
	private static final ParticleOptions GOLD = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50074_.m_49966_());
	private static final ParticleOptions CRYSTAL = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152490_.m_49966_());
	private static final ParticleOptions STEEL = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50075_.m_49966_());
	private static final ParticleOptions MUD = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_220864_.m_49966_());

	/**
	 * Every member is static; the private constructor prevents instances.
	 */
	private GeneratedJutsuProcedure() {
	}

	/**
	 * Returns with no effect for a null entity or id, when m_5776_ on the entity's level reports
	 * true, or when that level is not a ServerLevel. Every routine below can therefore take a
	 * ServerLevel without checking.
	 */
	public static void execute(Entity entity, String id) {
		if (entity == null || id == null || entity.m_9236_().m_5776_() || !(entity.m_9236_() instanceof ServerLevel level)) return;
		// Matching is exact and case-sensitive, as with any String switch. Paired ids such as
		// shadow_clone and multi_shadow_clone share one routine and a boolean that switches
		// counts, radii, timings and damage.
		switch (id) {
			case "shadow_clone" -> cloneBurst(level, entity, false);
			case "multi_shadow_clone" -> cloneBurst(level, entity, true);
			case "fireball_jutsu" -> existingFireballVfx(level, entity, false);
			case "firebullet" -> existingFireballVfx(level, entity, true);
			case "mudwall" -> earthWallVfx(level, entity);
			case "earthpit" -> earthPitVfx(level, entity);
			case "earthcoffin" -> earthCoffinVfx(level, entity);
			case "earthdragon" -> earthDragonVfx(level, entity);
			case "earthspear" -> earthSpearVfx(level, entity);
			case "sharingan_genjutsu" -> sharinganGenjutsuVfx(level, entity);
			case "almighty_push" -> almightyPushVfx(level, entity);
			case "almighty_pull" -> almightyPullVfx(level, entity);
			case "planetary_devestation" -> planetaryDevastationVfx(level, entity);
			case "rinnegan_absorption" -> absorptionVfx(level, entity);
			case "limbo" -> limboCastVfx(level, entity);

			case "phoenix_sage_fire" -> phoenixSageFire(level, entity);
			case "dragon_flame" -> dragonFlame(level, entity);
			case "great_dragon_fire" -> greatDragonFire(level, entity);
			case "ash_pile_burning" -> ashPileBurning(level, entity);
			case "intelligent_hard_work" -> intelligentHardWork(level, entity);
			case "great_breakthrough" -> greatBreakthrough(level, entity);
			case "pressure_damage" -> pressureDamage(level, entity);

			case "vacuum_sphere" -> vacuumSphere(level, entity, false);
			case "vacuum_great_sphere" -> vacuumSphere(level, entity, true);
			case "vacuum_wave" -> vacuumWave(level, entity, false);
			case "vacuum_serial_waves" -> vacuumWave(level, entity, true);
			case "wind_cutter" -> windCutter(level, entity);
			case "chidori" -> chidori(level, entity, false);
			case "lightning_cutter" -> chidori(level, entity, true);
			case "chidori_current" -> chidoriCurrent(level, entity);
			case "chidori_senbon" -> chidoriSenbon(level, entity);
			case "chidori_sharp_spear" -> chidoriSharpSpear(level, entity);
			case "false_darkness" -> falseDarkness(level, entity);
			case "black_panther" -> blackPanther(level, entity);
			case "earth_flow_river" -> earthFlowRiver(level, entity);
			case "hiding_like_mole" -> hidingLikeMole(level, entity);
			case "water_dragon_bullet" -> waterDragon(level, entity);
			case "water_bullet" -> waterBullet(level, entity);
			case "water_prison" -> waterPrison(level, entity);
			case "water_formation_wall" -> waterWall(level, entity);
			case "water_shark_bullet" -> waterShark(level, entity);
			case "exploding_water_colliding_wave" -> explodingWaterWave(level, entity);
			case "water_severing_wave" -> waterSeveringWave(level, entity);
			case "demonic_mirroring_ice_crystals" -> iceMirrors(level, entity);
			case "ice_swallow_snow_storm" -> iceSwallowStorm(level, entity);
			case "ice_wolf_fang_avalanche" -> iceWolfAvalanche(level, entity);
			case "ice_rock_dome" -> iceRockDome(level, entity);
			case "wood_dragon" -> woodDragon(level, entity);
			case "wood_human" -> woodHuman(level, entity);
			case "deep_forest_emergence" -> deepForest(level, entity);
			case "wood_locking_wall" -> woodWall(level, entity);
			case "melting_apparition" -> meltingApparition(level, entity);
			case "quicklime_congealing" -> quicklime(level, entity);
			case "rubber_wall" -> rubberWall(level, entity);
			case "scorching_stream_rock" -> scorchingStreamRock(level, entity);
			case "laser_circus" -> laserCircus(level, entity);
			case "thunder_cloud_inner_wave" -> thunderCloudWave(level, entity);
			case "black_hunting" -> blackHunting(level, entity);
			case "demon_dragon_storm" -> demonDragonStorm(level, entity);
			case "skilled_mist" -> skilledMist(level, entity);
			case "unrivalled_strength" -> unrivalledStrength(level, entity);
			case "flower_repentance" -> flowerRepentance(level, entity);
			case "steam_explosion" -> steamExplosion(level, entity);
			case "primitive_world_detachment" -> dustCube(level, entity, false);
			case "split_primitive_world_detachment" -> dustSplit(level, entity);
			case "primitive_world_area" -> dustArea(level, entity);
			case "primitive_world_drill" -> dustDrill(level, entity);
			case "landmine_fist" -> landmineFist(level, entity);
			case "explosion_defence" -> explosionDefence(level, entity);
			case "explosion_impact" -> explosionImpact(level, entity);
			case "explosion_blast_wave" -> explosionBlastWave(level, entity);
			case "extremely_steaming_murder" -> scorchingMurder(level, entity);
			case "great_steaming_explosive_blast" -> greatSteamingBlast(level, entity);
			case "scorch_solar_flare" -> scorchSolarFlare(level, entity);
			case "scorch_heat_mirage" -> scorchHeatMirage(level, entity);
			case "conserving_bee_twin_blades" -> magnetTwinBlades(level, entity);
			case "gold_dust_imperial_funeral" -> goldDustFuneral(level, entity);
			case "magnet_body_control" -> magnetBodyControl(level, entity);
			case "lightning_god_self" -> magnetArmour(level, entity);
			case "gods_crossings" -> crystalCrossings(level, entity);
			case "jade_crystal_labyrinth" -> crystalLabyrinth(level, entity);
			case "jade_crystal_prison" -> crystalPrison(level, entity);
			case "crystal_encampment_wall" -> crystalWall(level, entity);
			case "steel_blades" -> steelBlades(level, entity);
			case "impervious_armour" -> imperviousArmour(level, entity);
			case "steel_projectile" -> steelProjectile(level, entity);
			case "steel_shield" -> steelShield(level, entity);
			case "bottomless_mud_hole" -> bottomlessMud(level, entity);
			case "mud_landslide" -> mudLandslide(level, entity);
			case "mud_doll" -> mudDoll(level, entity);
			case "muddy_water_wall" -> muddyWaterWall(level, entity);
			case "inhaling_maw" -> inhalingMaw(level, entity);
			case "dark_judgment" -> darkJudgment(level, entity);
			case "dark_chakra_siphon_field" -> darkSiphonField(level, entity);
			case "dark_release_burst" -> darkBurst(level, entity);
			case "shadowless_flight" -> shadowlessFlight(level, entity);
			case "swift_flash_strike" -> swiftFlashStrike(level, entity);
			case "swift_afterimage_rush" -> swiftAfterimageRush(level, entity);
			case "swift_instant_step" -> swiftInstantStep(level, entity);
			case "sharingan_prediction" -> sharinganPrediction(level, entity);
			case "sharingan_hypnosis" -> sharinganHypnosis(level, entity);
			case "sharingan_insight" -> sharinganInsight(level, entity);
			case "sharingan_genjutsu_counter" -> sharinganCounter(level, entity);
			// These ids delegate to ByakuganJutsuProcedures and pass only the entity. The level
			// pattern variable is not handed on, so that class gets no ServerLevel from here.
			case "eight_trigrams_sixty_four_palms" -> ByakuganJutsuProcedures.sixtyFourPalms(entity);
			case "eight_trigrams_palm_rotation" -> ByakuganJutsuProcedures.palmRotation(entity);
			case "eight_trigrams_air_palm" -> ByakuganJutsuProcedures.airPalm(entity);
			case "gentle_step_twin_lion_fists" -> ByakuganJutsuProcedures.twinLionFists(entity);
			case "gentle_fist_chakra_point_strike" -> ByakuganJutsuProcedures.chakraPointStrike(entity);
			case "ketsuryugan_genjutsu" -> ketsuryuganGenjutsu(level, entity);
			case "blood_transformation" -> bloodTransformation(level, entity);
			case "exploding_human" -> explodingHuman(level, entity);
			case "blood_dragon_ascension" -> bloodDragon(level, entity);
			case "ketsuryugan_blood_control" -> bloodControl(level, entity);
			case "human_path_soul_extraction" -> soulExtraction(level, entity);
			case "asura_path_missile_barrage" -> missileBarrage(level, entity);
			case "asura_path_chakra_cannon" -> chakraCannon(level, entity);
			case "naraka_path_restoration" -> narakaRestoration(level, entity);
			// The two receiver ids delegate to RinneganJutsuProcedures with the entity alone, the
			// same way the Byakugan ids do above.
			case "outer_path_chakra_receivers" -> RinneganJutsuProcedures.outerPathChakraReceivers(entity);
			case "black_receiver_restraint" -> RinneganJutsuProcedures.blackReceiverRestraint(entity);
			case "outer_path_samsara_life" -> samsaraLife(level, entity);
			case "amenotejikara" -> amenotejikara(level, entity);
			case "rinnegan_space_time_portal" -> spaceTimePortal(level, entity);
			case "six_tomoe_rinnegan_genjutsu" -> sixTomoeGenjutsu(level, entity);
			// Unknown ids queue nothing and spawn nothing.
			default -> {
			}
		}
	}

	/**
	 * Runs on every server tick event. Because TASKS is static, one handler drives delayed work
	 * for all levels and all casters.
	 */
	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// Only the END phase does work, so each task runs at most once per server tick. An empty
		// queue leaves before allocating the list.
		if (event.phase != TickEvent.Phase.END || TASKS.isEmpty()) return;
		// Due tasks are gathered into a separate list and removed before any runs. A task that
		// schedules more work, as scorchingStreamRock does, therefore adds to TASKS without
		// disturbing this pass, and no task can run twice.
		List<ScheduledTask> due = new ArrayList<>();
		// Each task is compared with its own level's m_46467_ value. Tasks from different levels
		// are judged separately, and a task whose level value never reaches executeAt stays
		// queued.
		for (ScheduledTask task : TASKS) if (task.level.m_46467_() >= task.executeAt) due.add(task);
		// ScheduledTask does not override equals, so removeAll removes these exact instances and
		// never a different task with the same fields.
		TASKS.removeAll(due);
		for (ScheduledTask task : due) {
			// Each action has its own try block. An exception in one effect is printed, and the
			// remaining due tasks in this pass still run.
			try {
				task.action.run();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}

	/**
	 * Stores an absolute due value: the level's current m_46467_ plus the delay, with negative
	 * delays clamped to 0. Example: at 1000 with delay 14, the task is due once the value reaches
	 * 1014. A delay of 0 makes the task due at the next END-phase check.
	 */
	private static void schedule(ServerLevel level, int delay, Runnable action) {
		// The action goes through DojutsuCombatContext.capture first and StatCombatContext.capture
		// second. Both calls happen now, when the task is queued, and the Runnable they return is
		// what onServerTick later runs.
		TASKS.add(new ScheduledTask(level, level.m_46467_() + Math.max(0, delay), StatCombatContext.capture(DojutsuCombatContext.capture(action))));
	}

	/**
	 * Immediate puffs around the caster, with nothing scheduled and no damage. Angles step by
	 * 2π/bursts, so multi puts a puff every 45 degrees at radius 2.2, and the single form uses 3
	 * puffs 120 degrees apart at radius 0.8.
	 */
	private static void cloneBurst(ServerLevel level, Entity caster, boolean multi) {
		play(level, caster, SoundEvents.f_12317_, 0.8F, 0.7F);
		int bursts = multi ? 8 : 3;
		for (int i = 0; i < bursts; i++) {
			double angle = Math.PI * 2.0D * i / bursts;
			// Each puff sits 0.9 above the caster's position, offset by cos and sin of its angle
			// times the radius on the two level axes.
			Vec3 p = caster.m_20182_().m_82520_(Math.cos(angle) * (multi ? 2.2D : 0.8D), 0.9D, Math.sin(angle) * (multi ? 2.2D : 0.8D));
			spawn(level, ParticleTypes.f_123759_, p, multi ? 24 : 14, 0.55D, 0.05D);
			spawn(level, ParticleTypes.f_123796_, p, multi ? 12 : 7, 0.35D, 0.02D);
		}
	}

	/**
	 * Particles only; no target is chosen and nothing is damaged. The end point is fixed once, 14
	 * ahead of mouth along the look, or 10 ahead for the volley.
	 */
	private static void existingFireballVfx(ServerLevel level, Entity caster, boolean volley) {
		Vec3 start = mouth(caster);
		Vec3 end = start.m_82549_(caster.m_20154_().m_82541_().m_82490_(volley ? 10.0D : 14.0D));
		int shots = volley ? 3 : 1;
		for (int shot = 0; shot < shots; shot++) {
			int delay = shot * 2;
			// Centres the volley about zero. With 3 shots the sideways offsets are -0.65, 0 and
			// 0.65, and with 1 shot the offset is 0.
			double side = (shot - (shots - 1) / 2.0D) * 0.65D;
			Vec3 right = right(caster.m_20154_()).m_82490_(side);
			// start, end and right are captured before the lambda, so a shot that starts 2 or 4
			// ticks later still uses the aim from the moment of the cast.
			schedule(level, delay, () -> {
				Vec3 s = start.m_82549_(right);
				animateLine(level, s, end.m_82549_(right), ParticleTypes.f_123744_, 8, 2, 0.08D);
				animateLine(level, s, end.m_82549_(right), ParticleTypes.f_123762_, 8, 1, 0.04D);
			});
		}
	}

	/**
	 * A single burst with nothing scheduled. The wall stands 3 ahead on flatLook and 1.5 up,
	 * across right(flatLook), so it faces the caster's horizontal heading even when the caster
	 * looks up or down.
	 */
	private static void earthWallVfx(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_().m_82549_(flatLook(caster).m_82490_(3.0D)).m_82520_(0.0D, 1.5D, 0.0D);
		Vec3 r = right(flatLook(caster));
		// An 11 by 7 grid over 5 by 3.2 gives points 0.5 apart across and about 0.53 apart upward.
		particleWall(level, center, r, 5.0D, 3.2D, MUD, 11, 7);
		spawn(level, MUD, center, 55, 1.4D, 0.12D);
		play(level, caster, SoundEvents.f_12442_, 1.1F, 0.65F);
	}

	/**
	 * Five rings, 2 ticks apart, centred 4 ahead on flatLook just above the caster's feet. The
	 * sound plays at once, not with the last ring.
	 */
	private static void earthPitVfx(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_().m_82549_(flatLook(caster).m_82490_(4.0D)).m_82520_(0.0D, 0.15D, 0.0D);
		for (int i = 0; i < 5; i++) {
			int delay = i * 2;
			// Radii run 1.2, 2.0, 2.8, 3.6 and 4.4 at ticks 0, 2, 4, 6 and 8.
			double radius = 1.2D + i * 0.8D;
			schedule(level, delay, () -> {
				ring(level, center, radius, EARTH, 28, 0.04D);
				spawn(level, EARTH, center, 18, radius * 0.45D, 0.13D);
			});
		}
		play(level, caster, SoundEvents.f_12442_, 1.2F, 0.55F);
	}

	/**
	 * Needs a target within 18; without one it returns before any particle or sound. Particles
	 * only: twelve rings, one per tick, close in on the target.
	 */
	private static void earthCoffinVfx(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 18);
		if (t == null) return;
		for (int tick = 0; tick < 12; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Each tick reads the target's position again, so the rings follow a moving
				// target. They stop once it fails m_6084_.
				if (!t.m_6084_()) return;
				// Radius is 2.3 at tick 0 and 0.98 at tick 11 (2.3 - 11 × 0.12). The 0.7 floor is
				// never reached within these twelve ticks.
				double radius = Math.max(0.7D, 2.3D - delay * 0.12D);
				ring(level, t.m_20182_().m_82520_(0.0D, 0.8D, 0.0D), radius, EARTH, 24, 0.05D);
				spawn(level, STONE, t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 8, radius * 0.3D, 0.06D);
			});
		}
		play(level, t, SoundEvents.f_12442_, 1.1F, 0.55F);
	}

	/**
	 * Particles only: two helices run 18 along the cast-time look over 16 ticks. One is wide with
	 * few turns (1.3, 3 turns) and one is tight and faster-twisting (0.6, 4 turns), and the
	 * different radii and turn counts keep the strands visually apart.
	 */
	private static void earthDragonVfx(ServerLevel level, Entity caster) {
		Vec3 start = mouth(caster);
		Vec3 dir = caster.m_20154_().m_82541_();
		animatedHelix(level, start, dir, 18.0D, 1.3D, 3.0D, EARTH, 16, 0.10D);
		animatedHelix(level, start, dir, 18.0D, 0.6D, 4.0D, STONE, 16, 0.08D);
		play(level, caster, SoundEvents.f_12442_, 1.0F, 0.75F);
	}

	/**
	 * A central STONE line runs 20 along the look over 10 ticks, with five EARTH strands beside
	 * it. Nothing is damaged.
	 */
	private static void earthSpearVfx(ServerLevel level, Entity caster) {
		Vec3 start = caster.m_146892_().m_82549_(caster.m_20154_().m_82490_(1.0D));
		Vec3 end = start.m_82549_(caster.m_20154_().m_82541_().m_82490_(20.0D));
		animateLine(level, start, end, STONE, 10, 5, 0.08D);
		// The five strands start on a 0.35-radius circle around start but all end at the same end
		// point, so together they taper to a tip.
		for (int i = 0; i < 5; i++) {
			double angle = Math.PI * 2.0D * i / 5.0D;
			// The circle uses right() for the sideways axis and a plain vertical offset for the
			// other axis. It stays upright even when the look points steeply up or down.
			Vec3 offset = right(caster.m_20154_()).m_82490_(Math.cos(angle) * 0.35D).m_82520_(0.0D, Math.sin(angle) * 0.35D, 0.0D);
			animateLine(level, start.m_82549_(offset), end, EARTH, 10, 2, 0.04D);
		}
	}

	/**
	 * Needs a target within 22. Particles only: ocularRings with 18 ticks draws 9 ring pairs, and
	 * no effect is applied.
	 */
	private static void sharinganGenjutsuVfx(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 22);
		if (t == null) return;
		ocularRings(level, t, ParticleTypes.f_123771_, ParticleTypes.f_123809_, 18);
	}

	/**
	 * Particles only. The sound plays at once, then eight ring pairs expand from the caster, one
	 * per tick.
	 */
	private static void almightyPushVfx(ServerLevel level, Entity caster) {
		play(level, caster, SoundEvents.f_215771_, 1.5F, 0.7F);
		for (int i = 0; i < 8; i++) {
			int delay = i;
			// The outer radius grows 1.4 per tick, from 1.0 at tick 0 to 10.8 at tick 7; the inner
			// ring stays at 0.78 of it.
			double radius = 1.0D + i * 1.4D;
			// The caster's position is read inside each task, so the expanding rings travel with
			// the caster if it moves.
			schedule(level, delay, () -> {
				ring(level, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), radius, ParticleTypes.f_123796_, 52, 0.05D);
				ring(level, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), radius * 0.78D, ParticleTypes.f_123810_, 30, 0.02D);
			});
		}
	}

	/**
	 * Needs a target within 30. Nine rings slide from the target toward the caster, one per tick,
	 * and nothing is moved or damaged.
	 */
	private static void almightyPullVfx(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 30);
		if (t == null) return;
		// The start sits above the target's position by half of m_20206_, and both endpoints are
		// fixed at cast.
		Vec3 from = t.m_20182_().m_82520_(0.0D, t.m_20206_() * 0.5D, 0.0D);
		Vec3 to = caster.m_146892_();
		for (int i = 0; i < 9; i++) {
			int delay = i;
			schedule(level, delay, () -> {
				// f runs 0 to 1 over delays 0 to 8, so the ring reaches the caster's m_146892_
				// point at tick 8 while its radius shrinks from 2.2 to 0.7.
				double f = delay / 8.0D;
				Vec3 c = from.m_165921_(to, f);
				ring(level, c, 2.2D - f * 1.5D, ParticleTypes.f_123789_, 28, 0.03D);
			});
		}
		play(level, caster, SoundEvents.f_215771_, 1.1F, 1.25F);
	}

	/**
	 * Particles only. Rings contract over 30 ticks at a point 9 above the target or, with no
	 * target, 9 above a spot 12 ahead on flatLook.
	 */
	private static void planetaryDevastationVfx(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 35);
		Vec3 center = t != null ? t.m_20182_().m_82520_(0.0D, 9.0D, 0.0D) : caster.m_20182_().m_82549_(flatLook(caster).m_82490_(12.0D)).m_82520_(0.0D, 9.0D, 0.0D);
		for (int tick = 0; tick < 30; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Radius is 6.5 at tick 0 and 1.28 at tick 29 (6.5 - 29 × 0.18), so the 0.7 floor
				// is not reached here.
				double radius = Math.max(0.7D, 6.5D - delay * 0.18D);
				ring(level, center, radius, ParticleTypes.f_123760_, 42, 0.06D);
				spawn(level, STONE, center, 16, radius, 0.1D);
				spawn(level, ParticleTypes.f_123765_, center, 5, 0.6D, 0.01D);
			});
		}
		play(level, caster, SoundEvents.f_215771_, 1.7F, 0.55F);
	}

	/**
	 * Fifteen pulses at ticks 0, 2, … 28, following the caster's position. Particles only.
	 */
	private static void absorptionVfx(ServerLevel level, Entity caster) {
		for (int tick = 0; tick < 30; tick += 2) {
			int delay = tick;
			schedule(level, delay, () -> {
				// The delay % 10 term makes the ring contract and reset three times: 2.6 at ticks
				// 0, 10 and 20, down to 1.96 at ticks 8, 18 and 28.
				double r = 2.6D - (delay % 10) * 0.08D;
				ring(level, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), r, ParticleTypes.f_123789_, 30, 0.02D);
				spawn(level, ParticleTypes.f_123746_, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 4, 1.4D, 0.02D);
			});
		}
	}

	/**
	 * A one-shot puff and sound at the caster; nothing is scheduled.
	 */
	private static void limboCastVfx(ServerLevel level, Entity caster) {
		spawn(level, ParticleTypes.f_123789_, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 20, 0.8D, 0.01D);
		spawn(level, ParticleTypes.f_123765_, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 5, 0.4D, 0.01D);
		play(level, caster, SoundEvents.f_11852_, 0.5F, 0.45F);
	}

	/**
	 * Seven fire trails leave one per tick from mouth toward the target's m_146892_ point or,
	 * without a target, a point 22 ahead. All share start and end, so they fan out and meet again.
	 */
	private static void phoenixSageFire(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 24);
		Vec3 start = mouth(caster);
		// The end is fixed at cast, so a target that moves afterwards is still hit at tick 10 but
		// the trails land where it stood.
		Vec3 baseEnd = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(22.0D));
		Vec3 r = right(caster.m_20154_());
		for (int shot = 0; shot < 7; shot++) {
			int s = shot;
			schedule(level, shot, () -> {
				// s - 3 centres the fan: offsets run -1.65 to 1.65 in steps of 0.55.
				double side = (s - 3) * 0.55D;
				// The control point lies 45% of the way to the end and is lifted by 1 plus 0.2 per
				// unit of sideways offset. The middle trail rises 1.0 and the outermost 1.33.
				Vec3 control = start.m_165921_(baseEnd, 0.45D).m_82549_(r.m_82490_(side)).m_82520_(0.0D, 1.0D + Math.abs(side) * 0.2D, 0.0D);
				curvedTrail(level, start, control, baseEnd, ParticleTypes.f_123744_, 14, 3, 0.07D);
				curvedTrail(level, start, control, baseEnd, ParticleTypes.f_123762_, 14, 1, 0.03D);
			});
		}
		// Damage needs a target found at cast that still passes m_6084_ at tick 10. Without a
		// target only the trails and sound play.
		schedule(level, 10, () -> {
			if (t != null && t.m_6084_()) {
				hit(caster, t, 6);
				JutsuVfxUtil.ignite(caster, t, 3);
				impact(level, t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), ParticleTypes.f_123744_, 0.9D, 50);
			}
		});
		play(level, caster, SoundEvents.f_11705_, 1.0F, 1.25F);
	}

	/**
	 * The helix length is the real start-to-end distance, so a near target gives a short dragon
	 * that still takes 16 ticks to draw.
	 */
	private static void dragonFlame(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 24);
		Vec3 start = mouth(caster);
		// Without a target the end is 23 along the look from mouth.
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(23.0D));
		Vec3 dir = end.m_82546_(start).m_82541_();
		// The tight inner strand twists 5 times over the same length as the outer strand's 3.
		animatedHelix(level, start, dir, start.m_82554_(end), 0.65D, 3.0D, ParticleTypes.f_123744_, 16, 0.10D);
		animatedHelix(level, start, dir, start.m_82554_(end), 0.25D, 5.0D, ParticleTypes.f_123762_, 16, 0.04D);
		// The impact shows at end at tick 14, two ticks before the helix's last step, whether or
		// not there is a target. The 8 damage and ignite need a living one.
		schedule(level, 14, () -> {
			if (t != null && t.m_6084_()) {
				hit(caster, t, 8);
				JutsuVfxUtil.ignite(caster, t, 4);
			}
			impact(level, end, ParticleTypes.f_123744_, 1.2D, 65);
		});
		play(level, caster, SoundEvents.f_11705_, 1.1F, 0.8F);
	}

	/**
	 * Eighteen cross-section rings march from start to end, and one area blast follows at tick 18.
	 */
	private static void greatDragonFire(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 30);
		Vec3 start = mouth(caster);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28.0D));
		Vec3 dir = end.m_82546_(start).m_82541_();
		double length = start.m_82554_(end);
		for (int tick = 0; tick < 18; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Dividing by 17 puts tick 0 at start and tick 17 exactly at end.
				double f = delay / 17.0D;
				Vec3 c = start.m_82549_(dir.m_82490_(length * f));
				// The radius swells from 0.6 at both ends to about 1.85 near the middle, giving a
				// fat body that tapers.
				double radius = 0.6D + 1.25D * Math.sin(Math.PI * f);
				// The phase advances 0.55 per tick, so each ring starts its points at a different
				// angle and the body appears to rotate.
				ringPerpendicular(level, c, dir, radius, ParticleTypes.f_123744_, 24, delay * 0.55D);
				spawn(level, ParticleTypes.f_123755_, c, 5, radius * 0.4D, 0.02D);
				// The extra particle joins only for delays 11 to 17, near the end of the path.
				if (delay > 10) spawn(level, ParticleTypes.f_123756_, c, 2, 0.25D, 0.02D);
			});
		}
		// The blast hits every living entity in the cube around end, chosen target or not: 13
		// damage, knockback 1.0, 5 fire seconds and 20 slow ticks.
		schedule(level, 18, () -> {
			impact(level, end, ParticleTypes.f_123813_, 1.8D, 1);
			impact(level, end, ParticleTypes.f_123744_, 2.0D, 90);
			damageArea(caster, end, 3.5D, 13.0D, 1.0D, 5, 20);
		});
		play(level, caster, SoundEvents.f_11913_, 1.3F, 0.75F);
	}

	/**
	 * Ash drifts forward for 15 ticks. An ignition point fixed at cast then goes off at tick 17
	 * with area damage.
	 */
	private static void ashPileBurning(ServerLevel level, Entity caster) {
		Vec3 origin = mouth(caster);
		Vec3 look = caster.m_20154_().m_82541_();
		Vec3 r = right(look);
		for (int tick = 0; tick < 15; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Distance grows from 2.5 to 8.38 at tick 14, along the look captured at cast.
				double dist = 2.5D + delay * 0.42D;
				Vec3 c = origin.m_82549_(look.m_82490_(dist));
				// The cloud widens with distance: 1.35 at the start and about 2.64 at tick 14.
				double spread = 0.8D + dist * 0.22D;
				spawn(level, ParticleTypes.f_123783_, c, 25, spread, 0.015D);
				// sin(delay) in radians sways the second particle up to 0.4 to either side from
				// tick to tick.
				spawn(level, ParticleTypes.f_123762_, c.m_82549_(r.m_82490_(Math.sin(delay) * 0.4D)), 8, spread * 0.7D, 0.01D);
			});
		}
		// 7.5 ahead of mouth lies inside the span the ash covers, so the flash appears within the
		// cloud.
		Vec3 ignition = origin.m_82549_(look.m_82490_(7.5D));
		schedule(level, 17, () -> {
			impact(level, ignition, ParticleTypes.f_123744_, 3.2D, 130);
			impact(level, ignition, ParticleTypes.f_123813_, 2.5D, 3);
			// Radius 6.5, 7 damage, knockback 0.8, 3 fire seconds and 80 slow ticks.
			damageArea(caster, ignition, 6.5D, 7.0D, 0.8D, 3, 80);
			play(level, ignition, SoundEvents.f_11913_, 1.4F, 0.8F);
		});
	}

	/**
	 * Six fire fronts at 2-tick intervals (ticks 0 to 10) sweep forward on the flat look from a
	 * point 2 ahead. The fronts are visual, and the damage comes from one cone check.
	 */
	private static void intelligentHardWork(ServerLevel level, Entity caster) {
		Vec3 start = caster.m_20182_().m_82549_(flatLook(caster).m_82490_(2.0D)).m_82520_(0.0D, 0.5D, 0.0D);
		Vec3 look = flatLook(caster);
		Vec3 r = right(look);
		for (int wave = 0; wave < 6; wave++) {
			int delay = wave * 2;
			schedule(level, delay, () -> {
				// At tick 10 the front stands 9.0 beyond the start.
				double dist = 2.5D + delay * 0.65D;
				Vec3 c = start.m_82549_(look.m_82490_(dist));
				// Width grows with distance; at distance 9.0 the front spans ±7.45 sideways.
				double width = 2.5D + dist * 0.55D;
				for (int i = -10; i <= 10; i++) {
					// i from -10 to 10 gives 21 evenly spaced points across the full ±width span.
					double side = (i / 10.0D) * width;
					Vec3 p = c.m_82549_(r.m_82490_(side));
					spawn(level, ParticleTypes.f_123744_, p, 5, 0.35D, 0.08D);
					// Only the 11 even values of i get the second particle.
					if (i % 2 == 0) spawn(level, ParticleTypes.f_123755_, p.m_82520_(0.0D, 0.5D, 0.0D), 2, 0.25D, 0.03D);
				}
			});
		}
		// One cone check at tick 13: range 12 and dot 0.55 (about 57 degrees off the look), 16
		// damage, knockback 1.2, 5 fire seconds and 70 slow ticks. damageCone reads the caster's
		// eye and look at tick 13, so turning during the fronts moves the damage.
		schedule(level, 13, () -> damageCone(caster, 12.0D, 0.55D, 16.0D, 1.2D, 5, 70));
		play(level, caster, SoundEvents.f_11913_, 1.5F, 0.65F);
	}

	/**
	 * Eight rings perpendicular to the flat look move out from 2 ahead of the eye, then a cone
	 * push lands at tick 8.
	 */
	private static void greatBreakthrough(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_146892_().m_82549_(flatLook(caster).m_82490_(2.0D));
		Vec3 look = flatLook(caster);
		for (int tick = 0; tick < 8; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Each ring advances 1.25 per tick and widens 0.55 per tick, reaching 8.75 out
				// with radius 5.05 at tick 7.
				Vec3 c = center.m_82549_(look.m_82490_(delay * 1.25D));
				double radius = 1.2D + delay * 0.55D;
				ringPerpendicular(level, c, look, radius, ParticleTypes.f_123796_, 40, delay * 0.4D);
			});
		}
		// A low-damage shove: 5 damage, strong knockback 1.8, no fire and 30 slow ticks, within 11
		// and dot 0.55.
		schedule(level, 8, () -> damageCone(caster, 11.0D, 0.55D, 5.0D, 1.8D, 0, 30));
		play(level, caster, SoundEvents.f_12317_, 1.1F, 0.55F);
	}

	/**
	 * A sphere travels to the target's m_146892_ point, or 28 ahead, then bursts at tick 14 as an
	 * area hit.
	 */
	private static void pressureDamage(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 30);
		Vec3 start = mouth(caster);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28.0D));
		// 14 travel ticks mean 15 steps with f from 0 to 1, so the last step coincides with the
		// burst.
		travelingSphere(level, start, end, ParticleTypes.f_123796_, 0.85D, 14, 28);
		schedule(level, 14, () -> {
			// Four rings mark the blast at radii 1.2, 2.45, 3.7 and 4.95.
			for (int ring = 0; ring < 4; ring++) ring(level, end, 1.2D + ring * 1.25D, ParticleTypes.f_123796_, 42, 0.10D);
			// The area is a cube of half-size 4 around end, so anyone there is hit, not only the
			// aimed target.
			damageArea(caster, end, 4.0D, 13.0D, 1.6D, 0, 30);
			play(level, end, SoundEvents.f_11913_, 1.0F, 1.45F);
		});
	}

	/**
	 * great switches every number: search range 28 or 24, fallback distance 26 or 22, sphere
	 * radius 0.85 or 0.45, travel 13 or 10 ticks, damage 12 or 7.
	 */
	private static void vacuumSphere(ServerLevel level, Entity caster, boolean great) {
		LivingEntity t = target(caster, great ? 28 : 24);
		Vec3 start = mouth(caster);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(great ? 26.0D : 22.0D));
		// great uses 26 points, giving 13 per ring and 6 loose particles; the small sphere uses
		// 18, clamped up to 12 per ring and 4 loose.
		travelingSphere(level, start, end, ParticleTypes.f_123796_, great ? 0.85D : 0.45D, great ? 13 : 10, great ? 26 : 18);
		// The hit delay equals the travel ticks, so it lands as the sphere's last step appears at
		// end.
		schedule(level, great ? 13 : 10, () -> {
			if (t != null && t.m_6084_()) hit(caster, t, great ? 12.0D : 7.0D);
			impact(level, end, ParticleTypes.f_123796_, great ? 1.8D : 1.0D, great ? 70 : 40);
		});
		play(level, caster, SoundEvents.f_12317_, 1.0F, great ? 0.55F : 0.8F);
	}

	/**
	 * One crescent, or with serial five, each sweeping 22 forward over 10 ticks, followed by a
	 * single cone hit.
	 */
	private static void vacuumWave(ServerLevel level, Entity caster, boolean serial) {
		Vec3 origin = mouth(caster);
		Vec3 look = caster.m_20154_().m_82541_();
		// Serial crescents start at ticks 0, 3, 6, 9 and 12; origin and look are fixed at cast.
		int waves = serial ? 5 : 1;
		for (int wave = 0; wave < waves; wave++) {
			// animatedCrescent itself schedules from the moment this outer task runs, so the
			// crescent's steps start at this wave's delay.
			int delay = wave * 3;
			schedule(level, delay, () -> animatedCrescent(level, origin, look, 22.0D, 4.2D, ParticleTypes.f_123796_, 10));
		}
		// Single lands at tick 8, before its crescent finishes at tick 10. Serial lands at tick 15
		// with 12 damage against 9. The narrow dot 0.82 allows about 35 degrees off the look.
		schedule(level, serial ? 15 : 8, () -> damageCone(caster, 23.0D, 0.82D, serial ? 12.0D : 9.0D, serial ? 1.1D : 0.6D, 0, 20));
		play(level, caster, SoundEvents.f_12317_, 1.1F, 0.5F);
	}

	/**
	 * Five slices run 25 along the look over 10 ticks. One chosen target takes 9 at tick 10.
	 */
	private static void windCutter(ServerLevel level, Entity caster) {
		Vec3 start = mouth(caster);
		Vec3 look = caster.m_20154_().m_82541_();
		Vec3 r = right(look);
		// Slices sit 0.25 apart sideways; the end of each is also tilted by slice × 0.14, from
		// -0.28 to 0.28.
		for (int slice = -2; slice <= 2; slice++) {
			Vec3 s = start.m_82549_(r.m_82490_(slice * 0.25D));
			Vec3 e = s.m_82549_(look.m_82490_(25.0D)).m_82520_(0.0D, slice * 0.14D, 0.0D);
			animateLine(level, s, e, ParticleTypes.f_123796_, 10, 2, 0.02D);
		}
		// The target is chosen after the visuals are queued but during the same call, so both use
		// the same look.
		LivingEntity t = target(caster, 25);
		schedule(level, 10, () -> {
			if (t != null && t.m_6084_()) hit(caster, t, 9);
		});
		play(level, caster, SoundEvents.f_12317_, 1.1F, 1.5F);
	}

	/**
	 * Dash strike. The caster gets f_19596_ and a velocity along the look, then a trail plays and
	 * a hit lands when it ends. The target is picked within 8 before the dash, so the hit does not
	 * depend on where the dash ends up.
	 */
	private static void chidori(ServerLevel level, Entity caster, boolean cutter) {
		Vec3 look = caster.m_20154_().m_82541_();
		Vec3 start = caster.m_20182_();
		LivingEntity t = target(caster, 8);
		int trailTicks = cutter ? 9 : 7;
		double speed = cutter ? 2.35D : 2.0D;
		// 18 ticks of f_19596_ with amplifier 3 for the cutter and 2 otherwise, without particles
		// or icon flags; only living casters get it.
		if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 18, cutter ? 3 : 2, false, false));
		// Horizontal speed is the look times 2.35 or 2.0. Vertical keeps the larger of the current
		// vertical motion and a quarter of look-y times speed, so a downward look adds no downward
		// speed. Example: look-y 0.4 at speed 2 gives at least 0.2.
		caster.m_20334_(look.f_82479_ * speed, Math.max(caster.m_20184_().f_82480_, look.f_82480_ * speed * 0.25D), look.f_82481_ * speed);
		// Set after the velocity change, as every other motion change in this document also does.
		caster.f_19864_ = true;
		for (int tick = 0; tick < trailTicks; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Trail points are predicted at 1.6 per tick from the cast-time start, not read
				// from the caster, so they can part from the caster's real path.
				Vec3 predicted = start.m_82549_(look.m_82490_(delay * 1.6D)).m_82520_(0.0D, 1.0D, 0.0D);
				spawn(level, ParticleTypes.f_175830_, predicted, cutter ? 30 : 20, 0.45D, 0.10D);
				spawn(level, ParticleTypes.f_123810_, predicted, 4, 0.18D, 0.02D);
			});
		}
		// At tick 9 (cutter) or 7, a living target takes 16 or 13 damage and f_19597_ amplifier 2
		// for 50 or 35 ticks.
		schedule(level, trailTicks, () -> {
			if (t != null && t.m_6084_()) {
				hit(caster, t, cutter ? 16.0D : 13.0D);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, cutter ? 50 : 35, 2));
				impact(level, t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), ParticleTypes.f_175830_, 1.2D, 80);
			}
		});
		play(level, caster, SoundEvents.f_12090_, cutter ? 1.1F : 0.8F, cutter ? 1.6F : 1.9F);
	}

	/**
	 * Lightning rings grow around the caster for 7 ticks, then an area hit lands around wherever
	 * the caster stands at tick 7.
	 */
	private static void chidoriCurrent(ServerLevel level, Entity caster) {
		for (int tick = 0; tick < 7; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Radius grows 0.75 per tick, from 1.2 to 5.7 at tick 6.
				double radius = 1.2D + delay * 0.75D;
				ring(level, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), radius, ParticleTypes.f_175830_, 50, 0.10D);
				// The sphere shell is added only on ticks 0, 2, 4 and 6, at three quarters of the
				// ring radius.
				if (delay % 2 == 0) sphere(level, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), radius * 0.75D, ParticleTypes.f_175830_, 5, 18);
			});
		}
		// Radius 6, 8 damage, knockback 0.7, no fire and 60 slow ticks.
		schedule(level, 7, () -> damageArea(caster, caster.m_20182_(), 6.0D, 8.0D, 0.7D, 0, 60));
		play(level, caster, SoundEvents.f_12090_, 0.9F, 1.7F);
	}

	/**
	 * Twelve needle lines fly from the eye to a small circle around the target's m_146892_ point,
	 * or 24 ahead. One hit follows at tick 8.
	 */
	private static void chidoriSenbon(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 26);
		Vec3 start = caster.m_146892_();
		Vec3 baseEnd = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(24.0D));
		Vec3 r = right(caster.m_20154_());
		for (int i = 0; i < 12; i++) {
			double angle = Math.PI * 2.0D * i / 12.0D;
			// The offset circle has radius 1.2 and is built from right() plus a vertical term.
			Vec3 offset = r.m_82490_(Math.cos(angle) * 1.2D).m_82520_(0.0D, Math.sin(angle) * 1.2D, 0.0D);
			// Scaling by 0.35 shrinks the end circle to radius 0.42, so the needles converge.
			animateLine(level, start, baseEnd.m_82549_(offset.m_82490_(0.35D)), ParticleTypes.f_175830_, 8, 1, 0.01D);
		}
		// Hits a living target for 7 and applies f_19597_ amplifier 1 for 50 ticks.
		schedule(level, 8, () -> {
			if (t != null && t.m_6084_()) {
				hit(caster, t, 7);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 50, 1));
			}
		});
		play(level, caster, SoundEvents.f_12520_, 0.9F, 1.6F);
	}

	/**
	 * Spear beam from 0.8 ahead of the eye to the target or 26 out along the look.
	 */
	private static void chidoriSharpSpear(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 28);
		Vec3 start = caster.m_146892_().m_82549_(caster.m_20154_().m_82490_(0.8D));
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(26.0D));
		// jaggedBeam with 11 ticks finishes at tick 11, one tick after the hit below.
		jaggedBeam(level, start, end, ParticleTypes.f_175830_, 11, 0.35D, 3);
		// 12 damage and f_19597_ amplifier 2 for 65 ticks, only for a living target found at cast.
		schedule(level, 10, () -> {
			if (t != null && t.m_6084_()) {
				hit(caster, t, 12.0D);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 65, 2));
			}
		});
		play(level, caster, SoundEvents.f_12090_, 0.8F, 1.95F);
	}

	/**
	 * A wide jagged beam overlaid on a straight line, both 15 ticks, toward the target or 30
	 * ahead.
	 */
	private static void falseDarkness(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 32);
		Vec3 start = mouth(caster);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(30.0D));
		// Jitter 0.65 and 5 particles per step make the wobble clearly visible around the straight
		// overlay line.
		jaggedBeam(level, start, end, ParticleTypes.f_175830_, 15, 0.65D, 5);
		animateLine(level, start, end, ParticleTypes.f_123810_, 15, 1, 0.03D);
		// The impact plays at end whether or not a target exists; the 14 damage and slow need a
		// living one.
		schedule(level, 15, () -> {
			impact(level, end, ParticleTypes.f_175830_, 1.6D, 100);
			if (t != null && t.m_6084_()) {
				hit(caster, t, 14);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 75, 2));
			}
		});
		play(level, caster, SoundEvents.f_12090_, 1.3F, 0.95F);
	}

	/**
	 * Needs a target within 30; without one nothing at all happens.
	 */
	private static void blackPanther(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 30);
		// The end is the target's m_146892_ point at cast, with no fallback.
		if (t == null) return;
		Vec3 start = mouth(caster);
		Vec3 end = t.m_146892_();
		// Both beams use 14 ticks, so their zigzags move in step at two amplitudes, 0.75 and 0.45.
		jaggedBeam(level, start, end, ParticleTypes.f_123765_, 14, 0.75D, 5);
		jaggedBeam(level, start, end, ParticleTypes.f_175830_, 14, 0.45D, 4);
		// Skipped entirely if the target fails m_6084_ at tick 14.
		schedule(level, 14, () -> {
			if (!t.m_6084_()) return;
			hit(caster, t, 18);
			t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 3));
			t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1));
			sphere(level, t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 1.8D, ParticleTypes.f_175830_, 7, 24);
		});
		play(level, caster, SoundEvents.f_12090_, 1.4F, 0.7F);
	}

	/**
	 * Needs a target within 20. Unlike most targeted routines, the hit and effects land at cast,
	 * and the mud rings only decorate afterwards.
	 */
	private static void earthFlowRiver(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 20);
		if (t == null) return;
		Vec3 center = t.m_20182_();
		for (int tick = 0; tick < 16; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// delay % 5 cycles the radius through 1.5, 1.85, 2.2, 2.55 and 2.9 around the
				// target's cast-time position, which does not follow it.
				ring(level, center.m_82520_(0.0D, 0.1D, 0.0D), 1.5D + (delay % 5) * 0.35D, MUD, 28, 0.12D);
				spawn(level, EARTH, center.m_82520_(0.0D, 0.1D, 0.0D), 18, 2.0D, 0.15D);
			});
		}
		// 4 damage, then 90 ticks of f_19597_ at amplifier 4 and f_19613_ at amplifier 1.
		hit(caster, t, 4);
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 4));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 90, 1));
		play(level, t, SoundEvents.f_12442_, 1.0F, 0.5F);
	}

	/**
	 * Two 120-tick effects on a living caster, plus ten dust pulses that follow the caster's
	 * position.
	 */
	private static void hidingLikeMole(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) {
			living.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 120, 0));
			living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120, 1));
		}
		// Pulses at ticks 0, 2, … 18.
		for (int tick = 0; tick < 20; tick += 2) {
			int delay = tick;
			schedule(level, delay, () -> {
				spawn(level, EARTH, caster.m_20182_().m_82520_(0.0D, 0.15D, 0.0D), 18, 1.0D, 0.12D);
				// The ring radius widens slightly, from 1.0 to 1.54 at tick 18.
				ring(level, caster.m_20182_().m_82520_(0.0D, 0.15D, 0.0D), 1.0D + delay * 0.03D, ParticleTypes.f_123777_, 18, 0.03D);
			});
		}
		play(level, caster, SoundEvents.f_12442_, 0.8F, 0.65F);
	}

	/**
	 * Two water helices reach the target's m_146892_ point or 28 ahead over 16 ticks, then an area
	 * hit.
	 */
	private static void waterDragon(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 30);
		Vec3 start = mouth(caster);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28.0D));
		Vec3 dir = end.m_82546_(start).m_82541_();
		double length = start.m_82554_(end);
		// The wide strand (1.2, 3 turns) and the tight strand (0.55, 5.5 turns) share length and
		// timing.
		animatedHelix(level, start, dir, length, 1.2D, 3.0D, ParticleTypes.f_123769_, 16, 0.12D);
		animatedHelix(level, start, dir, length, 0.55D, 5.5D, ParticleTypes.f_123795_, 16, 0.05D);
		// The area hit at end reaches anyone in the cube: radius 3, 12 damage, knockback 1.0 and
		// 45 slow ticks.
		schedule(level, 16, () -> {
			impact(level, end, ParticleTypes.f_123769_, 2.0D, 120);
			damageArea(caster, end, 3.0D, 12.0D, 1.0D, 0, 45);
		});
		play(level, caster, SoundEvents.f_12519_, 1.2F, 0.7F);
	}

	/**
	 * A sphere travels 10 ticks to the target or 22 ahead; the target, if alive, takes 6 on
	 * arrival.
	 */
	private static void waterBullet(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 24);
		Vec3 start = mouth(caster);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(22.0D));
		// 22 points give 12 per ring (the floor) and 5 loose particles per step.
		travelingSphere(level, start, end, ParticleTypes.f_123769_, 0.55D, 10, 22);
		schedule(level, 10, () -> {
			if (t != null && t.m_6084_()) hit(caster, t, 6);
			impact(level, end, ParticleTypes.f_123769_, 1.1D, 50);
		});
		play(level, caster, SoundEvents.f_12519_, 0.8F, 1.25F);
	}

	/**
	 * Needs a target within 18. Effects and 2 damage land at once. The bubble then redraws every 3
	 * ticks for 60 ticks, 20 times.
	 */
	private static void waterPrison(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 18);
		if (t == null) return;
		// Both effects last 120 ticks, twice the bubble's visual life.
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 8));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 2));
		hit(caster, t, 2);
		// Ticks 0, 3, … 57.
		for (int tick = 0; tick < 60; tick += 3) {
			int delay = tick;
			schedule(level, delay, () -> {
				// The bubble stops drawing once the target fails m_6084_, and is centred on its
				// current position so it follows.
				if (!t.m_6084_()) return;
				sphere(level, t.m_20182_().m_82520_(0.0D, t.m_20206_() * 0.5D, 0.0D), 1.7D, ParticleTypes.f_123795_, 8, 22);
				ring(level, t.m_20182_().m_82520_(0.0D, 0.8D, 0.0D), 1.8D, ParticleTypes.f_123769_, 36, 0.04D);
			});
		}
		play(level, t, SoundEvents.f_12519_, 0.9F, 0.65F);
	}

	/**
	 * Grants f_19606_ for 120 ticks, then redraws a two-layer water wall in front of the caster.
	 * The code gives the wall no collision and no damage.
	 */
	private static void waterWall(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 2));
		Vec3 look = flatLook(caster);
		Vec3 center = caster.m_20182_().m_82549_(look.m_82490_(2.6D)).m_82520_(0.0D, 1.8D, 0.0D);
		Vec3 r = right(look);
		// Draws at ticks 0, 8, 16 and 24.
		for (int tick = 0; tick < 30; tick += 8) {
			int delay = tick;
			schedule(level, delay, () -> {
				particleWall(level, center, r, 6.5D, 4.5D, ParticleTypes.f_123769_, 18, 12);
				// The second layer is 0.25 further forward and slightly smaller, 5.8 by 4.2
				// against 6.5 by 4.5.
				particleWall(level, center.m_82549_(look.m_82490_(0.25D)), r, 5.8D, 4.2D, ParticleTypes.f_123795_, 14, 10);
			});
		}
		play(level, caster, SoundEvents.f_12519_, 1.1F, 0.5F);
	}

	/**
	 * Fourteen cross-section rings form a shark body from mouth to the target or 28 ahead, then an
	 * area hit at tick 14.
	 */
	private static void waterShark(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 30);
		Vec3 start = mouth(caster);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28.0D));
		Vec3 dir = end.m_82546_(start).m_82541_();
		double length = start.m_82554_(end);
		for (int tick = 0; tick < 14; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Dividing by 13 puts tick 13 exactly at end.
				double f = delay / 13.0D;
				Vec3 c = start.m_82549_(dir.m_82490_(length * f));
				// The body is 0.3 wide at both ends and peaks near 1.55 mid-way.
				double radius = 0.3D + Math.sin(Math.PI * f) * 1.25D;
				// A phase of delay radians turns the ring start about 57 degrees per tick.
				ringPerpendicular(level, c, dir, radius, ParticleTypes.f_123769_, 24, delay);
				if (delay % 2 == 0) spawn(level, ParticleTypes.f_123795_, c, 10, radius * 0.6D, 0.05D);
			});
		}
		// Radius 3, 12 damage, knockback 1.2 and 45 slow ticks at end for anyone inside.
		schedule(level, 14, () -> {
			damageArea(caster, end, 3.0D, 12.0D, 1.2D, 0, 45);
			impact(level, end, ParticleTypes.f_123769_, 2.0D, 100);
		});
		play(level, caster, SoundEvents.f_12519_, 1.2F, 0.55F);
	}

	/**
	 * A water front rolls forward on flatLook for 12 ticks, then one cone hit at tick 12.
	 */
	private static void explodingWaterWave(ServerLevel level, Entity caster) {
		Vec3 look = flatLook(caster);
		Vec3 r = right(look);
		Vec3 start = caster.m_20182_().m_82549_(look.m_82490_(2.0D)).m_82520_(0.0D, 1.0D, 0.0D);
		for (int tick = 0; tick < 12; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				Vec3 c = start.m_82549_(look.m_82490_(delay * 1.2D));
				// Width grows from 3.5 to 7.35 at tick 11; points span ±width sideways.
				double width = 3.5D + delay * 0.35D;
				// 25 columns × 4 heights × 3 particles is 300 particles per tick before the
				// multiplier.
				for (int i = -12; i <= 12; i++) {
					double side = (i / 12.0D) * width;
					for (int y = 0; y < 4; y++) {
						Vec3 p = c.m_82549_(r.m_82490_(side)).m_82520_(0.0D, y * 0.6D, 0.0D);
						spawn(level, ParticleTypes.f_123769_, p, 3, 0.25D, 0.12D);
					}
				}
			});
		}
		// Range 14, dot 0.5 (60 degrees), 14 damage, knockback 1.5 and 70 slow ticks.
		schedule(level, 12, () -> damageCone(caster, 14.0D, 0.50D, 14.0D, 1.5D, 0, 70));
		play(level, caster, SoundEvents.f_12519_, 1.4F, 0.45F);
	}

	/**
	 * A thin straight water line over 14 ticks, with one hit on a living target at tick 14.
	 */
	private static void waterSeveringWave(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 34);
		Vec3 start = mouth(caster);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(32.0D));
		// Five particles per step with tiny spread 0.02 keep the line sharp.
		animateLine(level, start, end, ParticleTypes.f_123769_, 14, 5, 0.02D);
		animateLine(level, start, end, ParticleTypes.f_123810_, 14, 1, 0.01D);
		schedule(level, 14, () -> {
			if (t != null && t.m_6084_()) {
				hit(caster, t, 15);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 50, 1));
			}
		});
		play(level, caster, SoundEvents.f_12519_, 1.1F, 1.4F);
	}

	/**
	 * Self buffs for 160 ticks, then ten ice mirrors around the target or a point 5 ahead.
	 * Particles only; nothing is damaged.
	 */
	private static void iceMirrors(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) {
			living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 160, 2));
			living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 1));
		}
		LivingEntity t = target(caster, 20);
		// The centre is fixed at cast, so the mirrors do not follow a moving target.
		Vec3 center = t != null ? t.m_20182_() : caster.m_20182_().m_82549_(flatLook(caster).m_82490_(5.0D));
		for (int mirror = 0; mirror < 10; mirror++) {
			int m = mirror;
			// One mirror per tick, ticks 0 to 9.
			schedule(level, mirror, () -> {
				double angle = Math.PI * 2.0D * m / 10.0D;
				// Mirrors sit 5 out from the centre, 36 degrees apart, 1.8 up.
				Vec3 pos = center.m_82520_(Math.cos(angle) * 5.0D, 1.8D, Math.sin(angle) * 5.0D);
				// (-sin, 0, cos) is at right angles to the radius direction (cos, 0, sin), so each
				// mirror's width runs along the circle and the mirrors face the centre.
				Vec3 tangent = new Vec3(-Math.sin(angle), 0.0D, Math.cos(angle));
				particleWall(level, pos, tangent, 2.2D, 3.6D, ICE, 8, 12);
				spawn(level, ParticleTypes.f_175821_, pos, 18, 0.5D, 0.04D);
			});
		}
		// Eleven sparkle rings at ticks 15, 25, … 115.
		for (int tick = 15; tick < 120; tick += 10) {
			int delay = tick;
			schedule(level, delay, () -> {
				ring(level, center.m_82520_(0.0D, 1.0D, 0.0D), 5.0D, ParticleTypes.f_175821_, 60, 0.03D);
				// Caster sparkles are added only while the caster passes m_6084_ and are read from
				// its current position.
				if (caster.m_6084_()) spawn(level, ParticleTypes.f_175821_, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 18, 0.8D, 0.04D);
			});
		}
		play(level, caster, SoundEvents.f_11983_, 1.2F, 1.45F);
	}

	/**
	 * Twelve curved trails converge on the target or 26 ahead over 14 ticks, with one hit at tick
	 * 14. No cast sound plays.
	 */
	private static void iceSwallowStorm(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 28);
		Vec3 start = caster.m_146892_();
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(26.0D));
		Vec3 r = right(caster.m_20154_());
		// Every trail shares start and end; only the control point differs.
		for (int bird = 0; bird < 12; bird++) {
			double phase = Math.PI * 2.0D * bird / 12.0D;
			// Control points lie on an ellipse 4 wide and 2.5 tall around the midpoint, spreading
			// the flock around the path.
			Vec3 control = start.m_165921_(end, 0.5D).m_82549_(r.m_82490_(Math.cos(phase) * 4.0D)).m_82520_(0.0D, Math.sin(phase) * 2.5D, 0.0D);
			curvedTrail(level, start, control, end, ParticleTypes.f_175821_, 14, 2, 0.05D);
			curvedTrail(level, start, control, end, ICE, 14, 1, 0.03D);
		}
		// The impact shows regardless. A living target takes 9 and f_19597_ amplifier 2 for 90
		// ticks.
		schedule(level, 14, () -> {
			if (t != null && t.m_6084_()) {
				hit(caster, t, 9);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 2));
			}
			impact(level, end, ParticleTypes.f_175821_, 1.5D, 80);
		});
	}

	/**
	 * An ice front with a wolf ring on each side rolls forward 1 per tick for 14 ticks, then one
	 * cone hit.
	 */
	private static void iceWolfAvalanche(ServerLevel level, Entity caster) {
		Vec3 look = flatLook(caster);
		Vec3 r = right(look);
		Vec3 start = caster.m_20182_().m_82549_(look.m_82490_(2.0D)).m_82520_(0.0D, 0.6D, 0.0D);
		for (int tick = 0; tick < 14; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				Vec3 c = start.m_82549_(look.m_82490_(delay * 1.0D));
				// Width grows from 2.0 to 5.25 at tick 13.
				double width = 2.0D + delay * 0.25D;
				spawn(level, ParticleTypes.f_175821_, c, 38, width, 0.10D);
				spawn(level, ICE, c, 18, width * 0.8D, 0.15D);
				for (int side = -1; side <= 1; side += 2) {
					// Wolves sit at ±0.65 of the width, beside the main cloud.
					Vec3 wolf = c.m_82549_(r.m_82490_(side * width * 0.65D)).m_82520_(0.0D, 0.8D, 0.0D);
					ringPerpendicular(level, wolf, look, 0.8D, ParticleTypes.f_175821_, 18, delay);
				}
			});
		}
		// Range 13, dot 0.48 (about 61 degrees), 15 damage, knockback 1.4 and 110 slow ticks.
		schedule(level, 14, () -> damageCone(caster, 13.0D, 0.48D, 15.0D, 1.4D, 0, 110));
		play(level, caster, SoundEvents.f_11983_, 1.0F, 0.7F);
	}

	/**
	 * f_19606_ at amplifier 3 for 160 ticks, plus an ice dome redrawn around the cast-time centre.
	 */
	private static void iceRockDome(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 3));
		Vec3 center = caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		// Fourteen draws at ticks 0, 6, … 78; the dome stays put if the caster walks away.
		for (int tick = 0; tick < 80; tick += 6) {
			int delay = tick;
			schedule(level, delay, () -> {
				// The dome's rim sits 0.54 below the centre (0.15 × 3.6).
				dome(level, center, 3.6D, ICE, 8, 28);
				sphere(level, center, 3.2D, ParticleTypes.f_175821_, 6, 24);
			});
		}
		play(level, caster, SoundEvents.f_11983_, 1.2F, 0.65F);
	}

	/**
	 * Wood and leaf helices grow from 1 above the caster's position to the target or 28 ahead, and
	 * a living target is hit and drained at tick 18.
	 */
	private static void woodDragon(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 30);
		// Starts from the position plus 1, not from the eye or mouth as most beams do.
		Vec3 start = caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		Vec3 end = t != null ? t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D) : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28.0D));
		Vec3 dir = end.m_82546_(start).m_82541_();
		double length = start.m_82554_(end);
		animatedHelix(level, start, dir, length, 1.6D, 2.5D, WOOD, 18, 0.12D);
		animatedHelix(level, start, dir, length, 0.8D, 4.5D, LEAVES, 18, 0.08D);
		// The impact plays at end either way. drainChakra only affects targets that are players.
		schedule(level, 18, () -> {
			if (t != null && t.m_6084_()) {
				hit(caster, t, 14);
				drainChakra(caster, t, 80.0D);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 2));
			}
			impact(level, end, WOOD, 2.0D, 80);
		});
		play(level, caster, SoundEvents.f_12442_, 1.2F, 0.65F);
	}

	/**
	 * A wooden figure rises 5 ahead on flatLook over 12 ticks, then an area hit at its centre.
	 */
	private static void woodHuman(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_().m_82549_(flatLook(caster).m_82490_(5.0D)).m_82520_(0.0D, 3.0D, 0.0D);
		Vec3 look = flatLook(caster);
		Vec3 r = right(look);
		for (int tick = 0; tick < 12; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// The height grows 0.5 per tick and is capped at 6, which is reached at tick 10.
				double height = Math.min(6.0D, 1.0D + delay * 0.5D);
				// The column centre is center - 3 + height/2 and the column spans ±height/2, so
				// its base stays fixed at center - 3 while it grows upward.
				verticalColumn(level, center.m_82520_(0.0D, -3.0D + height * 0.5D, 0.0D), height, 1.2D, WOOD);
				// A 5-wide crossbar through the centre along right(flatLook).
				particleLine(level, center.m_82549_(r.m_82490_(-2.5D)), center.m_82549_(r.m_82490_(2.5D)), WOOD, 20, 0.10D);
				spawn(level, LEAVES, center.m_82520_(0.0D, 2.0D, 0.0D), 12, 1.2D, 0.05D);
			});
		}
		schedule(level, 12, () -> {
			damageArea(caster, center, 7.0D, 20.0D, 1.8D, 0, 90);
			impact(level, center, WOOD, 3.0D, 120);
		});
		play(level, caster, SoundEvents.f_12442_, 1.4F, 0.45F);
	}

	/**
	 * Eighteen trees, one per tick, in six rows of three in front of the caster, then a cone hit
	 * and an area slow at tick 20.
	 */
	private static void deepForest(ServerLevel level, Entity caster) {
		Vec3 look = flatLook(caster);
		Vec3 r = right(look);
		Vec3 origin = caster.m_20182_().m_82549_(look.m_82490_(2.0D));
		for (int tree = 0; tree < 18; tree++) {
			int index = tree;
			schedule(level, tree, () -> {
				// Integer division groups trees by three, giving rows at 2.0, 4.2, … 13.0 beyond
				// the origin.
				double forward = 2.0D + (index / 3) * 2.2D;
				// Columns sit at -s, 0 and +s, where s is 2.5 for trees 0 to 5, 2.9 for 6 to 11
				// and 3.3 for 12 to 17.
				double side = ((index % 3) - 1) * (2.5D + (index / 6) * 0.4D);
				Vec3 base = origin.m_82549_(look.m_82490_(forward)).m_82549_(r.m_82490_(side));
				// Heights cycle through 3.5, 4.3, 5.1 and 5.9.
				double height = 3.5D + (index % 4) * 0.8D;
				verticalColumn(level, base.m_82520_(0.0D, height * 0.5D, 0.0D), height, 0.75D, WOOD);
				spawn(level, LEAVES, base.m_82520_(0.0D, height, 0.0D), 35, 1.6D, 0.08D);
				ring(level, base.m_82520_(0.0D, 0.2D, 0.0D), 1.7D, EARTH, 22, 0.12D);
			});
		}
		// Ticks after the last tree at tick 17. The cone is wide (dot 0.35, about 70 degrees),
		// range 16, 12 damage, knockback 0.4 and 145 slow ticks.
		schedule(level, 20, () -> {
			damageCone(caster, 16.0D, 0.35D, 12.0D, 0.4D, 0, 145);
			// The cube centre uses the caster's position at tick 20 and the cast-time look, so
			// moving shifts it.
			for (LivingEntity t : livingAround(level, caster.m_20182_().m_82549_(look.m_82490_(8.0D)), 10.0D, caster)) {
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, 5));
				t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 140, 1));
			}
		});
		play(level, caster, SoundEvents.f_12442_, 1.5F, 0.45F);
	}

	/**
	 * f_19606_ at amplifier 3 for 160 ticks, plus a wood wall redrawn ten times at ticks 0 to 45.
	 */
	private static void woodWall(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 3));
		Vec3 look = flatLook(caster);
		Vec3 center = caster.m_20182_().m_82549_(look.m_82490_(3.0D)).m_82520_(0.0D, 2.0D, 0.0D);
		Vec3 r = right(look);
		// Every 5 ticks.
		for (int tick = 0; tick < 50; tick += 5) {
			int delay = tick;
			schedule(level, delay, () -> {
				particleWall(level, center, r, 7.0D, 4.2D, WOOD, 15, 12);
				spawn(level, LEAVES, center.m_82520_(0.0D, 1.8D, 0.0D), 12, 2.4D, 0.05D);
			});
		}
		play(level, caster, SoundEvents.f_12442_, 1.2F, 0.6F);
	}

	/**
	 * Lava mist around a point 5 ahead on flatLook. The damage lands at cast while the visuals
	 * play for 30 ticks.
	 */
	private static void meltingApparition(ServerLevel level, Entity caster) {
		Vec3 look = flatLook(caster);
		Vec3 center = caster.m_20182_().m_82549_(look.m_82490_(5.0D)).m_82520_(0.0D, 0.8D, 0.0D);
		// Fifteen pulses at ticks 0, 2, … 28 around the fixed centre.
		for (int tick = 0; tick < 30; tick += 2) {
			int delay = tick;
			schedule(level, delay, () -> {
				spawn(level, ParticleTypes.f_123756_, center, 20, 4.0D, 0.08D);
				spawn(level, ParticleTypes.f_123744_, center, 28, 4.0D, 0.05D);
				spawn(level, MAGMA, center.m_82520_(0.0D, -0.4D, 0.0D), 18, 3.5D, 0.12D);
			});
		}
		// Immediate: radius 7, 14 damage, knockback 0.5, 5 fire seconds and 90 slow ticks.
		damageArea(caster, center, 7.0D, 14.0D, 0.5D, 5, 90);
		play(level, caster, SoundEvents.f_11705_, 1.2F, 0.6F);
	}

	/**
	 * Needs a target within 24. A lime sphere travels to it over 12 ticks and encases it. No sound
	 * plays.
	 */
	private static void quicklime(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 24);
		if (t == null) return;
		Vec3 start = mouth(caster);
		Vec3 end = t.m_146892_();
		// The end is the target's cast-time m_146892_ point; the later effects use its current
		// position.
		travelingSphere(level, start, end, CALCITE, 0.8D, 12, 20);
		// Skipped if the target fails m_6084_. Otherwise 6 damage and f_19597_ amplifier 6 for 115
		// ticks.
		schedule(level, 12, () -> {
			if (!t.m_6084_()) return;
			hit(caster, t, 6);
			t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 115, 6));
			sphere(level, t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 1.7D, CALCITE, 7, 24);
			impact(level, t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), ParticleTypes.f_123796_, 1.4D, 70);
		});
	}

	/**
	 * f_19606_ at amplifier 3 for 140 ticks and a layered wall redrawn ten times. No sound plays.
	 */
	private static void rubberWall(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 140, 3));
		Vec3 look = flatLook(caster);
		Vec3 center = caster.m_20182_().m_82549_(look.m_82490_(2.7D)).m_82520_(0.0D, 1.7D, 0.0D);
		Vec3 r = right(look);
		// Ticks 0, 4, … 36.
		for (int tick = 0; tick < 40; tick += 4) {
			int delay = tick;
			schedule(level, delay, () -> {
				particleWall(level, center, r, 5.5D, 3.5D, ParticleTypes.f_123765_, 15, 9);
				// The inner layer is 0.12 forward and slightly smaller.
				particleWall(level, center.m_82549_(look.m_82490_(0.12D)), r, 5.1D, 3.1D, ParticleTypes.f_123797_, 12, 8);
			});
		}
	}

	/**
	 * Six rocks launch 2 ticks apart from sideways offsets around the eye toward the target or 28
	 * ahead, then an area hit at end.
	 */
	private static void scorchingStreamRock(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 30);
		Vec3 start = caster.m_146892_();
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28.0D));
		Vec3 r = right(caster.m_20154_());
		for (int rock = 0; rock < 6; rock++) {
			// Rocks start at ticks 0, 2, … 10.
			int delay = rock * 2;
			// Offsets run -1.375 to 1.375 in steps of 0.55.
			double side = (rock - 2.5D) * 0.55D;
			// travelingSphere schedules from inside this task, so rock n starts at tick 2n and
			// takes 8 more ticks; the last rock reaches end at tick 18.
			schedule(level, delay, () -> {
				Vec3 s = start.m_82549_(r.m_82490_(side));
				travelingSphere(level, s, end, MAGMA, 0.6D, 8, 14);
				travelingSphere(level, s, end, ParticleTypes.f_123744_, 0.45D, 8, 8);
			});
		}
		// Scheduled from the cast at tick 14, independent of the rocks. Radius 3, 13 damage,
		// knockback 1.0, 4 fire seconds and 50 slow ticks.
		schedule(level, 14, () -> {
			damageArea(caster, end, 3.0D, 13.0D, 1.0D, 4, 50);
			impact(level, end, ParticleTypes.f_123813_, 1.5D, 2);
		});
		play(level, caster, SoundEvents.f_11705_, 1.0F, 0.65F);
	}

	/**
	 * Seven curved beams converge on the target or 30 ahead over 15 ticks, with one hit at tick
	 * 15.
	 */
	private static void laserCircus(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 32);
		Vec3 start = caster.m_146892_().m_82520_(0.0D, 0.2D, 0.0D);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(30.0D));
		Vec3 r = right(caster.m_20154_());
		for (int beam = 0; beam < 7; beam++) {
			// Seven phases 2π/7 apart.
			double phase = Math.PI * 2.0D * beam / 7.0D;
			// Control points lie on an ellipse 5 wide and 3 tall, 55% of the way along.
			Vec3 control = start.m_165921_(end, 0.55D).m_82549_(r.m_82490_(Math.cos(phase) * 5.0D)).m_82520_(0.0D, Math.sin(phase) * 3.0D, 0.0D);
			curvedTrail(level, start, control, end, ParticleTypes.f_175830_, 15, 2, 0.04D);
			curvedTrail(level, start, control, end, ParticleTypes.f_123810_, 15, 1, 0.02D);
		}
		// The impact shows regardless. A living target takes 12 and f_19597_ amplifier 2 for 85
		// ticks.
		schedule(level, 15, () -> {
			if (t != null && t.m_6084_()) {
				hit(caster, t, 12);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 85, 2));
			}
			impact(level, end, ParticleTypes.f_175830_, 1.4D, 90);
		});
		play(level, caster, SoundEvents.f_11862_, 1.0F, 1.7F);
	}

	/**
	 * f_19606_ for 120 ticks, a cloud and ring above the caster, and periodic small area hits.
	 */
	private static void thunderCloudWave(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 2));
		// The visual centre is fixed at cast, while the hits below read the caster's position at
		// each pulse.
		Vec3 center = caster.m_20182_().m_82520_(0.0D, 2.4D, 0.0D);
		for (int tick = 0; tick < 60; tick += 4) {
			int delay = tick;
			schedule(level, delay, () -> {
				sphere(level, center, 3.6D, ParticleTypes.f_123796_, 7, 26);
				ring(level, center, 3.2D, ParticleTypes.f_175830_, 46, 0.12D);
				// Pulses at ticks 0, 4, … 56. Damage fires only when delay is a multiple of 12 (0,
				// 12, 24, 36, 48), five hits of 3 in radius 6.
				if (delay % 12 == 0) damageArea(caster, caster.m_20182_(), 6.0D, 3.0D, 0.7D, 0, 30);
			});
		}
		play(level, caster, SoundEvents.f_12090_, 0.9F, 1.25F);
	}

	/**
	 * Two jagged beams over 16 ticks toward the target or 32 ahead, then an area hit at end.
	 */
	private static void blackHunting(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 34);
		Vec3 start = mouth(caster);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(32.0D));
		// Both beams use 16 ticks, so they zigzag in step at amplitudes 1.0 and 0.55.
		jaggedBeam(level, start, end, ParticleTypes.f_123765_, 16, 1.0D, 6);
		jaggedBeam(level, start, end, ParticleTypes.f_175830_, 16, 0.55D, 5);
		// Radius 2.5, 18 damage, knockback 1.1 and 100 slow ticks.
		schedule(level, 16, () -> {
			damageArea(caster, end, 2.5D, 18.0D, 1.1D, 0, 100);
			impact(level, end, ParticleTypes.f_175830_, 1.8D, 110);
		});
		play(level, caster, SoundEvents.f_12090_, 1.5F, 0.65F);
	}

	/**
	 * A storm cloud 6 above a point 6 ahead on flatLook for 80 ticks. Lightning strikes at
	 * intervals, and one large area hit follows at tick 82. There is no cast sound; each strike
	 * plays its own.
	 */
	private static void demonDragonStorm(ServerLevel level, Entity caster) {
		// The centre is fixed at cast.
		Vec3 center = caster.m_20182_().m_82549_(flatLook(caster).m_82490_(6.0D));
		for (int tick = 0; tick < 80; tick += 4) {
			int delay = tick;
			schedule(level, delay, () -> {
				Vec3 cloud = center.m_82520_(0.0D, 6.0D, 0.0D);
				spawn(level, ParticleTypes.f_123796_, cloud, 60, 7.0D, 0.04D);
				ring(level, cloud, 6.0D, ParticleTypes.f_123765_, 50, 0.03D);
				// Strikes at delays 0, 8, … 72, ten in all.
				if (delay % 8 == 0) {
					// Angle in radians. Tick 8 gives 6.16 and tick 16 gives 12.32, so the strike
					// points jump around a 5-radius circle rather than stepping evenly.
					double angle = delay * 0.77D;
					Vec3 strike = center.m_82520_(Math.cos(angle) * 5.0D, 0.0D, Math.sin(angle) * 5.0D);
					particleLine(level, cloud, strike.m_82520_(0.0D, 0.5D, 0.0D), ParticleTypes.f_175830_, 34, 0.18D);
					damageArea(caster, strike, 2.6D, 5.5D, 0.7D, 0, 45);
					play(level, strike, SoundEvents.f_12090_, 0.7F, 1.3F);
				}
			});
		}
		// Radius 11, 22 damage, knockback 1.5 and 120 slow ticks around the cast-time centre.
		schedule(level, 82, () -> damageArea(caster, center, 11.0D, 22.0D, 1.5D, 0, 120));
	}

	/**
	 * The slow below is applied once at cast, only to entities inside the radius at that moment.
	 * Damage pulses at ticks 0, 12, 24, 36, 48 and 60.
	 */
	private static void skilledMist(ServerLevel level, Entity caster) {
		// The centre is 4 ahead on flatLook at cast and does not follow the caster.
		Vec3 center = caster.m_20182_().m_82549_(flatLook(caster).m_82490_(4.0D));
		for (int tick = 0; tick < 70; tick += 3) {
			int delay = tick;
			schedule(level, delay, () -> {
				spawn(level, ParticleTypes.f_123796_, center.m_82520_(0.0D, 1.2D, 0.0D), 70, 5.5D, 0.02D);
				spawn(level, ParticleTypes.f_123790_, center.m_82520_(0.0D, 1.2D, 0.0D), 28, 5.0D, 0.02D);
				// Each pulse also applies damageArea's own 45-tick slow at amplifier 1, so anyone
				// staying inside is slowed again at each pulse. The pulse itself is 2.8 damage
				// with a 0.1 push.
				if (delay % 12 == 0) damageArea(caster, center, 7.0D, 2.8D, 0.1D, 0, 45);
			});
		}
		// Runs during the cast call, before any scheduled pulse.
		for (LivingEntity t : livingAround(level, center, 7.0D, caster)) t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 110, 1));
	}

	/**
	 * Self buff with three 160-tick effects and a 15-pulse aura that follows the caster.
	 */
	private static void unrivalledStrength(ServerLevel level, Entity caster) {
		// A caster that is not a LivingEntity gets nothing, not even particles.
		if (!(caster instanceof LivingEntity living)) return;
		living.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 160, 3));
		living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 160, 2));
		living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 1));
		for (int tick = 0; tick < 60; tick += 4) {
			int delay = tick;
			schedule(level, delay, () -> {
				// delays are multiples of 4, so delay % 12 takes only 0, 4 and 8, and the radius
				// cycles 1.2, 1.36 and 1.52.
				ring(level, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 1.2D + (delay % 12) * 0.04D, ParticleTypes.f_123796_, 32, 0.08D);
				spawn(level, ParticleTypes.f_123777_, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 15, 0.8D, 0.1D);
			});
		}
		play(level, caster, SoundEvents.f_11705_, 1.0F, 1.2F);
	}

	/**
	 * Ten geysers erupt 2 ticks apart around the cast-time position, each with its own small hit,
	 * then a large area hit at tick 22. No sound plays.
	 */
	private static void flowerRepentance(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_();
		for (int geyser = 0; geyser < 10; geyser++) {
			int g = geyser;
			schedule(level, geyser * 2, () -> {
				double angle = Math.PI * 2.0D * g / 10.0D;
				// The distance cycles 3, 4, 5 with g % 3, spacing the geysers 36 degrees apart at
				// staggered radii.
				Vec3 base = center.m_82520_(Math.cos(angle) * (3.0D + (g % 3)), 0.2D, Math.sin(angle) * (3.0D + (g % 3)));
				verticalColumn(level, base.m_82520_(0.0D, 2.5D, 0.0D), 5.0D, 0.8D, ParticleTypes.f_123796_);
				spawn(level, ParticleTypes.f_123790_, base.m_82520_(0.0D, 2.0D, 0.0D), 30, 1.0D, 0.08D);
				// Each geyser: radius 2.3, 4 damage, knockback 0.5 and 60 slow ticks.
				damageArea(caster, base, 2.3D, 4.0D, 0.5D, 0, 60);
			});
		}
		// Radius 10, 15 damage, knockback 0.9 and 110 slow ticks around the centre fixed at cast.
		schedule(level, 22, () -> damageArea(caster, center, 10.0D, 15.0D, 0.9D, 0, 110));
	}

	/**
	 * An immediate burst, seven expanding rings, then an area hit around the caster at tick 7.
	 */
	private static void steamExplosion(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		// 180 particles at once, the largest single spawn here.
		spawn(level, ParticleTypes.f_123796_, center, 180, 1.2D, 0.25D);
		for (int i = 0; i < 7; i++) {
			int delay = i;
			// Radii 1.0 to 8.2, captured per ring before scheduling.
			double radius = 1.0D + i * 1.2D;
			schedule(level, delay, () -> ring(level, center, radius, ParticleTypes.f_123796_, 56, 0.20D));
		}
		// Uses the caster's position at tick 7: radius 8, 16 damage, knockback 1.8 and 80 slow
		// ticks.
		schedule(level, 7, () -> damageArea(caster, caster.m_20182_(), 8.0D, 16.0D, 1.8D, 0, 80));
		play(level, caster, SoundEvents.f_11913_, 1.1F, 1.5F);
	}

	/**
	 * A wire box shrinks around the target or a point 14 ahead over 18 ticks, then an area hit at
	 * its centre. split only picks the damage.
	 */
	private static void dustCube(ServerLevel level, Entity caster, boolean split) {
		LivingEntity t = target(caster, 32);
		Vec3 center = t != null ? t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D) : caster.m_20182_().m_82549_(caster.m_20154_().m_82541_().m_82490_(14.0D)).m_82520_(0.0D, 1.0D, 0.0D);
		for (int tick = 0; tick < 18; tick += 2) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Nine draws at ticks 0, 2, … 16; the box edge goes from 4.6 down to 3.0.
				double size = 4.6D - delay * 0.1D;
				wireBox(level, center, size, size, size, ParticleTypes.f_123810_, 8);
				sphere(level, center, size * 0.38D, ParticleTypes.f_123790_, 5, 20);
			});
		}
		schedule(level, 18, () -> {
			impact(level, center, ParticleTypes.f_123810_, 3.0D, 150);
			// Radius 3.2, 28 damage (18 when split), nearly no knockback at 0.1, and 130 slow
			// ticks.
			damageArea(caster, center, 3.2D, split ? 18.0D : 28.0D, 0.1D, 0, 130);
		});
		play(level, caster, SoundEvents.f_11862_, 1.2F, 0.55F);
	}

	/**
	 * Two smaller boxes 2 to either side of the target or a point 12 ahead, each with its own area
	 * hit at tick 14.
	 */
	private static void dustSplit(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 28);
		Vec3 base = t != null ? t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D) : caster.m_20182_().m_82549_(caster.m_20154_().m_82541_().m_82490_(12.0D)).m_82520_(0.0D, 1.0D, 0.0D);
		Vec3 r = right(caster.m_20154_());
		for (int side = -1; side <= 1; side += 2) {
			// right() ignores the vertical part of the look, so the two boxes stay level with each
			// other.
			Vec3 center = base.m_82549_(r.m_82490_(side * 2.0D));
			for (int tick = 0; tick < 14; tick += 2) {
				int delay = tick;
				schedule(level, delay, () -> wireBox(level, center, 2.8D, 3.2D, 2.8D, ParticleTypes.f_123810_, 6));
			}
			// Radius 2.3 and 9 damage each. The cubes are axis-aligned, so when right lies along a
			// world axis they overlap in a 0.6-wide band, and an entity there takes both hits.
			schedule(level, 14, () -> damageArea(caster, center, 2.3D, 9.0D, 0.1D, 0, 90));
		}
		play(level, caster, SoundEvents.f_11862_, 1.0F, 0.85F);
	}

	/**
	 * The box grows from 5.0 to 10.04 while the area hit at tick 20 uses a fixed radius of 9 around
	 * the caster's current position.
	 */
	private static void dustArea(ServerLevel level, Entity caster) {
		// The visual centre is fixed at cast, so the growing box stays where the cast began.
		Vec3 center = caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		for (int tick = 0; tick < 20; tick += 2) {
			int delay = tick;
			schedule(level, delay, () -> {
				double size = 5.0D + delay * 0.28D;
				// The box height is three quarters of its width.
				wireBox(level, center, size, size * 0.75D, size, ParticleTypes.f_123810_, 9);
				ring(level, center, size * 0.5D, ParticleTypes.f_123790_, 48, 0.03D);
			});
		}
		// 30 damage with only 0.2 knockback and 140 slow ticks.
		schedule(level, 20, () -> damageArea(caster, caster.m_20182_(), 9.0D, 30.0D, 0.2D, 0, 140));
		play(level, caster, SoundEvents.f_215771_, 1.3F, 1.6F);
	}

	/**
	 * A shrinking spiral drill from the eye to the target or 34 ahead over 16 ticks, with one hit
	 * at tick 16. No cast sound plays.
	 */
	private static void dustDrill(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 36);
		Vec3 start = caster.m_146892_();
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(34.0D));
		Vec3 dir = end.m_82546_(start).m_82541_();
		double length = start.m_82554_(end);
		for (int tick = 0; tick < 16; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Dividing by 15 puts tick 15 exactly at end.
				double f = delay / 15.0D;
				Vec3 c = start.m_82549_(dir.m_82490_(length * f));
				// The radius narrows from 2.4 at the start to 0.2 at the tip.
				double radius = 2.2D * (1.0D - f) + 0.2D;
				ringPerpendicular(level, c, dir, radius, ParticleTypes.f_123810_, 30, delay * 0.9D);
				spawn(level, ParticleTypes.f_123790_, c, 8, radius * 0.4D, 0.02D);
			});
		}
		// A living target takes 23, the highest single-target hit here; the impact shows
		// regardless.
		schedule(level, 16, () -> {
			if (t != null && t.m_6084_()) hit(caster, t, 23);
			impact(level, end, ParticleTypes.f_123810_, 1.6D, 80);
		});
	}

	/**
	 * A lunge along the full look, then an area blast at the target or the caster at tick 6.
	 */
	private static void landmineFist(ServerLevel level, Entity caster) {
		Vec3 look = caster.m_20154_().m_82541_();
		// Chosen before the lunge, within 7.
		LivingEntity t = target(caster, 7);
		// Replaces the caster's motion outright with look × 1.7, unlike chidori, which keeps some
		// current vertical motion.
		caster.m_20256_(look.m_82490_(1.7D));
		caster.f_19864_ = true;
		for (int tick = 0; tick < 6; tick++) {
			int delay = tick;
			// The trail reads the caster's position each tick, so it follows the lunge.
			schedule(level, delay, () -> spawn(level, ParticleTypes.f_123762_, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 16, 0.5D, 0.08D));
		}
		schedule(level, 6, () -> {
			// Uses the target's position at tick 6 if one was chosen, even one that no longer
			// passes m_6084_; otherwise the caster's.
			Vec3 impact = t != null ? t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D) : caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
			// The local variable impact does not hide the method impact; Java keeps method and
			// variable names apart.
			impact(level, impact, ParticleTypes.f_123813_, 1.5D, 2);
			// Radius 3, 14 damage, knockback 1.5 and 30 slow ticks. livingAround excludes the
			// caster itself.
			damageArea(caster, impact, 3.0D, 14.0D, 1.5D, 0, 30);
		});
		play(level, caster, SoundEvents.f_11913_, 0.9F, 1.3F);
	}

	/**
	 * f_19606_ for 80 ticks, six rings that follow the caster, and a close area hit at tick 6. No
	 * sound plays.
	 */
	private static void explosionDefence(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 80, 2));
		for (int i = 0; i < 6; i++) {
			int delay = i;
			// Radii 1.4 to 4.9.
			double radius = 1.4D + i * 0.7D;
			schedule(level, delay, () -> {
				ring(level, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), radius, ParticleTypes.f_123813_, 18, 0.10D);
				ring(level, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), radius, ParticleTypes.f_123762_, 36, 0.08D);
			});
		}
		// Radius 5, 6 damage, a strong 1.8 knockback and 35 slow ticks around the caster's
		// position then.
		schedule(level, 6, () -> damageArea(caster, caster.m_20182_(), 5.0D, 6.0D, 1.8D, 0, 35));
	}

	/**
	 * A blast just ahead on flatLook, with rings spreading for 7 ticks, then an area hit.
	 */
	private static void explosionImpact(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_().m_82549_(flatLook(caster).m_82490_(2.0D)).m_82520_(0.0D, 0.2D, 0.0D);
		impact(level, center, ParticleTypes.f_123813_, 1.0D, 2);
		for (int i = 0; i < 7; i++) {
			int delay = i;
			// Radii 1 to 7, one per tick.
			double radius = 1.0D + i * 1.0D;
			schedule(level, delay, () -> {
				ring(level, center, radius, ParticleTypes.f_123762_, 48, 0.13D);
				ring(level, center, radius * 0.9D, EARTH, 38, 0.16D);
			});
		}
		// Radius 7, 13 damage, knockback 1.7 and 60 slow ticks around the fixed centre.
		schedule(level, 7, () -> damageArea(caster, center, 7.0D, 13.0D, 1.7D, 0, 60));
		play(level, caster, SoundEvents.f_11913_, 1.3F, 0.75F);
	}

	/**
	 * Eight small blasts walk forward 2 ticks apart, then a cone hit at tick 16. No sound plays.
	 */
	private static void explosionBlastWave(ServerLevel level, Entity caster) {
		Vec3 look = flatLook(caster);
		Vec3 start = caster.m_20182_().m_82549_(look.m_82490_(2.0D)).m_82520_(0.0D, 1.0D, 0.0D);
		for (int blast = 0; blast < 8; blast++) {
			int delay = blast * 2;
			schedule(level, delay, () -> {
				// Blast n sits 1.6n beyond the start, reaching 11.2 at tick 14.
				Vec3 c = start.m_82549_(look.m_82490_(delay * 0.80D));
				impact(level, c, ParticleTypes.f_123813_, 0.8D, 1);
				ring(level, c, 2.0D, ParticleTypes.f_123762_, 30, 0.12D);
			});
		}
		// Range 15, dot 0.55, 16 damage and knockback 1.6.
		schedule(level, 16, () -> damageCone(caster, 15.0D, 0.55D, 16.0D, 1.6D, 0, 50));
	}

	/**
	 * Needs a target within 26. Six fire orbs circle it for 18 ticks, then one hit at tick 20.
	 */
	private static void scorchingMurder(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 26);
		if (t == null) return;
		for (int orb = 0; orb < 6; orb++) {
			int o = orb;
			// Six orbs × nine steps schedule 54 tasks.
			for (int tick = 0; tick < 18; tick += 2) {
				int delay = tick;
				schedule(level, delay, () -> {
					if (!t.m_6084_()) return;
					// Orbs start 60 degrees apart and all advance 0.22 rad per tick, so they
					// rotate together.
					double angle = o * Math.PI * 2.0D / 6.0D + delay * 0.22D;
					// Height bobs as 1 ± 0.8 with sin(delay × 0.25), centred on the target's
					// current position.
					Vec3 p = t.m_20182_().m_82520_(Math.cos(angle) * 2.5D, 1.0D + Math.sin(delay * 0.25D) * 0.8D, Math.sin(angle) * 2.5D);
					spawn(level, ParticleTypes.f_123744_, p, 12, 0.25D, 0.03D);
					spawn(level, ParticleTypes.f_123756_, p, 2, 0.12D, 0.02D);
				});
			}
		}
		// Skipped if the target fails m_6084_. Otherwise 16 damage, ignite 5 and f_19597_
		// amplifier 3 for 100 ticks.
		schedule(level, 20, () -> {
			if (!t.m_6084_()) return;
			hit(caster, t, 16);
			JutsuVfxUtil.ignite(caster, t, 5);
			t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 3));
			impact(level, t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), ParticleTypes.f_123744_, 2.3D, 120);
		});
	}

	/**
	 * A growing fire sphere 5 ahead on flatLook for 14 ticks, then an area blast. No sound plays.
	 */
	private static void greatSteamingBlast(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_().m_82549_(flatLook(caster).m_82490_(5.0D)).m_82520_(0.0D, 1.0D, 0.0D);
		for (int tick = 0; tick < 14; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// The radius grows from 0.8 to 5.35 at tick 13; the steam ring sits 20% wider.
				double radius = 0.8D + delay * 0.35D;
				sphere(level, center, radius, ParticleTypes.f_123744_, 7, 26);
				ring(level, center, radius * 1.2D, ParticleTypes.f_123796_, 44, 0.09D);
			});
		}
		// Radius 8, 22 damage, knockback 1.6, 5 fire seconds and 110 slow ticks.
		schedule(level, 14, () -> {
			impact(level, center, ParticleTypes.f_123813_, 2.0D, 3);
			damageArea(caster, center, 8.0D, 22.0D, 1.6D, 5, 110);
		});
	}

	/**
	 * A straight fire line over 14 ticks toward the target or 28 ahead. It has no impact particles
	 * and no sound.
	 */
	private static void scorchSolarFlare(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 30);
		Vec3 start = mouth(caster);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28.0D));
		animateLine(level, start, end, ParticleTypes.f_123744_, 14, 6, 0.05D);
		animateLine(level, start, end, ParticleTypes.f_123810_, 14, 2, 0.02D);
		// A living target takes 13, ignite 5, and f_19597_ amplifier 2 for 80 ticks.
		schedule(level, 14, () -> {
			if (t != null && t.m_6084_()) {
				hit(caster, t, 13);
				JutsuVfxUtil.ignite(caster, t, 5);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 2));
			}
		});
	}

	/**
	 * Two 120-tick buffs and a three-ring heat aura that follows the caster for 70 ticks, with
	 * small periodic hits.
	 */
	private static void scorchHeatMirage(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) {
			living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 1));
			living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120, 1));
		}
		for (int tick = 0; tick < 70; tick += 3) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Stacked rings at heights 0.6, 1.4 and 2.2 with radii 1.0, 1.25 and 1.5.
				for (int ring = 0; ring < 3; ring++) ring(level, caster.m_20182_().m_82520_(0.0D, 0.6D + ring * 0.8D, 0.0D), 1.0D + ring * 0.25D, ParticleTypes.f_123744_, 24, 0.06D);
				// Delays are multiples of 3, so this fires at 0, 12, 24, 36, 48 and 60: six hits
				// of 2.5 with 2 fire seconds.
				if (delay % 12 == 0) damageArea(caster, caster.m_20182_(), 6.0D, 2.5D, 0.5D, 2, 20);
			});
		}
	}

	/**
	 * Needs a target within 26. Two pairs of trails sweep out from either side of the eye and
	 * close on it, then a hit at tick 12. No sound plays.
	 */
	private static void magnetTwinBlades(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 26);
		if (t == null) return;
		Vec3 start = caster.m_146892_();
		Vec3 end = t.m_146892_();
		Vec3 r = right(caster.m_20154_());
		for (int side = -1; side <= 1; side += 2) {
			Vec3 s = start.m_82549_(r.m_82490_(side * 0.8D));
			// Control points sit 2.5 (block particle) or 2.0 outward from each side's midpoint, so
			// the blades swing wide before converging.
			curvedTrail(level, s, s.m_165921_(end, 0.5D).m_82549_(r.m_82490_(side * 2.5D)), end, STEEL, 12, 2, 0.06D);
			curvedTrail(level, s, s.m_165921_(end, 0.5D).m_82549_(r.m_82490_(side * 2.0D)), end, ParticleTypes.f_123797_, 12, 2, 0.04D);
		}
		// 7 damage and f_19597_ amplifier 3 for 100 ticks.
		schedule(level, 12, () -> {
			hit(caster, t, 7);
			t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 3));
		});
	}

	/**
	 * Needs a target within 26. A gold sphere closes on the target's cast-time position for 18
	 * ticks, then a hit.
	 */
	private static void goldDustFuneral(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 26);
		if (t == null) return;
		Vec3 center = t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		for (int tick = 0; tick < 18; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// The radius shrinks from 4.5 to 1.44 at tick 17; the 0.8 floor is not reached.
				double radius = Math.max(0.8D, 4.5D - delay * 0.18D);
				sphere(level, center, radius, GOLD, 6, 22);
				ring(level, center, radius * 0.9D, ParticleTypes.f_123797_, 34, 0.05D);
			});
		}
		// 18 damage, f_19597_ amplifier 6 for 110 ticks, and the impact at the fixed centre.
		schedule(level, 18, () -> {
			hit(caster, t, 18);
			t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 110, 6));
			impact(level, center, GOLD, 1.8D, 80);
		});
	}

	/**
	 * Needs a target within 22. Effects and 5 damage land at once, then 20 visual draws follow the
	 * target.
	 */
	private static void magnetBodyControl(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 22);
		if (t == null) return;
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, 8));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 140, 2));
		hit(caster, t, 5);
		// Ticks 0, 3, … 57.
		for (int tick = 0; tick < 60; tick += 3) {
			int delay = tick;
			schedule(level, delay, () -> {
				ring(level, t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 1.5D, STEEL, 28, 0.04D);
				sphere(level, t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 1.8D, ParticleTypes.f_123797_, 5, 20);
			});
		}
	}

	/**
	 * Self buff for 180 ticks with an aura that follows the caster. There is no sound, and
	 * non-living casters get nothing.
	 */
	private static void magnetArmour(ServerLevel level, Entity caster) {
		if (!(caster instanceof LivingEntity living)) return;
		living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 180, 3));
		living.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 180, 1));
		// Twenty draws at ticks 0, 4, … 76.
		for (int tick = 0; tick < 80; tick += 4) {
			int delay = tick;
			schedule(level, delay, () -> {
				sphere(level, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 1.4D, STEEL, 5, 18);
				ring(level, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 1.6D, ParticleTypes.f_175830_, 28, 0.05D);
			});
		}
	}

	/**
	 * Eight crystal lines converge on the target or a point 8 ahead over 12 ticks, then an area
	 * hit there.
	 */
	private static void crystalCrossings(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 28);
		Vec3 center = t != null ? t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D) : caster.m_20182_().m_82549_(flatLook(caster).m_82490_(8.0D)).m_82520_(0.0D, 1.0D, 0.0D);
		for (int i = 0; i < 8; i++) {
			double angle = Math.PI * 2.0D * i / 8.0D;
			// Starts lie 7 out at 45 degrees apart, alternating 2.5 and 3.5 above the centre.
			Vec3 start = center.m_82520_(Math.cos(angle) * 7.0D, 2.5D + (i % 2), Math.sin(angle) * 7.0D);
			animateLine(level, start, center, CRYSTAL, 12, 3, 0.05D);
			animateLine(level, start, center, ParticleTypes.f_123810_, 12, 1, 0.02D);
		}
		// Radius 3, 12 damage, knockback 0.7 and 90 slow ticks.
		schedule(level, 12, () -> {
			damageArea(caster, center, 3.0D, 12.0D, 0.7D, 0, 90);
			impact(level, center, CRYSTAL, 1.8D, 90);
		});
		play(level, caster, SoundEvents.f_11983_, 1.2F, 1.2F);
	}

	/**
	 * A crystal grid 6 ahead on flatLook, redrawn four times. The damage and slow land at cast.
	 */
	private static void crystalLabyrinth(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_().m_82549_(flatLook(caster).m_82490_(6.0D));
		// Draws at ticks 0, 20, 40 and 60.
		for (int tick = 0; tick < 80; tick += 20) {
			int delay = tick;
			schedule(level, delay, () -> {
				for (int wall = -2; wall <= 2; wall++) {
					Vec3 xWall = center.m_82520_(wall * 2.4D, 1.8D, 0.0D);
					particleWall(level, xWall, new Vec3(0.0D, 0.0D, 1.0D), 8.0D, 3.8D, CRYSTAL, 10, 7);
					Vec3 zWall = center.m_82520_(0.0D, 1.8D, wall * 2.4D);
					particleWall(level, zWall, new Vec3(1.0D, 0.0D, 0.0D), 8.0D, 3.8D, ParticleTypes.f_123810_, 10, 7);
				}
			});
		}
		// Runs during the cast: everyone living in the cube of half-size 10 takes 9 damage and
		// f_19597_ amplifier 3 for 125 ticks.
		for (LivingEntity t : livingAround(level, center, 10.0D, caster)) {
			hit(caster, t, 9);
			t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 125, 3));
		}
		play(level, caster, SoundEvents.f_11983_, 1.2F, 0.8F);
	}

	/**
	 * Needs a target within 24. The slow and 5 damage land at once, and a crystal box then follows
	 * the target for 70 ticks.
	 */
	private static void crystalPrison(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 24);
		if (t == null) return;
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, 8));
		hit(caster, t, 5);
		// Fourteen draws at ticks 0, 5, … 65.
		for (int tick = 0; tick < 70; tick += 5) {
			int delay = tick;
			schedule(level, delay, () -> {
				// The box is 3.4 by 3.6 by 3.4, centred 1 above the target's current position.
				wireBox(level, t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 3.4D, 3.6D, 3.4D, CRYSTAL, 6);
				sphere(level, t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 1.8D, ParticleTypes.f_123810_, 5, 18);
			});
		}
	}

	/**
	 * f_19606_ at amplifier 3 for 160 ticks and a crystal wall redrawn ten times at ticks 0 to 54.
	 * No sound plays.
	 */
	private static void crystalWall(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 160, 3));
		Vec3 look = flatLook(caster);
		Vec3 center = caster.m_20182_().m_82549_(look.m_82490_(3.0D)).m_82520_(0.0D, 2.0D, 0.0D);
		Vec3 r = right(look);
		// Every 6 ticks.
		for (int tick = 0; tick < 60; tick += 6) {
			int delay = tick;
			schedule(level, delay, () -> particleWall(level, center, r, 7.5D, 4.2D, CRYSTAL, 16, 12));
		}
	}

	/**
	 * Seven blades converge from a fan beside the eye onto the target or 16 ahead over 8 ticks,
	 * then a hit. No sound plays.
	 */
	private static void steelBlades(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 18);
		Vec3 start = caster.m_146892_();
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(16.0D));
		Vec3 r = right(caster.m_20154_());
		for (int blade = -3; blade <= 3; blade++) {
			// Sideways offsets run -1.05 to 1.05 and vertical offsets -0.24 to 0.24, so the fan is
			// slightly tilted.
			Vec3 s = start.m_82549_(r.m_82490_(blade * 0.35D)).m_82520_(0.0D, blade * 0.08D, 0.0D);
			animateLine(level, s, end, STEEL, 8, 3, 0.05D);
			animateLine(level, s, end, ParticleTypes.f_123797_, 8, 1, 0.02D);
		}
		// A living target takes 10.
		schedule(level, 8, () -> {
			if (t != null && t.m_6084_()) hit(caster, t, 10);
		});
	}

	/**
	 * Self buff for 180 ticks: f_19606_ amplifier 4 and f_19600_ amplifier 1. Non-living casters
	 * get nothing.
	 */
	private static void imperviousArmour(ServerLevel level, Entity caster) {
		if (!(caster instanceof LivingEntity living)) return;
		living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 180, 4));
		living.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 180, 1));
		for (int tick = 0; tick < 80; tick += 4) {
			int delay = tick;
			schedule(level, delay, () -> {
				sphere(level, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 1.3D, STEEL, 6, 20);
				spawn(level, ParticleTypes.f_123797_, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 14, 0.8D, 0.04D);
			});
		}
		play(level, caster, SoundEvents.f_12442_, 1.0F, 0.7F);
	}

	/**
	 * Five parallel lines converge on the target or 26 ahead over 10 ticks, then a hit.
	 */
	private static void steelProjectile(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 28);
		Vec3 start = caster.m_146892_();
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(26.0D));
		for (int i = 0; i < 5; i++) {
			// Offsets run -0.6 to 0.6 in steps of 0.3.
			Vec3 offset = right(caster.m_20154_()).m_82490_((i - 2) * 0.30D);
			animateLine(level, start.m_82549_(offset), end, STEEL, 10, 4, 0.05D);
		}
		schedule(level, 10, () -> {
			if (t != null && t.m_6084_()) hit(caster, t, 10);
		});
		play(level, caster, SoundEvents.f_12520_, 0.9F, 0.8F);
	}

	/**
	 * f_19606_ at amplifier 4 for 180 ticks and a steel wall redrawn ten times. No sound plays.
	 */
	private static void steelShield(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 180, 4));
		Vec3 look = flatLook(caster);
		Vec3 center = caster.m_20182_().m_82549_(look.m_82490_(2.5D)).m_82520_(0.0D, 1.8D, 0.0D);
		Vec3 r = right(look);
		// Ticks 0, 7, … 63.
		for (int tick = 0; tick < 70; tick += 7) {
			int delay = tick;
			schedule(level, delay, () -> particleWall(level, center, r, 5.8D, 3.8D, STEEL, 15, 11));
		}
	}

	/**
	 * Needs a target within 22. Effects for 145 ticks and 4 damage land at once, then a mud ring
	 * follows the target.
	 */
	private static void bottomlessMud(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 22);
		if (t == null) return;
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 145, 8));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 145, 1));
		hit(caster, t, 4);
		for (int tick = 0; tick < 70; tick += 3) {
			int delay = tick;
			schedule(level, delay, () -> {
				// The radius swings between 2.1 and 2.9 with sin(delay × 0.2).
				ring(level, t.m_20182_().m_82520_(0.0D, 0.1D, 0.0D), 2.5D + Math.sin(delay * 0.2D) * 0.4D, MUD, 40, 0.1D);
				spawn(level, ParticleTypes.f_123769_, t.m_20182_().m_82520_(0.0D, 0.2D, 0.0D), 10, 2.2D, 0.03D);
			});
		}
	}

	/**
	 * A mud wave rolls forward 1 per tick for 12 ticks, then a cone hit. No sound plays.
	 */
	private static void mudLandslide(ServerLevel level, Entity caster) {
		Vec3 look = flatLook(caster);
		Vec3 start = caster.m_20182_().m_82549_(look.m_82490_(2.0D)).m_82520_(0.0D, 0.5D, 0.0D);
		for (int tick = 0; tick < 12; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// The start is 2 ahead on flatLook and 0.5 up; the spread widens from 3.2 to 4.85.
				Vec3 c = start.m_82549_(look.m_82490_(delay * 1.0D));
				spawn(level, MUD, c, 50, 3.2D + delay * 0.15D, 0.12D);
				spawn(level, ParticleTypes.f_123769_, c, 20, 2.8D, 0.08D);
			});
		}
		// Range 13, dot 0.5, 11 damage, knockback 1.2 and 110 slow ticks.
		schedule(level, 12, () -> damageCone(caster, 13.0D, 0.5D, 11.0D, 1.2D, 0, 110));
	}

	/**
	 * f_19606_ for 140 ticks and a mud figure 2.5 ahead, redrawn ten times at ticks 0 to 45. No
	 * sound plays.
	 */
	private static void mudDoll(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 140, 2));
		Vec3 center = caster.m_20182_().m_82549_(flatLook(caster).m_82490_(2.5D)).m_82520_(0.0D, 1.5D, 0.0D);
		for (int tick = 0; tick < 50; tick += 5) {
			int delay = tick;
			schedule(level, delay, () -> {
				verticalColumn(level, center, 3.0D, 0.75D, MUD);
				ring(level, center.m_82520_(0.0D, 0.7D, 0.0D), 0.8D, MUD, 22, 0.05D);
				// The arm line is offset on the first coordinate only, so it does not turn with
				// the caster's facing.
				particleLine(level, center.m_82520_(-1.2D, 0.5D, 0.0D), center.m_82520_(1.2D, 0.5D, 0.0D), MUD, 10, 0.08D);
			});
		}
	}

	/**
	 * f_19606_ at amplifier 3 for 150 ticks and a two-layer wall redrawn ten times. No sound
	 * plays.
	 */
	private static void muddyWaterWall(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 150, 3));
		Vec3 look = flatLook(caster);
		Vec3 center = caster.m_20182_().m_82549_(look.m_82490_(2.8D)).m_82520_(0.0D, 1.7D, 0.0D);
		Vec3 r = right(look);
		for (int tick = 0; tick < 60; tick += 6) {
			int delay = tick;
			schedule(level, delay, () -> {
				particleWall(level, center, r, 6.5D, 3.8D, MUD, 16, 10);
				// The water layer is 0.2 in front and slightly smaller.
				particleWall(level, center.m_82549_(look.m_82490_(0.2D)), r, 6.0D, 3.5D, ParticleTypes.f_123769_, 13, 9);
			});
		}
	}

	/**
	 * Needs a target within 26. Rings travel from the target's cast-time position to a point 2
	 * ahead of the caster over 24 ticks, then a hit and a drain.
	 */
	private static void inhalingMaw(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 26);
		if (t == null) return;
		Vec3 center = caster.m_20182_().m_82549_(flatLook(caster).m_82490_(2.0D)).m_82520_(0.0D, 1.0D, 0.0D);
		Vec3 from = t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		for (int tick = 0; tick < 24; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				double f = delay / 23.0D;
				Vec3 c = from.m_165921_(center, f);
				// f = delay/23 reaches 1 at tick 23. The radius goes from 2.2 to 0.6, so the 0.4
				// floor is not reached.
				ring(level, c, Math.max(0.4D, 2.2D - f * 1.6D), ParticleTypes.f_123745_, 28, 0.03D);
				spawn(level, ParticleTypes.f_123765_, c, 4, 0.3D, 0.01D);
			});
		}
		// 6 damage and drainChakra 120; the drain affects player targets only.
		schedule(level, 24, () -> {
			hit(caster, t, 6);
			drainChakra(caster, t, 120);
		});
		play(level, caster, SoundEvents.f_215771_, 0.8F, 0.45F);
	}

	/**
	 * A dark jagged beam plus a straight line over 14 ticks toward the target or 28 ahead, then an
	 * area hit. No sound plays.
	 */
	private static void darkJudgment(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 30);
		Vec3 start = caster.m_146892_();
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28.0D));
		// Jitter 0.9 gives a wide zigzag around the straight line on the next call.
		jaggedBeam(level, start, end, ParticleTypes.f_123745_, 14, 0.9D, 5);
		animateLine(level, start, end, ParticleTypes.f_123765_, 14, 4, 0.06D);
		schedule(level, 14, () -> {
			damageArea(caster, end, 2.5D, 18.0D, 1.0D, 0, 90);
			impact(level, end, ParticleTypes.f_123745_, 1.8D, 90);
		});
	}

	/**
	 * Three rings around the cast-time centre for 60 ticks, with periodic hits and drains around
	 * the caster's current position. No sound plays.
	 */
	private static void darkSiphonField(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		for (int tick = 0; tick < 60; tick += 3) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Radii 2.0, 3.5 and 5.0, alternating particles.
				for (int ring = 0; ring < 3; ring++) ring(level, center, 2.0D + ring * 1.5D, (ring % 2 == 0 ? ParticleTypes.f_123745_ : ParticleTypes.f_123765_), 34, 0.03D);
				// Delays are multiples of 3 below 60, so this fires at 0, 12, 24, 36 and 48: five
				// rounds of 1.7 damage and a drain of 20 in the cube of half-size 7.
				if (delay % 12 == 0) {
					for (LivingEntity t : livingAround(level, caster.m_20182_(), 7.0D, caster)) {
						hit(caster, t, 1.7D);
						drainChakra(caster, t, 20);
					}
				}
			});
		}
	}

	/**
	 * An immediate burst, seven rings, and an area hit at tick 7. No sound plays.
	 */
	private static void darkBurst(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		spawn(level, ParticleTypes.f_123765_, center, 70, 1.0D, 0.18D);
		for (int i = 0; i < 7; i++) {
			int delay = i;
			// Radii 1.0 to 6.4.
			double radius = 1.0D + i * 0.9D;
			schedule(level, delay, () -> ring(level, center, radius, ParticleTypes.f_123745_, 50, 0.12D));
		}
		// Radius 6, 14 damage, knockback 1.2 and 70 slow ticks around the caster's position then.
		schedule(level, 7, () -> damageArea(caster, caster.m_20182_(), 6.0D, 14.0D, 1.2D, 0, 70));
	}

	/**
	 * Speed effects for 120 ticks and a trail that follows the caster. No sound plays.
	 */
	private static void shadowlessFlight(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) {
			living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120, 5));
			living.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 120, 2));
		}
		Vec3 look = flatLook(caster);
		for (int tick = 0; tick < 60; tick += 3) {
			int delay = tick;
			schedule(level, delay, () -> {
				// The position is read each tick but the look is fixed at cast, so after turning,
				// the puffs stay on the old back side.
				Vec3 behind = caster.m_20182_().m_82546_(look.m_82490_(1.2D)).m_82520_(0.0D, 1.0D, 0.0D);
				spawn(level, ParticleTypes.f_123796_, behind, 16, 0.45D, 0.08D);
				ring(level, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), 0.9D, ParticleTypes.f_123766_, 8, 0.02D);
			});
		}
	}

	/**
	 * Instant teleport strike with nothing scheduled. The caster moves in front of the target or
	 * 12 ahead, and a living target is hit at once.
	 */
	private static void swiftFlashStrike(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 14);
		Vec3 start = caster.m_20182_();
		Vec3 look = caster.m_20154_().m_82541_();
		// With a target, end stops 1 short of its position along the cast-time look.
		Vec3 end = t != null ? t.m_20182_().m_82546_(look.m_82490_(1.0D)) : start.m_82549_(look.m_82490_(12.0D));
		particleLine(level, start.m_82520_(0.0D, 1.0D, 0.0D), end.m_82520_(0.0D, 1.0D, 0.0D), ParticleTypes.f_123796_, 40, 0.15D);
		spawn(level, ParticleTypes.f_123766_, start.m_82520_(0.0D, 1.0D, 0.0D), 6, 0.5D, 0.02D);
		// The line and the start puff are spawned before the move, so they mark the path from the
		// old spot.
		caster.m_6021_(end.f_82479_, end.f_82480_, end.f_82481_);
		spawn(level, ParticleTypes.f_123766_, end.m_82520_(0.0D, 1.0D, 0.0D), 8, 0.5D, 0.02D);
		// 11 damage, checked after the move.
		if (t != null && t.m_6084_()) hit(caster, t, 11);
		play(level, caster, SoundEvents.f_11852_, 0.8F, 1.8F);
	}

	/**
	 * Nine afterimages circle the cast-time position for 18 ticks with small hits, then a large
	 * hit at tick 20. No sound plays.
	 */
	private static void swiftAfterimageRush(ServerLevel level, Entity caster) {
		Vec3 center = caster.m_20182_();
		for (int tick = 0; tick < 18; tick += 2) {
			int delay = tick;
			schedule(level, delay, () -> {
				// The angle steps 2.2 rad every 2 ticks, so the images jump around the 5-radius
				// circle rather than orbiting smoothly.
				double angle = delay * 1.1D;
				Vec3 p = center.m_82520_(Math.cos(angle) * 5.0D, 0.8D, Math.sin(angle) * 5.0D);
				spawn(level, ParticleTypes.f_123796_, p, 20, 0.45D, 0.08D);
				spawn(level, ParticleTypes.f_123766_, p, 3, 0.25D, 0.01D);
				// Fires at delays 0, 4, 8, 12 and 16: five small hits of 3.5 in radius 2.3.
				if (delay % 4 == 0) damageArea(caster, p, 2.3D, 3.5D, 0.6D, 0, 35);
			});
		}
		// Radius 6, 13 damage, knockback 0.8 and 60 slow ticks.
		schedule(level, 20, () -> damageArea(caster, center, 6.0D, 13.0D, 0.8D, 0, 60));
	}

	/**
	 * Instant teleport 14 along the full look, vertical part included, with no target involved.
	 */
	private static void swiftInstantStep(ServerLevel level, Entity caster) {
		Vec3 start = caster.m_20182_();
		Vec3 look = caster.m_20154_().m_82541_();
		Vec3 end = start.m_82549_(look.m_82490_(14.0D));
		// Seven puffs at fractions 0, 1/6, … 1 along the path.
		for (int i = 0; i <= 6; i++) {
			Vec3 p = start.m_165921_(end, i / 6.0D).m_82520_(0.0D, 1.0D, 0.0D);
			spawn(level, ParticleTypes.f_123796_, p, 16, 0.35D, 0.05D);
		}
		// The puffs are spawned before the move, from the old start to the new end.
		caster.m_6021_(end.f_82479_, end.f_82480_, end.f_82481_);
		spawn(level, ParticleTypes.f_123759_, end.m_82520_(0.0D, 1.0D, 0.0D), 28, 0.6D, 0.08D);
		play(level, caster, SoundEvents.f_11852_, 0.7F, 1.9F);
	}

	/**
	 * Two 120-tick buffs and rings at the caster's m_146892_ point every 4 ticks, 15 draws. No
	 * sound plays.
	 */
	private static void sharinganPrediction(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) {
			living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120, 1));
			living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 120, 1));
		}
		for (int tick = 0; tick < 60; tick += 4) {
			int delay = tick;
			schedule(level, delay, () -> {
				ring(level, caster.m_146892_(), 0.7D, ParticleTypes.f_123771_, 22, 0.02D);
				sphere(level, caster.m_146892_(), 1.2D, ParticleTypes.f_123809_, 4, 16);
			});
		}
	}

	/**
	 * Needs a target within 22. Rings for 24 ticks, and all effects land at once.
	 */
	private static void sharinganHypnosis(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 22);
		if (t == null) return;
		// 24 ticks at a 2-tick step draw 12 ring pairs.
		ocularRings(level, t, ParticleTypes.f_123771_, ParticleTypes.f_123809_, 24);
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 105, 5));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 105, 2));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 105, 1));
		// The f_216964_ effect is shorter, 45 ticks against 105 for the others.
		t.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 45, 0));
	}

	/**
	 * Two 160-tick effects and a sphere at the caster's m_146892_ point every 5 ticks, 12 draws.
	 * No sound plays.
	 */
	private static void sharinganInsight(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) {
			living.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 160, 0));
			living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 160, 0));
		}
		for (int tick = 0; tick < 60; tick += 5) {
			int delay = tick;
			schedule(level, delay, () -> sphere(level, caster.m_146892_(), 1.5D, ParticleTypes.f_123809_, 5, 18));
		}
	}

	/**
	 * A living caster loses five effects, including f_216964_, f_19604_, f_19597_ and f_19613_,
	 * which the genjutsu routines here apply.
	 */
	private static void sharinganCounter(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) {
			living.m_21195_(MobEffects.f_19610_);
			living.m_21195_(MobEffects.f_216964_);
			living.m_21195_(MobEffects.f_19604_);
			living.m_21195_(MobEffects.f_19597_);
			living.m_21195_(MobEffects.f_19613_);
		}
		// Five rings drawn at once, radii 1.0 to 4.2, alternating particles.
		for (int i = 0; i < 5; i++) {
			double radius = 1.0D + i * 0.8D;
			ring(level, caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), radius, (i % 2 == 0 ? ParticleTypes.f_123771_ : ParticleTypes.f_123809_), 40, 0.08D);
		}
	}

	/**
	 * Needs a target within 11. Slow at once, sixteen flurries 2 ticks apart around the target's
	 * cast-time centre, then a finishing hit at tick 32.
	 */
	private static void sixtyFourPalms(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 11);
		if (t == null) return;
		Vec3 center = t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 6));
		for (int wave = 0; wave < 16; wave++) {
			// Flurries at ticks 0, 2, … 30.
			int delay = wave * 2;
			schedule(level, delay, () -> {
				if (!t.m_6084_()) return;
				double angle = delay * 0.95D;
				for (int hit = 0; hit < 4; hit++) {
					double a = angle + hit * Math.PI / 2.0D;
					// Four points a quarter turn apart at radius 1, alternating heights -0.3 and
					// 0.6 around the centre.
					Vec3 p = center.m_82520_(Math.cos(a) * 1.0D, (hit % 2) * 0.9D - 0.3D, Math.sin(a) * 1.0D);
					spawn(level, ParticleTypes.f_123809_, p, 12, 0.15D, 0.03D);
					spawn(level, ParticleTypes.f_123797_, p, 6, 0.10D, 0.02D);
				}
				// Delays are even, so delay % 3 cycles 0, 2, 1 and the pitch cycles 1.7, 1.86,
				// 1.78.
				play(level, t, SoundEvents.f_12317_, 0.35F, 1.7F + (delay % 3) * 0.08F);
			});
		}
		// Skipped if the target fails m_6084_. Otherwise 14 damage, a drain of 100, and f_19613_
		// amplifier 3 for 130 ticks.
		schedule(level, 32, () -> {
			if (!t.m_6084_()) return;
			hit(caster, t, 14);
			drainChakra(caster, t, 100);
			t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 130, 3));
			impact(level, center, ParticleTypes.f_123809_, 1.7D, 100);
		});
	}

	/**
	 * The damage lands at cast and the rings only decorate afterwards: radius 6, 8 damage, a
	 * strong 2.2 knockback and 55 slow ticks.
	 */
	private static void palmRotation(ServerLevel level, Entity caster) {
		for (int tick = 0; tick < 18; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Four stacked rings from 0.4 to 2.05 high, with radii 2.2 to 2.95, following the
				// caster.
				for (int y = 0; y < 4; y++) ring(level, caster.m_20182_().m_82520_(0.0D, 0.4D + y * 0.55D, 0.0D), 2.2D + y * 0.25D, ParticleTypes.f_123809_, 40, 0.10D);
				sphere(level, caster.m_20182_().m_82520_(0.0D, 1.1D, 0.0D), 2.6D, ParticleTypes.f_123810_, 6, 22);
			});
		}
		// Runs before any scheduled ring, in the same call.
		damageArea(caster, caster.m_20182_(), 6.0D, 8.0D, 2.2D, 0, 55);
		play(level, caster, SoundEvents.f_12519_, 1.1F, 1.25F);
	}

	/**
	 * Rings travel from the eye to the target or 22 ahead over 10 ticks, then a hit with
	 * knockback. No sound plays.
	 */
	private static void airPalm(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 24);
		Vec3 start = caster.m_146892_();
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(22.0D));
		Vec3 dir = end.m_82546_(start).m_82541_();
		for (int tick = 0; tick < 10; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Dividing by 9 puts tick 9 exactly at end.
				Vec3 c = start.m_82549_(dir.m_82490_(start.m_82554_(end) * delay / 9.0D));
				ringPerpendicular(level, c, dir, 1.4D + Math.sin(delay * 0.7D) * 0.25D, ParticleTypes.f_123796_, 34, delay);
				spawn(level, ParticleTypes.f_123809_, c, 6, 0.5D, 0.03D);
			});
		}
		// A living target takes 8 and is pushed 1.5 away from the caster's position at tick 10,
		// then slowed.
		schedule(level, 10, () -> {
			if (t != null && t.m_6084_()) {
				hit(caster, t, 8);
				knockback(caster, t, 1.5D);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 50, 1));
			}
		});
	}

	/**
	 * Two glowing fists bob in front of the caster for 18 ticks; a hit lands at tick 10 if a
	 * target was found.
	 */
	private static void twinLionFists(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 14);
		Vec3 look = caster.m_20154_().m_82541_();
		Vec3 r = right(look);
		for (int tick = 0; tick < 18; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				double phase = delay * 0.7D;
				// Placed 0.7 ahead and 0.65 to each side, 0.7 below the m_146892_ point. The live
				// eye is used with the cast-time look, and the two fists bob in opposite phase by
				// ±0.15.
				Vec3 left = caster.m_146892_().m_82549_(look.m_82490_(0.7D)).m_82549_(r.m_82490_(-0.65D)).m_82520_(0.0D, -0.7D + Math.sin(phase) * 0.15D, 0.0D);
				Vec3 rightPos = caster.m_146892_().m_82549_(look.m_82490_(0.7D)).m_82549_(r.m_82490_(0.65D)).m_82520_(0.0D, -0.7D - Math.sin(phase) * 0.15D, 0.0D);
				sphere(level, left, 0.8D, ParticleTypes.f_123809_, 5, 20);
				sphere(level, rightPos, 0.8D, ParticleTypes.f_123809_, 5, 20);
			});
		}
		// Without a target only the fists show.
		if (t != null) {
			schedule(level, 10, () -> {
				if (!t.m_6084_()) return;
				hit(caster, t, 15);
				drainChakra(caster, t, 120);
				t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 90, 3));
				impact(level, t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D), ParticleTypes.f_123809_, 1.4D, 80);
			});
		}
	}

	/**
	 * Needs a target within 11. Everything lands at once, with nothing scheduled.
	 */
	private static void chakraPointStrike(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 11);
		if (t == null) return;
		// 0.55 of m_20206_ above the target's position.
		Vec3 point = t.m_20182_().m_82520_(0.0D, t.m_20206_() * 0.55D, 0.0D);
		// The ring faces along the target's own look, not the caster's.
		ringPerpendicular(level, point, t.m_20154_(), 0.65D, ParticleTypes.f_123810_, 30, 0.0D);
		impact(level, point, ParticleTypes.f_123809_, 0.7D, 45);
		hit(caster, t, 6);
		drainChakra(caster, t, 60);
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 5));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 2));
	}

	/**
	 * Needs a target within 22. Rings for 28 ticks, and the effects land at once. No sound plays.
	 */
	private static void ketsuryuganGenjutsu(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 22);
		if (t == null) return;
		// 28 ticks at a 2-tick step draw 14 ring pairs.
		ocularRings(level, t, ParticleTypes.f_123798_, ParticleTypes.f_123771_, 28);
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 145, 6));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 145, 1));
		t.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 80, 0));
	}

	/**
	 * Needs a target within 22. A pulsing ring around its cast-time centre for 18 ticks, then a
	 * hit. No sound plays.
	 */
	private static void bloodTransformation(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 22);
		if (t == null) return;
		Vec3 center = t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		for (int tick = 0; tick < 18; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// The radius swings between 1.4 and 2.2.
				double radius = 1.8D + Math.sin(delay * 0.6D) * 0.4D;
				ring(level, center, radius, ParticleTypes.f_123798_, 30, 0.05D);
				spawn(level, ParticleTypes.f_123771_, center, 8, 0.8D, 0.03D);
			});
		}
		// 12 damage and two 100-tick effects.
		schedule(level, 18, () -> {
			hit(caster, t, 12);
			t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 3));
			t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 2));
		});
	}

	/**
	 * Needs a target within 20. A slow at once, a swelling ring for 20 ticks, then a blast at tick
	 * 22 if the target passes m_6084_.
	 */
	private static void explodingHuman(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 20);
		if (t == null) return;
		Vec3 center = t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 5));
		for (int tick = 0; tick < 20; tick += 2) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Radius 0.8 to 2.24 at tick 18.
				double radius = 0.8D + delay * 0.08D;
				ring(level, center, radius, ParticleTypes.f_123798_, 34, 0.07D);
				// The count grows with delay, from 8 to 26 particles.
				spawn(level, ParticleTypes.f_123762_, center, 8 + delay, 0.6D, 0.04D);
			});
		}
		// The blast uses the cast-time centre, but the check uses the target's current state.
		schedule(level, 22, () -> {
			if (!t.m_6084_()) return;
			hit(caster, t, 22);
			impact(level, center, ParticleTypes.f_123813_, 2.0D, 3);
			impact(level, center, ParticleTypes.f_123798_, 2.0D, 100);
			play(level, center, SoundEvents.f_11913_, 1.3F, 0.7F);
		});
	}

	/**
	 * Two blood helices over 16 ticks toward the target or 28 ahead, then an area hit. No sound
	 * plays.
	 */
	private static void bloodDragon(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 30);
		Vec3 start = caster.m_146892_();
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(28.0D));
		Vec3 dir = end.m_82546_(start).m_82541_();
		double length = start.m_82554_(end);
		animatedHelix(level, start, dir, length, 1.4D, 3.2D, ParticleTypes.f_123798_, 16, 0.08D);
		animatedHelix(level, start, dir, length, 0.5D, 5.0D, ParticleTypes.f_123771_, 16, 0.04D);
		// Radius 3, 18 damage, knockback 1.1 and 80 slow ticks.
		schedule(level, 16, () -> {
			damageArea(caster, end, 3.0D, 18.0D, 1.1D, 0, 80);
			impact(level, end, ParticleTypes.f_123798_, 2.0D, 110);
		});
	}

	/**
	 * Needs a target within 22. Lines fly for 10 ticks, but the damage, drain and slow land at
	 * cast.
	 */
	private static void bloodControl(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 22);
		if (t == null) return;
		Vec3 start = caster.m_146892_();
		Vec3 end = t.m_146892_();
		for (int line = 0; line < 5; line++) {
			// Offsets -0.5 to 0.5 in steps of 0.25.
			Vec3 offset = right(caster.m_20154_()).m_82490_((line - 2) * 0.25D);
			animateLine(level, start.m_82549_(offset), end, ParticleTypes.f_123798_, 10, 2, 0.03D);
		}
		// Applied at once, before the lines reach the target.
		hit(caster, t, 7);
		drainChakra(caster, t, 40);
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 125, 8));
	}

	/**
	 * Needs a target within 10. An arc of particles runs from the target to the caster for 32
	 * ticks, then a heavy hit.
	 */
	private static void soulExtraction(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 10);
		if (t == null) return;
		Vec3 from = t.m_146892_();
		Vec3 to = caster.m_146892_();
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 165, 8));
		for (int tick = 0; tick < 32; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Dividing by 31 puts tick 31 at the caster's m_146892_ point.
				double f = delay / 31.0D;
				// The arc lifts by sin(fπ) × 1.5, peaking at 1.5 mid-way and back to 0 at both
				// ends.
				Vec3 c = from.m_165921_(to, f).m_82520_(0.0D, Math.sin(f * Math.PI) * 1.5D, 0.0D);
				spawn(level, ParticleTypes.f_123746_, c, 8, 0.35D, 0.02D);
				// The ring shrinks from 1.15 to 0.55 as it nears the caster.
				ring(level, c, 0.55D + (1.0D - f) * 0.60D, ParticleTypes.f_123789_, 18, 0.02D);
			});
		}
		// Skipped if the target fails m_6084_. Otherwise 24 damage and a drain of 160, with the
		// impact at the caster's cast-time m_146892_ point.
		schedule(level, 32, () -> {
			if (!t.m_6084_()) return;
			hit(caster, t, 24);
			drainChakra(caster, t, 160);
			impact(level, to, ParticleTypes.f_123746_, 1.5D, 80);
		});
		play(level, caster, SoundEvents.f_215771_, 1.0F, 0.45F);
	}

	/**
	 * Ten missiles launch one per tick on arcs toward the target or 30 ahead, with one area hit at
	 * tick 14.
	 */
	private static void missileBarrage(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 34);
		Vec3 start = caster.m_146892_().m_82520_(0.0D, 0.5D, 0.0D);
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(30.0D));
		Vec3 r = right(caster.m_20154_());
		for (int missile = 0; missile < 10; missile++) {
			int m = missile;
			schedule(level, missile, () -> {
				double phase = Math.PI * 2.0D * m / 10.0D;
				// Starts lie on an ellipse 1.8 wide and 1.2 tall around a point 0.5 above the eye.
				Vec3 s = start.m_82549_(r.m_82490_(Math.cos(phase) * 1.8D)).m_82520_(0.0D, Math.sin(phase) * 1.2D, 0.0D);
				// Control points lie 55% along, lifted 0.5 to 4.5, so the missiles arc above the
				// path.
				Vec3 control = s.m_165921_(end, 0.55D).m_82549_(r.m_82490_(Math.cos(phase) * 3.0D)).m_82520_(0.0D, 2.5D + Math.sin(phase) * 2.0D, 0.0D);
				curvedTrail(level, s, control, end, ParticleTypes.f_123762_, 12, 2, 0.05D);
				curvedTrail(level, s, control, end, ParticleTypes.f_123744_, 12, 1, 0.03D);
			});
		}
		// Scheduled from the cast, independent of the trails; the last missile starts at tick 9
		// and reaches end at tick 21. Radius 4, 18 damage, knockback 1.4 and 80 slow ticks.
		schedule(level, 14, () -> {
			damageArea(caster, end, 4.0D, 18.0D, 1.4D, 0, 80);
			impact(level, end, ParticleTypes.f_123813_, 2.0D, 5);
		});
		play(level, caster, SoundEvents.f_12558_, 1.1F, 1.35F);
	}

	/**
	 * Charge rings draw at once, the beam starts at tick 5, and the area hit lands at tick 19 as
	 * the beam reaches end.
	 */
	private static void chakraCannon(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 36);
		Vec3 start = caster.m_146892_().m_82549_(caster.m_20154_().m_82490_(1.0D));
		Vec3 end = t != null ? t.m_146892_() : start.m_82549_(caster.m_20154_().m_82541_().m_82490_(34.0D));
		Vec3 dir = end.m_82546_(start).m_82541_();
		for (int charge = 0; charge < 8; charge++) {
			// Radii step down from 2.8 to 0.84, each ring turned 0.6 rad from the last.
			double radius = 2.8D - charge * 0.28D;
			ringPerpendicular(level, start.m_82549_(dir.m_82490_(1.0D)), dir, radius, ParticleTypes.f_123810_, 40, charge * 0.60D);
		}
		// The 14-tick lines scheduled here end at tick 19, matching the hit.
		schedule(level, 5, () -> {
			animateLine(level, start, end, ParticleTypes.f_123810_, 14, 8, 0.08D);
			animateLine(level, start, end, ParticleTypes.f_175830_, 14, 3, 0.06D);
		});
		// Radius 4 and 24 damage, the highest area damage in this group.
		schedule(level, 19, () -> {
			damageArea(caster, end, 4.0D, 24.0D, 1.4D, 0, 80);
			impact(level, end, ParticleTypes.f_123813_, 2.0D, 4);
		});
		play(level, caster, SoundEvents.f_215771_, 1.5F, 0.75F);
	}

	/**
	 * A living caster is healed by 18 with m_5634_ at once; the rings only decorate the cast-time
	 * centre afterwards.
	 */
	private static void narakaRestoration(ServerLevel level, Entity caster) {
		if (caster instanceof LivingEntity living) living.m_5634_(18.0F);
		Vec3 center = caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		// Fourteen draws at ticks 0, 3, … 39.
		for (int tick = 0; tick < 40; tick += 3) {
			int delay = tick;
			schedule(level, delay, () -> {
				ring(level, center, 2.3D, ParticleTypes.f_123746_, 36, 0.03D);
				spawn(level, ParticleTypes.f_123750_, center, 10, 0.9D, 0.04D);
				spawn(level, ParticleTypes.f_123789_, center, 8, 1.1D, 0.02D);
			});
		}
		play(level, caster, SoundEvents.f_11862_, 1.0F, 0.55F);
	}

	/**
	 * Needs a target within 28. Receiver lines converge for 10 ticks, but the effects, damage and
	 * drain land at cast.
	 */
	private static void chakraReceivers(ServerLevel level, Entity caster, boolean restraint) {
		LivingEntity t = target(caster, 28);
		if (t == null) return;
		Vec3 end = t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		// restraint draws 8 spikes and the other form 5, spaced evenly around the target.
		for (int spike = 0; spike < (restraint ? 8 : 5); spike++) {
			double angle = Math.PI * 2.0D * spike / (restraint ? 8.0D : 5.0D);
			// Starts 5 out, alternating 2 and 3.5 above the end.
			Vec3 start = end.m_82520_(Math.cos(angle) * 5.0D, 2.0D + (spike % 2) * 1.5D, Math.sin(angle) * 5.0D);
			animateLine(level, start, end, ParticleTypes.f_123765_, 10, 3, 0.05D);
			animateLine(level, start, end, ParticleTypes.f_123789_, 10, 1, 0.02D);
		}
		// restraint: 145 ticks at amplifier 8, 6 damage and a drain of 50. The other form: 125
		// ticks at amplifier 6, 8 damage and a drain of 80.
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, restraint ? 145 : 125, restraint ? 8 : 6));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, restraint ? 145 : 125, 2));
		hit(caster, t, restraint ? 6 : 8);
		drainChakra(caster, t, restraint ? 50 : 80);
	}

	/**
	 * The ring grows from 2.0 to 6.83. At tick 70 it heals a living caster and every other player
	 * whose box lies within 10 that passes m_6084_.
	 */
	private static void samsaraLife(ServerLevel level, Entity caster) {
		// The visual centre is fixed at cast.
		Vec3 center = caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		for (int tick = 0; tick < 70; tick += 3) {
			int delay = tick;
			schedule(level, delay, () -> {
				// The sphere and loose particles use 0.7 of this radius.
				double radius = 2.0D + delay * 0.07D;
				ring(level, center, radius, ParticleTypes.f_123810_, 50, 0.04D);
				sphere(level, center, radius * 0.70D, ParticleTypes.f_123746_, 6, 22);
				spawn(level, ParticleTypes.f_123750_, center, 12, radius * 0.70D, 0.03D);
			});
		}
		schedule(level, 70, () -> {
			if (caster instanceof LivingEntity living) living.m_5634_(20.0F);
			// The box comes from the caster's m_20191_ at tick 70, so it counts players around
			// wherever the caster stands then.
			for (Player p : level.m_6443_(Player.class, caster.m_20191_().m_82400_(10.0D), e -> e.m_6084_() && e != caster)) p.m_5634_(20.0F);
		});
		play(level, caster, SoundEvents.f_11862_, 1.3F, 0.6F);
	}

	/**
	 * Needs a target within 26. Swaps the caster's and target's places at once.
	 */
	private static void amenotejikara(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 26);
		if (t == null) return;
		Vec3 a = caster.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		Vec3 b = t.m_20182_().m_82520_(0.0D, 1.0D, 0.0D);
		for (int i = 0; i < 4; i++) {
			double radius = 0.8D + i * 0.6D;
			ring(level, a, radius, ParticleTypes.f_123760_, 36, 0.08D);
			ring(level, b, radius, ParticleTypes.f_123789_, 36, 0.08D);
		}
		particleLine(level, a, b, ParticleTypes.f_123810_, 35, 0.05D);
		// All six coordinates are copied before either move. Reading the caster again after the
		// first m_6021_ would give the target's spot, and both would end up there.
		double cx = caster.m_20185_();
		double cy = caster.m_20186_();
		double cz = caster.m_20189_();
		double tx = t.m_20185_();
		double ty = t.m_20186_();
		double tz = t.m_20189_();
		// The rings and line above were drawn at the old positions a and b.
		caster.m_6021_(tx, ty, tz);
		t.m_6021_(cx, cy, cz);
		// The puffs mark the old spots after the swap, where each entity now stands in the other's
		// place.
		spawn(level, ParticleTypes.f_123759_, a, 25, 0.5D, 0.07D);
		spawn(level, ParticleTypes.f_123759_, b, 25, 0.5D, 0.07D);
		play(level, caster, SoundEvents.f_11852_, 1.0F, 1.5F);
	}

	/**
	 * A portal 3 ahead on flatLook grows for 16 ticks, then the caster is teleported at tick 16.
	 */
	private static void spaceTimePortal(ServerLevel level, Entity caster) {
		Vec3 look = flatLook(caster);
		Vec3 portal = caster.m_20182_().m_82549_(look.m_82490_(3.0D)).m_82520_(0.0D, 1.7D, 0.0D);
		for (int tick = 0; tick < 16; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				double radius = 0.5D + delay * 0.13D;
				// The outer ring turns at +0.8 rad per tick.
				ringPerpendicular(level, portal, look, radius, ParticleTypes.f_123760_, 46, delay * 0.8D);
				// The inner ring sits 0.35 smaller, with a 0.2 floor, and turns the other way at
				// 0.9 per tick.
				ringPerpendicular(level, portal, look, Math.max(0.2D, radius - 0.35D), ParticleTypes.f_123789_, 34, -delay * 0.9D);
			});
		}
		schedule(level, 16, () -> {
			// Read at tick 16: 24 along the caster's look then, vertical part included, from its
			// position then.
			Vec3 end = caster.m_20182_().m_82549_(caster.m_20154_().m_82541_().m_82490_(24.0D));
			caster.m_6021_(end.f_82479_, end.f_82480_, end.f_82481_);
			spawn(level, ParticleTypes.f_123760_, end.m_82520_(0.0D, 1.0D, 0.0D), 80, 1.5D, 0.12D);
		});
		play(level, caster, SoundEvents.f_11852_, 1.2F, 0.55F);
	}

	/**
	 * Needs a target within 30. Three ring layers at the target's cast-time m_146892_ point for 28
	 * ticks, and the effects land at once.
	 */
	private static void sixTomoeGenjutsu(ServerLevel level, Entity caster) {
		LivingEntity t = target(caster, 30);
		if (t == null) return;
		Vec3 center = t.m_146892_();
		for (int tick = 0; tick < 28; tick += 2) {
			int delay = tick;
			schedule(level, delay, () -> {
				for (int ringIndex = 0; ringIndex < 3; ringIndex++) {
					// Radii 0.8, 1.5 and 2.2, each swinging ±0.15.
					double radius = 0.8D + ringIndex * 0.7D + Math.sin(delay * 0.25D) * 0.15D;
					// The axis is read from the caster's m_20154_ each tick, and ring i turns (i +
					// 1) × 0.2 rad per tick.
					ringPerpendicular(level, center, caster.m_20154_(), radius, ringIndex % 2 == 0 ? ParticleTypes.f_123771_ : ParticleTypes.f_123760_, 40, delay * (ringIndex + 1) * 0.2D);
				}
			});
		}
		// At 185 ticks these outlast the 28-tick visual by far.
		t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 185, 8));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 185, 3));
		t.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 185, 1));
		t.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0));
		play(level, caster, SoundEvents.f_11862_, 1.0F, 0.55F);
	}

	/**
	 * Draws an inner and an outer ring for each step around the target's cast-time m_146892_
	 * point.
	 */
	private static void ocularRings(ServerLevel level, LivingEntity target, ParticleOptions primary, ParticleOptions secondary, int ticks) {
		Vec3 center = target.m_146892_();
		// Steps at 0, 2, … below ticks: 18 gives 9 draws and 28 gives 14.
		for (int tick = 0; tick < ticks; tick += 2) {
			int delay = tick;
			schedule(level, delay, () -> {
				// The axis follows the target's current m_20154_, while the centre stays fixed.
				// The inner ring swings 0.8 ± 0.12 and turns opposite to the 1.45 outer ring.
				ringPerpendicular(level, center, target.m_20154_(), 0.8D + Math.sin(delay * 0.35D) * 0.12D, primary, 34, delay * 0.5D);
				ringPerpendicular(level, center, target.m_20154_(), 1.45D, secondary, 42, -delay * 0.35D);
			});
		}
	}

	/**
	 * Moves a particle sphere from start to end in ticks + 1 steps, one per tick.
	 */
	private static void travelingSphere(ServerLevel level, Vec3 start, Vec3 end, ParticleOptions particle, double radius, int ticks, int points) {
		// The inclusive bound makes the last step land exactly on end with f = 1. ticks must be
		// positive; with 0 the fraction becomes 0/0.0, which is NaN.
		for (int tick = 0; tick <= ticks; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				// Example: ticks 10 gives f = 0, 0.1, … 1.0.
				double f = delay / (double) ticks;
				Vec3 c = start.m_165921_(end, f);
				// points sets the density: 28 gives 14 per ring and 7 loose, and 18 clamps to 12
				// and 4.
				sphere(level, c, radius, particle, 5, Math.max(12, points / 2));
				spawn(level, particle, c, Math.max(4, points / 4), radius * 0.45D, 0.04D);
			});
		}
	}

	/**
	 * A twisting strand of 12 points per step travels length along dir over ticks + 1 steps.
	 */
	private static void animatedHelix(ServerLevel level, Vec3 start, Vec3 dir, double length, double radius, double turns, ParticleOptions particle, int ticks, double spread) {
		Vec3 axis = dir.m_82541_();
		// r and u form a frame across the axis, so every step's circle is drawn at right angles to
		// the path.
		Vec3 r = perpendicular(axis);
		Vec3 u = axis.m_82537_(r).m_82541_();
		for (int tick = 0; tick <= ticks; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				double f = delay / (double) ticks;
				Vec3 c = start.m_82549_(axis.m_82490_(length * f));
				for (int i = 0; i < 12; i++) {
					// The twist advances turns × 2π over the whole path; with turns 3 each point
					// winds three full times from start to end.
					double angle = turns * Math.PI * 2.0D * f + i * Math.PI * 2.0D / 12.0D;
					Vec3 p = c.m_82549_(r.m_82490_(Math.cos(angle) * radius)).m_82549_(u.m_82490_(Math.sin(angle) * radius));
					spawn(level, particle, p, 2, spread, 0.03D);
				}
			});
		}
	}

	/**
	 * Moves a particle cluster from start to end in ticks + 1 steps, one per tick.
	 */
	private static void animateLine(ServerLevel level, Vec3 start, Vec3 end, ParticleOptions particle, int ticks, int particlesPerStep, double spread) {
		// Example: ticks 10 gives 11 clusters, 10% of the path apart. ticks must be positive.
		for (int tick = 0; tick <= ticks; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				double f = delay / (double) ticks;
				Vec3 c = start.m_165921_(end, f);
				spawn(level, particle, c, particlesPerStep, spread, 0.02D);
			});
		}
	}

	/**
	 * Moves a cluster along a curve that bends toward control, in ticks + 1 steps.
	 */
	private static void curvedTrail(ServerLevel level, Vec3 start, Vec3 control, Vec3 end, ParticleOptions particle, int ticks, int count, double spread) {
		for (int tick = 0; tick <= ticks; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				double f = delay / (double) ticks;
				double inv = 1.0D - f;
				// The quadratic Bézier weights inv², 2·inv·f and f² sum to 1. At f = 0 the point
				// is start, at f = 1 it is end, and at f = 0.5 it is a quarter start, half control
				// and a quarter end.
				Vec3 c = start.m_82490_(inv * inv).m_82549_(control.m_82490_(2.0D * inv * f)).m_82549_(end.m_82490_(f * f));
				spawn(level, particle, c, count, spread, 0.02D);
			});
		}
	}

	/**
	 * A straight path with a wobble across it, one cluster per tick.
	 */
	private static void jaggedBeam(ServerLevel level, Vec3 start, Vec3 end, ParticleOptions particle, int ticks, double jitter, int count) {
		Vec3 dir = end.m_82546_(start).m_82541_();
		Vec3 r = perpendicular(dir);
		Vec3 u = dir.m_82537_(r).m_82541_();
		for (int tick = 0; tick <= ticks; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				double f = delay / (double) ticks;
				// The wobble depends only on delay, so every call with the same ticks zigzags
				// identically, scaled by jitter. Beams that share ticks move in step.
				double wobble = Math.sin(delay * 2.3D) * jitter;
				double wobble2 = Math.cos(delay * 1.7D) * jitter;
				Vec3 c = start.m_165921_(end, f).m_82549_(r.m_82490_(wobble)).m_82549_(u.m_82490_(wobble2));
				spawn(level, particle, c, count, 0.08D, 0.03D);
			});
		}
	}

	/**
	 * An arc of 19 points travels forward length over ticks + 1 steps.
	 */
	private static void animatedCrescent(ServerLevel level, Vec3 origin, Vec3 look, double length, double radius, ParticleOptions particle, int ticks) {
		Vec3 dir = look.m_82541_();
		Vec3 r = perpendicular(dir);
		Vec3 u = dir.m_82537_(r).m_82541_();
		for (int tick = 0; tick <= ticks; tick++) {
			int delay = tick;
			schedule(level, delay, () -> {
				double f = delay / (double) ticks;
				Vec3 c = origin.m_82549_(dir.m_82490_(length * f));
				for (int i = 0; i <= 18; i++) {
					// The arc spans -0.72π to +0.72π, about 259 degrees, leaving a gap of about
					// 101 degrees.
					double angle = -Math.PI * 0.72D + i / 18.0D * Math.PI * 1.44D;
					Vec3 p = c.m_82549_(r.m_82490_(Math.cos(angle) * radius)).m_82549_(u.m_82490_(Math.sin(angle) * radius));
					spawn(level, particle, p, 2, 0.05D, 0.02D);
				}
			});
		}
	}

	/**
	 * A level ring of evenly spaced points around center. With zero points it draws nothing.
	 */
	private static void ring(ServerLevel level, Vec3 center, double radius, ParticleOptions particle, int points, double spread) {
		for (int i = 0; i < points; i++) {
			// Example: 28 points are placed about 12.9 degrees apart.
			double angle = Math.PI * 2.0D * i / points;
			Vec3 p = center.m_82520_(Math.cos(angle) * radius, 0.0D, Math.sin(angle) * radius);
			spawn(level, particle, p, 1, spread, 0.01D);
		}
	}

	/**
	 * A ring in the plane at right angles to axis, turned by phase radians.
	 */
	private static void ringPerpendicular(ServerLevel level, Vec3 center, Vec3 axis, double radius, ParticleOptions particle, int points, double phase) {
		// A near-zero axis falls back to (0, 0, 1), so the ring still draws.
		Vec3 n = axis.m_82556_() < 0.001D ? new Vec3(0.0D, 0.0D, 1.0D) : axis.m_82541_();
		Vec3 r = perpendicular(n);
		Vec3 u = n.m_82537_(r).m_82541_();
		for (int i = 0; i < points; i++) {
			double angle = Math.PI * 2.0D * i / points + phase;
			Vec3 p = center.m_82549_(r.m_82490_(Math.cos(angle) * radius)).m_82549_(u.m_82490_(Math.sin(angle) * radius));
			spawn(level, particle, p, 1, 0.02D, 0.01D);
		}
	}

	/**
	 * A shell made of stacked level rings; rings sets the vertical divisions and points the points
	 * per ring.
	 */
	private static void sphere(ServerLevel level, Vec3 center, double radius, ParticleOptions particle, int rings, int points) {
		// Starting at 1 and stopping before rings skips both poles. rings 5 gives circles at 36,
		// 72, 108 and 144 degrees, (rings − 1) × points particles in all; rings ≤ 1 draws nothing.
		for (int r = 1; r < rings; r++) {
			double phi = Math.PI * r / rings;
			double y = Math.cos(phi) * radius;
			double ringRadius = Math.sin(phi) * radius;
			for (int i = 0; i < points; i++) {
				double theta = Math.PI * 2.0D * i / points;
				Vec3 p = center.m_82520_(Math.cos(theta) * ringRadius, y, Math.sin(theta) * ringRadius);
				spawn(level, particle, p, 1, 0.02D, 0.01D);
			}
		}
	}

	/**
	 * The upper half of a shell, lowered by 15% of the radius.
	 */
	private static void dome(ServerLevel level, Vec3 center, double radius, ParticleOptions particle, int rings, int points) {
		// r runs from 0 to rings/2 with integer division: rings 8 gives 0 to 4, the top to the
		// equator. r = 0 has ring radius 0, so all of that ring's points stack at the top.
		for (int r = 0; r <= rings / 2; r++) {
			double phi = Math.PI * r / rings;
			double y = Math.cos(phi) * radius;
			double ringRadius = Math.sin(phi) * radius;
			for (int i = 0; i < points; i++) {
				double theta = Math.PI * 2.0D * i / points;
				// The rim sits 0.15 × radius below center; with 3.6 that is 0.54.
				Vec3 p = center.m_82520_(Math.cos(theta) * ringRadius, y - radius * 0.15D, Math.sin(theta) * ringRadius);
				spawn(level, particle, p, 1, 0.02D, 0.01D);
			}
		}
	}

	/**
	 * A flat grid centred on center, spread along right and upward. It is never tilted, whatever
	 * right is.
	 */
	private static void particleWall(ServerLevel level, Vec3 center, Vec3 right, double width, double height, ParticleOptions particle, int horizontal, int vertical) {
		Vec3 r = right.m_82541_();
		for (int x = 0; x < horizontal; x++) {
			// A count of 1 centres the single column; 0 draws nothing. Example: 11 across 5 puts
			// points 0.5 apart from -2.5 to 2.5.
			double sx = horizontal == 1 ? 0.0D : ((x / (double) (horizontal - 1)) - 0.5D) * width;
			for (int y = 0; y < vertical; y++) {
				double sy = vertical == 1 ? 0.0D : ((y / (double) (vertical - 1)) - 0.5D) * height;
				Vec3 p = center.m_82549_(r.m_82490_(sx)).m_82520_(0.0D, sy, 0.0D);
				spawn(level, particle, p, 1, 0.04D, 0.02D);
			}
		}
	}

	/**
	 * Stacks rings from -height/2 to +height/2 around center.
	 */
	private static void verticalColumn(ServerLevel level, Vec3 center, double height, double radius, ParticleOptions particle) {
		// At least 4 layers keeps layers − 1 above zero. Height 5 gives 11 layers and height 1
		// gives 4.
		int layers = Math.max(4, (int) Math.ceil(height * 2.2D));
		for (int y = 0; y < layers; y++) {
			double sy = ((y / (double) (layers - 1)) - 0.5D) * height;
			Vec3 c = center.m_82520_(0.0D, sy, 0.0D);
			ring(level, c, radius, particle, 12, 0.06D);
			spawn(level, particle, c, 3, radius * 0.35D, 0.03D);
		}
	}

	/**
	 * Outlines a box of size sx by sy by sz centred on center with twelve particle lines.
	 */
	private static void wireBox(ServerLevel level, Vec3 center, double sx, double sy, double sz, ParticleOptions particle, int segments) {
		double hx = sx / 2.0D;
		double hy = sy / 2.0D;
		double hz = sz / 2.0D;
		// Corners 0 to 3 form the lower face and 4 to 7 the upper face, in the same order.
		Vec3[] corners = new Vec3[]{
				center.m_82520_(-hx, -hy, -hz), center.m_82520_(hx, -hy, -hz), center.m_82520_(hx, -hy, hz), center.m_82520_(-hx, -hy, hz),
				center.m_82520_(-hx, hy, -hz), center.m_82520_(hx, hy, -hz), center.m_82520_(hx, hy, hz), center.m_82520_(-hx, hy, hz)
		};
		// Four lower edges, four upper edges and four uprights. Each corner lies on three edges,
		// so it is drawn three times.
		int[][] edges = new int[][]{{0, 1}, {1, 2}, {2, 3}, {3, 0}, {4, 5}, {5, 6}, {6, 7}, {7, 4}, {0, 4}, {1, 5}, {2, 6}, {3, 7}};
		for (int[] edge : edges) particleLine(level, corners[edge[0]], corners[edge[1]], particle, segments, 0.03D);
	}

	/**
	 * Places points + 1 particles from start to end inclusive; points must be positive.
	 */
	private static void particleLine(ServerLevel level, Vec3 start, Vec3 end, ParticleOptions particle, int points, double spread) {
		for (int i = 0; i <= points; i++) {
			Vec3 p = start.m_165921_(end, i / (double) points);
			spawn(level, particle, p, 1, spread, 0.01D);
		}
	}

	/**
	 * Every impact uses a speed of 0.12; callers set only spread and count.
	 */
	private static void impact(ServerLevel level, Vec3 center, ParticleOptions particle, double spread, int count) {
		spawn(level, particle, center, count, spread, 0.12D);
	}

	/**
	 * The single call through which every particle here is sent; the same spread applies on all
	 * three axes.
	 */
	private static void spawn(ServerLevel level, ParticleOptions particle, Vec3 pos, int count, double spread, double speed) {
		// Rounds, then clamps to at least 1, so no requested effect vanishes when
		// PARTICLE_MULTIPLIER is small.
		int scaledCount = Math.max(1, (int) Math.round(count * PARTICLE_MULTIPLIER));
		level.m_8767_(particle, pos.f_82479_, pos.f_82480_, pos.f_82481_, scaledCount, spread, spread, spread, speed);
	}

	/**
	 * Picks the best living entity roughly ahead of the caster within range, or null if none
	 * qualifies.
	 */
	private static LivingEntity target(Entity caster, double range) {
		Vec3 eye = caster.m_146892_();
		Vec3 look = caster.m_20154_().m_82541_();
		// The box is the caster's m_20191_ stretched along look × range, then grown 3.5 each way,
		// so entities beside the aim line are considered too.
		AABB search = caster.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(3.5D);
		// The filter drops entities failing m_6084_ and the caster itself.
		List<LivingEntity> candidates = caster.m_9236_().m_6443_(LivingEntity.class, search, e -> e.m_6084_() && e != caster);
		return candidates.stream().filter(e -> {
			Vec3 to = e.m_146892_().m_82546_(eye);
			double distance = to.m_82553_();
			// The distance runs eye to eye and must be above 0.01 and at most range. A dot above
			// 0.90 keeps entities within about 25.8 degrees of the look.
			return distance > 0.01D && distance <= range && to.m_82541_().m_82526_(look) > 0.90D;
		}).min(Comparator.comparingDouble(caster::m_20280_)).orElse(null);
	}

	/**
	 * Returns living entities other than the caster in an axis-aligned cube, not a sphere.
	 */
	private static List<LivingEntity> livingAround(ServerLevel level, Vec3 center, double radius, Entity caster) {
		// Corners reach radius × √3: a radius of 7 reaches about 12.1 along a diagonal.
		AABB box = new AABB(center.f_82479_ - radius, center.f_82480_ - radius, center.f_82481_ - radius, center.f_82479_ + radius, center.f_82480_ + radius, center.f_82481_ + radius);
		return level.m_6443_(LivingEntity.class, box, e -> e.m_6084_() && e != caster);
	}

	/**
	 * Does nothing for a null target or damage ≤ 0, and casts damage to float.
	 */
	private static void hit(Entity caster, LivingEntity target, double damage) {
		if (target == null || damage <= 0.0D) return;
		// A player caster gets a player-based source from m_269075_; every other caster uses
		// m_269425_.
		if (caster instanceof Player player) {
			target.m_6469_(caster.m_9236_().m_269111_().m_269075_(player), (float) damage);
		} else {
			target.m_6469_(caster.m_9236_().m_269111_().m_269425_(), (float) damage);
		}
	}

	/**
	 * Hits every living entity in the cube around center, the chosen target or not. Fire, slow and
	 * knockback each apply only when their argument is positive.
	 */
	private static void damageArea(Entity caster, Vec3 center, double radius, double damage, double knockback, int fireSeconds, int slowTicks) {
		// Returns silently when the caster's level is not a ServerLevel.
		if (!(caster.m_9236_() instanceof ServerLevel level)) return;
		for (LivingEntity t : livingAround(level, center, radius, caster)) {
			hit(caster, t, damage);
			// slowTicks sets the duration only; the amplifier is 1 at every call site.
			if (fireSeconds > 0) t.m_20254_(fireSeconds);
			if (slowTicks > 0) t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, slowTicks, 1));
			if (knockback > 0.0D) knockbackFrom(center, t, knockback);
		}
	}

	/**
	 * Hits living entities within range in a cone around the caster's look, using the caster's eye
	 * and look at the moment of the call.
	 */
	private static void damageCone(Entity caster, double range, double dot, double damage, double knockback, int fireSeconds, int slowTicks) {
		Vec3 eye = caster.m_146892_();
		Vec3 look = caster.m_20154_().m_82541_();
		// The box is grown by 0.65 × range; range 12 grows it 7.8, wide enough for cones down to
		// dot values near 0.35.
		AABB search = caster.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(range * 0.65D);
		for (LivingEntity t : caster.m_9236_().m_6443_(LivingEntity.class, search, e -> e.m_6084_() && e != caster)) {
			Vec3 to = t.m_146892_().m_82546_(eye);
			double distance = to.m_82553_();
			// The distance runs from the eye to each target's m_146892_ point. Example: dot 0.55
			// keeps entities within about 57 degrees.
			if (distance > range || distance < 0.01D || to.m_82541_().m_82526_(look) < dot) continue;
			hit(caster, t, damage);
			if (fireSeconds > 0) t.m_20254_(fireSeconds);
			if (slowTicks > 0) t.m_7292_(new MobEffectInstance(MobEffects.f_19597_, slowTicks, 1));
			if (knockback > 0.0D) knockback(caster, t, knockback);
		}
	}

	/**
	 * Adds a push away from the caster to the target's current motion rather than replacing it.
	 */
	private static void knockback(Entity caster, LivingEntity target, double strength) {
		Vec3 push = target.m_20182_().m_82546_(caster.m_20182_());
		// If the two positions nearly coincide, the caster's look gives the direction.
		if (push.m_82556_() < 0.001D) push = caster.m_20154_();
		push = push.m_82541_().m_82490_(strength);
		// Horizontal push equals strength; lift is strength × 0.16 capped at 0.55. Strength 1.5
		// lifts 0.24, and strength 4 would lift 0.64 but is capped.
		target.m_20256_(target.m_20184_().m_82520_(push.f_82479_, Math.min(0.55D, strength * 0.16D), push.f_82481_));
		target.f_19864_ = true;
	}

	/**
	 * Like knockback, but pushes away from a point.
	 */
	private static void knockbackFrom(Vec3 center, LivingEntity target, double strength) {
		Vec3 push = target.m_20182_().m_82546_(center);
		// At the exact centre the fallback is straight up. After scaling only the lift term is
		// added, since its horizontal parts are 0.
		if (push.m_82556_() < 0.001D) push = new Vec3(0.0D, 1.0D, 0.0D);
		push = push.m_82541_().m_82490_(strength);
		target.m_20256_(target.m_20184_().m_82520_(push.f_82479_, Math.min(0.55D, strength * 0.16D), push.f_82481_));
		target.f_19864_ = true;
	}

	/**
	 * Takes chakra from a player target and gives what was taken to a player caster. Non-player
	 * targets and amounts ≤ 0 do nothing.
	 */
	private static void drainChakra(Entity caster, LivingEntity target, double amount) {
		if (!(target instanceof Player targetPlayer) || amount <= 0.0D) return;
		// A one-element array lets the lambda below report the drained amount, since locals used
		// in lambdas must be effectively final.
		final double[] drained = {0.0D};
		targetPlayer.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(vars -> {
			// The request is amount × (1 + StatRules.skillBonus(sealingjutsu, 0.25)), with
			// sealingjutsu 0 for a caster without the capability. It is clamped to the target's
			// chakracurrent, and a negative chakracurrent counts as 0.
			drained[0] = Math.min(Math.max(0.0D, vars.chakracurrent), amount * (1.0D + StatRules.skillBonus(caster.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(skill -> skill.sealingjutsu).orElse(0.0D), 0.25D)));
			vars.chakracurrent -= drained[0];
			vars.markSyncDirty();
		});
		// A target without the capability leaves drained at 0, so the caster gets nothing.
		if (drained[0] > 0.0D && caster instanceof Player casterPlayer) {
			casterPlayer.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(vars -> {
				// A caster already at or above chakramax gains nothing and is not marked dirty;
				// the chakra taken from the target is not returned.
				if (vars.chakracurrent >= vars.chakramax) return;
				vars.chakracurrent = ChakraRules.restore(vars.chakracurrent, vars.chakramax, drained[0]);
				vars.markSyncDirty();
			});
		}
	}

	/**
	 * The launch point for breath-style attacks: 0.9 ahead of the eye along the look and 0.25
	 * below it.
	 */
	private static Vec3 mouth(Entity caster) {
		return caster.m_146892_().m_82549_(caster.m_20154_().m_82541_().m_82490_(0.9D)).m_82520_(0.0D, -0.25D, 0.0D);
	}

	/**
	 * Keeps only the horizontal part of the look, so ground effects stay level.
	 */
	private static Vec3 flatLook(Entity caster) {
		return flatLook(caster.m_20154_());
	}

	/**
	 * Looking nearly straight up or down leaves almost no horizontal part; the fallback (0, 0, 1)
	 * keeps the result usable.
	 */
	private static Vec3 flatLook(Vec3 look) {
		Vec3 flat = new Vec3(look.f_82479_, 0.0D, look.f_82481_);
		return flat.m_82556_() < 0.001D ? new Vec3(0.0D, 0.0D, 1.0D) : flat.m_82541_();
	}

	/**
	 * A sideways direction: flatLook turned 90 degrees in the level plane.
	 */
	private static Vec3 right(Vec3 look) {
		Vec3 flat = flatLook(look);
		// Swapping the horizontal components and negating one gives the 90-degree turn; the result
		// is always level.
		return new Vec3(-flat.f_82481_, 0.0D, flat.f_82479_).m_82541_();
	}

	/**
	 * Returns a direction at right angles to axis for building circle frames.
	 */
	private static Vec3 perpendicular(Vec3 axis) {
		Vec3 n = axis.m_82541_();
		// Uses (0, 1, 0) unless the axis is itself nearly vertical (|y| ≥ 0.9), so the helper is
		// never nearly parallel to the axis.
		Vec3 base = Math.abs(n.f_82480_) < 0.9D ? new Vec3(0.0D, 1.0D, 0.0D) : new Vec3(1.0D, 0.0D, 0.0D);
		Vec3 p = n.m_82537_(base);
		// A degenerate result, such as from a zero axis, falls back to (1, 0, 0).
		return p.m_82556_() < 0.001D ? new Vec3(1.0D, 0.0D, 0.0D) : p.m_82541_();
	}

	/**
	 * Reads the entity's position at the call, so a sound played inside a task comes from where
	 * the entity is then.
	 */
	private static void play(ServerLevel level, Entity entity, SoundEvent sound, float volume, float pitch) {
		play(level, entity.m_20182_(), sound, volume, pitch);
	}

	/**
	 * No excluded player is passed (null first argument), and the sound uses SoundSource.PLAYERS.
	 */
	private static void play(ServerLevel level, Vec3 pos, SoundEvent sound, float volume, float pitch) {
		level.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, sound, SoundSource.PLAYERS, volume, pitch);
	}

	/**
	 * One queued step: the level whose m_46467_ decides when it is due, the absolute due value,
	 * and the wrapped action.
	 */
	private static final class ScheduledTask {
		private final ServerLevel level;
		/**
		 * An absolute value compared against the level's m_46467_, not a countdown.
		 */
		private final long executeAt;
		private final Runnable action;

		private ScheduledTask(ServerLevel level, long executeAt, Runnable action) {
			this.level = level;
			this.executeAt = executeAt;
			this.action = action;
		}
	}
}
