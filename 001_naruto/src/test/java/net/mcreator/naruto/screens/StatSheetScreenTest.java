/*
 * Drives the stat sheet screen through the host to spend skill points. It also checks that the
 * server refuses a spend with no points, with more points than are available, or sent for another
 * menu. points sets the skill points, marks them for sync and ticks, so the screen sees the new
 * count before a test opens it.
 */
package net.mcreator.naruto.screens;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.progression.ShinobiNetwork;

class StatSheetScreenTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	static NarutoModVariables.PlayerVariables vars() {
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
	}

	static void points(double n) {
		vars().ninjaskillpoints = n;
		vars().markSyncDirty();
		host.run("tick");
	}

	@Test
	void plusButtonSpendsSkillPoint() {
		points(3);
		double ninjutsu = vars().ninjutsu, chakraMax = vars().chakramax;
		assertTrue(host.run("key stat_page tap").contains("[screen] Statsheet (StatsheetScreen)"));
		assertTrue(host.run("screen").stream().anyMatch(l -> l.startsWith("  gui.naruto.statsheet.available(3) @ ")));
		// Button 0 raises ninjutsu by 1 and chakra maximum by 5; after 3 ticks the points drop
		// from 3 to 2, and the screen shows 2.
		host.run("click 0");
		host.run("tick 3");
		assertEquals(ninjutsu + 1, vars().ninjutsu);
		assertEquals(chakraMax + 5, vars().chakramax);
		assertEquals(2, vars().ninjaskillpoints);
		assertTrue(host.run("screen").stream().anyMatch(l -> l.startsWith("  gui.naruto.statsheet.available(2) @ ")));
		host.run("close");
	}

	@Test
	void spendRefusedWithoutPointsOrOverThem() {
		points(0);
		double taijutsu = vars().taijutsu;
		host.run("key stat_page tap");
		// With 0 points button 2 is inactive, and taijutsu stays at the value read before.
		assertTrue(host.run("click 2").get(0).endsWith("is inactive"));
		points(3);
		host.run("type 5"); // the box holds 1, now 15 points per click
		assertTrue(host.run("click 2").get(0).endsWith("is inactive"));
		// the server holds its own gate: a message for another menu id is refused
		ShinobiNetwork.action("allocate", "2:1:" + (host.getPlayer().f_36096_.f_38840_ + 1), "missions");
		host.run("tick 3");
		assertEquals(taijutsu, vars().taijutsu);
		assertEquals(3, vars().ninjaskillpoints);
		host.run("close");
	}
}
