/*
 * Covers Kamui techniques: entering and leaving the room dimension, coordinate warp, warping an
 * opponent, intangibility, absorbing a projectile, and the refusals. Before each test the player
 * gets an active Mangekyou with no exhaustion and 2000 chakra. The player leaves the room if still
 * inside and is reset to the origin facing +z. Every id in KamuiTechniques.IDS is written into
 * loadout 0 in order, so slot key n casts the id at index n minus 1. A room's holder is found by
 * comparing the VISIT uuid in persistent data with KamuiTechniques.eye.
 */
package net.mcreator.naruto.kamui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.entity.RogueJutsuEntity;
import net.mcreator.naruto.entity.RogueNinjaEntity;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.rogue.RogueBalance;
import net.mcreator.naruto.rogue.RogueRegistry;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;

class KamuiTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
		host.run("key loadout_mode tap");
	}

	static NarutoModVariables.PlayerVariables vars() {
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).orElse(null);
	}

	static String run(String line) {
		return String.join("\n", host.run(line));
	}

	@BeforeEach
	void setUp() {
		NarutoModVariables.PlayerVariables v = vars();
		v.sharingan = 1;
		v.mangekyou = 3;
		v.mangekyouactive = true;
		v.mangekyouexhaustion = 0;
		v.chakracurrent = v.chakramax = 2000;
		// A test that ended inside the room would otherwise start the next one there.
		if (KamuiTechniques.inside(host.getPlayer()))
			KamuiTechniques.returnEntity(host.getPlayer(), host.getPlayer());
		host.getPlayer().setPos(0.5, 64, 0.5);
		host.getPlayer().setYRot(0);
		host.getPlayer().setXRot(0);
		for (int i = 0; i < KamuiTechniques.IDS.size(); i++)
			assertTrue(PlayerJutsuDataAccess.setLoadoutSlot(host.getPlayer(), 0, i, KamuiTechniques.IDS.get(i)));
	}

	@Test
	void dimensionTravelReturnAndCoordinateWarp() {
		// Clears the Mangekyou so that the eye item and the activation key are exercised from
		// scratch.
		vars().mangekyou = 0;
		vars().mangekyouactive = false;
		host.run("use naruto:obito_mangekyou_sharingan");
		assertTrue(run("key keybind_activate_mangekyou tap").contains("mangekyou active"));
		assertTrue(run("key loadout_slot_5 tap").contains("Kamui - Dimension Travel | Chakra"));
		ServerPlayer p = host.getPlayer();
		// Dimension Travel from slot 5 moves the caster into the room dimension and stores the
		// eye's uuid under VISIT.
		assertEquals(KamuiRooms.DIMENSION, p.level().dimension());
		assertEquals(KamuiTechniques.eye(p), p.getPersistentData().getUUID(KamuiTechniques.VISIT));
		// Looking down at pitch 60, the block below cannot be broken inside the room but can be
		// once the player is back in the overworld.
		host.run("look 0 60");
		assertTrue(run("break").endsWith("does not break"));
		host.run("/kamui return");
		assertEquals("minecraft:overworld", p.level().dimension().location().toString());
		assertTrue(run("break").startsWith("broke minecraft:stone"));
		assertFalse(p.getPersistentData().contains(KamuiTechniques.VISIT));

		// Resets the exhaustion built up by the first cast before the next technique.
		vars().mangekyouexhaustion = 0;
		assertTrue(run("/kamui coordinates").contains("[screen] Kamui - Coordinate Warp"));
		// Typing 9 leaves the field reading 0.59, and the Warp click then puts the player at x
		// 0.59.
		assertEquals("field: 0.59", run("type 9"));
		assertTrue(run("click Warp").contains("Kamui - Coordinate Warp | Chakra"));
		assertEquals(0.59, p.getX(), 1e-6);
	}

	@Test
	void warpOpponentAndPhase() {
		ServerPlayer p = host.getPlayer();
		RogueNinjaEntity rogue = RogueRegistry.ROGUE.get().create(p.level());
		rogue.setPos(0.5, 64, 5.5);
		rogue.initialize(0, "");
		// Balances the rogue for an empty team with 0 and records the resulting maximum health
		// before spawning, to compare with the copy after the warp.
		rogue.balance(RogueBalance.team(List.of(), 0));
		float balanced = rogue.getMaxHealth();
		p.serverLevel().addFreshEntity(rogue);
		assertTrue(run("key loadout_slot_3 tap").contains("Kamui - Warp Opponent | Chakra"));
		// Lists every entity in the room dimension to find the transported rogue.
		Iterable<Entity> room = host.getServer().getLevel(KamuiRooms.DIMENSION).getAllEntities();
		// the rogue in the room is a copy made through its saved data, balanced health included
		assertTrue(StreamSupport.stream(room.spliterator(), false).anyMatch(e -> e instanceof RogueNinjaEntity r && r.getMaxHealth() == balanced
				&& KamuiTechniques.eye(p).equals(e.getPersistentData().getUUID(KamuiTechniques.VISIT))));

		vars().mangekyouexhaustion = 0;
		assertTrue(run("key loadout_slot_1 tap").contains("Kamui - Intangibility | Chakra"));
		assertTrue(KamuiTechniques.phased(p) && p.f_19794_);
		assertTrue(host.getClientPlayer().getPersistentData().m_128471_("NarutoKamuiClientPhase"), "the client phases too");
		// 125 ticks pass the six seconds (120 ticks) of phasing, after which both the server and
		// client flags must be cleared.
		host.run("tick 125");
		assertFalse(KamuiTechniques.phased(p) || p.f_19794_, "phasing ends after six seconds");
		assertFalse(host.getClientPlayer().getPersistentData().m_128471_("NarutoKamuiClientPhase"));
	}

	@Test
	void absorbParksTheProjectileInTheRoomWhereItHurtsNoCaptive() {
		ServerPlayer p = host.getPlayer();
		Villager villager = EntityType.f_20492_.m_20615_(p.serverLevel());
		villager.setPos(0.5, 64, -3.5);
		p.serverLevel().addFreshEntity(villager);
		// send puts the villager in the room and returns the entity there, which the test then
		// tracks as the captive.
		LivingEntity captive = (LivingEntity) KamuiTechniques.send(p, villager);
		RogueJutsuEntity shot = RogueRegistry.JUTSU.get().create(p.level());
		shot.configure(RogueRegistry.ROGUE.get().create(p.level()), 0, 6);
		// The shot starts 12 blocks along +z and is fired toward -z at speed 1, heading at the
		// player.
		shot.setPos(0.5, 65.5, 12);
		shot.shoot(0, 0, -1, 1.0F, 0);
		p.serverLevel().addFreshEntity(shot);
		assertTrue(run("key loadout_slot_4 tap").contains("Kamui - Absorb Attack | Chakra"));
		host.run("tick 20");
		assertEquals(captive.getMaxHealth(), captive.getHealth(), "the parked projectile does not move, so it hits no one");
		Entity parked = StreamSupport.stream(host.getServer().getLevel(KamuiRooms.DIMENSION).getAllEntities().spliterator(), false)
				.filter(e -> e instanceof RogueJutsuEntity).findFirst().orElseThrow();
		assertEquals(captive.position(), parked.position(), "non-player arrivals share the spot");
		host.run("tick 100");
		// By now 120 ticks have passed since the absorb, so the parked shot has outlived its hold.
		assertTrue(parked.isRemoved(), "parked for 100 ticks");
		captive.discard();
	}

	@Test
	void refusals() {
		// With no rogue in front, Warp Opponent refuses with the 24-block aim message.
		assertTrue(run("key loadout_slot_3 tap").contains("Aim at an opponent within 24 blocks"));
		// Outside any room, the return command refuses.
		assertTrue(run("/kamui return").contains("Only the holder of this room's eye can use its emergency exit."));
		vars().mangekyouactive = false;
		// With the Mangekyou inactive, both the slot cast and the coordinate screen are refused,
		// and the player stays in the overworld.
		assertTrue(run("key loadout_slot_5 tap").contains("Requires: Active Obito Mangekyou Sharingan"));
		assertTrue(run("/kamui coordinates").contains("Activate your Obito Mangekyou Sharingan first."));
		assertEquals("minecraft:overworld", host.getPlayer().level().dimension().location().toString());
	}
}
