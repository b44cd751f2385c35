/*
 * Builds and registers the mod's jutsu definitions through JutsuRegistry, mostly by chaining
 * JutsuDefinition.builder calls that set display text, hand signs, category, rank, chakra cost,
 * damage, cooldown, icon, an unlock gate and a cast action. registerAll is the single entry point.
 * It first delegates to other registration classes, registers one black receiver entry inline, and
 * then runs one private method per element or eye family in a fixed sequence. Elemental entries
 * are gated by requireNature with a step number. Eye-based entries turn off the known-jutsu flag
 * and are gated by a predicate over the player's variables capability, which variableRequirement
 * builds.
 */
package net.mcreator.naruto.jutsu;

import java.util.function.Predicate;

import net.mcreator.naruto.clans.ClanTechniques;
import net.mcreator.naruto.dojutsu.RinneganCombat;
import net.mcreator.naruto.dojutsu.RinneganCombatEntries;
import net.mcreator.naruto.genjutsu.GenjutsuEntries;
import net.mcreator.naruto.genjutsu.GenjutsuSystem;
import net.mcreator.naruto.infernal.InfernalJutsuEntries;
import net.mcreator.naruto.kamui.KamuiJutsuEntries;
import net.mcreator.naruto.medical.MedicalJutsuEntries;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.AlmightyPullProcedure;
import net.mcreator.naruto.procedures.BlackReceiverSummonProcedure;
import net.mcreator.naruto.procedures.BoilReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.ByakuganJutsuProcedures;
import net.mcreator.naruto.procedures.CrystalReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.DarkReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.DustReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.EarthReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.ExplosionReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.FireReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.FireballJutsuExecuteProcedure;
import net.mcreator.naruto.procedures.FirebulletJutsuExecuteProcedure;
import net.mcreator.naruto.procedures.GeneralJutsuProcedures;
import net.mcreator.naruto.procedures.IceReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.KetsuryuganJutsuProcedures;
import net.mcreator.naruto.procedures.LavaReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.LightningReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.LimboTechniqueProcedure;
import net.mcreator.naruto.procedures.MagnetReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.MudReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.MulitshadowclonejutsuProcedure;
import net.mcreator.naruto.procedures.PlanetaryDevastationProcedure;
import net.mcreator.naruto.procedures.RinneganJutsuAbsorptionProcedure;
import net.mcreator.naruto.procedures.RinneganJutsuProcedures;
import net.mcreator.naruto.procedures.ScorchReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.SharinganJutsuProcedures;
import net.mcreator.naruto.procedures.SteelReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.StormReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.SummonPlayerCloneProcedure;
import net.mcreator.naruto.procedures.SwiftReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.WaterReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.WindReleaseJutsuProcedures;
import net.mcreator.naruto.procedures.WoodReleaseJutsuProcedures;
import net.mcreator.naruto.summon.UndeadSummons;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Keeps no mutable state: the only fields are int constants, and every method is static, so
 * registration happens only when registerAll is called.
 */
public final class JutsuRegistryEntries {
	// Values of PlayerVariables.rinnegan for each Rinnegan variant
	private static final int RINNEGAN_RIGHT = 1;
	private static final int RINNEGAN_LEFT = 2;
	/**
	 * Only the limbo entry compares vars.rinnegan against this value. A Rinnegan stored as 1, 2 or
	 * 4 therefore fails limbo's gate even at level 5.
	 */
	private static final int RINNEGAN_DOUBLE = 3;
	/**
	 * Three entries compare against this value with ==: amenotejikara, the six-tomoe genjutsu and
	 * the space-time portal. For every other stored variant they stay locked at any rinneganlevel.
	 */
	private static final int RINNEGAN_SIX_TOMOE = 4;

	/**
	 * The constructor is private and empty, so the class cannot be instantiated and is used only
	 * through its static registerAll.
	 */
	private JutsuRegistryEntries() {
	}

