/*
 * Exercises the genjutsu cast, release and refusal paths against a rogue placed five blocks in
 * front of the player. Before each test the player is reset to the origin facing +z with 50
 * genjutsu and 1000 chakra. Slot 0 of loadout 0 holds genjutsu_darkness, and a fresh rogue with
 * its target goals stripped is spawned, then discarded after the test. A trap is a compound tag
 * under GenjutsuSystem.STATE in the victim's persistent data, and its Until field is compared with
 * GenjutsuSystem.now.
 */
package net.mcreator.naruto.genjutsu;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.rogue.RogueRegistry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;

class GenjutsuTest {
	static ExampleHost host;
	Mob rogue;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
		host.run("key loadout_mode tap");
	}

	@BeforeEach
	void setUp() {
		ServerPlayer p = host.getPlayer();
		NarutoModVariables.PlayerVariables v = p.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElse(null);
		v.genjutsu = 50;
		v.chakracurrent = v.chakramax = 1000;
		p.setPos(0.5, 64, 0.5);
		p.setYRot(0);
		p.setXRot(0);
		PlayerJutsuDataAccess.setLoadoutSlot(p, 0, 0, "genjutsu_darkness");
		rogue = RogueRegistry.ROGUE.get().create(p.level());
		rogue.f_21346_.m_262460_(goal -> true); // a still target: it picks none of its own
		// Five blocks along +z, the direction yaw 0 faces, so the rogue is the aimed target.
		rogue.setPos(0.5, 64, 5.5);
		p.serverLevel().addFreshEntity(rogue);
	}

	@AfterEach
	void tearDown() {
		rogue.discard();
	}

	String cast() {
		return String.join("\n", host.run("key loadout_slot_1 tap"));
	}

	@Test
	void castTrapsTheTargetUntilItEnds() {
		assertTrue(cast().contains("Genjutsu - True Darkness | Chakra"));
		CompoundTag state = rogue.getPersistentData().getCompound(GenjutsuSystem.STATE);
		assertEquals("darkness", state.getString("Kind"));
		assertEquals(host.getPlayer().getUUID(), state.getUUID("Caster"));
		// The status command reports power 50, the genjutsu value set in setUp.
		assertTrue(String.join("\n", host.run("/genjutsu status")).contains("Genjutsu power 50 | resistance 50"));
		// Ticks exactly the remaining span, Until minus now, after which the state tag must
		// already be gone.
		host.run("tick " + (state.getLong("Until") - GenjutsuSystem.now(rogue)));
		assertFalse(rogue.getPersistentData().contains(GenjutsuSystem.STATE), "the illusion ends on time");
	}

	@Test
	void releaseKeyAndCommand() {
		ServerPlayer p = host.getPlayer();
		CompoundTag trap = new CompoundTag();
		trap.putString("Kind", "paralysis");
		trap.putUUID("Caster", p.getUUID());
		trap.putDouble("Strength", 1);
		trap.putLong("Until", GenjutsuSystem.now(p) + 400);
		p.getPersistentData().put(GenjutsuSystem.STATE, trap);
		p.getPersistentData().putDouble("NarutoGenjutsuResistance", 100); // the release then always breaks it
		// While the player is trapped, the cast is blocked and the message points to the release
		// key.
		assertTrue(cast().contains("Break the genjutsu with Genjutsu Release (G)"));
		assertTrue(String.join("\n", host.run("key genjutsu_release tap")).contains("Genjutsu broken"));
		assertFalse(GenjutsuSystem.affected(p));
		// Right after a release the command is on a three-second cooldown, and the 60 ticks that
		// follow are exactly those three seconds at 20 ticks a second.
		assertTrue(String.join("\n", host.run("/genjutsu release")).contains("Cooldown: 3s"));
		host.run("tick 60");
		assertTrue(String.join("\n", host.run("/genjutsu release")).contains("Genjutsu counter prepared for five seconds."));
		// The counter is stored as an expiry under WARD, so a value past now means it is active.
		assertTrue(p.getPersistentData().getLong(GenjutsuSystem.WARD) > GenjutsuSystem.now(p));
	}

	@Test
	void castRefusals() {
		// An IMMUNITY expiry 100 ticks ahead protects the rogue from the next cast.
		rogue.getPersistentData().putLong(GenjutsuSystem.IMMUNITY, GenjutsuSystem.now(rogue) + 100);
		assertTrue(cast().contains("That target is temporarily protected against genjutsu."));
		rogue.getPersistentData().remove(GenjutsuSystem.IMMUNITY);
		CompoundTag stronger = new CompoundTag();
		// Power 999 outranks the caster's 50, so the new cast yields to the existing trap.
		stronger.putDouble("Power", 999);
		stronger.putUUID("Caster", host.getPlayer().getUUID());
		stronger.putLong("Until", GenjutsuSystem.now(rogue) + 400);
		rogue.getPersistentData().put(GenjutsuSystem.STATE, stronger);
		assertTrue(cast().contains("A stronger illusion already controls that target."));
		rogue.discard();
		// With the rogue discarded nothing is in view, which gives the 24-block aim refusal.
		assertTrue(cast().contains("Aim at a visible opponent within 24 blocks."));
		// This checks the cooldown after all three refusals above.
		assertEquals(0, PlayerJutsuDataAccess.getRemainingCooldownTicks(host.getPlayer(), "genjutsu_darkness"), "a refused cast starts no cooldown");
	}
}
