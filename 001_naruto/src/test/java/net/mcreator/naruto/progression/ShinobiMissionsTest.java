/*
 * Exercises the mission board, the mission commands, squads and friendship scores through host
 * commands that tap keys, click screen buttons and type chat commands. accept opens the board,
 * picks an offer by its button text and accepts it; mission() then reads the player's mission tag
 * from ShinobiWorldData. Tests claim or abandon through /shinobi and check the Completed and
 * Failed counters in ShinobiMissions.stats. The world data lasts across tests, so
 * claimAndAbandonRules first fails any open mission before it accepts its own.
 */
package net.mcreator.naruto.progression;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.init.NarutoModItems;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

class ShinobiMissionsTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	/**
	 * Joins every printed line with newlines so a test can search the whole output with contains.
	 */
	static String out(String line) {
		return String.join("\n", host.run(line));
	}

	static CompoundTag mission() {
		return ShinobiWorldData.get(host.getServer()).mission(host.getPlayer().getUUID());
	}

	/**
	 * Ticks run between the key tap, the offer click and the accept so each step is processed
	 * before the next; the screen must be MissionBoardScreen, or the clicks would land on
	 * something else.
	 */
	static void accept(String offerButton) {
		host.run("tick 2");
		assertTrue(out("key missions tap").contains("MissionBoardScreen"));
		host.run("click " + offerButton);
		host.run("tick 2");
		host.run("click accept_mission");
		host.run("close");
	}

	/** The board is seeded by the player's id and the board cycle, so the host's player is offered wool in the first cycle. */
	@Test
	void missionBoardAcceptAndClaimWoolSupplyMission() {
		accept("Supply wool");
		CompoundTag m = mission();
		assertEquals("supply", m.getString("Kind"));
		// The inventory is cleared first, so the claim depends only on the Target count of wool
		// given here.
		host.getPlayer().getInventory().clearContent();
		host.run("give minecraft:white_wool " + m.getInt("Target"));
		String claimed = out("/shinobi claim");
		assertTrue(claimed.contains("Mission complete."), claimed);
		assertTrue(mission().m_128456_());
		assertEquals(1, ShinobiMissions.stats(host.getPlayer()).getInt("Completed"));
		assertTrue(host.getPlayer().getInventory().countItem(NarutoModItems.RYO.get()) > 0);
	}

	@Test
	void claimAndAbandonRules() {
		// Failing with reason 'reset' clears any open mission, so the first claim runs with none
		// and is refused.
		ShinobiMissions.fail(host.getPlayer(), "reset");
		assertTrue(out("/shinobi claim").contains("Only the mission leader can claim."));
		accept("Supply coal");
		host.getPlayer().getInventory().clearContent();
		assertTrue(out("/shinobi claim").contains("Your squad does not have the required supplies."));
		// Failed is read before abandoning, to show that abandon adds exactly one.
		int failed = ShinobiMissions.stats(host.getPlayer()).getInt("Failed");
		assertTrue(out("/shinobi abandon").contains("Mission abandoned."));
		assertTrue(mission().m_128456_());
		assertEquals(failed + 1, ShinobiMissions.stats(host.getPlayer()).getInt("Failed"));
	}

	@Test
	void promoteRefusedAndStudyRules() {
		NarutoModVariables.PlayerVariables v = host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).orElse(null);
		v.rank = 0;
		// At rank 0 the promote command prints the next requirements, and the rank stays 0.
		assertTrue(out("/shinobi promote").contains("Next: level 5, 4 missions"));
		assertEquals(0, v.rank);
		assertTrue(out("/shinobi study no_such_jutsu").contains("This technique cannot be learned now."));
		// Picks the first jutsu that needs learning, has no other requirements and is not yet
		// known, so study depends only on Ryo and points.
		JutsuDefinition j = JutsuRegistry.getAll().stream().filter(d -> d.requiresKnownJutsu() && d.getRequirements().isEmpty()
				&& !PlayerJutsuDataAccess.knowsJutsu(host.getPlayer(), d.getId())).findFirst().orElseThrow();
		host.getPlayer().getInventory().clearContent();
		v.ninjajutsupoints = 2;
		// With 2 points and no Ryo the study is refused; once 20 Ryo are given it succeeds,
		// spending one point and all 20 Ryo.
		assertTrue(out("/shinobi study " + j.getId()).contains("Learning requires 20 Ryo and 1 jutsu point."));
		host.run("give naruto:ryo 20");
		assertTrue(out("/shinobi study " + j.getId()).contains("Learned " + j.getName()));
		assertTrue(PlayerJutsuDataAccess.knowsJutsu(host.getPlayer(), j.getId()));
		assertEquals(1, v.ninjajutsupoints);
		assertEquals(0, host.getPlayer().getInventory().countItem(NarutoModItems.RYO.get()));
	}

	@Test
	void squadCardCreatesSquadAndTrainingPageOpens() {
		host.run("tick 2");
		assertTrue(out("key squad tap").contains("SquadCardScreen"));
		host.run("tick 2");
		host.run("click create_squad");
		UUID me = host.getPlayer().getUUID();
		// leader returns the leader's id as a string; creating a squad makes the player the leader
		// of their own squad.
		assertEquals(me.toString(), ShinobiWorldData.get(host.getServer()).leader(me));
		host.run("close");
		String training = out("/shinobi training");
		assertTrue(training.contains("MissionBoardScreen"), training);
		assertTrue(out("screen").toLowerCase().contains("learn"));
		host.run("close");
	}

	@Test
	void friendshipSetGetNeedsOperatorAndTwoPlayers() {
		// A second player has to join, because friendship needs two different players.
		assertEquals(List.of("Friend joined"), host.run("join Friend"));
		ServerPlayer friend = host.getServer().getPlayerList().getPlayers().stream().filter(p -> p != host.getPlayer()).findFirst().orElseThrow();
		// At op level 0 the set command changes nothing, so the score stays 0; at level 2 the same
		// command applies.
		host.run("op 0");
		host.run("/shinobi friendship set Dev Friend 70");
		ShinobiWorldData data = ShinobiWorldData.get(host.getServer());
		assertEquals(0, data.relationship(host.getPlayer().getUUID(), friend.getUUID()).getDouble("Score"));
		host.run("op 2");
		assertTrue(out("/shinobi friendship set Dev Dev 70").contains("Choose two different players."));
		host.run("/shinobi friendship set Dev Friend 70");
		assertTrue(out("/shinobi friendship get Friend Dev").contains("friendship 70/100"));
		CompoundTag saved = data.save(new CompoundTag());
		// The score survives save and load and is read back with the two players swapped, so it
		// does not depend on their order.
		assertEquals(70, ShinobiWorldData.load(saved).relationship(friend.getUUID(), host.getPlayer().getUUID()).getDouble("Score"));
		host.run("op 0");
	}
}
