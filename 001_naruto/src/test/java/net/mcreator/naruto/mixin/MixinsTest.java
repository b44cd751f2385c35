/*
 * Checks behaviour that the mod's mixins hook into by calling the mod code they call: mode flags,
 * genjutsu freezing and inversion, and Byakugou healing. It also checks that the mixin config
 * lists exactly the mixin classes present. Genjutsu traps are written straight into the player's
 * persistent data under GenjutsuSystem.STATE with Until relative to GenjutsuSystem.now, and the
 * host ticks that follow start and end their effects.
 */
package net.mcreator.naruto.mixin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import examplehost.ExampleHost;
import net.mcreator.naruto.byakugou.ByakugouSeal;
import net.mcreator.naruto.client.GenjutsuClient;
import net.mcreator.naruto.client.JutsuClientHandler;
import net.mcreator.naruto.genjutsu.GenjutsuSystem;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.stats.StatService;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

/**
 * The stand-in applies no mixin, so each test drives the player's input and then checks the
 * mod code the mixin calls: JutsuClientHandler modes (hotbar), GenjutsuClient / GenjutsuSystem
 * (controls, view, movement), ByakugouSeal.restoreHealth; KamuiTechniques.phased (phase movement) is
 * checked in KamuiTest.
 */
class MixinsTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	static NarutoModVariables.PlayerVariables vars() {
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
	}

	@Test
	void mixinConfigListsExactlyTheSevenMixinClasses() throws Exception {
		// Reads the config from the classpath root and expects the mixin package name.
		JsonObject config = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/naruto.mixins.json"), StandardCharsets.UTF_8)).getAsJsonObject();
		assertEquals("net.mcreator.naruto.mixin", config.get("package").getAsString());
		Set<String> listed = new TreeSet<>();
		// Server and client mixin lists are merged into one sorted set so they can be compared
		// with the class files as a whole.
		config.getAsJsonArray("mixins").forEach(e -> listed.add(e.getAsString()));
		config.getAsJsonArray("client").forEach(e -> listed.add(e.getAsString()));
		// Locates the compiled mixin package directory through one known class; constructing a
		// File from that URI needs the classes to sit in a directory rather than inside a jar.
		File dir = new File(ByakugouInstantHealingMixin.class.getResource("ByakugouInstantHealingMixin.class").toURI()).getParentFile();
		Set<String> present = new TreeSet<>();
		// Keeps only top-level class files, since names containing $ belong to nested or anonymous
		// classes.
		Arrays.stream(dir.list()).filter(f -> f.endsWith(".class") && !f.contains("$")).forEach(f -> present.add(f.replace(".class", "")));
		// Exactly seven classes must be present, and the config must list the same names, no more
		// and no fewer.
		assertEquals(7, present.size());
		assertEquals(present, listed);
	}

	@Test
	void jutsuModesBlockTheHotbar() {
		assertTrue(String.join("\n", host.run("key jutsu_mode tap")).contains("Jutsu Mode: ON"));
		assertTrue(JutsuClientHandler.isJutsuModeActive());
		// Loadout mode replaces jutsu mode, and a second tap turns it off, leaving both modes off.
		host.run("key loadout_mode tap");
		assertTrue(JutsuClientHandler.isLoadoutModeActive());
		assertFalse(JutsuClientHandler.isJutsuModeActive());
		host.run("key loadout_mode tap");
		assertFalse(JutsuClientHandler.isLoadoutModeActive() || JutsuClientHandler.isJutsuModeActive());
	}

	/**
	 * Builds a trap of the given kind with the player as its own caster, strength 1, a random
	 * token and an end ticks after now.
	 */
	static void genjutsu(ServerPlayer p, String kind, int ticks) {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("Kind", kind);
		tag.m_128362_("Caster", p.m_20148_());
		tag.m_128347_("Strength", 1.0);
		tag.m_128362_("Token", java.util.UUID.randomUUID());
		tag.m_128356_("Until", GenjutsuSystem.now(p) + ticks);
		p.getPersistentData().m_128365_(GenjutsuSystem.STATE, tag);
	}

	@Test
	void genjutsuFreezesControlsViewAndMovementUntilItEnds() {
		ServerPlayer p = host.getPlayer();
		// A 45-tick paralysis is active on server and client after 20 ticks and has ended once 50
		// ticks have passed in total.
		genjutsu(p, "paralysis", 45);
		host.run("tick 20");
		assertTrue(GenjutsuSystem.frozen(p));
		assertTrue(GenjutsuClient.frozen() && GenjutsuClient.blockActions() && GenjutsuClient.hideWorld());
		assertTrue(host.getClientPlayer().getPersistentData().m_128471_("NarutoGenjutsuFrozen"));
		host.run("tick 30");
		assertFalse(GenjutsuSystem.frozen(p) || GenjutsuClient.frozen());
		assertFalse(host.getClientPlayer().getPersistentData().m_128471_("NarutoGenjutsuFrozen"));

		// Inversion flips controls without freezing, and clear removes it so later tests start
		// free.
		genjutsu(p, "inversion", 100);
		host.run("tick 20");
		assertTrue(GenjutsuClient.inverted());
		assertFalse(GenjutsuClient.frozen() || GenjutsuSystem.frozen(p));
		GenjutsuSystem.clear(p);
	}

	@Test
	void byakugouRestoresHealthAfterDamageForChakra() {
		ServerPlayer p = host.getPlayer();
		vars().health = 20; // the rolled maximum health may be below the test's damage
		// Applies the stats so the maximum health reflects the new value before health is topped
		// up.
		StatService.apply(p);
		p.m_21153_(p.m_21233_());
		host.run("use naruto:byakugou_seal");
		vars().chakracurrent = 1000;
		p.m_6469_(p.m_269291_().m_269264_(), 6);
		float hurt = p.m_21223_();
		ByakugouSeal.restoreHealth(p);
		assertEquals(hurt, p.m_21223_(), 0.01F, "an idle seal heals nothing");

		host.run("tick 20");
		// The trigger is used 20 ticks after the seal item, and another 20 ticks pass before the
		// damage.
		host.run("use naruto:byakugou_trigger");
		assertTrue(ByakugouSeal.active(p));
		host.run("tick 20");
		assertTrue(p.m_6469_(p.m_269291_().m_269264_(), 6));
		double before = vars().chakracurrent;
		hurt = p.m_21223_();
		ByakugouSeal.restoreHealth(p);
		assertEquals(p.m_21233_(), p.m_21223_(), 0.01F);
		// Chakra drops by ten per restored health point, so restoring 6 points would cost 60.
		assertEquals(before - (p.m_21233_() - hurt) * 10, vars().chakracurrent, 0.01);
		// A second trigger use switches the seal off.
		host.run("use naruto:byakugou_trigger");
		assertFalse(ByakugouSeal.active(p));
	}
}
