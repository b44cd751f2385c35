/*
 * Drives the nature-release items through the shared ExampleHost and checks the levels they leave
 * in the player's capability variables. Both tests read and write the same host player's
 * PlayerVariables through vars(). setLevel changes one release's level by its CharacterBirth key,
 * and useScroll puts a stack of scrolls in the main hand, uses it and reports how many remain. The
 * tests in this class share the host started once in boot, so a level or points value set in one
 * test stays for the next unless that test sets it again.
 */
package net.mcreator.naruto.natures;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.clans.CharacterBirth;
import net.mcreator.naruto.jutsu.NatureRelease;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

class NaturesTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	/**
	 * Resolves the capability and throws if the player has none, so a missing capability fails at
	 * this call rather than later as a null.
	 */
	static NarutoModVariables.PlayerVariables vars() {
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
	}

	/**
	 * Sets the level by serializing the variables, writing the release's key into that tag and
	 * deserializing it back, so one method covers every release; the put alone changes only the
	 * tag, and the deserialize is what applies it.
	 */
	static void setLevel(NatureRelease r, double level) {
		var tag = vars().serializeNBT();
		tag.putDouble(CharacterBirth.key(r), level);
		vars().deserializeNBT(tag);
	}

	/** Holds count scrolls, uses one, returns how many are left in the hand. */
	static int useScroll(String name, int count) {
		// Replaces whatever is in the main hand; the name 'water', for example, gives the item
		// naruto:water_scroll.
		host.getPlayer().setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(host.item("naruto:" + name + "_scroll"), count));
		host.run("use");
		return host.getPlayer().getMainHandItem().getCount();
	}

	@Test
	void releaseItemsDnaScrollsAndMaxed() {
		// Each name maps to its enum constant by upper-casing it, e.g. 'lightning' becomes
		// LIGHTNING; using the release item sets the level to 1 even from 4.
		List<String> releases = List.of("fire", "wind", "lightning", "earth", "water", "ice", "wood", "lava", "storm", "boil", "dust", "explosion", "scorch", "magnet", "crystal", "steel", "mud");
		for (String name : releases) {
			NatureRelease r = NatureRelease.valueOf(name.toUpperCase(Locale.ROOT));
			setLevel(r, 4);
			host.run("use naruto:" + name + "_release");
			assertEquals(1, r.getLevel(vars()), name);
		}
		setLevel(NatureRelease.FIRE, 2);
		setLevel(NatureRelease.EARTH, 0);
		// Fire starts at 2 and earth at 0, and each DNA item raises its nature by one, so fire
		// ends at 3 and earth at 1.
		host.run("use naruto:fire_nature_dna");
		host.run("use naruto:earth_nature_dna");
		assertEquals(3, vars().naturefire);
		assertEquals(1, vars().natureearth);

		// For the five basic natures, a level-1 scroll with 5 points uses one scroll of the two,
		// raises the level to 2 and spends all 5 points.
		for (String name : List.of("fire", "wind", "lightning", "earth", "water")) {
			NatureRelease r = NatureRelease.valueOf(name.toUpperCase(Locale.ROOT));
			setLevel(r, 1);
			vars().ninjajutsupoints = 5;
			assertEquals(1, useScroll(name, 2), name);
			assertEquals(2, r.getLevel(vars()), name);
			assertEquals(0, vars().ninjajutsupoints, name);
		}

		// Afterwards every release reads 10 except NONE, which stays at 0.
		host.run("use naruto:get_all_releases_maxed");
		for (NatureRelease r : NatureRelease.values())
			assertEquals(r == NatureRelease.NONE ? 0 : 10, r.getLevel(vars()), r.name());
	}

	/**
	 * In each refused case the stack stays at 2 and the points are untouched; in the accepted case
	 * exactly one scroll is used and the level rises by one.
	 */
	@Test
	void natureScrollCostsAndLimits() {
		// not unlocked: nothing happens
		setLevel(NatureRelease.WATER, 0);
		vars().ninjajutsupoints = 100;
		assertEquals(2, useScroll("water", 2));
		assertEquals(0, vars().naturewater);
		assertEquals(100, vars().ninjajutsupoints);
		// level 3 costs 30 points
		setLevel(NatureRelease.WATER, 3);
		vars().ninjajutsupoints = 29;
		assertEquals(2, useScroll("water", 2));
		assertEquals(3, vars().naturewater);
		vars().ninjajutsupoints = 30;
		assertEquals(1, useScroll("water", 2));
		assertEquals(4, vars().naturewater);
		assertEquals(0, vars().ninjajutsupoints);
		// level 7 is the most a scroll reaches
		setLevel(NatureRelease.WATER, 7);
		vars().ninjajutsupoints = 100;
		assertEquals(2, useScroll("water", 2));
		assertEquals(7, vars().naturewater);
		assertEquals(100, vars().ninjajutsupoints);
	}
}
