/*
 * Checks the lifecycle of the player's mod data on the shared host: the roll made on first login,
 * its repair on a later login, its saving in the player's NBT, and its copy onto a new player
 * object on respawn. Each test reads the capability through vars and the jutsu data through
 * PlayerJutsuDataAccess. Several then run a tick so the server's values reach the client player,
 * where the same fields are compared. The tests change the one host player, for instance by
 * learning jutsu, and later tests find it in that state.
 */
package net.mcreator.naruto.playerdata;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import examplehost.ExampleHost;
import net.mcreator.naruto.clans.BirthRollRules;
import net.mcreator.naruto.clans.CharacterBirth;
import net.mcreator.naruto.jutsu.NatureRelease;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

class PlayerDataTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	/**
	 * Takes any player, server or client, and throws if the capability is absent.
	 */
	static NarutoModVariables.PlayerVariables vars(Player p) {
		return p.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
	}

	@Test
	void firstLoginRollsAndSyncsPlayerData() {
		ServerPlayer p = host.getPlayer();
		NarutoModVariables.PlayerVariables v = vars(p);
		// A first login leaves the clan in 0 to 12, chakra full at its maximum, at least one basic
		// nature among those possessed, and both the NATURES and BLOODLINE flags set in persistent
		// data.
		assertTrue(v.beginning);
		assertTrue(v.clan >= 0 && v.clan <= 12);
		assertTrue(v.chakramax > 0);
		assertEquals(v.chakramax, v.chakracurrent);
		assertTrue(CharacterBirth.possessed(p).stream().anyMatch(BirthRollRules.BASIC::contains));
		assertTrue(p.getPersistentData().getBoolean(CharacterBirth.NATURES) && p.getPersistentData().getBoolean(CharacterBirth.BLOODLINE));
		assertTrue(PlayerJutsuDataAccess.get(p).isPresent());
		// One tick carries the server's values to the client player, whose fields are then
		// compared one by one.
		host.run("tick");
		NarutoModVariables.PlayerVariables c = vars(host.getClientPlayer());
		assertEquals(v.clan, c.clan);
		assertEquals(v.chakramax, c.chakramax);
		assertEquals(v.health, c.health);
		assertTrue(PlayerJutsuDataAccess.get(host.getClientPlayer()).isPresent());
	}

	@Test
	void laterLoginKeepsTheRollAndRepairsAMissingElement() {
		ServerPlayer p = host.getPlayer();
		NarutoModVariables.PlayerVariables v = vars(p);
		// Clan and chakra maximum are kept so the test can show that a later login does not reroll
		// them.
		double clan = v.clan, chakramax = v.chakramax;
		CompoundTag tag = v.serializeNBT();
		// Zeroing every release except NONE, through an NBT round trip, leaves the player with no
		// element, which is the case a login has to repair.
		for (NatureRelease r : NatureRelease.values())
			if (r != NatureRelease.NONE)
				tag.putDouble(CharacterBirth.key(r), 0);
		v.deserializeNBT(tag);
		// Posting the login event by hand runs the same handlers a real login would; the empty run
		// command collects what the player was told.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
		List<String> out = host.run("");
		assertEquals(clan, v.clan);
		assertEquals(chakramax, v.chakramax);
		// Exactly one basic nature is given back, and the chat output announces it.
		assertEquals(1, CharacterBirth.possessed(p).stream().filter(BirthRollRules.BASIC::contains).count());
		assertTrue(out.stream().anyMatch(l -> l.contains("Your chakra affinity has awakened")), out.toString());
	}

	@Test
	void savedWithThePlayer() {
		ServerPlayer p = host.getPlayer();
		vars(p).ninjaexpcurrent = 42;
		PlayerJutsuDataAccess.learnJutsu(p, "fireball_jutsu");
		// The player is saved and the tag is loaded into a fresh ServerPlayer with the same
		// profile, so experience, clan and the learned jutsu must all come through the player's
		// NBT.
		CompoundTag saved = p.saveWithoutId(new CompoundTag());
		ServerPlayer loaded = new ServerPlayer(host.getServer(), host.getServer().overworld(), new GameProfile(ExampleHost.PLAYER_UUID, ExampleHost.PLAYER_NAME));
		loaded.load(saved);
		assertEquals(42, vars(loaded).ninjaexpcurrent);
		assertEquals(vars(p).clan, vars(loaded).clan);
		assertTrue(PlayerJutsuDataAccess.knowsJutsu(loaded, "fireball_jutsu"));
	}

	@Test
	void respawnCopiesPlayerData() {
		ServerPlayer p = host.getPlayer();
		NarutoModVariables.PlayerVariables v = vars(p);
		v.kills = 3;
		v.ninjalevel = 4;
		v.naturefire = 5;
		PlayerJutsuDataAccess.learnJutsu(p, "firebullet");
		// Damage of Float.MAX_VALUE kills the player, so the respawn builds a new ServerPlayer
		// object.
		p.hurt(p.damageSources().m_287172_(), Float.MAX_VALUE);
		host.run("respawn");
		ServerPlayer respawned = host.getPlayer();
		assertNotSame(p, respawned);
		NarutoModVariables.PlayerVariables r = vars(respawned);
		assertEquals(v.clan, r.clan);
		assertEquals(3, r.kills);
		assertEquals(4, r.ninjalevel);
		assertEquals(5, r.naturefire);
		// beginning stays true on the copy, and after a tick the client also sees the level and
		// the jutsu.
		assertTrue(r.beginning);
		assertTrue(PlayerJutsuDataAccess.knowsJutsu(respawned, "firebullet"));
		host.run("tick");
		assertEquals(4, vars(host.getClientPlayer()).ninjalevel);
		assertTrue(PlayerJutsuDataAccess.knowsJutsu(host.getClientPlayer(), "firebullet"));
	}
}
