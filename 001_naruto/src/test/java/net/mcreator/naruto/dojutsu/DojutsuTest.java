/*
 * Tests the dojutsu eyes (awakening, toggling, training, exhaustion, HUD text and the Byakugan
 * effect on a nearby villager) by driving one shared ExampleHost with text commands and reading
 * the player's capability variables. Each test starts from a player with no eyes, full chakra and
 * no training data. Command output comes back as lines, which are joined and searched for expected
 * phrases.
 */
package net.mcreator.naruto.dojutsu;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;

class DojutsuTest {
	/**
	 * Started once for the whole class, so player state carries over between tests unless noEyes
	 * clears it.
	 */
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	static NarutoModVariables.PlayerVariables vars() {
		// If the capability is absent this returns null, and the caller fails with a
		// NullPointerException rather than an assertion.
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).orElse(null);
	}

	static String text(List<String> lines) {
		// Joining the output lets one contains check search every line the command printed.
		return String.join("\n", lines);
	}

	@BeforeEach
	void noEyes() {
		NarutoModVariables.PlayerVariables v = vars();
		// A chained assignment, so all five eye levels become 0.
		v.sharingan = v.mangekyou = v.byakugan = v.ketsuryugan = v.rinnegan = 0;
		v.sharinganactive = v.mangekyouactive = v.byakuganactive = v.ketsuryuganactive = v.rinneganactive = false;
		v.sharinganexhaustion = v.mangekyouexhaustion = v.byakuganexhaustion = v.ketsuryuganexhaustion = 0;
		v.sharinganawakentimer = v.byakuganawakentimer = v.ketsuryuganawakentimer = 0;
		// Chakra starts at 1000 so the training test can detect spending as any value below 1000.
		v.chakracurrent = v.chakramax = 1000;
		v.prodigy = false; // a prodigy (a 1% roll) pays less chakra, needs less mastery and awakens faster
		// Clears stored training progress so one test's training cannot carry into the next.
		host.getPlayer().getPersistentData().remove("NarutoDojutsuTraining");
	}

	@Test
	void eyesAwakenToggleTrainAndShowOnTheHud() {
		host.run("use naruto:one_tomoe_sharingan");
		assertEquals(1, vars().sharingan);
		assertTrue(text(host.run("/dojutsu toggle sharingan")).contains("sharingan active"));
		host.run("tick 40");
		// Forty active ticks must raise mastery, spend chakra and add fatigue.
		assertTrue(vars().sharinganxp > 0 && vars().chakracurrent < 1000 && vars().sharinganexhaustion > 0);
		assertTrue(text(host.run("/dojutsu status")).contains("sharingan: level 1") );
		assertTrue(text(host.run("hud")).contains("Sharingan Lv. 1"));
		assertTrue(text(host.run("key keybind_activate_sharingan tap")).contains("sharingan off."));

		host.run("use naruto:obito_mangekyou_sharingan");
		// The Sharingan is switched off before the Mangekyou is tapped, and the next assertion
		// then requires that only the Mangekyou is active.
		host.run("key keybind_activate_sharingan tap");
		host.run("key keybind_activate_mangekyou tap");
		assertTrue(vars().mangekyouactive && !vars().sharinganactive, "the Mangekyou replaces the Sharingan");
		host.run("use naruto:byakugan");
		host.run("key keybind_activate_byakugan tap");
		host.run("use naruto:ketsuryugan");
		host.run("key keybind_activate_ketsuryugan tap");
		assertTrue(vars().byakuganactive && vars().ketsuryuganactive);
	}

	@Test
	void toggleRefusals() {
		assertTrue(text(host.run("/dojutsu toggle byakugan")).contains("You must possess byakugan"));
		// With no eye owned, the bare command must print nothing.
		assertTrue(host.run("/dojutsu").isEmpty(), "no eye, no status line");
		assertTrue(text(host.run("/dojutsu toggle rinnegan")).contains("Incorrect argument"), "the permanent Rinnegan has no toggle");
		host.run("use naruto:byakugan");
		// With zero chakra, toggling must refuse and leave the eye closed.
		vars().chakracurrent = 0;
		assertTrue(text(host.run("/dojutsu toggle byakugan")).contains("Not enough chakra to sustain byakugan"));
		assertFalse(vars().byakuganactive);
	}

	@Test
	void awakeningOverTicks() {
		// With the timer at 10, four ticks still leave the level at 0, and two more must awaken
		// the eye, open it and zero the timer.
		vars().byakuganawakentimer = 10;
		host.run("tick 4");
		assertEquals(0, vars().byakugan);
		assertTrue(text(host.run("tick 2")).contains("Your byakugan has awakened"));
		assertTrue(vars().byakugan == 1 && vars().byakuganactive && vars().byakuganawakentimer == 0);
	}

	@Test
	void exhaustionAndRest() {
		host.run("use naruto:byakugan");
		host.run("key keybind_activate_byakugan tap");
		// Fatigue starts near its limit, so twenty active ticks must exhaust the eye and close it.
		vars().byakuganexhaustion = 99.99;
		assertTrue(text(host.run("tick 20")).contains("byakugan exhausted"));
		assertFalse(vars().byakuganactive);
		assertTrue(text(host.run("key keybind_activate_byakugan tap")).contains("rest until fatigue falls to 25%"));
		// Twenty is under the 25% the refusal message names, so after rest the eye must open
		// again.
		vars().byakuganexhaustion = 20;
		host.run("tick 20");
		host.run("key keybind_activate_byakugan tap");
		assertTrue(vars().byakuganactive, "rested below 25% the eye opens again");
	}

	@Test
	void byakuganGlowEndsWithTheEye() {
		Villager seen = new Villager(EntityType.f_20492_, host.getClient().f_91073_);
		seen.m_6034_(host.getPlayer().m_20185_() + 5, host.getPlayer().m_20186_(), host.getPlayer().m_20189_());
		// The same id, -7, is used at the end to remove this villager so it does not linger in
		// later tests.
		host.getClient().f_91073_.m_104627_(-7, seen); // as the server's spawn packet would
		host.run("use naruto:byakugan");
		host.run("key keybind_activate_byakugan tap");
		// Two ticks are given after each toggle before the villager's flag is checked.
		host.run("tick 2");
		assertTrue(seen.m_146886_(), "the eye outlines the villager");
		host.run("key keybind_activate_byakugan tap");
		host.run("tick 2");
		assertFalse(vars().byakuganactive);
		assertFalse(seen.m_146886_(), "every outline handler restores the villager's own flag");
		host.getClient().f_91073_.m_171642_(-7, Entity.RemovalReason.DISCARDED);
	}
}
