/*
 * Drives Rinnegan, medical and Mangekyou techniques through the host's single player. Each test
 * sets the player's capability variables and places a rogue ninja relative to the player. It then
 * writes the technique into slot one of the selected loadout and taps that slot's key. Afterwards
 * it checks motion, persistent data, health or chakra. The host starts once for the class and
 * every test reads the same player, so chakra, cooldowns and rotation left by one test carry into
 * the next.
 */
package net.mcreator.naruto.combat;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.dojutsu.ChakraAbsorption;
import net.mcreator.naruto.entity.RogueNinjaEntity;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.JutsuPowerScaling;
import net.mcreator.naruto.procedures.JutsuVfxUtil;
import net.mcreator.naruto.rogue.RogueRegistry;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

class InfernalMedicalRinneganTest {
	/**
	 * Started once for the class; every helper and test reaches the same player through it.
	 */
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
		// Switches loadout mode on once, so the loadout_slot_1 taps in cast() act on loadout slots
		// for every test here.
		host.run("key loadout_mode tap");
	}

	/**
	 * Returns null rather than throwing when the capability is absent, so a missing capability
	 * shows up as a NullPointerException at the caller's field access.
	 */
	static NarutoModVariables.PlayerVariables vars() {
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).orElse(null);
	}

	/**
	 * Writes id into slot 0 of whichever loadout is selected, failing with the id as the message
	 * if the write is refused, then taps the first slot key and joins the host's output lines with
	 * newlines so tests can search the chat and action-bar text.
	 */
	static String cast(String id) {
		ServerPlayer p = host.getPlayer();
		assertTrue(PlayerJutsuDataAccess.setLoadoutSlot(p, PlayerJutsuDataAccess.getSelectedLoadout(p), 0, id), id);
		return String.join("\n", host.run("key loadout_slot_1 tap"));
	}

	/**
	 * Passes the player's x plus dx, y 64 and the player's z plus dz to the entity, then adds it
	 * to the player's server level and returns the same entity for chaining.
	 */
	static <T extends Entity> T spawn(T e, double dx, double dz) {
		ServerPlayer p = host.getPlayer();
		e.m_7678_(p.getX() + dx, 64, p.getZ() + dz, 0, 0);
		p.serverLevel().addFreshEntity(e);
		return e;
	}

	static RogueNinjaEntity rogue(double dx, double dz) {
		RogueNinjaEntity r = RogueRegistry.ROGUE.get().m_20615_(host.getPlayer().serverLevel());
		r.initialize(0, "");
		r.f_21346_.m_262460_(goal -> true); // a still target: it picks none of its own
		return spawn(r, dx, dz);
	}

	/**
	 * Grants level-5 Rinnegan and sets current and maximum chakra together to 5000. Yaw and pitch
	 * 0 face the player level along +z, where planetaryDevastation places its target at dz 6.
	 */
	static void rinnegan(boolean active) {
		host.getPlayer().setYRot(0);
		host.getPlayer().setXRot(0);
		vars().rinnegan = 1;
		vars().rinneganlevel = 5;
		vars().rinneganactive = active;
		vars().chakramax = vars().chakracurrent = 5000;
	}

	@Test
	void almightyPushRepelsEnemiesWithCastGate() {
		rinnegan(true);
		// Ticks the remaining almighty_push cooldown plus one, so a cooldown left by an earlier
		// test cannot refuse the first cast below.
		host.run("tick " + (PlayerJutsuDataAccess.getRemainingCooldownTicks(host.getPlayer(), "almighty_push") + 1));
		RogueNinjaEntity r = rogue(3, 0);
		String first = cast("almighty_push");
		// The rogue stands three blocks along +x, so a positive x velocity means it was pushed
		// away from the caster.
		assertTrue(r.getDeltaMovement().x > 0, first);
		// Chakra started at 5000, so dropping below 4800 means the cast cost more than 200.
		assertTrue(vars().chakracurrent < 4800);
		String again = cast("almighty_push");
		// A second cast at once is stopped by the cooldown the first one started.
		assertTrue(again.contains("Cooldown:"), again);
		r.discard();
	}

	@Test
	void chakraAbsorptionTicksWhileItsWindowIsOpen() {
		rinnegan(true);
		String out = cast("rinnegan_absorption");
		// The open window is marked by the ChakraAbsorption.UNTIL key in the player's persistent
		// data.
		assertTrue(host.getPlayer().getPersistentData().contains(ChakraAbsorption.UNTIL), out);
		RogueNinjaEntity shot = rogue(20, 0);
		// The NarutoJutsuAttack flag makes this rogue count as an incoming jutsu for the
		// absorption.
		shot.getPersistentData().putBoolean("NarutoJutsuAttack", true);
		// Twenty blocks away it is out of reach, so five ticks leave it in place.
		host.run("tick 5");
		assertFalse(shot.isRemoved());
		shot.m_7678_(host.getPlayer().getX() + 1, 64, host.getPlayer().getZ(), 0, 0);
		host.run("tick 1");
		assertTrue(shot.isRemoved());
		// Another 110 ticks pass the window's end, and the UNTIL key is then gone.
		host.run("tick 110");
		assertFalse(host.getPlayer().getPersistentData().contains(ChakraAbsorption.UNTIL));
	}

	@Test
	void planetaryDevastationLiftsTheTargetLookedAt() {
		rinnegan(true);
		RogueNinjaEntity r = rogue(0, 6);
		String out = cast("planetary_devestation");
		host.run("tick 40");
		// The rogue started at y 64, so a y above 70 means it was lifted more than six blocks
		// within the 40 ticks.
		assertTrue(r.getY() > 70, out + " y=" + r.getY());
		r.discard();
	}

	@Test
	void samsaraOfHeavenlyLifeHealsItsCasterOnce() {
		ServerPlayer p = host.getPlayer();
		rinnegan(true);
		vars().health = 200;
		// Gives the raised health stat 20 ticks to take effect before health is set to 1.
		host.run("tick 20");
		p.getFoodData().setFoodLevel(17); // no natural regeneration
		p.setHealth(1);
		float[] heal = new float[1];
		// Computes the expected heal with the same scaling the jutsu uses: scaledHealing(20) run
		// under this caster's Rinnegan multiplier for the technique. The result goes into a
		// one-element array because a lambda cannot assign a local variable.
		JutsuVfxUtil.runJutsu(JutsuPowerScaling.rinneganMultiplier(p, "outer_path_samsara_life"), 0, () -> heal[0] = JutsuVfxUtil.scaledHealing(20));
		String out = cast("outer_path_samsara_life");
		host.run("tick 72");
		// Health began at 1, so one heal leaves exactly 1 plus the computed amount, and a second
		// heal would fall outside the 0.01 tolerance.
		assertEquals(1 + heal[0], p.getHealth(), 0.01, out);
	}

	@Test
	void emergencyMendingHealsAnInjuredPatientOnly() {
		ServerPlayer p = host.getPlayer();
		PlayerJutsuDataAccess.learnJutsu(p, "emergency_mending");
		PlayerJutsuDataAccess.setMastery(p, "emergency_mending", 100);
		vars().medicalninjutsu = 20;
		vars().chakracontrollevel = 10;
		vars().chakramax = vars().chakracurrent = 500;
		// Sneaking stays on for both casts and is switched off at the end.
		host.run("sneak on");
		p.setHealth(p.getMaxHealth());
		String healthy = cast("emergency_mending");
		// At full health the cast is refused with a message instead of healing.
		assertTrue(healthy.contains("Patient is already healthy."), healthy);
		float hurt = p.getMaxHealth() / 2; // the rolled maximum may be small
		p.setHealth(hurt);
		String healed = cast("emergency_mending");
		assertTrue(p.getHealth() > hurt, healed);
		host.run("sneak off");
	}

	@Test
	void amaterasuNeedsATargetAndBurnsIt() {
		host.getPlayer().setYRot(0);
		vars().sharingan = 3;
		vars().mangekyou = 1;
		vars().mangekyouactive = true;
		vars().chakramax = vars().chakracurrent = 500;
		// With no rogue in front yet, the cast is refused with the 28-block aim message.
		assertTrue(cast("amaterasu").contains("Aim at a visible opponent within 28 blocks."));
		RogueNinjaEntity r = rogue(0, 5);
		String out = cast("amaterasu");
		assertTrue(r.getPersistentData().contains("NarutoAmaterasu"), out);
		r.discard();
	}
}
