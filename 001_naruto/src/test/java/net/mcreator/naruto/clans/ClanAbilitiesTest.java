/*
 * Casts clan techniques through key presses against a still rogue placed in front of the player,
 * then checks the results and the refusal messages. boot taps jutsu_mode once for the whole class.
 * setUp gives the player stats, chakra and four learned techniques and spawns a fresh rogue, which
 * tearDown discards, so no bind carries from one test to the next.
 */
package net.mcreator.naruto.clans;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.client.ClanClient;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.rogue.RogueRegistry;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;

class ClanAbilitiesTest {
	static ExampleHost host;
	Mob rogue;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
		host.run("key jutsu_mode tap");
	}

	static NarutoModVariables.PlayerVariables vars() {
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).orElse(null);
	}

	/** Forms the hand signs of a technique and casts it; returns what the player sees. */
	static String cast(String id) {
		// Only the digit characters of the hand sign string become sign key taps; any other
		// character is skipped.
		for (char sign : JutsuRegistry.get(id).getHandSigns().toCharArray())
			if (Character.isDigit(sign))
				host.run("key jutsu_sign_" + sign + " tap");
		return String.join("\n", host.run("key cast_jutsu tap"));
	}

	@BeforeEach
	void setUp() {
		ServerPlayer p = host.getPlayer();
		NarutoModVariables.PlayerVariables v = vars();
		v.ninjutsu = v.chakracontrollevel = v.medicalninjutsu = 50;
		v.chakracurrent = v.chakramax = 2000;
		for (String id : new String[] {"shadow_imitation", "shadow_neck_binding", "kagura_minds_eye", "heal_bite"})
			PlayerJutsuDataAccess.learnJutsu(p, id);
		// With yaw 0 and pitch 0 the player faces the rogue placed 5 blocks away along z, which is
		// the distance the sense HUD later reports.
		p.setPos(0.5, 64, 0.5);
		p.setYRot(0);
		p.setXRot(0);
		rogue = RogueRegistry.ROGUE.get().create(p.level());
		rogue.f_21346_.m_262460_(goal -> true); // a still target: it picks none of its own
		rogue.setPos(0.5, 64, 5.5);
		p.serverLevel().addFreshEntity(rogue);
	}

	@AfterEach
	void tearDown() {
		rogue.discard();
	}

	@Test
	void bindSenseAndHealBiteCast() {
		// Clan 8 is the number the clan scroll test assigns to nara.
		vars().clan = 8;
		assertTrue(cast("shadow_imitation").contains("Nara - Shadow Imitation | Chakra"));
		assertTrue(ClanBindings.bound(rogue));
		assertEquals("shadow", rogue.getPersistentData().getCompound("NarutoClanBind").getString("Kind"));

		// Clan 7 is the number the clan scroll test assigns to uzumaki.
		vars().clan = 7;
		cast("kagura_minds_eye");
		String hud = String.join("\n", host.run("hud"));
		assertTrue(hud.contains("Mind's Eye of the Kagura") && hud.contains("rogue_ninja | 5m"), hud);
		cast("heal_bite");
		assertTrue(ClanClient.mode(host.getClientPlayer().getId(), "heal_bite"), "the client shows the heal bite body visual");
	}

	@Test
	void refusals() {
		vars().clan = 0;
		assertTrue(cast("shadow_imitation").contains("Requires the Nara clan."));
		vars().clan = 8;
		// The rogue from setUp is new and unbound, so the follow-up technique is refused.
		assertTrue(cast("shadow_neck_binding").contains("First catch that opponent with your shadow."));
		rogue.discard();
		// With the rogue discarded, no target is left in view.
		assertTrue(cast("shadow_imitation").contains("Aim at a visible opponent within 24 blocks."));
	}
}
