/*
 * Drives /shinobiadmin commands through a shared ExampleHost started once for the class and checks
 * their effect on the player's capability variables. State carries over between tests, so each
 * test sets the permission level and the variables it reads before it runs a command.
 */
package net.mcreator.naruto.admin;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.network.NarutoModVariables;

class ShinobiAdminCommandsTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	static NarutoModVariables.PlayerVariables vars() {
		// A missing capability gives null here, which makes a test fail on its first field access.
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).orElse(null);
	}

	static String out(String line) {
		return String.join("\n", host.run(line));
	}

	@Test
	void resetStatsRefundsSkillsAndIsRefusedBelowLevel2() {
		vars().ninjutsu = 3;
		vars().taijutsu = 2;
		vars().ninjaskillpoints = 1;
		host.run("op 1");
		// At permission level 1 the command is refused, and the unchanged ninjutsu shows it had no
		// effect.
		assertFalse(out("/shinobiadmin resetstats").contains("applied"));
		assertEquals(3, vars().ninjutsu);
		// The expected refund starts at the current 1 point and adds each listed skill read from
		// the serialized tag before the reset; with every other skill at 0 this is 1 + 3 + 2 = 6.
		double refund = 1;
		for (String skill : new String[] {"ninjutsu", "medicalninjutsu", "taijutsu", "kinjutsu", "senjutsu", "kenjutsu", "genjutsu",
				"shurikenjutsu", "sealingjutsu", "summoningninjutsu", "chakracontrollevel"})
			refund += vars().serializeNBT().getDouble(skill);
		host.run("op 2");
		assertTrue(out("/shinobiadmin resetstats").contains("Admin: resetstats applied."));
		assertEquals(0, vars().ninjutsu);
		assertEquals(0, vars().taijutsu);
		assertEquals(refund, vars().ninjaskillpoints);
	}

	@Test
	void ninjutsuRaisesOnlyOwnedReleases() {
		host.run("op 2");
		vars().naturewater = 1;
		vars().naturefire = 0;
		assertTrue(out("/shinobiadmin ninjutsu Dev 5").contains("Admin: ninjutsu applied (+5)."));
		assertEquals(6, vars().naturewater);
		assertEquals(0, vars().naturefire);
		assertFalse(out("/shinobiadmin ninjutsu Dev 0").contains("applied"));
	}

	@Test
	void dojutsuLevelsOwnedEyesUpToTheirCap() {
		host.run("op 2");
		vars().rinnegan = 1;
		vars().rinneganlevel = 0;
		vars().byakugan = 0;
		vars().byakuganlevel = 0;
		host.run("/shinobiadmin dojutsu Dev 2");
		// Starting from level 0 with an amount of 2, the owned eye is expected at 3, while the
		// unowned byakugan stays at 0.
		assertEquals(3, vars().rinneganlevel);
		assertEquals(0, vars().byakuganlevel);
		host.run("/shinobiadmin dojutsu Dev 50");
		// An amount of 50 stops at the cap of 5.
		assertEquals(5, vars().rinneganlevel);
	}

	@Test
	void resetCharacterClearsAndRerollRollsAgain() {
		host.run("op 2");
		vars().clan = 3;
		vars().ninjalevel = 7;
		assertTrue(out("/shinobiadmin resetcharacter").contains("Character cleared."));
		// A freshly constructed PlayerVariables supplies the default values that a cleared
		// character must match.
		NarutoModVariables.PlayerVariables blank = new NarutoModVariables.PlayerVariables();
		assertEquals(blank.clan, vars().clan);
		assertEquals(blank.ninjalevel, vars().ninjalevel);
		assertTrue(out("/shinobiadmin reroll Dev").contains("Admin: reroll applied."));
		assertNotEquals(blank.chakramax, vars().chakramax);
	}
}
