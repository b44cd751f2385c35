/*
 * Uses miscellaneous items through the host's use command, then checks the player's capability
 * variables, jutsu data, position or nearby entities. The player is shared across tests, so
 * toggles are read before use and compared after. The water-walking test switches chakra control
 * off again at its end.
 */
package net.mcreator.naruto.items;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.ChakraControlMovementHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.Blocks;

class OtherItemsTest {
	static ExampleHost host;
	static ServerPlayer p;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
		p = host.getPlayer();
	}

	static NarutoModVariables.PlayerVariables vars() {
		return p.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
	}

	static String use(String id) {
		return String.join("\n", host.run("use " + id));
	}

	@Test
	void chakraControlAndByakuganTriggersToggle() {
		// Reads the starting flags first, since earlier tests may leave them either way; the chat
		// message names the new state.
		boolean control = vars().charkracontrol, byakugan = vars().byakuganactive;
		assertTrue(use("naruto:chakra_control_item").contains("Chakra Control " + (control ? "Off" : "On")));
		assertEquals(!control, vars().charkracontrol);
		use("naruto:chakra_control_item");
		assertEquals(control, vars().charkracontrol);
		use("naruto:byakugan_trigger");
		assertEquals(!byakugan, vars().byakuganactive);
	}

	@Test
	void chakraControlWalksOnTheTopWaterBlockOnly() {
		BlockPos top = new BlockPos(30, 63, 30);
		// Fills a four-block column from y 63 down to y 60, so the top surface is at y 64.
		for (int y = 0; y < 4; y++)
			p.serverLevel().setBlockAndUpdate(top.below(y), Blocks.f_49990_.m_49966_());
		vars().charkracontrol = true;
		p.m_6021_(30.5, 61.5, 30.5); // under the surface
		host.run("tick 1");
		assertFalse(ChakraControlMovementHandler.isWaterWalking(p), "y=" + p.getY());
		p.m_6021_(30.5, 64, 30.5);
		host.run("tick 1");
		// Standing on the top block, the handler reports water walking and keeps the player within
		// 0.2 of y 64.
		assertTrue(ChakraControlMovementHandler.isWaterWalking(p));
		assertEquals(64, p.getY(), 0.2);
		vars().charkracontrol = false;
		p.m_6021_(0.5, 64, 0.5);
	}

	@Test
	void sageWormFillsSageEnergyThenRaisesTheMaximum() {
		vars().sageenergymax = 100;
		vars().sageenergycurrent = 0;
		use("naruto:sage_worm");
		// From 0 with a maximum of 100, one worm adds between 10 and 25.
		assertTrue(vars().sageenergycurrent >= 10 && vars().sageenergycurrent <= 25);
		vars().sageenergycurrent = 100;
		// With energy already at the maximum of 100, the worm raises the maximum by 10 to 25
		// instead.
		use("naruto:sage_worm");
		assertTrue(vars().sageenergymax >= 110 && vars().sageenergymax <= 125);
	}

	@Test
	void learnAllThenMaxScrollMastersEveryJutsu() {
		// Learning all is checked through one known id and a count above ten; max_scroll then
		// brings mastery to 100.
		use("naruto:learn_all_jutsu");
		assertTrue(PlayerJutsuDataAccess.knowsJutsu(p, "fireball_jutsu"));
		assertTrue(PlayerJutsuDataAccess.getKnownJutsuIds(p).size() > 10);
		use("naruto:max_scroll");
		assertEquals(100, PlayerJutsuDataAccess.getMastery(p, "fireball_jutsu"), 0.01);
	}

	@Test
	void byakugouSealThenTriggerReleasesAndStops() {
		vars().chakramax = vars().chakracurrent = 1000;
		vars().byakugouseal = 0;
		// With no seal (0) the trigger does nothing.
		use("naruto:byakugou_trigger");
		assertEquals(0, vars().byakugouseal);
		assertTrue(use("naruto:byakugou_seal").contains("Byakugo seal acquired"));
		// In this test byakugouseal reads 0 for none, 1 for sealed and 2 for released.
		assertEquals(1, vars().byakugouseal);
		host.run("tick 10");
		assertTrue(use("naruto:byakugou_trigger").contains("Byakugo released"));
		assertEquals(2, vars().byakugouseal);
		assertTrue(vars().chakracurrent < 1000);
		host.run("tick 10");
		use("naruto:byakugou_trigger");
		// A second trigger returns the state to 1, sealed but not released.
		assertEquals(1, vars().byakugouseal);
	}

	@Test
	void almightyPullDrawsTheAimedTargetIn() {
		p.setYRot(0);
		p.setXRot(0);
		Villager v = EntityType.f_20492_.m_20615_(p.serverLevel());
		// Eight blocks along +z, where yaw 0 faces, so the villager is the aimed target and a
		// negative z velocity means movement toward the player.
		v.setPos(p.getX(), p.getY(), p.getZ() + 8);
		p.serverLevel().addFreshEntity(v);
		use("naruto:almighty_pull_item");
		assertTrue(v.getDeltaMovement().z < 0, "pulled towards the player: " + v.getDeltaMovement());
	}

	@Test
	void rerollItemRerollsTheCharacter() {
		vars().chakramax = 123456;
		use("naruto:reroll_item");
		// A reroll replaces the chakra maximum, so the value 123456 does not survive.
		assertNotEquals(123456, vars().chakramax);
	}
}
