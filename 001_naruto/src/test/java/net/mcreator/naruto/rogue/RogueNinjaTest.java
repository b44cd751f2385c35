/*
 * Checks how rogue ninjas spawn and behave on the shared host: rogues tied to a bounty mission,
 * rogues roaming near players, and one hatched from a spawn egg. rogues finds rogues near the
 * player by mission id, using an empty id for those outside any mission. equipped asserts that
 * each one wears a head item and holds either nothing or an item tagged TOOLS.
 */
package net.mcreator.naruto.rogue;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.entity.RogueNinjaEntity;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.progression.ShinobiMissions;
import net.mcreator.naruto.progression.ShinobiWorldData;
import net.mcreator.naruto.stats.StatService;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.phys.AABB;
import net.mcreator.naruto.entity.RogueJutsuEntity;

class RogueNinjaTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	static List<RogueNinjaEntity> rogues(String mission) {
		ServerPlayer p = host.getPlayer();
		// Searches the player's bounding box grown by 128 blocks in each direction.
		return p.serverLevel().getEntitiesOfClass(RogueNinjaEntity.class, p.getBoundingBox().inflate(128), r -> r.missionId().equals(mission));
	}

	static void equipped(RogueNinjaEntity r) {
		String head = r.getItemBySlot(EquipmentSlot.HEAD).getItem().toString();
		assertTrue(!r.getItemBySlot(EquipmentSlot.HEAD).isEmpty(), head);
		assertTrue(r.getMainHandItem().isEmpty() || r.getMainHandItem().m_204117_(RogueNinjaEntity.TOOLS));
	}

	@Test
	void bountyMissionSpawnsRoguesAtTheSiteAndCountsKills() {
		host.run("tick 2");
		host.run("key missions tap");
		host.run("click Capture a rogue");
		host.run("tick 2");
		host.run("click accept_mission");
		host.run("close");
		ServerPlayer p = host.getPlayer();
		CompoundTag m = ShinobiWorldData.get(host.getServer()).mission(p.getUUID());
		assertEquals("bounty", m.getString("Kind"));
		// The mission's Site is read as a packed BlockPos; the player is moved to the centre of
		// that column at height 64, and 20 ticks pass so the rogues can appear there.
		BlockPos site = BlockPos.of(m.getLong("Site"));
		p.teleportTo(site.getX() + 0.5, 64, site.getZ() + 0.5);
		host.run("tick 20");
		List<RogueNinjaEntity> spawned = rogues(m.getString("Id"));
		assertFalse(spawned.isEmpty());
		spawned.forEach(RogueNinjaTest::equipped);
		// One kill of 1000 damage credited to the player raises Progress to 1; abandoning then
		// removes every rogue of the mission.
		spawned.get(0).hurt(p.damageSources().m_269075_(p), 1000);
		assertEquals(1, ShinobiWorldData.get(host.getServer()).mission(p.getUUID()).getInt("Progress"));
		assertTrue(host.run("/shinobi abandon").toString().contains("Mission abandoned."));
		assertTrue(spawned.stream().allMatch(RogueNinjaEntity::isRemoved));
	}

	@Test
	void roamingRoguesSpawnNearPlayersAndCastJutsu() {
		ServerPlayer p = host.getPlayer();
		List<RogueNinjaEntity> near = rogues("");
		// Each pass ticks up to the next multiple of 1200 game ticks (at game time 1500 it runs
		// 900 to reach 2400), for at most 60 passes, until a roaming rogue exists.
		for (int pass = 0; pass < 60 && near.isEmpty(); pass++) {
			host.run("tick " + (1200 - p.serverLevel().getGameTime() % 1200));
			near = rogues("");
		}
		assertFalse(near.isEmpty());
		RogueNinjaEntity r = near.get(0);
		equipped(r);
		// A roaming rogue appears at least 30 blocks away; moved 6 blocks off with the player as
		// its target, it must put a RogueJutsuEntity within 12 blocks after 3 ticks.
		assertTrue(r.distanceTo(p) >= 30);
		r.moveTo(p.getX() + 6, 64, p.getZ(), 0, 0);
		r.setTarget(p);
		host.run("tick 3");
		assertFalse(p.serverLevel().getEntitiesOfClass(RogueJutsuEntity.class, new AABB(p.blockPosition()).inflate(12)).isEmpty());
	}

	@Test
	void rogueSpawnedNearThePlayerTargetsAndHurtsIt() {
		ServerPlayer p = host.getPlayer();
		// Existing roamers are discarded first, so get(0) below is the rogue from the egg.
		rogues("").forEach(RogueNinjaEntity::discard);
		p.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> v.health = 100); // outlives the first hits, whatever was rolled
		StatService.apply(p);
		p.setHealth(p.getMaxHealth());
		host.run("use naruto:rogue_ninja_spawn_egg");
		// Up to 200 ticks then run until this rogue is the mob that last hurt the player.
		RogueNinjaEntity r = rogues("").get(0);
		for (int t = 0; t < 200 && p.getLastHurtByMob() != r; t++)
			host.run("tick");
		assertSame(p, r.getTarget());
		assertSame(r, p.getLastHurtByMob());
		// The rogue is discarded so later tests do not meet it.
		r.discard();
	}
}
