/*
 * Checks both casting routes, hand-sign sequences in jutsu mode and numbered loadout slots, plus
 * the cast gate's refusals. Before each test the player gets fire 2 and earth 6 natures, 1000
 * chakra and no prodigy. Five elemental jutsu are set to mastery 75, and 100 ticks then pass so
 * that cooldowns from earlier tests run out. Results are read from host output lines, entity
 * registry ids near the player, Forge explosion events, block states and the jutsu data counters.
 */
package net.mcreator.naruto.jutsu;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.entity.MudwallEntity;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.rogue.RogueRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.ForgeRegistries;

class JutsuCastingTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	static NarutoModVariables.PlayerVariables vars() {
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
	}

	@BeforeEach
	void ready() {
		ServerPlayer p = host.getPlayer();
		vars().naturefire = 2;
		vars().natureearth = 6;
		vars().chakramax = vars().chakracurrent = 1000;
		vars().prodigy = false; // a prodigy (a 1% roll) pays less chakra, needs less mastery and awakens faster
		vars().markSyncDirty();
		for (String id : List.of("fireball_jutsu", "firebullet", "earthspear", "earthdragon", "mudwall")) {
			PlayerJutsuDataAccess.learnJutsu(p, id);
			PlayerJutsuDataAccess.setMastery(p, id, 75);
		}
		host.run("tick 100");
	}

	static void keys(String... names) {
		for (String n : names)
			host.run("key " + n + " tap");
	}

	/**
	 * Maps every entity within 64 blocks of the player to its registry id string, so tests can
	 * look for a projectile or wall by id.
	 */
	static List<String> entityIds() {
		return host.getPlayer().serverLevel().getEntitiesOfClass(Entity.class, host.getPlayer().getBoundingBox().inflate(64), e -> true).stream()
				.map(e -> ForgeRegistries.ENTITY_TYPES.getKey(e.getType()).toString()).toList();
	}

	/**
	 * Each call spawns a fresh rogue six blocks along +z from the origin, and callers discard it
	 * when done.
	 */
	static LivingEntity target() {
		Mob rogue = RogueRegistry.ROGUE.get().m_20615_(host.getPlayer().serverLevel());
		rogue.f_21346_.m_262460_(goal -> true); // a still target: it picks none of its own
		rogue.setPos(0.5, 64, 6.5);
		host.getPlayer().serverLevel().addFreshEntity(rogue);
		return rogue;
	}

	@Test
	void handSignsCastFireball() {
		int casts = PlayerJutsuDataAccess.getSuccessfulCasts(host.getPlayer(), "fireball_jutsu");
		List<ExplosionEvent.Detonate> blasts = new ArrayList<>();
		// Records each Detonate event posted on the Forge bus from here on, so the test can count
		// the fireball's blast.
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ExplosionEvent.Detonate.class, blasts::add);
		host.getPlayer().setYRot(180); // away from the mud wall another test may leave
		host.getPlayer().setXRot(10); // a little down, so the ball meets the ground
		// Enters jutsu mode and taps the fireball's signs 1 2 1 2 4; the cast key then performs
		// the sequence.
		keys("jutsu_mode", "jutsu_sign_1", "jutsu_sign_2", "jutsu_sign_1", "jutsu_sign_2", "jutsu_sign_4");
		List<String> out = host.run("key cast_jutsu tap");
		assertTrue(entityIds().contains("naruto:fireball_projectile"), out + " " + entityIds());
		// Leaves jutsu mode so later tests start outside it.
		keys("jutsu_mode");
		assertTrue(out.stream().anyMatch(l -> l.startsWith("[action bar] Fire Style - Fireball Jutsu | Chakra -")), out.toString());
		assertTrue(vars().chakracurrent < 1000);
		assertTrue(PlayerJutsuDataAccess.getRemainingCooldownTicks(host.getPlayer(), "fireball_jutsu") > 0);
		// A successful cast adds exactly one to the success counter.
		assertEquals(casts + 1, PlayerJutsuDataAccess.getSuccessfulCasts(host.getPlayer(), "fireball_jutsu"));
		// it flies, runs its tick procedure, then explodes on the block it hits and is spent
		host.run("tick 40");
		host.getPlayer().setXRot(0);
		assertEquals(1, blasts.size());
		assertFalse(entityIds().contains("naruto:fireball_projectile"));
	}

	@Test
	void mudwallEggSpawnsAMudwall() {
		host.run("use naruto:mudwall_entity_spawn_egg");
		assertTrue(entityIds().contains("naruto:mudwall_entity"), entityIds().toString());
		// Discards mudwalls near the player so they cannot block later tests' shots.
		host.getPlayer().serverLevel().getEntitiesOfClass(MudwallEntity.class, host.getPlayer().getBoundingBox().inflate(8), e -> true).forEach(Entity::discard);
	}

	@Test
	void loadoutSlotsCastElementalJutsu() {
		ServerPlayer p = host.getPlayer();
		String[] ids = {"firebullet", "earthspear", "earthdragon", "mudwall"};
		for (int i = 0; i < ids.length; i++)
			PlayerJutsuDataAccess.setLoadoutSlot(p, 1, i, ids[i]);
		// Turns loadout mode on and steps the selection from loadout 0 to loadout 1.
		keys("loadout_mode", "next_loadout");
		assertEquals(1, PlayerJutsuDataAccess.getSelectedLoadout(p));
		// The HUD line for slot 4 shows the mudwall's cost of 16 chakra and its Ready state.
		assertTrue(host.run("hud").contains("  4: Earth Style - Mudwall | 16 chakra | Ready"));
		// The first three jutsu each hit their own fresh rogue, and the 30 ticks give projectiles
		// time to land before health is checked.
		for (int i = 0; i < 3; i++) {
			LivingEntity rogue = target();
			host.run("key loadout_slot_" + (i + 1) + " tap");
			if (i == 0)
				assertTrue(entityIds().contains("naruto:firebullet_projectile"));
			host.run("tick 30");
			assertTrue(rogue.getHealth() < rogue.getMaxHealth(), ids[i]);
			rogue.discard();
		}
		// The mudwall is cast last, and two ticks later a jutsu_mud block stands at (0, 64, 3).
		host.run("key loadout_slot_4 tap");
		host.run("tick 2");
		assertEquals("naruto:jutsu_mud", ForgeRegistries.BLOCKS.getKey(p.serverLevel().getBlockState(new BlockPos(0, 64, 3)).m_60734_()).toString());
		// Slot 5 has nothing assigned in loadout 1, so it reports empty.
		assertTrue(host.run("key loadout_slot_5 tap").contains("[action bar] Jutsu Slot 5 is empty."));
		// Stepping twice from loadout 1 wraps the selection back to loadout 0, and loadout mode is
		// then turned off.
		keys("next_loadout", "next_loadout", "loadout_mode");
		assertEquals(0, PlayerJutsuDataAccess.getSelectedLoadout(p));
	}

	@Test
	void castGateRefusesUnknownTooLittleChakraAndCooldown() {
		keys("jutsu_mode", "jutsu_sign_6", "jutsu_sign_6", "jutsu_sign_6");
		// Signs 6 6 6 match no jutsu, and the refusal echoes the sequence.
		assertTrue(host.run("key cast_jutsu tap").contains("[action bar] Unknown hand-sign sequence: 6 6 6"));
		// With 5 chakra the fireball sequence is refused for cost, and no cooldown starts.
		vars().chakracurrent = 5;
		keys("jutsu_sign_1", "jutsu_sign_2", "jutsu_sign_1", "jutsu_sign_2", "jutsu_sign_4");
		assertTrue(host.run("key cast_jutsu tap").stream().anyMatch(l -> l.startsWith("[action bar] Not enough chakra. Need ")));
		assertEquals(0, PlayerJutsuDataAccess.getRemainingCooldownTicks(host.getPlayer(), "fireball_jutsu"));
		vars().chakracurrent = 1000;
		// A full-chakra cast starts the fireball cooldown, so recasting at once reports one second
		// left.
		keys("jutsu_sign_1", "jutsu_sign_2", "jutsu_sign_1", "jutsu_sign_2", "jutsu_sign_4", "cast_jutsu");
		double chakra = vars().chakracurrent;
		keys("jutsu_sign_1", "jutsu_sign_2", "jutsu_sign_1", "jutsu_sign_2", "jutsu_sign_4");
		assertTrue(host.run("key cast_jutsu tap").contains("[action bar] Cooldown: 1s"));
		// The refused recast spends no chakra.
		assertTrue(vars().chakracurrent >= chakra);
		keys("jutsu_mode");
	}
}
