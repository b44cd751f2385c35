/*
 * Uses clan scroll items on the host's player and checks the clan number each one sets, along with
 * the one-time birth roll of stats, nature releases and bloodline. The second test clears the roll
 * markers first so the Uchiha scroll rolls as it would for a new character. It then checks that a
 * later scroll leaves the rolled releases unchanged.
 */
package net.mcreator.naruto.clans;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.jutsu.NatureRelease;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;

class ClanScrollsTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	static NarutoModVariables.PlayerVariables vars() {
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
	}

	@Test
	void clanScrollsSetTheClan() {
		Map<String, Integer> clans = Map.ofEntries(Map.entry("clanless", 0), Map.entry("otsutsuki", 1), Map.entry("hagoromo", 2), Map.entry("kaguya", 3), Map.entry("hyuga", 4),
				Map.entry("senju", 5), Map.entry("uchiha", 6), Map.entry("uzumaki", 7), Map.entry("nara", 8), Map.entry("sarutobi", 9), Map.entry("aburame", 10), Map.entry("hatake", 11),
				Map.entry("chinoike", 12));
		clans.forEach((name, number) -> {
			// Resetting the clan to -1 before each use makes a scroll that writes nothing fail its
			// check.
			vars().clan = -1;
			host.run("use naruto:" + name + "_clan");
			// The clan field is a double, so the expected number is cast to match.
			assertEquals((double) number, vars().clan, name);
		});
	}

	@Test
	void clanScrollRollsStatsAndReleasesOnce() {
		ServerPlayer p = host.getPlayer();
		NarutoModVariables.PlayerVariables v = vars();
		// Every release except NONE is zeroed through a serialize, edit and deserialize round trip
		// on the same variables object.
		var tag = v.serializeNBT();
		for (NatureRelease r : NatureRelease.values())
			if (r != NatureRelease.NONE)
				tag.putDouble(CharacterBirth.key(r), 0);
		v.deserializeNBT(tag);
		// With both markers removed, the next scroll must roll the releases and set the bloodline
		// flag again.
		p.getPersistentData().remove(CharacterBirth.NATURES);
		p.getPersistentData().remove(CharacterBirth.BLOODLINE);
		List<String> out = host.run("use naruto:uchiha_clan");
		assertEquals(6, v.clan);
		assertTrue(v.sharinganawakentimer >= 12000 && v.sharinganawakentimer <= 120000);
		assertTrue(v.genjutsu >= 10 && v.genjutsu <= 15);
		Set<NatureRelease> natures = CharacterBirth.possessed(p);
		assertTrue(natures.stream().anyMatch(BirthRollRules.BASIC::contains));
		assertTrue(out.stream().anyMatch(l -> l.startsWith("[chat] You possess ")), out.toString());
		assertTrue(p.getPersistentData().getBoolean(CharacterBirth.BLOODLINE));

		double chakra = v.chakramax;
		host.run("use naruto:senju_clan");
		assertEquals(5, v.clan);
		// The Senju scroll must add between 500 and 1000 to the maximum chakra, while the releases
		// rolled by the Uchiha scroll stay as they were.
		assertTrue(v.chakramax - chakra >= 500 && v.chakramax - chakra <= 1000);
		assertEquals(natures, CharacterBirth.possessed(p));
	}
}