	/**
	 * Each step runs once per call, strictly in the written order. A second call would repeat
	 * every register call, and the outcome would then depend on how JutsuRegistry.register treats
	 * an id it already holds.
	 */
	public static void registerAll() {
		// Clan techniques and the Rinnegan combat entries are registered before anything defined
		// in this class, because the calls run in sequence.
		ClanTechniques.register();
		RinneganCombatEntries.registerAll();
		// This entry is gated only on an active Rinnegan of any variant. The check vars.rinnegan >
		// 0 accepts any positive value, so every constant from 1 to 4 passes, and there is no
		// level check. Example: rinnegan 2 with rinneganactive true passes, while rinnegan 0 fails
		// even with the active flag set. As with the other eye-gated entries, requiresKnownJutsu
		// is set to false, and the cast hands the entity straight to
		// BlackReceiverSummonProcedure.execute.
		JutsuRegistry.register(JutsuDefinition.builder("summon_black_receiver").name("Summon Black Receiver")
				.description("Form a fragile black receiver weapon. Eight melee hits break it; right-click throws it and it remains embedded in a struck opponent.")
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.B).chakraCost(15).cooldownTicks(40)
				.icon(icon("rinneganicon")).requiresKnownJutsu(false)
				.require(variableRequirement("Active Rinnegan", vars -> vars.rinnegan > 0 && vars.rinneganactive))
				.cast(BlackReceiverSummonProcedure::execute).build());
		// The clone techniques come next, then undead summons, genjutsu and medical entries from
		// their own classes, all ahead of the elemental families.
		registerGeneralJutsu();
		UndeadSummons.registerJutsu();
		GenjutsuEntries.registerAll();
		MedicalJutsuEntries.registerAll();
		// The five basic natures are registered first, in the order fire, wind, lightning, earth,
		// water. The combined releases follow from ice through swift, each family through its own
		// private method.
		registerFireJutsu();
		registerWindJutsu();
		registerLightningJutsu();
		registerEarthJutsu();
		registerWaterJutsu();
		registerIceReleaseJutsu();
		registerWoodReleaseJutsu();
		registerLavaReleaseJutsu();
		registerStormReleaseJutsu();
		registerBoilReleaseJutsu();
		registerDustReleaseJutsu();
		registerExplosionReleaseJutsu();
		registerScorchReleaseJutsu();
		registerMagnetReleaseJutsu();
		registerCrystalReleaseJutsu();
		registerSteelReleaseJutsu();
		registerMudReleaseJutsu();
		registerDarkReleaseJutsu();
		registerSwiftReleaseJutsu();
		// Sharingan entries come next, then the infernal and Kamui entries from other classes,
		// then Byakugan, Ketsuryugan and finally this class's Rinnegan entries. That puts them
		// after the RinneganCombatEntries call made at the very start.
		registerSharinganJutsu();
		InfernalJutsuEntries.registerAll();
		KamuiJutsuEntries.registerAll();
		registerByakuganJutsu();
		registerKetsuryuganJutsu();
		registerRinneganJutsu();
	}

	/**
	 * Registers the two clone techniques. Neither chain calls requireNature or require, unlike
	 * every elemental and eye-based entry below, so the shown code adds no nature or variable gate
	 * to them.
	 */
	private static void registerGeneralJutsu() {
		// The single clone is unranked and costs 20 chakra, with 0 damage and a 100-tick cooldown.
		// That is five seconds if the ticks are game ticks at Minecraft's standard 20 per second.
		JutsuRegistry.register(JutsuDefinition.builder("shadow_clone")
			.name("Shadow Clone Jutsu")
			.description("Creates one physical shadow clone of the user.")
			.handSigns("3324")
			.category(JutsuCategory.NINJUTSU)
			.techniqueRank(TechniqueRank.UNRANKED)
			.chakraCost(20)
			.damage(0)
			.cooldownTicks(100)
			.icon(icon("cloneicon"))
			.cast(entity -> {
				// The visual effect call runs first and the clone-spawning procedure second. Both
				// receive the same casting entity.
				GeneralJutsuProcedures.shadowCloneVfx(entity);
				SummonPlayerCloneProcedure.execute(entity);
			})
			.build());

		// The five-clone version costs 2.5 times the single clone's chakra (50 versus 20) and has
		// twice its cooldown (200 versus 100 ticks). It is the only entry in this class filed
		// under KINJUTSU, and it is rank S, while the single clone is unranked.
		JutsuRegistry.register(JutsuDefinition.builder("multi_shadow_clone")
			.name("Multi Shadow Clone Jutsu")
			.description("Creates five physical shadow clones of the user.")
			.handSigns("2215")
			.category(JutsuCategory.KINJUTSU)
			.techniqueRank(TechniqueRank.S)
			.chakraCost(50)
			.damage(0)
			.cooldownTicks(200)
			.icon(icon("cloneicon"))
			.cast(entity -> {
				// It uses the same effect-then-spawn order as the single clone, with
				// MulitshadowclonejutsuProcedure doing the spawning.
				GeneralJutsuProcedures.multiShadowCloneVfx(entity);
				MulitshadowclonejutsuProcedure.execute(entity);
			})
			.build());
	}

	/**
	 * Registers seven fire entries whose requireNature step runs from 1 to 7 in registration
	 * order. Cost does not rise strictly with the step: step 3 (phoenix_sage_fire, 35) costs less
	 * than step 2 (firebullet, 40). Cooldown also dips from 50 to 45 ticks at step 3. From step 3
	 * on, chakra, damage and cooldown all climb, up to 110 chakra, 16 damage and 140 ticks at step
	 * 7.
	 */
	private static void registerFireJutsu() {
		// This is step 1 of fire nature: unranked, 25 chakra, 5 damage, 30-tick cooldown. Unlike
		// the method-reference casts further down, its cast is a block lambda that plays the
		// fireball effect and then calls a separate execute procedure.
		JutsuRegistry.register(JutsuDefinition.builder("fireball_jutsu")
			.name("Fire Style - Fireball Jutsu")
			.description("Creates and fires a fireball.")
			.handSigns("12124")
			.category(JutsuCategory.NINJUTSU)
			.techniqueRank(TechniqueRank.UNRANKED)
			.chakraCost(25)
			.damage(5)
			.cooldownTicks(30)
			.icon(icon("firestyleicon"))
			.requireNature(NatureRelease.FIRE, 1)
			.cast(entity -> {
				FireReleaseJutsuProcedures.fireballVfx(entity);
				// FireballJutsuExecuteProcedure receives the values of entity.m_9236_(),
				// m_20185_(), m_20186_() and m_20189_(), plus the entity itself. These are read at
				// cast time, after fireballVfx has returned.
				FireballJutsuExecuteProcedure.execute(entity.m_9236_(), entity
						.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
			})
			.build());

		// Step 2 of fire nature costs 40 chakra and deals 7 damage, with a 50-tick cooldown. It is
		// still unranked like the fireball, while every other fire entry carries a rank of C or S.
		JutsuRegistry.register(JutsuDefinition.builder("firebullet")
			.name("Fire Style - Fire Bullet")
			.description("Creates and fires 3 fire bullets.")
			.handSigns("1216")
			.category(JutsuCategory.NINJUTSU)
			.techniqueRank(TechniqueRank.UNRANKED)
			.chakraCost(40)
			.damage(7)
			.cooldownTicks(50)
			.icon(icon("firestyleicon"))
			.requireNature(NatureRelease.FIRE, 2)
			.cast(entity -> {
				FireReleaseJutsuProcedures.fireBulletVfx(entity);
				// Unlike the fireball, this execute call takes only entity.m_9236_() and the
				// entity, without the three coordinate getters.
				FirebulletJutsuExecuteProcedure.execute(entity.m_9236_(), entity);
			})
			.build());

		// From here on, most entries are a single builder chain with a method reference as the
		// cast. The reference receives the casting entity exactly as the lambdas above do, so
		// FireReleaseJutsuProcedures.phoenixSageFire must accept that one argument.
		JutsuRegistry.register(JutsuDefinition.builder("phoenix_sage_fire")
				.name("Fire Style - Phoenix Sage Fire Technique")
				.description("Fires a spread of small flames toward the target.").handSigns("32311")
				.requireNature(NatureRelease.FIRE, 3).category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.C).chakraCost(35).damage(6).cooldownTicks(45)
				.icon(icon("firestyleicon")).cast(FireReleaseJutsuProcedures::phoenixSageFire).build());

		// Step 4 is dragon_flame at 45 chakra and 8 damage with a 55-tick cooldown, the last
		// C-rank fire entry.
		JutsuRegistry.register(JutsuDefinition.builder("dragon_flame")
				.name("Fire Style - Dragon Flame Technique")
				.description("Launches a concentrated stream of flame at the target.").handSigns("64113")
				.requireNature(NatureRelease.FIRE, 4).category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.C).chakraCost(45).damage(8).cooldownTicks(55)
				.icon(icon("firestyleicon")).cast(FireReleaseJutsuProcedures::dragonFlame).build());

		// Step 5, ash_pile_burning, costs 55 chakra but deals 7 damage, 1 less than step 4. Its
		// 75-tick cooldown is the longest among the C-rank fire entries.
		JutsuRegistry.register(JutsuDefinition.builder("ash_pile_burning")
				.name("Fire Style - Ash Pile Burning")
				.description("Fills the area ahead with explosive hot ash.").handSigns("23466")
				.requireNature(NatureRelease.FIRE, 5).category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.C).chakraCost(55).damage(7).cooldownTicks(75)
				.icon(icon("firestyleicon")).cast(FireReleaseJutsuProcedures::ashPileBurning).build());

		// This is the first S-rank fire entry. It deals 13 damage for 80 chakra, so damage is 2.6
		// times the fireball's 5 at 3.2 times its 25-chakra cost.
		JutsuRegistry.register(JutsuDefinition.builder("great_dragon_fire")
				.name("Fire Style - Great Dragon Fire Technique")
				.description("Launches a powerful dragon-shaped burst of fire.").handSigns("26534")
				.requireNature(NatureRelease.FIRE, 6).category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S).chakraCost(80).damage(13).cooldownTicks(90)
				.icon(icon("firestyleicon")).cast(FireReleaseJutsuProcedures::greatDragonFire).build());

		// Step 7 tops the fire ladder at 110 chakra, 16 damage and 140 ticks, the longest fire
		// cooldown. That is seven seconds at 20 game ticks per second.
		JutsuRegistry.register(JutsuDefinition.builder("intelligent_hard_work")
				.name("Fire Style - Intelligent Hard Work")
				.description("Creates a wide, destructive firestorm.").handSigns("54413")
				.requireNature(NatureRelease.FIRE, 7).category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S).chakraCost(110).damage(16).cooldownTicks(140)
				.icon(icon("firestyleicon")).cast(FireReleaseJutsuProcedures::intelligentHardWork).build());
	}

	/**
	 * Registers seven wind entries with steps 1 to 7. Steps 1 to 4 are C rank and cost 30, 35, 40
	 * and 45 chakra; steps 5 to 7 are S rank and cost 65, 80 and 70. Because step 7 costs less
	 * than step 6, chakra cost does not rise strictly with the step.
	 */
	private static void registerWindJutsu() {
		// Step 1 of wind is the cheapest wind entry: 30 chakra, 5 damage, 35-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("great_breakthrough")
				.name("Wind Style - Great Breakthrough")
				.description("Releases a broad gust that damages and throws enemies back.").handSigns("33243")
				.requireNature(NatureRelease.WIND, 1).category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.C).chakraCost(30).damage(5).cooldownTicks(35)
				.icon(icon("windstyleicon")).cast(WindReleaseJutsuProcedures::greatBreakthrough).build());

		// Step 2 adds 5 chakra and 5 ticks over step 1 and raises damage from 5 to 7.
		JutsuRegistry.register(JutsuDefinition.builder("vacuum_sphere")
				.name("Wind Style - Vacuum Sphere")
				.description("Fires a compressed sphere of cutting wind.").handSigns("41321")
				.requireNature(NatureRelease.WIND, 2).category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.C).chakraCost(35).damage(7).cooldownTicks(40)
				.icon(icon("windstyleicon")).cast(WindReleaseJutsuProcedures::vacuumSphere).build());

		// wind_cutter and vacuum_wave (step 4) share 9 damage. wind_cutter costs 40 chakra and 45
		// ticks, against vacuum_wave's 45 and 50.
		JutsuRegistry.register(JutsuDefinition.builder("wind_cutter")
				.name("Wind Style - Wind Cutter Technique")
				.description("Launches a thin blade of wind capable of slicing distant targets.")
				.handSigns("26556").requireNature(NatureRelease.WIND, 3)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C).chakraCost(40)
				.damage(9).cooldownTicks(45).icon(icon("windstyleicon")).cast(WindReleaseJutsuProcedures::windCutter).build());

		JutsuRegistry.register(JutsuDefinition.builder("vacuum_wave")
				.name("Wind Style - Vacuum Wave")
				.description("Cuts through targets with a slicing wave of wind.").handSigns("46441")
				.requireNature(NatureRelease.WIND, 4).category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.C).chakraCost(45).damage(9).cooldownTicks(50)
				.icon(icon("windstyleicon")).cast(WindReleaseJutsuProcedures::vacuumWave).build());

		// Step 5 is the first S-rank wind entry, jumping to 65 chakra and 12 damage from step 4's
		// 45 and 9.
		JutsuRegistry.register(JutsuDefinition.builder("vacuum_great_sphere")
				.name("Wind Style - Vacuum Great Sphere")
				.description("Fires a larger and more destructive vacuum projectile.")
				.handSigns("24266").requireNature(NatureRelease.WIND, 5)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(65)
				.damage(12).cooldownTicks(70).icon(icon("windstyleicon")).cast(WindReleaseJutsuProcedures::vacuumGreatSphere).build());

		// Step 6 keeps step 5's 12 damage but costs 80 chakra instead of 65 and has a 90-tick
		// cooldown instead of 70.
		JutsuRegistry.register(JutsuDefinition.builder("vacuum_serial_waves")
				.name("Wind Style - Vacuum Serial Waves")
				.description("Sends repeated cutting winds through a wide area.").handSigns("32141")
				.requireNature(NatureRelease.WIND, 6).category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S).chakraCost(80).damage(12).cooldownTicks(90)
				.icon(icon("windstyleicon")).cast(WindReleaseJutsuProcedures::vacuumSerialWaves).build());

		// Step 7 deals 13 damage at 70 chakra and 80 ticks, more damage for less cost and cooldown
		// than step 6's 12 damage at 80 chakra and 90 ticks.
		JutsuRegistry.register(JutsuDefinition.builder("pressure_damage")
				.name("Wind Style - Pressure Damage")
				.description("Fires a compressed wind blast with heavy impact.").handSigns("24425")
				.requireNature(NatureRelease.WIND, 7).category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S).chakraCost(70).damage(13).cooldownTicks(80)
				.icon(icon("windstyleicon")).cast(WindReleaseJutsuProcedures::pressureDamage).build());
	}

	/**
	 * Registers seven lightning entries with steps 1 to 7. Ranks run C, C, then S for steps 3 to
	 * 6. black_panther is the only S_PLUS lightning entry, at 110 chakra, 18 damage and 140 ticks.
	 */
	private static void registerLightningJutsu() {
		// Step 1 of lightning costs 40 chakra for 7 damage, higher than the 25 and 30 of the
		// step-1 fire and wind entries.
		JutsuRegistry.register(JutsuDefinition.builder("chidori_senbon")
				.name("Lightning Style - Chidori Senbon")
				.description("Fires thin lightning needles toward a distant target.")
				.handSigns("26326").requireNature(NatureRelease.LIGHTNING, 1)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C).chakraCost(40)
				.damage(7).cooldownTicks(45).icon(icon("lightningstyleicon"))
				.cast(LightningReleaseJutsuProcedures::chidoriSenbon).build());

		// Step 2 costs 50 chakra for 8 damage, 55-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("chidori_current")
				.name("Lightning Style - Chidori Current")
				.description("Discharges lightning in all directions around the user.")
				.handSigns("41313").requireNature(NatureRelease.LIGHTNING, 2)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C).chakraCost(50)
				.damage(8).cooldownTicks(55).icon(icon("lightningstyleicon"))
				.cast(LightningReleaseJutsuProcedures::chidoriCurrent).build());

		// Chidori costs 55 chakra for 13 damage. The step-4 sharp spear that follows costs more
		// (60) but deals less (12), with a 65-tick cooldown against Chidori's 70.
		JutsuRegistry.register(JutsuDefinition.builder("chidori")
				.name("Lightning Style - Chidori")
				.description("Charges forward with concentrated lightning in the hand.")
				.handSigns("24562").requireNature(NatureRelease.LIGHTNING, 3)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(55)
				.damage(13).cooldownTicks(70).icon(icon("lightningstyleicon"))
				.cast(LightningReleaseJutsuProcedures::chidori).build());

		JutsuRegistry.register(JutsuDefinition.builder("chidori_sharp_spear")
				.name("Lightning Style - Chidori Sharp Spear")
				.description("Extends Chidori into a long piercing blade.")
				.handSigns("46314").requireNature(NatureRelease.LIGHTNING, 4)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(60)
				.damage(12).cooldownTicks(65).icon(icon("lightningstyleicon"))
				.cast(LightningReleaseJutsuProcedures::chidoriSharpSpear).build());

		// lightning_cutter reaches 16 damage at 75 chakra, the highest lightning damage below
		// black_panther's 18. Its 90-tick cooldown equals step 6's.
		JutsuRegistry.register(JutsuDefinition.builder("lightning_cutter")
				.name("Lightning Style - Lightning Cutter")
				.description("A refined high-power lightning thrust.").handSigns("42651")
				.requireNature(NatureRelease.LIGHTNING, 5).category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S).chakraCost(75).damage(16).cooldownTicks(90)
				.icon(icon("lightningstyleicon")).cast(LightningReleaseJutsuProcedures::lightningCutter).build());

		// Step 6 costs 80 chakra, 5 more than step 5, yet deals 14 damage instead of 16.
		JutsuRegistry.register(JutsuDefinition.builder("false_darkness")
				.name("Lightning Style - False Darkness")
				.description("Fires a spear-like bolt of lightning over long range.")
				.handSigns("15443").requireNature(NatureRelease.LIGHTNING, 6)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(80)
				.damage(14).cooldownTicks(90).icon(icon("lightningstyleicon"))
				.cast(LightningReleaseJutsuProcedures::falseDarkness).build());

		// Step 7 and the family maximum, registered under rank S_PLUS.
		JutsuRegistry.register(JutsuDefinition.builder("black_panther")
				.name("Lightning Style - Black Panther")
				.description("Launches black lightning that shocks and hinders its target.")
				.handSigns("24525").requireNature(NatureRelease.LIGHTNING, 7)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS).chakraCost(110)
				.damage(18).cooldownTicks(140).icon(icon("lightningstyleicon"))
				.cast(LightningReleaseJutsuProcedures::blackPanther).build());
	}

	/**
	 * Registers seven earth entries with steps 1 to 7, mixing compact chains with
	 * one-call-per-line chains. Each call still returns the builder the next call chains on.
	 * Chakra cost swings widely: 30, 18, 100, 100, 40, 40, 35.
	 */
	private static void registerEarthJutsu() {
		// Step 1 deals 0 damage and has an 80-tick cooldown, more than twice the 30 to 35 ticks of
		// the other step-1 elemental entries.
		JutsuRegistry.register(JutsuDefinition.builder("hiding_like_mole")
				.name("Earth Style - Hiding Like a Mole Technique")
				.description("Uses earth chakra to conceal movement and reposition safely.")
				.handSigns("66441").requireNature(NatureRelease.EARTH, 1)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C).chakraCost(30)
				.damage(0).cooldownTicks(80).icon(icon("earthstyleicon"))
				.cast(EarthReleaseJutsuProcedures::hidingLikeMole).build());

		// This is the cheapest earth entry at 18 chakra and the only unranked one. In this chain
		// requireNature comes after icon rather than right after handSigns.
		JutsuRegistry.register(JutsuDefinition.builder("mudwall")
			.name("Earth Style - Mudwall")
			.description("Creates a wall of mud")
			.handSigns("3365")
			.category(JutsuCategory.NINJUTSU)
			.techniqueRank(TechniqueRank.UNRANKED)
			.chakraCost(18)
			.damage(0)
			.cooldownTicks(80)
			.icon(icon("earthstyleicon"))
			.requireNature(NatureRelease.EARTH, 2)
			.cast(EarthReleaseJutsuProcedures::mudwallVfx)
			.build());


		// earthpit and earthcoffin carry identical rank, cost, damage and cooldown (D, 100, 0,
		// 30). They differ only in id, text, hand signs, nature step (3 versus 4) and the cast
		// method.
		JutsuRegistry.register(JutsuDefinition.builder("earthpit")
			.name("Earth Style - Earth Pit")
			.description("Opens a pit then closes it")
			.handSigns("3314")
			.category(JutsuCategory.NINJUTSU)
			.techniqueRank(TechniqueRank.D)
			.chakraCost(100)
			.damage(0)
			.cooldownTicks(30)
			.icon(icon("earthstyleicon"))
			.requireNature(NatureRelease.EARTH, 3)
			.cast(EarthReleaseJutsuProcedures::earthPitVfx)
			.build());

		// This is step 4 of earth, with the same numbers as earthpit, as noted there.
		JutsuRegistry.register(JutsuDefinition.builder("earthcoffin")
			.name("Earth Style - Earth Coffin")
			.description("Entraps the target in earth style.")
			.handSigns("3366")
			.category(JutsuCategory.NINJUTSU)
			.techniqueRank(TechniqueRank.D)
			.chakraCost(100)
			.damage(0)
			.cooldownTicks(30)
			.icon(icon("earthstyleicon"))
			.requireNature(NatureRelease.EARTH, 4)
			.cast(EarthReleaseJutsuProcedures::earthCoffinVfx)
			.build());

		// earthspear and earthdragon share rank C, 40 chakra and a 50-tick cooldown. Only damage
		// separates them: 9 here, 12 for the dragon.
		JutsuRegistry.register(JutsuDefinition.builder("earthspear")
			.name("Earth Style - Earth Spear")
			.description("A spear of earth.")
			.handSigns("3343")
			.category(JutsuCategory.NINJUTSU)
			.techniqueRank(TechniqueRank.C)
			.chakraCost(40)
			.damage(9)
			.cooldownTicks(50)
			.icon(icon("earthstyleicon"))
			.requireNature(NatureRelease.EARTH, 5)
			.cast(EarthReleaseJutsuProcedures::earthSpearVfx)
			.build());

		// Step 6 is the highest-damage earth entry, at 12.
		JutsuRegistry.register(JutsuDefinition.builder("earthdragon")
			.name("Earth Style - Earth Dragon")
			.description("Shoots a dragon made of earth.")
			.handSigns("3312")
			.category(JutsuCategory.NINJUTSU)
			.techniqueRank(TechniqueRank.C)
			.chakraCost(40)
			.damage(12)
			.cooldownTicks(50)
			.icon(icon("earthstyleicon"))
			.requireNature(NatureRelease.EARTH, 6)
			.cast(EarthReleaseJutsuProcedures::earthDragonVfx)
			.build());

		// Step 7 costs 35 chakra, less than steps 3 to 6. It deals 4 damage with a 45-tick
		// cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("earth_flow_river")
				.name("Earth Style - Earth Flow River")
				.description("Turns the ground beneath a target unstable and drags them off balance.")
				.handSigns("54124").requireNature(NatureRelease.EARTH, 7)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C).chakraCost(35)
				.damage(4).cooldownTicks(45).icon(icon("earthstyleicon"))
				.cast(EarthReleaseJutsuProcedures::earthFlowRiver).build());
	}

	/**
	 * Registers seven water entries with steps 1 to 7. Ranks move from C at steps 1 to 3 to S at
	 * steps 4 to 7, and chakra cost never falls between steps: 30, 45, 55, 70, 70, 85, 100.
	 */
	private static void registerWaterJutsu() {
		// Step 1 of water costs 30 chakra for 6 damage, 35-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("water_bullet")
				.name("Water Style - Water Bullet Technique")
				.description("Fires a compact high-speed shot of water.")
				.handSigns("26232").requireNature(NatureRelease.WATER, 1)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C).chakraCost(30)
				.damage(6).cooldownTicks(35).icon(icon("waterstyleicon"))
				.cast(WaterReleaseJutsuProcedures::waterBullet).build());

		// The defensive wall deals 0 damage and has the family's joint-shortest non-first-step
		// cooldown pairing with water_dragon_bullet, both 80 ticks.
		JutsuRegistry.register(JutsuDefinition.builder("water_formation_wall")
				.name("Water Style - Water Formation Wall")
				.description("Raises a defensive wall of water around the user.")
				.handSigns("63135").requireNature(NatureRelease.WATER, 2)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C).chakraCost(45)
				.damage(0).cooldownTicks(80).icon(icon("waterstyleicon"))
				.cast(WaterReleaseJutsuProcedures::waterWall).build());

		// Step 3 deals 2 damage for 55 chakra. Its 100-tick cooldown is the longest among the
		// C-rank water entries.
		JutsuRegistry.register(JutsuDefinition.builder("water_prison")
				.name("Water Style - Water Prison Technique")
				.description("Traps the target in water and severely restricts movement.")
				.handSigns("12516").requireNature(NatureRelease.WATER, 3)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C).chakraCost(55)
				.damage(2).cooldownTicks(100).icon(icon("waterstyleicon"))
				.cast(WaterReleaseJutsuProcedures::waterPrison).build());

		// water_dragon_bullet and water_shark_bullet both cost 70 for 12 damage. The shark's
		// cooldown is 5 ticks shorter, 75 against 80.
		JutsuRegistry.register(JutsuDefinition.builder("water_dragon_bullet")
				.name("Water Style - Water Dragon Bullet Technique")
				.description("Forms a dragon of water that crashes into the target.")
				.handSigns("31552").requireNature(NatureRelease.WATER, 4)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(70)
				.damage(12).cooldownTicks(80).icon(icon("waterstyleicon"))
				.cast(WaterReleaseJutsuProcedures::waterDragon).build());

		JutsuRegistry.register(JutsuDefinition.builder("water_shark_bullet")
				.name("Water Style - Water Shark Bullet Technique")
				.description("Launches a shark-shaped mass of water at high speed.")
				.handSigns("46653").requireNature(NatureRelease.WATER, 5)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(70)
				.damage(12).cooldownTicks(75).icon(icon("waterstyleicon"))
				.cast(WaterReleaseJutsuProcedures::waterShark).build());

		// Step 6 gives the highest water damage, 15, at 85 chakra and 95 ticks.
		JutsuRegistry.register(JutsuDefinition.builder("water_severing_wave")
				.name("Water Style - Water Severing Wave")
				.description("Fires a narrow high-pressure stream capable of cutting targets.")
				.handSigns("52661").requireNature(NatureRelease.WATER, 6)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(85)
				.damage(15).cooldownTicks(95).icon(icon("waterstyleicon"))
				.cast(WaterReleaseJutsuProcedures::waterSeveringWave).build());

		// Step 7 is the most expensive water entry at 100 chakra and 120 ticks, but at 14 damage
		// it does 1 less than step 6.
		JutsuRegistry.register(JutsuDefinition.builder("exploding_water_colliding_wave")
				.name("Water Style - Exploding Water Colliding Wave")
				.description("Releases a large rushing wave that batters nearby enemies.")
				.handSigns("61631").requireNature(NatureRelease.WATER, 7)
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(100)
				.damage(14).cooldownTicks(120).icon(icon("waterstyleicon"))
				.cast(WaterReleaseJutsuProcedures::explodingWaterWave).build());
	}

	/**
	 * Registers four ice entries with steps 1 to 4. Rank does not follow the step: step 1 is S
	 * rank at 80 chakra, while step 2 is C rank at 55.
	 */
	private static void registerIceReleaseJutsu() {
		JutsuRegistry.register(JutsuDefinition.builder("ice_rock_dome")
				.name("Ice Release - Ice Rock Dome of Magnificent Nothingness")
				.description("Forms a dense dome of ice to protect the user.").handSigns("22354")
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(80)
				.damage(0).cooldownTicks(120).icon(icon("icestyleicon"))
				.requireNature(NatureRelease.ICE, 1).cast(IceReleaseJutsuProcedures::iceRockDome).build());

		// Step 2 costs 55 chakra for 9 damage, 65-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("ice_swallow_snow_storm")
				.name("Ice Release - Swallow Snow Storm")
				.description("Launches a flock of sharp, redirecting ice swallows.").handSigns("25526")
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C).chakraCost(55)
				.damage(9).cooldownTicks(65).icon(icon("icestyleicon"))
				.requireNature(NatureRelease.ICE, 2).cast(IceReleaseJutsuProcedures::iceSwallowStorm).build());

		// Step 3 is the costliest ice entry (100 chakra) with the highest ice damage (15).
		JutsuRegistry.register(JutsuDefinition.builder("ice_wolf_fang_avalanche")
				.name("Ice Release - Wolf Fang Avalanche Technique")
				.description("Sends an avalanche of wolf-shaped ice toward enemies.")
				.handSigns("52141").category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S).chakraCost(100).damage(15).cooldownTicks(120)
				.icon(icon("icestyleicon")).requireNature(NatureRelease.ICE, 3)
				.cast(IceReleaseJutsuProcedures::iceWolfAvalanche).build());

		// The display name lacks the release prefix the other ice entries carry, but the gate is
		// still ICE at step 4. Its 160-tick cooldown is the longest of the four, with 8 damage.
		JutsuRegistry.register(JutsuDefinition.builder("demonic_mirroring_ice_crystals")
				.name("Demonic Mirroring Ice Crystals")
				.description("Creates an ice-mirror combat field and greatly improves evasive movement.")
				.handSigns("21634").category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S).chakraCost(95).damage(8).cooldownTicks(160)
				.icon(icon("icestyleicon")).requireNature(NatureRelease.ICE, 4)
				.cast(IceReleaseJutsuProcedures::iceMirrors).build());
	}

	/**
	 * Registers four wood entries with steps 1 to 4. Steps 1 and 2 are rank S, steps 3 and 4 rank
	 * S_PLUS. Step 4 costs 170, less than step 3's 180, but deals 20 damage against 12.
	 */
	private static void registerWoodReleaseJutsu() {
		// Step 1 is a 0-damage wall at 70 chakra with a 100-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("wood_locking_wall")
				.name("Wood Release - Wood Locking Wall")
				.description("Raises a 23-block-wide, 12-block-high wall of interlocking wood for defence.")
				.handSigns("55623").category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S).chakraCost(70).damage(0).cooldownTicks(100)
				.icon(icon("woodstyleicon")).requireNature(NatureRelease.WOOD, 1)
				.cast(WoodReleaseJutsuProcedures::woodWall).build());

		// Step 2 costs 110 chakra for 14 damage, 130-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("wood_dragon")
				.name("Wood Release - Wood Dragon Technique")
				.description("Creates a thick, coiling wooden dragon reaching up to 42 blocks, attacking and draining chakra.")
				.handSigns("14315").category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S).chakraCost(110).damage(14).cooldownTicks(130)
				.icon(icon("woodstyleicon")).requireNature(NatureRelease.WOOD, 2)
				.cast(WoodReleaseJutsuProcedures::woodDragon).build());

		// Step 3 has the longest wood cooldown, 220 ticks, which is 11 seconds at 20 game ticks
		// per second.
		JutsuRegistry.register(JutsuDefinition.builder("deep_forest_emergence")
				.name("Wood Release - Deep Forest Emergence")
				.description("Raises a grand forest of up to 49 tall trees across roughly 45 blocks, restraining enemies in its reach.")
				.handSigns("15631").category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S_PLUS).chakraCost(180).damage(12).cooldownTicks(220)
				.icon(icon("woodstyleicon")).requireNature(NatureRelease.WOOD, 3)
				.cast(WoodReleaseJutsuProcedures::deepForest).build());

		// Step 4 has the highest wood damage, 20, with a 180-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("wood_human")
				.name("Wood Release - Wood Human Technique")
				.description("Raises a 29-block-tall wooden guardian with broad arms to strike enemies around its base.")
				.handSigns("15133").category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S_PLUS).chakraCost(170).damage(20).cooldownTicks(180)
				.icon(icon("woodstyleicon")).requireNature(NatureRelease.WOOD, 4)
				.cast(WoodReleaseJutsuProcedures::woodHuman).build());
	}

	/**
	 * Registers four lava entries with steps 1 to 4: steps 1 and 2 are C rank, steps 3 and 4 S
	 * rank. Step 3 costs 100 chakra with a 120-tick cooldown, more than step 4's 80 and 90.
	 */
	private static void registerLavaReleaseJutsu() {
		// Step 1 is a 0-damage barrier at 55 chakra.
		JutsuRegistry.register(JutsuDefinition.builder("rubber_wall")
				.name("Lava Release - Rubber Wall")
				.description("Creates a flexible defensive barrier that reduces incoming damage.")
				.handSigns("43415").category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.C).chakraCost(55).damage(0).cooldownTicks(80)
				.icon(icon("lavastyleicon")).requireNature(NatureRelease.LAVA, 1)
				.cast(LavaReleaseJutsuProcedures::rubberWall).build());

		// Step 2 costs 60 chakra for 6 damage, 85-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("quicklime_congealing")
				.name("Lava Release - Quicklime Congealing Technique")
				.description("Fires quicklime that hardens and restricts a target.").handSigns("52345")
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C).chakraCost(60)
				.damage(6).cooldownTicks(85).icon(icon("lavastyleicon"))
				.requireNature(NatureRelease.LAVA, 2).cast(LavaReleaseJutsuProcedures::quicklime).build());

		// Step 3 has the highest lava damage (14) and cost (100).
		JutsuRegistry.register(JutsuDefinition.builder("melting_apparition")
				.name("Lava Release - Melting Apparition Technique")
				.description("Releases corrosive lava-like fluid that burns enemies in an area.")
				.handSigns("15431").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(100).damage(14).cooldownTicks(120).icon(icon("lavastyleicon"))
				.requireNature(NatureRelease.LAVA, 3).cast(LavaReleaseJutsuProcedures::meltingApparition).build());

		// Step 4 deals 13 damage, 1 below step 3, for 20 less chakra.
		JutsuRegistry.register(JutsuDefinition.builder("scorching_stream_rock")
				.name("Lava Release - Scorching Stream Rock Technique")
				.description("Launches molten rock projectiles at a distant target.")
				.handSigns("54615").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(80).damage(13).cooldownTicks(90).icon(icon("lavastyleicon"))
				.requireNature(NatureRelease.LAVA, 4).cast(LavaReleaseJutsuProcedures::scorchingStreamRock).build());
	}

	/**
	 * Registers four storm entries with steps 1 to 4. Step 1 (black_hunting) is already S_PLUS at
	 * 120 chakra, above steps 2 and 3 (80 and 85). Step 4 tops the family at 180 chakra, 22 damage
	 * and 220 ticks.
	 */
	private static void registerStormReleaseJutsu() {
		JutsuRegistry.register(JutsuDefinition.builder("black_hunting")
				.name("Storm Release - Black Hunting")
				.description("Launches a powerful stream of black storm lightning.").handSigns("54314")
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS).chakraCost(120)
				.damage(18).cooldownTicks(140).icon(icon("stormstyleicon"))
				.requireNature(NatureRelease.STORM, 1).cast(StormReleaseJutsuProcedures::blackHunting).build());

		// Step 2 costs 80 chakra for 9 damage, 100-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("thunder_cloud_inner_wave")
				.name("Storm Release - Thunder Cloud Inner Wave")
				.description("Surrounds the user with an electrified thundercloud ward.").handSigns("11326")
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(80)
				.damage(9).cooldownTicks(100).icon(icon("stormstyleicon"))
				.requireNature(NatureRelease.STORM, 2).cast(StormReleaseJutsuProcedures::thunderCloudWave).build());

		// Step 3 costs 85 chakra for 12 damage. Its 80-tick cooldown is the shortest storm
		// cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("laser_circus")
				.name("Storm Release - Laser Circus")
				.description("Fires guided beams of storm chakra toward a target.").handSigns("52325")
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(85)
				.damage(12).cooldownTicks(80).icon(icon("stormstyleicon"))
				.requireNature(NatureRelease.STORM, 3).cast(StormReleaseJutsuProcedures::laserCircus).build());

		// Step 4 is the storm maximum. Its display name carries a longer prefix than the other
		// storm entries, but the gate is still STORM at step 4.
		JutsuRegistry.register(JutsuDefinition.builder("demon_dragon_storm")
				.name("Storm Release Secret Technique - Demon Dragon Storm")
				.description("Creates a violent storm field that repeatedly strikes nearby enemies.")
				.handSigns("41316").category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S_PLUS).chakraCost(180).damage(22).cooldownTicks(220)
				.icon(icon("stormstyleicon")).requireNature(NatureRelease.STORM, 4)
				.cast(StormReleaseJutsuProcedures::demonDragonStorm).build());
	}

	/**
	 * Registers four boil entries with steps 1 to 4, all rank S. Costs are 90, 80, 110 and 100, so
	 * step 2 is the cheapest and step 3 the dearest.
	 */
	private static void registerBoilReleaseJutsu() {
		JutsuRegistry.register(JutsuDefinition.builder("skilled_mist")
				.name("Boil Release - Skilled Mist Technique")
				.description("Creates corrosive mist that damages enemies caught nearby.")
				.handSigns("24133").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(90).damage(11).cooldownTicks(100).icon(icon("boilstyleicon"))
				.requireNature(NatureRelease.BOIL, 1).cast(BoilReleaseJutsuProcedures::skilledMist).build());

		// Step 2 is the only boil entry with 0 damage. Its 120-tick cooldown is longer than step
		// 1's 100.
		JutsuRegistry.register(JutsuDefinition.builder("unrivalled_strength")
				.name("Boil Release - Unrivalled Strength")
				.description("Boils chakra internally to greatly increase physical power and speed.")
				.handSigns("62244").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(80).damage(0).cooldownTicks(120).icon(icon("boilstyleicon"))
				.requireNature(NatureRelease.BOIL, 2).cast(BoilReleaseJutsuProcedures::unrivalledStrength).build());

		// Step 3 costs 110 chakra for 15 damage with a 130-tick cooldown, the longest boil
		// cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("flower_repentance")
				.name("Boil Release - Flower Repentance Technique")
				.description("Causes corrosive vapour eruptions around the battlefield.")
				.handSigns("54266").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(110).damage(15).cooldownTicks(130).icon(icon("boilstyleicon"))
				.requireNature(NatureRelease.BOIL, 3).cast(BoilReleaseJutsuProcedures::flowerRepentance).build());

		// Step 4 deals the most boil damage, 16, at 100 chakra, which is 10 less than step 3.
		JutsuRegistry.register(JutsuDefinition.builder("steam_explosion")
				.name("Boil Release - Steam Explosion")
				.description("Releases a high-pressure steam blast around the user.")
				.handSigns("23563").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(100).damage(16).cooldownTicks(110).icon(icon("boilstyleicon"))
				.requireNature(NatureRelease.BOIL, 4).cast(BoilReleaseJutsuProcedures::steamExplosion).build());
	}

	/**
	 * Registers four dust entries with steps 1 to 4, all S_PLUS. Cost, damage and cooldown all
	 * rise strictly with the step: chakra 150, 190, 220, 260; damage 18, 23, 28, 30; cooldown 140,
	 * 170, 200, 260 ticks.
	 */
	private static void registerDustReleaseJutsu() {
		JutsuRegistry.register(JutsuDefinition.builder("split_primitive_world_detachment")
				.name("Dust Release - Split Detachment of the Primitive World Technique")
				.description("Uses a divided particle field for a faster but weaker attack.")
				.handSigns("51662").category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S_PLUS).chakraCost(150).damage(18).cooldownTicks(140)
				.icon(icon("duststyleicon")).requireNature(NatureRelease.DUST, 1)
				.cast(DustReleaseJutsuProcedures::splitPrimitiveWorldDetachment).build());

		// Step 2 adds 40 chakra over step 1 for 5 more damage.
		JutsuRegistry.register(JutsuDefinition.builder("primitive_world_drill")
				.name("Dust Release - Detachment of the Primitive World: Drill")
				.description("Compresses particle style into a piercing forward drill.")
				.handSigns("51365").category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S_PLUS).chakraCost(190).damage(23).cooldownTicks(170)
				.icon(icon("duststyleicon")).requireNature(NatureRelease.DUST, 2)
				.cast(DustReleaseJutsuProcedures::primitiveWorldDrill).build());

		// Step 3 costs 220 chakra for 28 damage, 200-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("primitive_world_detachment")
				.name("Dust Release - Detachment of the Primitive World Technique")
				.description("Projects a particle-style field that disintegrates what it catches.")
				.handSigns("33442").category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S_PLUS).chakraCost(220).damage(28).cooldownTicks(200)
				.icon(icon("duststyleicon")).requireNature(NatureRelease.DUST, 3)
				.cast(DustReleaseJutsuProcedures::primitiveWorldDetachment).build());

		// At 260 chakra this is the highest cost of any requireNature entry in this class. Its
		// 260-tick cooldown is 13 seconds at 20 game ticks per second.
		JutsuRegistry.register(JutsuDefinition.builder("primitive_world_area")
				.name("Dust Release - Detachment of the Primitive World: Area")
				.description("Expands particle style around the user to erase nearby threats.")
				.handSigns("33414").category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S_PLUS).chakraCost(260).damage(30).cooldownTicks(260)
				.icon(icon("duststyleicon")).requireNature(NatureRelease.DUST, 4)
				.cast(DustReleaseJutsuProcedures::primitiveWorldArea).build());
	}

	/**
	 * Registers four explosion entries with steps 1 to 4. Step 1 is rank C and the rest rank S.
	 * Chakra rises 45, 70, 80, 90, while damage goes 6, 14, 13, 16.
	 */
	private static void registerExplosionReleaseJutsu() {
		JutsuRegistry.register(JutsuDefinition.builder("explosion_defence")
				.name("Explosion Release - Defence Technique")
				.description("Creates a precisely timed blast that repels nearby threats.")
				.handSigns("34341").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C)
				.chakraCost(45).damage(6).cooldownTicks(55).icon(icon("explosionstyleicon"))
				.requireNature(NatureRelease.EXPLOSION, 1)
				.cast(ExplosionReleaseJutsuProcedures::explosionDefence).build());

		// Step 2 deals 14 damage at 70 chakra. Its 65-tick cooldown is the shortest among the
		// S-rank explosion entries.
		JutsuRegistry.register(JutsuDefinition.builder("landmine_fist")
				.name("Explosion Release - Landmine Fist")
				.description("Detonates explosion chakra on direct contact with a target.")
				.handSigns("26535").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(70).damage(14).cooldownTicks(65).icon(icon("explosionstyleicon"))
				.requireNature(NatureRelease.EXPLOSION, 2)
				.cast(ExplosionReleaseJutsuProcedures::landmineFist).build());

		// Step 3 costs more than step 2 (80 against 70) but deals 1 less damage, 13.
		JutsuRegistry.register(JutsuDefinition.builder("explosion_impact")
				.name("Explosion Release - Impact")
				.description("Punches the ground and releases an explosive shockwave.")
				.handSigns("51664").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(80).damage(13).cooldownTicks(80).icon(icon("explosionstyleicon"))
				.requireNature(NatureRelease.EXPLOSION, 3)
				.cast(ExplosionReleaseJutsuProcedures::explosionImpact).build());

		// Step 4 has the highest explosion damage, 16, with a 95-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("explosion_blast_wave")
				.name("Explosion Release - Blast Wave")
				.description("Releases a concentrated forward explosion.").handSigns("55344")
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(90)
				.damage(16).cooldownTicks(95).icon(icon("explosionstyleicon"))
				.requireNature(NatureRelease.EXPLOSION, 4)
				.cast(ExplosionReleaseJutsuProcedures::explosionBlastWave).build());
	}

	/**
	 * Registers four scorch entries with steps 1 to 4. Steps 1 to 3 are rank S and step 4 S_PLUS.
	 * Chakra rises 75, 80, 100, 150 and damage 7, 13, 16, 22.
	 */
	private static void registerScorchReleaseJutsu() {
		JutsuRegistry.register(JutsuDefinition.builder("scorch_heat_mirage")
				.name("Scorch Release - Heat Mirage")
				.description("Distorts the air with intense heat, improving evasion and punishing nearby enemies.")
				.handSigns("16541").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(75).damage(7).cooldownTicks(100).icon(icon("scorchstyleicon"))
				.requireNature(NatureRelease.SCORCH, 1)
				.cast(ScorchReleaseJutsuProcedures::scorchHeatMirage).build());

		// Step 2 nearly doubles step 1's damage (13 against 7) for only 5 more chakra.
		JutsuRegistry.register(JutsuDefinition.builder("scorch_solar_flare")
				.name("Scorch Release - Solar Flare")
				.description("Launches a concentrated sphere of dry heat that burns at range.")
				.handSigns("65616").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(80).damage(13).cooldownTicks(85).icon(icon("scorchstyleicon"))
				.requireNature(NatureRelease.SCORCH, 2)
				.cast(ScorchReleaseJutsuProcedures::scorchSolarFlare).build());

		// The id, the method name scorchingMurder and the display name all differ in wording, but
		// the entry is simply step 3 of SCORCH.
		JutsuRegistry.register(JutsuDefinition.builder("extremely_steaming_murder")
				.name("Scorch Release - Extremely Steaming Murder")
				.description("Creates superheated orbs that desiccate and burn a target.")
				.handSigns("16235").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(100).damage(16).cooldownTicks(110).icon(icon("scorchstyleicon"))
				.requireNature(NatureRelease.SCORCH, 3)
				.cast(ScorchReleaseJutsuProcedures::scorchingMurder).build());

		// Step 4 is the scorch maximum: 150 chakra, 22 damage, 160 ticks.
		JutsuRegistry.register(JutsuDefinition.builder("great_steaming_explosive_blast")
				.name("Scorch Release - Great Steaming Explosive Blast")
				.description("Combines superheated orbs into one devastating explosion.")
				.handSigns("46656").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS)
				.chakraCost(150).damage(22).cooldownTicks(160).icon(icon("scorchstyleicon"))
				.requireNature(NatureRelease.SCORCH, 4)
				.cast(ScorchReleaseJutsuProcedures::greatSteamingBlast).build());
	}

	/**
	 * Registers four magnet entries with steps 1 to 4. Ranks run C, S, S_PLUS, S_PLUS and chakra
	 * 55, 100, 130, 140.
	 */
	private static void registerMagnetReleaseJutsu() {
		JutsuRegistry.register(JutsuDefinition.builder("conserving_bee_twin_blades")
				.name("Magnet Release - Conserving Bee Twin Blades")
				.description("Magnetises a struck target, slowing movement and making follow-up attacks easier.")
				.handSigns("33234").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C)
				.chakraCost(55).damage(7).cooldownTicks(70).icon(icon("magnetstyleicon"))
				.requireNature(NatureRelease.MAGNET, 1)
				.cast(MagnetReleaseJutsuProcedures::magnetTwinBlades).build());

		// Step 2 deals 5 damage for 100 chakra, with a 140-tick cooldown, longer than step 4's 160
		// only in… no: shorter than step 4's 160.
		JutsuRegistry.register(JutsuDefinition.builder("magnet_body_control")
				.name("Magnet Release - Body Control")
				.description("Uses iron sand to seize control of a target body and immobilise them.")
				.handSigns("56426").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(100).damage(5).cooldownTicks(140).icon(icon("magnetstyleicon"))
				.requireNature(NatureRelease.MAGNET, 2)
				.cast(MagnetReleaseJutsuProcedures::magnetBodyControl).build());

		// Step 3 deals 0 damage. Its 180-tick cooldown is the longest magnet cooldown, and it
		// casts through magnetArmour.
		JutsuRegistry.register(JutsuDefinition.builder("lightning_god_self")
				.name("Magnet Release - Lightning God Self")
				.description("Wraps the user in swirling iron sand to increase defence and power.")
				.handSigns("55463").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS)
				.chakraCost(130).damage(0).cooldownTicks(180).icon(icon("magnetstyleicon"))
				.requireNature(NatureRelease.MAGNET, 3)
				.cast(MagnetReleaseJutsuProcedures::magnetArmour).build());

		// Step 4 has the highest magnet damage, 18, at 140 chakra.
		JutsuRegistry.register(JutsuDefinition.builder("gold_dust_imperial_funeral")
				.name("Magnet Release - Gold Dust Imperial Funeral")
				.description("Crushes nearby enemies beneath a surge of magnetically controlled gold dust.")
				.handSigns("33156").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS)
				.chakraCost(140).damage(18).cooldownTicks(160).icon(icon("magnetstyleicon"))
				.requireNature(NatureRelease.MAGNET, 4)
				.cast(MagnetReleaseJutsuProcedures::goldDustFuneral).build());
	}

	/**
	 * Registers four crystal entries with steps 1 to 4, all rank S. Chakra rises 65, 75, 80, 110
	 * and cooldown runs 90, 110, 90, 140.
	 */
	private static void registerCrystalReleaseJutsu() {
		// Step 1 is a 0-damage wall at 65 chakra.
		JutsuRegistry.register(JutsuDefinition.builder("crystal_encampment_wall")
				.name("Crystal Release - Crystal Encampment Wall")
				.description("Creates a durable crystal defence around the user.").handSigns("13614")
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(65)
				.damage(0).cooldownTicks(90).icon(icon("crystalstyleicon"))
				.requireNature(NatureRelease.CRYSTAL, 1).cast(CrystalReleaseJutsuProcedures::crystalWall).build());

		// Step 2 deals 5 damage for 75 chakra, 110-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("jade_crystal_prison")
				.name("Crystal Release - Jade Crystal Prison Technique")
				.description("Encases a target in hard crystal and prevents movement.").handSigns("24215")
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(75)
				.damage(5).cooldownTicks(110).icon(icon("crystalstyleicon"))
				.requireNature(NatureRelease.CRYSTAL, 2).cast(CrystalReleaseJutsuProcedures::crystalPrison).build());

		// Step 3 has the highest crystal damage, 12, with a 90-tick cooldown equal to step 1's.
		JutsuRegistry.register(JutsuDefinition.builder("gods_crossings")
				.name("Crystal Release - The Gods' Crossings Technique")
				.description("Creates a stream of sharp crystal to bind and pierce a target.")
				.handSigns("34653").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(80).damage(12).cooldownTicks(90).icon(icon("crystalstyleicon"))
				.requireNature(NatureRelease.CRYSTAL, 3).cast(CrystalReleaseJutsuProcedures::crystalCrossings).build());

		// Step 4 costs the most (110) and has the longest crystal cooldown (140), yet deals 9
		// damage, below step 3's 12.
		JutsuRegistry.register(JutsuDefinition.builder("jade_crystal_labyrinth")
				.name("Crystal Release - Jade Crystal Labyrinth Technique")
				.description("Creates a large crystal field that traps and confuses nearby enemies.")
				.handSigns("46545").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(110).damage(9).cooldownTicks(140).icon(icon("crystalstyleicon"))
				.requireNature(NatureRelease.CRYSTAL, 4).cast(CrystalReleaseJutsuProcedures::crystalLabyrinth).build());
	}

	/**
	 * Registers four steel entries with steps 1 to 4. Steps 1 to 3 are rank C and step 4 rank S.
	 * Steps 1 and 2 both deal 10 damage, while steps 3 and 4 deal 0.
	 */
	private static void registerSteelReleaseJutsu() {
		// Step 1 costs 45 chakra for 10 damage; step 2 matches that damage for 5 more chakra and 5
		// more ticks.
		JutsuRegistry.register(JutsuDefinition.builder("steel_blades")
				.name("Steel Blades Technique")
				.description("Forms steel-edged chakra for a powerful close or mid-range slash.")
				.handSigns("12414").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C)
				.chakraCost(45).damage(10).cooldownTicks(55).icon(icon("steelstyleicon"))
				.requireNature(NatureRelease.STEEL, 1).cast(SteelReleaseJutsuProcedures::steelBlades).build());

		JutsuRegistry.register(JutsuDefinition.builder("steel_projectile")
				.name("Steel Release - Steel Projectile")
				.description("Fires a dense steel projectile at high speed.").handSigns("33214")
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C).chakraCost(50)
				.damage(10).cooldownTicks(60).icon(icon("steelstyleicon"))
				.requireNature(NatureRelease.STEEL, 2).cast(SteelReleaseJutsuProcedures::steelProjectile).build());

		// Step 3 is a 0-damage defence at 55 chakra, 90-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("steel_shield")
				.name("Steel Release - Steel Shield Technique")
				.description("Creates a steel defence that protects the user from attack.")
				.handSigns("21366").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C)
				.chakraCost(55).damage(0).cooldownTicks(90).icon(icon("steelstyleicon"))
				.requireNature(NatureRelease.STEEL, 3).cast(SteelReleaseJutsuProcedures::steelShield).build());

		// Step 4 deals 0 damage, costs 70 chakra and has a 120-tick cooldown, the longest steel
		// cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("impervious_armour")
				.name("Steel Release - Impervious Armour")
				.description("Hardens the user's body like steel to greatly reduce damage.")
				.handSigns("41442").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(70).damage(0).cooldownTicks(120).icon(icon("steelstyleicon"))
				.requireNature(NatureRelease.STEEL, 4).cast(SteelReleaseJutsuProcedures::imperviousArmour).build());
	}

	/**
	 * Registers four mud entries with steps 1 to 4. Steps 1 to 3 are rank C and step 4 rank S.
	 * Chakra runs 50, 55, 50, 75.
	 */
	private static void registerMudReleaseJutsu() {
		// Step 1 is a 0-damage wall at 50 chakra, 85-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("muddy_water_wall")
				.name("Mud Release - Muddy Water Wall")
				.description("Raises a thick mud wall to block incoming attacks.").handSigns("32532")
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C).chakraCost(50)
				.damage(0).cooldownTicks(85).icon(icon("mudstyleicon")).requireNature(NatureRelease.MUD, 1)
				.cast(MudReleaseJutsuProcedures::muddyWaterWall).build());

		// Step 2 deals 0 damage. Its 100-tick cooldown is the longest mud cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("mud_doll")
				.name("Mud Release - Mud Doll")
				.description("Creates a defensive mud construct that absorbs punishment for the user.")
				.handSigns("56344").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C)
				.chakraCost(55).damage(0).cooldownTicks(100).icon(icon("mudstyleicon"))
				.requireNature(NatureRelease.MUD, 2).cast(MudReleaseJutsuProcedures::mudDoll).build());

		// Step 3 returns to step 1's 50 chakra and deals 4 damage with an 80-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("bottomless_mud_hole")
				.name("Mud Release - Bottomless Mud Hole")
				.description("Creates a sinking mud trap that severely slows a target.")
				.handSigns("44112").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C)
				.chakraCost(50).damage(4).cooldownTicks(80).icon(icon("mudstyleicon"))
				.requireNature(NatureRelease.MUD, 3).cast(MudReleaseJutsuProcedures::bottomlessMud).build());

		// Step 4 is the only S-rank mud entry, with 11 damage at 75 chakra.
		JutsuRegistry.register(JutsuDefinition.builder("mud_landslide")
				.name("Mud Release - Landslide")
				.description("Sends a heavy wave of mud across the area.").handSigns("11634")
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(75)
				.damage(11).cooldownTicks(85).icon(icon("mudstyleicon"))
				.requireNature(NatureRelease.MUD, 4).cast(MudReleaseJutsuProcedures::mudLandslide).build());
	}

	/**
	 * Registers four dark entries with steps 1 to 4. Steps 1 to 3 are rank S and step 4 S_PLUS.
	 * Chakra runs 60, 90, 85, 110 and damage 6, 7, 14, 18.
	 */
	private static void registerDarkReleaseJutsu() {
		JutsuRegistry.register(JutsuDefinition.builder("inhaling_maw")
				.name("Dark Release - Inhaling Maw")
				.description("Absorbs chakra from a target and transfers part of it to the user.")
				.handSigns("61251").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(60).damage(6).cooldownTicks(90).icon(icon("darkstyleicon"))
				.requireNature(NatureRelease.DARK, 1).cast(DarkReleaseJutsuProcedures::inhalingMaw).build());

		// Step 2 costs 90 chakra but deals only 7 damage. Its 120-tick cooldown is longer than
		// step 3's 100.
		JutsuRegistry.register(JutsuDefinition.builder("dark_chakra_siphon_field")
				.name("Dark Release - Chakra Siphon Field")
				.description("Creates a short-range field that drains chakra from enemies.")
				.handSigns("22544").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(90).damage(7).cooldownTicks(120).icon(icon("darkstyleicon"))
				.requireNature(NatureRelease.DARK, 2).cast(DarkReleaseJutsuProcedures::darkSiphonField).build());

		// Step 3 doubles step 2's damage (14 against 7) for 5 less chakra.
		JutsuRegistry.register(JutsuDefinition.builder("dark_release_burst")
				.name("Dark Release - Absorption Burst")
				.description("Condenses absorbed chakra into a close-range explosive release.")
				.handSigns("63652").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(85).damage(14).cooldownTicks(100).icon(icon("darkstyleicon"))
				.requireNature(NatureRelease.DARK, 3).cast(DarkReleaseJutsuProcedures::darkBurst).build());

		// Step 4 is the dark maximum at 110 chakra, 18 damage and 130 ticks.
		JutsuRegistry.register(JutsuDefinition.builder("dark_judgment")
				.name("Dark Release - Judgment")
				.description("Releases previously absorbed chakra as an amplified blast.")
				.handSigns("23364").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS)
				.chakraCost(110).damage(18).cooldownTicks(130).icon(icon("darkstyleicon"))
				.requireNature(NatureRelease.DARK, 4).cast(DarkReleaseJutsuProcedures::darkJudgment).build());
	}

	/**
	 * Registers four swift entries with steps 1 to 4. Step 1 is rank C and the rest rank S. Chakra
	 * rises 40, 55, 65, 85 and cooldown 45, 55, 70, 90.
	 */
	private static void registerSwiftReleaseJutsu() {
		// Step 1 deals 0 damage with a 45-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("swift_instant_step")
				.name("Swift Release - Instant Step")
				.description("Performs a very fast forward displacement for escape or pursuit.")
				.handSigns("12541").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C)
				.chakraCost(40).damage(0).cooldownTicks(45).icon(icon("swiftstyleicon"))
				.requireNature(NatureRelease.SWIFT, 1).cast(SwiftReleaseJutsuProcedures::swiftInstantStep).build());

		// Step 2's 55-tick cooldown equals its 55 chakra cost; it deals 11 damage.
		JutsuRegistry.register(JutsuDefinition.builder("swift_flash_strike")
				.name("Swift Release - Flash Strike")
				.description("Instantly dashes forward and strikes the first target reached.")
				.handSigns("63564").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(55).damage(11).cooldownTicks(55).icon(icon("swiftstyleicon"))
				.requireNature(NatureRelease.SWIFT, 2).cast(SwiftReleaseJutsuProcedures::swiftFlashStrike).build());

		// Step 3 deals 9 damage, 2 less than step 2, at 10 more chakra.
		JutsuRegistry.register(JutsuDefinition.builder("shadowless_flight")
				.name("Swift Release - Shadowless Flight")
				.description("Moves at extreme speed, rapidly repositioning around opponents.")
				.handSigns("62612").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(65).damage(9).cooldownTicks(70).icon(icon("swiftstyleicon"))
				.requireNature(NatureRelease.SWIFT, 3).cast(SwiftReleaseJutsuProcedures::shadowlessFlight).build());

		// Step 4 has the highest swift damage, 13, at 85 chakra.
		JutsuRegistry.register(JutsuDefinition.builder("swift_afterimage_rush")
				.name("Swift Release - Afterimage Rush")
				.description("Rapidly attacks enemies around the user before they can react.")
				.handSigns("24431").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(85).damage(13).cooldownTicks(90).icon(icon("swiftstyleicon"))
				.requireNature(NatureRelease.SWIFT, 4).cast(SwiftReleaseJutsuProcedures::swiftAfterimageRush).build());
	}

	/**
	 * Registers five entries that all require sharinganactive, with sharinganlevel thresholds 1 to
	 * 5 in registration order; none calls requireNature. Example: an active Sharingan at level 3
	 * passes insight, prediction and hypnosis, but not genjutsu (needs 4) or the counter (needs
	 * 5). With sharinganactive false, none pass at any level.
	 */
	private static void registerSharinganJutsu() {
		// The label "Active Sharingan Level 1" and the predicate are passed separately, so the
		// label is not derived from the threshold. Changing one leaves the other as it was. The
		// same holds for every variableRequirement call below.
		JutsuRegistry.register(JutsuDefinition.builder("sharingan_insight")
				.name("Sharingan Eye of Insight")
				.description("Focuses visual perception to improve combat awareness.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C)
				.chakraCost(25).damage(0).cooldownTicks(70).icon(icon("3tomoeicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Sharingan Level 1",
						vars -> vars.sharinganactive && vars.sharinganlevel >= 1))
				.cast(SharinganJutsuProcedures::sharinganInsight).build());

		// Level 2 costs 30 chakra, 80-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("sharingan_prediction")
				.name("Sharingan Prediction")
				.description("Reads body movement to improve evasion and reaction speed.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C)
				.chakraCost(30).damage(0).cooldownTicks(80).icon(icon("3tomoeicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Sharingan Level 2",
						vars -> vars.sharinganactive && vars.sharinganlevel >= 2))
				.cast(SharinganJutsuProcedures::sharinganPrediction).build());

		// This entry is filed under GENJUTSU although it casts through SharinganJutsuProcedures
		// rather than GenjutsuSystem.
		JutsuRegistry.register(JutsuDefinition.builder("sharingan_hypnosis")
				.name("Sharingan Hypnosis")
				.description("Uses the Eye of Hypnotism to briefly disorient and hinder a target.")
				.handSigns("").category(JutsuCategory.GENJUTSU).techniqueRank(TechniqueRank.C)
				.chakraCost(35).damage(0).cooldownTicks(90).icon(icon("3tomoeicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Sharingan Level 3",
						vars -> vars.sharinganactive && vars.sharinganlevel >= 3))
				.cast(SharinganJutsuProcedures::sharinganHypnosis).build());

		// This entry costs 25 chakra, 10 less than hypnosis at level 3, but has a longer 100-tick
		// cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("sharingan_genjutsu")
				.name("Sharingan Genjutsu")
				.description("Traps the target in an ocular illusion.")
				.handSigns("").category(JutsuCategory.GENJUTSU).techniqueRank(TechniqueRank.C)
				.chakraCost(25).damage(0).cooldownTicks(100).icon(icon("3tomoeicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Sharingan Level 4",
					vars -> vars.sharinganactive && vars.sharinganlevel >= 4))
				.cast(entity -> {
			// Only a ServerPlayer reaches GenjutsuSystem.cast; for any other entity type this cast
			// does nothing. The string passed is the same text as the builder id above.
			if (entity instanceof ServerPlayer p) {
				GenjutsuSystem.cast(p, "sharingan_genjutsu");
			}
		}).build());

		// This is the highest Sharingan gate, level 5, at 40 chakra and 100 ticks, cast through
		// sharinganCounter.
		JutsuRegistry.register(JutsuDefinition.builder("sharingan_genjutsu_counter")
				.name("Sharingan Genjutsu Counter")
				.description("Breaks a genjutsu or prepares a five-second counter. Strong resistance improves success without removing unrelated debuffs.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C)
				.chakraCost(40).damage(0).cooldownTicks(100).icon(icon("3tomoeicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Sharingan Level 5",
						vars -> vars.sharinganactive && vars.sharinganlevel >= 5))
				.cast(SharinganJutsuProcedures::sharinganCounter).build());
	}

	/**
	 * Registers five entries gated on byakuganactive with byakuganlevel thresholds 1 to 5. Chakra
	 * rises 35, 40, 55, 65, 75 and damage 6, 8, 8, 14, 15. Example: an active Byakugan at level 2
	 * unlocks the chakra point strike and air palm only.
	 */
	private static void registerByakuganJutsu() {
		JutsuRegistry.register(JutsuDefinition.builder("gentle_fist_chakra_point_strike")
				.name("Gentle Fist - Chakra Point Strike")
				.description("Targets tenketsu to weaken movement and chakra use. Scales with Taijutsu, Chakra Control and Sealing Jutsu; precision improves chakra disruption.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C)
				.chakraCost(35).damage(6).cooldownTicks(70).icon(icon("byakuganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Byakugan Level 1",
						vars -> vars.byakuganactive && vars.byakuganlevel >= 1))
				.cast(ByakuganJutsuProcedures::chakraPointStrike).build());

		// Level 2 has the shortest Byakugan cooldown, 55 ticks, below level 1's 70.
		JutsuRegistry.register(JutsuDefinition.builder("eight_trigrams_air_palm")
				.name("Eight Trigrams Air Palm")
				.description("Projects a focused burst of chakra from the palm at range. Scales with Taijutsu, Chakra Control and Sealing Jutsu.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.C)
				.chakraCost(40).damage(8).cooldownTicks(55).icon(icon("byakuganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Byakugan Level 2",
						vars -> vars.byakuganactive && vars.byakuganlevel >= 2))
				.cast(ByakuganJutsuProcedures::airPalm).build());

		// Level 3 is the first S-rank Byakugan entry and keeps level 2's 8 damage for 15 more
		// chakra.
		JutsuRegistry.register(JutsuDefinition.builder("eight_trigrams_palm_rotation")
				.name("Eight Trigrams Palm Rotation")
				.description("Releases chakra from all tenketsu while spinning to repel nearby attackers. Scales with Taijutsu, Chakra Control and Sealing Jutsu.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(55).damage(8).cooldownTicks(80).icon(icon("byakuganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Byakugan Level 3",
						vars -> vars.byakuganactive && vars.byakuganlevel >= 3))
				.cast(ByakuganJutsuProcedures::palmRotation).build());

		// Level 4 has the longest Byakugan cooldown, 120 ticks, with 14 damage.
		JutsuRegistry.register(JutsuDefinition.builder("eight_trigrams_sixty_four_palms")
				.name("Eight Trigrams Sixty-Four Palms")
				.description("Strikes the target's chakra points in rapid succession, damaging and draining chakra. Scales with Taijutsu, Chakra Control and Sealing Jutsu; precision improves chakra disruption.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(65).damage(14).cooldownTicks(120).icon(icon("byakuganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Byakugan Level 4",
						vars -> vars.byakuganactive && vars.byakuganlevel >= 4))
				.cast(ByakuganJutsuProcedures::sixtyFourPalms).build());

		// Level 5 deals the highest Byakugan damage, 15, with a 100-tick cooldown, shorter than
		// level 4's.
		JutsuRegistry.register(JutsuDefinition.builder("gentle_step_twin_lion_fists")
				.name("Gentle Step Twin Lion Fists")
				.description("Shapes chakra into twin lions that damage and drain a target's chakra network. Scales with Taijutsu, Chakra Control and Sealing Jutsu; precision improves chakra disruption.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(75).damage(15).cooldownTicks(100).icon(icon("byakuganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Byakugan Level 5",
						vars -> vars.byakuganactive && vars.byakuganlevel >= 5))
				.cast(ByakuganJutsuProcedures::twinLionFists).build());
	}

	/**
	 * Registers five entries gated on ketsuryuganactive with ketsuryuganlevel thresholds 1 to 5.
	 * Damage is not monotonic: level 4 (exploding_human) deals 22, more than level 5's 18.
	 */
	private static void registerKetsuryuganJutsu() {
		// This entry is filed under GENJUTSU at 45 chakra and 0 damage, 110-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("ketsuryugan_genjutsu")
				.name("Genjutsu - Ketsuryugan")
				.description("Locks a target in a powerful ocular genjutsu.")
				.handSigns("").category(JutsuCategory.GENJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(45).damage(0).cooldownTicks(110).icon(icon("ketsuryuganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Ketsuryugan Level 1",
						vars -> vars.ketsuryuganactive && vars.ketsuryuganlevel >= 1))
				.cast(KetsuryuganJutsuProcedures::ketsuryuganGenjutsu).build());

		// Level 2 deals 12 damage for 70 chakra, 100 ticks.
		JutsuRegistry.register(JutsuDefinition.builder("blood_transformation")
				.name("Blood Transformation Technique")
				.description("Manipulates iron-rich blood to injure and debilitate a target.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(70).damage(12).cooldownTicks(100).icon(icon("ketsuryuganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Ketsuryugan Level 2",
						vars -> vars.ketsuryuganactive && vars.ketsuryuganlevel >= 2))
				.cast(KetsuryuganJutsuProcedures::bloodTransformation).build());

		// Level 3 deals 7 damage, less than level 2, but costs 80 chakra and 120 ticks.
		JutsuRegistry.register(JutsuDefinition.builder("ketsuryugan_blood_control")
				.name("Ketsuryugan - Blood Control")
				.description("Uses blood manipulation to hold an injured target in place.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(80).damage(7).cooldownTicks(120).icon(icon("ketsuryuganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Ketsuryugan Level 3",
						vars -> vars.ketsuryuganactive && vars.ketsuryuganlevel >= 3))
				.cast(KetsuryuganJutsuProcedures::bloodControl).build());

		// Level 4 has the costliest and longest-cooldown Ketsuryugan entry: 120 chakra, 180 ticks.
		JutsuRegistry.register(JutsuDefinition.builder("exploding_human")
				.name("Exploding Human Technique")
				.description("Manipulates a target's blood and triggers a violent internal explosion.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS)
				.chakraCost(120).damage(22).cooldownTicks(180).icon(icon("ketsuryuganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Ketsuryugan Level 4",
						vars -> vars.ketsuryuganactive && vars.ketsuryuganlevel >= 4))
				.cast(KetsuryuganJutsuProcedures::explodingHuman).build());

		// Level 5 costs 110 chakra for 18 damage, 140-tick cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("blood_dragon_ascension")
				.name("Blood Dragon Ascension")
				.description("Shapes manipulated blood into a dragon-like assault.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS)
				.chakraCost(110).damage(18).cooldownTicks(140).icon(icon("ketsuryuganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Ketsuryugan Level 5",
						vars -> vars.ketsuryuganactive && vars.ketsuryuganlevel >= 5))
				.cast(KetsuryuganJutsuProcedures::bloodDragon).build());
	}

	/**
	 * Registers fifteen entries, each gated on rinneganactive plus a rinneganlevel threshold.
	 * Three of them also compare vars.rinnegan to a variant constant. Thresholds are not in
	 * registration order: limbo needs 5, then amenotejikara needs 3. Unlike summon_black_receiver
	 * in registerAll, which tests rinnegan > 0, every entry here tests the level.
	 */
	private static void registerRinneganJutsu() {
		// Level 1 costs 250 chakra, 150-tick cooldown and 0 damage; the cast is a lambda so an
		// effect can run before the procedure.
		JutsuRegistry.register(JutsuDefinition.builder("almighty_pull")
				.name("Almighty Pull")
				.description("Pull the target you're looking at to you.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(250).damage(0).cooldownTicks(150).icon(icon("rinneganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Rinnegan Level 1",
						vars -> vars.rinneganactive && vars.rinneganlevel >= 1))
				.cast(entity -> {
			// The effect runs first. AlmightyPullProcedure then gets entity.m_9236_(), m_20185_(),
			// m_20186_(), m_20189_() and the entity, in the same argument shape as the fireball's
			// execute call.
			RinneganJutsuProcedures.almightyPullVfx(entity);
			AlmightyPullProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		}).build());

		// At 40 ticks this is the shortest Rinnegan cooldown, two seconds at 20 game ticks per
		// second, for 100 chakra at level 1.
		JutsuRegistry.register(JutsuDefinition.builder("rinnegan_absorption")
				.name("Preta Path - Chakra Absorption")
				.description("For five seconds, swallows incoming jutsu, including projectiles, beams, debuffs, chakra constructs and Amaterasu. Contact consumes the cast and stops its follow-up attacks.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(100).damage(0).cooldownTicks(40).icon(icon("rinneganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Rinnegan Level 1",
						vars -> vars.rinneganactive && vars.rinneganlevel >= 1))
				.cast(entity -> {
			// absorptionVfx runs before RinneganJutsuAbsorptionProcedure.execute, and both get the
			// casting entity.
			RinneganJutsuProcedures.absorptionVfx(entity);
			RinneganJutsuAbsorptionProcedure.execute(entity);
		}).build());

		// Level 2 costs 250 chakra, 100-tick cooldown. The lambda just forwards the entity to
		// RinneganCombat.push, the same as a method reference would.
		JutsuRegistry.register(JutsuDefinition.builder("almighty_push")
				.name("Almighty Push")
				.description("Repels opponents and hostile projectiles in every direction within 20 blocks. No precise aiming required; does not directly damage enemies or terrain.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(250).damage(0).cooldownTicks(100).icon(icon("rinneganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Rinnegan Level 2",
						vars -> vars.rinneganactive && vars.rinneganlevel >= 2))
				.cast(entity -> RinneganCombat.push(entity)).build());

		// Level 2 costs 90 chakra for 10 damage, 100 ticks.
		JutsuRegistry.register(JutsuDefinition.builder("black_receiver_restraint")
				.name("Black Receiver Restraint")
				.description("Pins a target with chakra receivers, heavily restricting movement.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(90).damage(10).cooldownTicks(100).icon(icon("rinneganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Rinnegan Level 2",
						vars -> vars.rinneganactive && vars.rinneganlevel >= 2))
				.cast(RinneganJutsuProcedures::blackReceiverRestraint).build());

		// Level 3 costs 100 chakra for 12 damage, 110 ticks.
		JutsuRegistry.register(JutsuDefinition.builder("outer_path_chakra_receivers")
				.name("Outer Path - Chakra Receivers")
				.description("Launches black receivers that immobilise and drain chakra.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(100).damage(12).cooldownTicks(110).icon(icon("rinneganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Rinnegan Level 3",
						vars -> vars.rinneganactive && vars.rinneganlevel >= 3))
				.cast(RinneganJutsuProcedures::outerPathChakraReceivers).build());

		// Level 3 deals 26 damage for 130 chakra, far above the 12 of the receivers at the same
		// level.
		JutsuRegistry.register(JutsuDefinition.builder("asura_path_missile_barrage")
				.name("Asura Path - Missile Barrage")
				.description("Launches a barrage of explosive chakra weapons toward the target.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S)
				.chakraCost(130).damage(26).cooldownTicks(120).icon(icon("rinneganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Rinnegan Level 3",
						vars -> vars.rinneganactive && vars.rinneganlevel >= 3))
				.cast(RinneganJutsuProcedures::missileBarrage).build());

		// Level 3 is S_PLUS, with 0 damage and a 240-tick cooldown, the longest among the level 1
		// to 4 Rinnegan entries.
		JutsuRegistry.register(JutsuDefinition.builder("naraka_path_restoration")
				.name("Naraka Path - King of Hell Restoration")
				.description("Calls on the Naraka Path to restore the user's body.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS)
				.chakraCost(180).damage(0).cooldownTicks(240).icon(icon("rinneganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Rinnegan Level 3",
						vars -> vars.rinneganactive && vars.rinneganlevel >= 3))
				.cast(RinneganJutsuProcedures::narakaRestoration).build());

		// Level 4 deals 36 damage for 180 chakra.
		JutsuRegistry.register(JutsuDefinition.builder("human_path_soul_extraction")
				.name("Human Path - Soul Extraction")
				.description("Grabs at a target's soul, dealing extreme damage and draining chakra.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS)
				.chakraCost(180).damage(36).cooldownTicks(180).icon(icon("rinneganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Rinnegan Level 4",
						vars -> vars.rinneganactive && vars.rinneganlevel >= 4))
				.cast(RinneganJutsuProcedures::soulExtraction).build());

		// At 38 damage this is the highest damage of any entry in this class, for 170 chakra and
		// 160 ticks.
		JutsuRegistry.register(JutsuDefinition.builder("asura_path_chakra_cannon")
				.name("Asura Path - Chakra Cannon")
				.description("Fires a concentrated destructive blast from a mechanised body weapon.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS)
				.chakraCost(170).damage(38).cooldownTicks(160).icon(icon("rinneganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Rinnegan Level 4",
						vars -> vars.rinneganactive && vars.rinneganlevel >= 4))
				.cast(RinneganJutsuProcedures::chakraCannon).build());

		// Level 5 costs 500 chakra, tied with samsara_life for the highest cost in this class.
		JutsuRegistry.register(JutsuDefinition.builder("planetary_devestation")
				.name("Planetary Devastation")
				.description("Creates a small moon that traps your target for 30 seconds.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS)
				.chakraCost(500).damage(12).cooldownTicks(220).icon(icon("rinneganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Rinnegan Level 5",
						vars -> vars.rinneganactive && vars.rinneganlevel >= 5))
				.cast(entity -> {
			// The effect runs first, then PlanetaryDevastationProcedure receives the same four
			// getter values plus the entity as AlmightyPull does.
			RinneganJutsuProcedures.planetaryDevastationVfx(entity);
			PlanetaryDevastationProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		}).build());

		// Its 1200-tick cooldown is the longest in this class, 60 seconds at 20 game ticks per
		// second, with 500 chakra and 0 damage.
		JutsuRegistry.register(JutsuDefinition.builder("outer_path_samsara_life")
				.name("Outer Path - Samsara of Heavenly Life")
				.description("Expends tremendous chakra to restore nearby living allies.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS)
				.chakraCost(500).damage(0).cooldownTicks(1200).icon(icon("rinneganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Rinnegan Level 5",
						vars -> vars.rinneganactive && vars.rinneganlevel >= 5))
				.cast(RinneganJutsuProcedures::samsaraLife).build());

		// The gate needs rinneganactive, level at least 5 and rinnegan exactly RINNEGAN_DOUBLE.
		// Example: rinnegan 3 at level 5 passes; rinnegan 4 at level 5 fails on the variant, and
		// rinnegan 3 at level 4 fails on the level.
		JutsuRegistry.register(JutsuDefinition.builder("limbo")
				.name("Limbo: Border Jail")
				.description("Creates an invisible shadow of the user that exists beyond normal perception and attacks nearby enemies.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS)
				.chakraCost(175).damage(32).cooldownTicks(400).icon(icon("rinneganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Double Rinnegan Level 5",
						vars -> vars.rinneganactive && vars.rinneganlevel >= 5 && vars.rinnegan == RINNEGAN_DOUBLE))
				.cast(entity -> {
			// limboCastVfx runs before LimboTechniqueProcedure.execute, and both get the casting
			// entity.
			RinneganJutsuProcedures.limboCastVfx(entity);
			LimboTechniqueProcedure.execute(entity);
		}).build());

		// The gate needs level at least 3 and rinnegan exactly RINNEGAN_SIX_TOMOE. Example:
		// rinnegan 4 at level 3 passes, while rinnegan 3 at level 5 fails despite the higher
		// level.
		JutsuRegistry.register(JutsuDefinition.builder("amenotejikara")
				.name("Amenotejikara")
				.description("Instantly swaps positions with the target in sight.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS)
				.chakraCost(120).damage(0).cooldownTicks(120).icon(icon("rinneganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Rinnegan Level 3",
						vars -> vars.rinneganactive && vars.rinneganlevel >= 3
								&& vars.rinnegan == RINNEGAN_SIX_TOMOE))
				.cast(RinneganJutsuProcedures::amenotejikara).build());

		// This is the six-tomoe genjutsu, filed under GENJUTSU and needing level 4 or more with
		// rinnegan equal to RINNEGAN_SIX_TOMOE. A six-tomoe holder at level 3 unlocks
		// amenotejikara but not this entry.
		JutsuRegistry.register(JutsuDefinition.builder("six_tomoe_rinnegan_genjutsu")
				.name("Six-Tomoe Rinnegan Genjutsu")
				.description("Casts an exceptionally powerful ocular genjutsu through the six-tomoe Rinnegan.")
				.handSigns("").category(JutsuCategory.GENJUTSU).techniqueRank(TechniqueRank.S_PLUS)
				.chakraCost(120).damage(0).cooldownTicks(180).icon(icon("rinneganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Rinnegan Level 4",
						vars -> vars.rinneganactive && vars.rinneganlevel >= 4
								&& vars.rinnegan == RINNEGAN_SIX_TOMOE))
				.cast(RinneganJutsuProcedures::sixTomoeGenjutsu).build());

		// This is the highest six-tomoe gate, level 5, costing 180 chakra with a 200-tick
		// cooldown.
		JutsuRegistry.register(JutsuDefinition.builder("rinnegan_space_time_portal")
				.name("Rinnegan Space-Time Portal")
				.description("Uses the six-tomoe Rinnegan to tear open space and rapidly reposition.")
				.handSigns("").category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S_PLUS)
				.chakraCost(180).damage(0).cooldownTicks(200).icon(icon("rinneganicon"))
				.requiresKnownJutsu(false)
				.require(variableRequirement("Active Rinnegan Level 5",
						vars -> vars.rinneganactive && vars.rinneganlevel >= 5
								&& vars.rinnegan == RINNEGAN_SIX_TOMOE))
				.cast(RinneganJutsuProcedures::spaceTimePortal).build());
	}


	// Requirement that passes when the player's variables capability satisfies the predicate
	private static JutsuRequirement variableRequirement(String name,
			Predicate<NarutoModVariables.PlayerVariables> predicate) {
		// Reads the PLAYER_VARIABLES capability from the player and applies the predicate to it
		// through map. If the capability is absent, orElse(false) makes the requirement fail
		// instead of throwing, so a player without it meets none of the eye-based gates.
		return JutsuRequirement.custom(name, player -> player
				.getCapability(NarutoModVariables.PLAYER_VARIABLES)
				.map(predicate::test)
				.orElse(false));
	}

	/**
	 * Builds a location in the naruto namespace under textures/item with a .png suffix. Example:
	 * icon("firestyleicon") gives naruto:textures/item/firestyleicon.png. The names passed here
	 * use only lowercase letters and digits, which fit ResourceLocation's allowed path characters.
	 */
	private static ResourceLocation icon(String name) {
		return new ResourceLocation("naruto", "textures/item/"+name+".png");
	}
}
