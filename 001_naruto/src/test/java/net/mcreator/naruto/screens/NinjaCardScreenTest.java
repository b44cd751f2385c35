/*
 * Sets clan, kills and fire nature on the server, syncs them with a tick, then opens the ninja
 * card page and checks the text lines it draws.
 */
package net.mcreator.naruto.screens;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.network.NarutoModVariables;

class NinjaCardScreenTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	@Test
	void ninjaCardShowsNameClanKillsAndNatures() {
		NarutoModVariables.PlayerVariables v = host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
		v.clan = 6;
		// Kills of 12.6 are expected to show as 13, and clan 6 as the Uchiha prefix on the name
		// lines.
		v.kills = 12.6;
		v.naturefire = 2;
		// markSyncDirty followed by a tick carries the changes to the client before the screen
		// opens.
		v.markSyncDirty();
		host.run("tick");
		assertTrue(host.run("key ninja_card_page tap").contains("[screen] NaturePage (NaturePageScreen)"));
		List<String> screen = host.run("screen");
		// name, age and village lines all carry the clan-prefixed name
		assertEquals(3, screen.stream().filter(l -> l.startsWith("  Uchiha Dev @ ")).count());
		assertTrue(screen.stream().anyMatch(l -> l.startsWith("  13 @ ")));
		assertTrue(screen.stream().anyMatch(l -> l.startsWith("  Fire Lv.2 @ ")));
		assertTrue(host.run("close").contains("[screen closed]"));
	}
}
