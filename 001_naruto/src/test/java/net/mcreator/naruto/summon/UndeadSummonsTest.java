/*
 * Drives the undead summons through a booted example host as a player would. Each test sets
 * Summoning skill and chakra, opens the skill page's Summons tab, clicks a summon's row and its
 * Summon button, and then counts the nearby mobs that UndeadSummons reports as owned. One host and
 * one player serve every test, so each test first dismisses earlier summons, and casts are spaced
 * 100 ticks apart.
 */
package net.mcreator.naruto.summon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.screens.SkillPageScreenTest;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.phys.AABB;

class UndeadSummonsTest {
	/**
	 * Started once in boot, so player state and entities carry over between tests.
	 */
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	/**
	 * Null when the player lacks the capability, and callers dereference the result at once.
	 */
	static NarutoModVariables.PlayerVariables vars() {
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).orElse(null);
	}

	/** The skill page's Summons tab, as the player opens it. */
	static List<String> summonsTab() {
		// Syncs and ticks before the page opens, so the tab reflects the values the test just set.
		vars().markSyncDirty();
		host.run("tick");
		host.run("key open_menu tap");
		SkillPageScreenTest.mouse(55, 117, 0);
		return host.run("screen");
	}

	/** Summons from the skill page: the summon's row, then its Summon button. */
	static String summon(String name) {
		summonsTab();
		SkillPageScreenTest.clickText(name);
		// Joins the click's output with the next tick's, so a refusal sent during either one shows
		// up in the result.
		String out = String.join("\n", host.run("click Summon")) + "\n" + String.join("\n", host.run("tick"));
		host.run("close");
		host.run("close");
		return out;
	}

	/** No summons out, the given Summoning skill and chakra for several summons, applied over a second. */
	static void summoner(int skill) {
		// Without this, summons from earlier tests would count toward the cap of three.
		UndeadSummons.dismiss(host.getPlayer());
		vars().summoningninjutsu = skill;
		vars().chakramax = vars().chakracurrent = 1000;
		host.run("tick 20");
	}

	static List<Mob> owned() {
		// Searches 16 blocks around the player's block on each axis, so a summon farther off is
		// not counted.
		return host.getPlayer().serverLevel().getEntitiesOfClass(Mob.class, new AABB(host.getPlayer().blockPosition()).inflate(16), UndeadSummons::owned);
	}

	@Test
	void summonByIdLearnsAtSkillTenAndSummonsUndead() {
		UndeadSummons.dismiss(host.getPlayer());
		vars().summoningninjutsu = 0;
		PlayerJutsuDataAccess.forgetSummon(host.getPlayer(), "undead_zombie");
		vars().chakramax = vars().chakracurrent = 1000;
		assertTrue(summonsTab().stream().noneMatch(l -> l.startsWith("  Undead Zombie @")));
		host.run("close");
		// Raising the skill to 10 and ticking for a second teaches the summon with no other step.
		vars().summoningninjutsu = 10;
		host.run("tick 20");
		assertTrue(PlayerJutsuDataAccess.knowsSummon(host.getPlayer(), "undead_zombie"));
		summon("Undead Zombie");
		assertEquals(1, owned().size());
		assertTrue(owned().get(0) instanceof UndeadZombieEntity);
		host.run("tick " + UndeadSummons.LIFETIME);
		assertTrue(owned().isEmpty());
	}

	@Test
	void summonRefusedAboveThreeActive() {
		summoner(10);
		summon("Undead Skeleton");
		// Spaces the casts by the 100-tick gap, so the fourth cast is refused for the count and
		// not for the gap.
		host.run("tick 100");
		summon("Undead Skeleton");
		host.run("tick 100");
		summon("Undead Skeleton");
		assertEquals(3, owned().size());
		host.run("tick 100");
		assertTrue(summon("Undead Skeleton").contains("You already have three active undead summons."));
	}

	@Test
	void summonFollowsItsOwnerAndAttacksWhatTheOwnerHits() {
		var p = host.getPlayer();
		vars().damage = 5; // a clanless roll may leave no attack damage, and a hit of 0 is no hit
		summoner(10);
		summon("Undead Zombie");
		Mob zombie = owned().get(0);
		host.run("look 0 0");
		host.run("walk 12");
		host.run("tick 100");
		assertTrue(zombie.distanceTo(p) <= 3, "the summon follows its owner");
		// Two blocks along +z, the way yaw 0 faces, so the player's attack lands on it.
		Villager villager = EntityType.f_20492_.m_20615_(p.serverLevel());
		villager.setPos(p.getX(), 64, p.getZ() + 2);
		p.serverLevel().addFreshEntity(villager);
		assertTrue(host.run("attack").get(0).startsWith("hit "));
		// Ticks one at a time, at most 100 times, until the zombie is the villager's last
		// attacker.
		for (int t = 0; t < 100 && villager.getLastHurtByMob() != zombie; t++)
			host.run("tick");
		assertSame(zombie, villager.getLastHurtByMob());
		villager.discard();
		UndeadSummons.dismiss(p);
	}

	@Test
	void summonStaysPutWhenNoSpotNearItsFarOwnerIsClear() {
		var p = host.getPlayer();
		summoner(10);
		summon("Undead Zombie");
		Mob zombie = owned().get(0);
		p.setNoGravity(true);
		p.m_6021_(p.getX(), 150, p.getZ()); // over open air, beyond 48 blocks
		host.run("tick");
		// No clear spot exists near the far owner, so the zombie must stay near the ground.
		assertTrue(zombie.getY() < 70, "y=" + zombie.getY());
		p.setNoGravity(false);
		p.m_6021_(p.getX(), 64, p.getZ());
		host.run("tick 100"); // the summon's cooldown
		UndeadSummons.dismiss(p);
	}

	@Test
	void skeletonShootsWhatTheOwnerHitsWithItsArrowBonus() {
		var p = host.getPlayer();
		vars().damage = 5;
		summoner(60);
		host.run("look 0 0");
		summon("Undead Skeleton");
		Mob skeleton = owned().get(0);
		Villager villager = EntityType.f_20492_.m_20615_(p.serverLevel());
		villager.setPos(p.getX() + 2, 64, p.getZ());
		p.serverLevel().addFreshEntity(villager);
		List<Float> arrowHits = new ArrayList<>();
		// At LOWEST priority the listener sees the amount after other handlers have run, and
		// cancelled events are skipped. Only arrow hits by this skeleton on this villager are
		// kept.
		MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, LivingDamageEvent.class, e -> {
			if (e.getEntity() == villager && e.getSource().m_7640_() instanceof Arrow arrow && arrow.getOwner() == skeleton)
				arrowHits.add(e.getAmount());
		});
		// Yaw -90 faces +x, toward the villager standing 2 blocks away.
		host.run("look -90 0");
		assertTrue(host.run("attack").get(0).startsWith("hit "));
		host.run("tick 60");
		assertFalse(arrowHits.isEmpty(), "the skeleton's bow shoots the villager");
		// an arrow alone does at most 4 here; the summon adds its bonus of 6
		assertTrue(arrowHits.get(0) >= 1 + UndeadSummons.bonus(60), arrowHits.toString());
		villager.discard();
		UndeadSummons.dismiss(p);
	}
}
