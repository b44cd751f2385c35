/*
 * Checks chakra regeneration, the charging key and chakra mode by setting the player's chakra,
 * pressing keys and advancing ticks on a shared ExampleHost. The chakra helper writes the current
 * and maximum values, marks them for sync and runs one tick, so each check starts from known
 * values.
 */
package net.mcreator.naruto.chakra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.network.NarutoModVariables;

class ChakraTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	static NarutoModVariables.PlayerVariables vars() {
		// orElseThrow makes a missing capability fail at once instead of yielding null.
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
	}

	static void chakra(double current, double max) {
		vars().chakracurrent = current;
		vars().chakramax = max;
		vars().markSyncDirty();
		host.run("tick");
	}

	@Test
	void chargingKeyRaisesRegenerationUntilReleased() {
		chakra(0, 1000);
		host.run("tick 20");
		// The uncharged gain over 20 ticks from empty is the baseline that the charged run must
		// beat.
		double idle = vars().chakracurrent;
		assertTrue(idle > 0);
		chakra(0, 1000);
		host.run("key chakra_charging press");
		assertTrue(vars().chargingchakra);
		host.run("tick 20");
		assertTrue(vars().chakracurrent > idle, vars().chakracurrent + " vs " + idle);
		host.run("key chakra_charging release");
		assertFalse(vars().chargingchakra);
		chakra(1000, 1000);
		host.run("tick 5");
		// Starting full, five ticks must leave chakra at exactly the maximum, so regeneration
		// never pushes past it.
		assertEquals(1000, vars().chakracurrent);
	}

	@Test
	void chakraModeKeyTogglesAndNeedsChakra() {
		chakra(0, 1000);
		// With 0 chakra the toggle is refused with an action bar message, and the mode stays off.
		assertTrue(host.run("key chakra_mode tap").contains("[action bar] message.naruto.chakra_mode_empty"));
		assertFalse(ChakraMode.active(host.getPlayer()));
		chakra(1000, 1000);
		host.run("key chakra_mode tap");
		assertTrue(ChakraMode.active(host.getPlayer()));
		// Turning the mode on costs chakra right away.
		assertTrue(vars().chakracurrent < 1000);
		double mid = vars().chakracurrent;
		host.run("tick 60");
		assertTrue(vars().chakracurrent < mid, "upkeep drains and regeneration pauses");
		host.run("key chakra_mode tap");
		assertFalse(ChakraMode.active(host.getPlayer()));
	}

	@Test
	void overlayShowsChakraLevel() {
		chakra(250, 1000);
		List<String> hud = host.run("hud");
		// Some HUD line must start with the current 250 and also contain the maximum of 1000.
		assertTrue(hud.stream().anyMatch(l -> l.trim().startsWith("250") && l.contains("1000")), hud.toString());
	}
}
