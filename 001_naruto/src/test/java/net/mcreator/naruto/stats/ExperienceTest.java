/*
 * Checks how experience is gained, turned into levels and spent as skill points, reading and
 * writing the host player's variables through vars. The item and kill tests set experience to 0
 * before acting, so the assertion equals the gain. The level test sets experience above its
 * maximum and lets 20 ticks do the levelling. The /stats tests compare fields before and after
 * each command.
 */
package net.mcreator.naruto.stats;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.entity.RogueNinjaEntity;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

class ExperienceTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	static NarutoModVariables.PlayerVariables vars() {
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
	}

	@Test
	void expItemsAddExperienceAndAreUsedUp() {
		// Each exp_add item adds exactly its amount per use and uses up one item of a stack of
		// two.
		for (int amount : new int[] { 5, 10, 25, 50, 100, 500, 1000, 10000, 100000, 1000000 }) {
			vars().ninjaexpcurrent = 0;
			host.getPlayer().setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(host.item("naruto:exp_add_" + amount), 2));
			host.run("use");
			assertEquals(amount, vars().ninjaexpcurrent, "exp_add_" + amount);
			assertEquals(1, host.getPlayer().getMainHandItem().getCount(), "exp_add_" + amount);
		}
	}

	@Test
	void killsGiveExperience() {
		ServerPlayer p = host.getPlayer();
		vars().damage = 5; // a clanless roll may leave no attack damage
		vars().health = 100; // the rogue fights back: outlive its first hits, whatever was rolled
		// 20 ticks run after the changed stats and before the heal, so the heal fills whatever
		// maximum health the ticks leave.
		host.run("tick 20");
		p.setHealth(p.getMaxHealth());
		vars().ninjaexpcurrent = 0;
		vars().kills = 0;
		host.run("use naruto:rogue_ninja_spawn_egg");
		RogueNinjaEntity rogue = p.serverLevel().getEntitiesOfClass(RogueNinjaEntity.class, p.getBoundingBox().inflate(1)).get(0);
		// At 1 health the rogue dies to a single attack; the player turns away, walks 2 and turns
		// back to face it.
		rogue.setHealth(1);
		host.run("look 0 0");
		host.run("walk 2");
		host.run("look 180 0");
		assertTrue(host.run("attack").contains("hit entity.naruto.rogue_ninja, it dies"));
		assertTrue(rogue.isDeadOrDying());
		// Expected experience is the rogue's max health over 4, rounded up and held between 5 and
		// 50: max health 30 gives ceil(7.5) = 8, 10 gives 3 raised to 5, and 400 gives 100 cut to
		// 50.
		assertEquals(Math.max(5, Math.min(50, Math.ceil(rogue.getMaxHealth() / 4.0))), vars().ninjaexpcurrent);
		assertEquals(1, vars().kills);
	}

	@Test
	void experienceLevelsUpAndStatsShowsIt() {
		NarutoModVariables.PlayerVariables v = vars();
		v.ninjalevel = 0;
		// From level 0 with 30 experience against a maximum of 10, the player ends at level 2 with
		// 5 toward 20, and has 4 skill points and 4 jutsu points.
		v.ninjaexpcurrent = 30;
		v.ninjaexpmax = 10;
		v.ninjaskillpoints = 0;
		v.ninjajutsupoints = 0;
		List<String> out = host.run("tick 20");
		assertTrue(out.contains("[chat] Level 2! +4 skill points, +4 jutsu points."), out.toString());
		assertEquals(5, v.ninjaexpcurrent);
		assertEquals(20, v.ninjaexpmax);
		assertEquals(4, v.ninjajutsupoints);
		out = host.run("/stats");
		assertEquals("[chat] Level 2 | XP 5/20 | Skill points 4 | Jutsu points 4", out.get(0));
		assertTrue(out.stream().anyMatch(l -> l.startsWith("[chat] Ninjutsu: " + (int) v.ninjutsu + " | ")), out.toString());
	}

	@Test
	void statsAddSpendsSkillPoints() {
		NarutoModVariables.PlayerVariables v = vars();
		v.ninjaskillpoints = 3;
		double ninjutsu = v.ninjutsu, chakra = v.chakramax, taijutsu = v.taijutsu;
		// Adding 2 to ninjutsu spends 2 points and adds 10 to chakra maximum, 5 per point;
		// taijutsu with no count adds 1.
		List<String> out = host.run("/stats add ninjutsu 2");
		assertTrue(out.get(0).startsWith("[action bar] Ninjutsu +2"), out.toString());
		assertEquals(ninjutsu + 2, v.ninjutsu);
		assertEquals(chakra + 10, v.chakramax);
		assertEquals(1, v.ninjaskillpoints);
		host.run("/stats add taijutsu");
		assertEquals(taijutsu + 1, v.taijutsu);
		assertEquals(0, v.ninjaskillpoints);

		// more than available, over 100, an unknown skill: nothing is spent
		out = host.run("/stats add taijutsu 5");
		assertEquals(List.of("[action bar] Not enough skill points, or invalid stat value."), out);
		// Points are raised to 500, so the next refusal comes from the 100 limit on the argument
		// and not from too few points.
		v.ninjaskillpoints = 500;
		out = host.run("/stats add taijutsu 101");
		assertTrue(out.get(0).contains("Integer must not be more than 100"), out.toString());
		out = host.run("/stats add chidori 1");
		// An unknown stat name is refused by the command parser, with either of the two messages.
		assertTrue(out.get(0).startsWith("[chat] Incorrect argument") || out.get(0).startsWith("[chat] Unknown"), out.toString());
		assertEquals(taijutsu + 1, v.taijutsu);
		assertEquals(500, v.ninjaskillpoints);
	}
}
