/*
 * Checks the shadow clone key, its sneak menu, scroll casts and limbo clones against the shared
 * ExampleHost player. fresh runs before each test and undoes what earlier tests left: it closes
 * any screen, stops sneaking, discards owned clones, clears both clone cooldowns, relearns both
 * techniques and refills chakra. clones counts only entities of a given type within 8 blocks that
 * the player owns, and each test reads its results through it.
 */
package net.mcreator.naruto.clones;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.entity.LimboCloneEntity;
import net.mcreator.naruto.entity.ShadowCloneEntity;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

class ShadowCloneTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	static NarutoModVariables.PlayerVariables vars() {
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
	}

	static <T extends Entity> List<T> clones(Class<T> type) {
		// The filter casts to ShadowCloneEntity, so the type passed in must be that class or a
		// subclass of it.
		return host.getPlayer().serverLevel().getEntitiesOfClass(type, host.getPlayer().getBoundingBox().inflate(8), e -> host.getPlayer().getUUID().equals(((ShadowCloneEntity) e).getOwnerUUID()));
	}

	@BeforeEach
	void fresh() {
		host.run("close");
		host.run("sneak off");
		clones(ShadowCloneEntity.class).forEach(Entity::discard);
		host.tick();
		// A cooldown of 0 clears any cooldown a previous cast started.
		PlayerJutsuDataAccess.startCooldown(host.getPlayer(), "shadow_clone", 0);
		PlayerJutsuDataAccess.startCooldown(host.getPlayer(), "multi_shadow_clone", 0);
		PlayerJutsuDataAccess.learnJutsu(host.getPlayer(), "shadow_clone");
		PlayerJutsuDataAccess.learnJutsu(host.getPlayer(), "multi_shadow_clone");
		vars().chakracurrent = vars().chakramax = 1000;
		vars().prodigy = false; // a prodigy (a 1% roll) pays less chakra, needs less mastery and awakens faster
	}

	@Test
	void sneakingKeyOpensMenuWhoseButtonsPickTheCloneType() {
		host.tick();
		host.run("sneak on");
		// While the player is sneaking, the same key opens the clone menu instead of casting.
		assertTrue(String.join("\n", host.run("key shadow_clone_jutsu tap")).contains("CloneTechniqueMenuScreen"));
		// Each button sets a clone type, with button_mulit giving 3, button_double 2 and
		// button_single 1, and none of them spawns a clone.
		host.run("click button_mulit");
		assertEquals(3.0, vars().shadowclonetype);
		host.run("click button_double");
		assertEquals(2.0, vars().shadowclonetype);
		host.run("click button_single");
		assertEquals(1.0, vars().shadowclonetype);
		assertTrue(clones(ShadowCloneEntity.class).isEmpty());
		host.run("close");
		host.run("sneak off");
		host.run("key shadow_clone_jutsu tap");
		// Once the menu is closed and sneaking stops, the key casts the last type picked, 1, which
		// gives one clone.
		assertEquals(1, clones(ShadowCloneEntity.class).size(), "the key casts the picked technique");
	}

	@Test
	void menuButtonsStayHiddenWithoutTheTechnique() {
		PlayerJutsuDataAccess.forgetJutsu(host.getPlayer(), "shadow_clone");
		PlayerJutsuDataAccess.forgetJutsu(host.getPlayer(), "multi_shadow_clone");
		vars().shadowclonetype = 1;
		host.tick();
		host.run("sneak on");
		host.run("key shadow_clone_jutsu tap");
		// Without either technique every button reports itself inactive, and the clone type stays
		// at 1.
		for (String button : new String[] { "button_mulit", "button_double", "button_single" })
			assertTrue(String.join("\n", host.run("click " + button)).contains("inactive"));
		assertEquals(1.0, vars().shadowclonetype);
	}

	@Test
	void keyCastsTheChosenCloneCountAndClonesExpire() {
		vars().shadowclonetype = 1;
		host.run("key shadow_clone_jutsu tap");
		assertEquals(1, clones(ShadowCloneEntity.class).size());
		// A single clone costs about 20 chakra: 1000 falls to 980, within a tolerance of 1.
		assertEquals(980, vars().chakracurrent, 1);
		// The shadow_clone cooldown is cleared so the next key press is not refused.
		PlayerJutsuDataAccess.startCooldown(host.getPlayer(), "shadow_clone", 0);
		vars().shadowclonetype = 2;
		host.run("key shadow_clone_jutsu tap");
		// Type 2 adds two clones to the one already out, for a total of 3.
		assertEquals(3, clones(ShadowCloneEntity.class).size());
		vars().shadowclonetype = 3;
		// Type 3 with 3 clones out is refused at the clone limit and spawns none.
		assertTrue(String.join("\n", host.run("key shadow_clone_jutsu tap")).contains("Clone limit"));
		assertEquals(3, clones(ShadowCloneEntity.class).size());
		// 600 ticks are enough for every clone to expire; with none left, type 3 succeeds and
		// brings out 5.
		host.run("tick 600");
		assertTrue(clones(ShadowCloneEntity.class).isEmpty());
		host.run("key shadow_clone_jutsu tap");
		assertEquals(5, clones(ShadowCloneEntity.class).size());
	}

	@Test
	void scrollCastsOneCloneWithinTheGate() {
		assertTrue(String.join("\n", host.run("use naruto:shadow_clone_scroll")).contains("Shadow Clone Jutsu"));
		assertEquals(1, clones(ShadowCloneEntity.class).size());
		// Each following step clears the gate that stopped the step before, so cooldown, chakra
		// and learning are tested one at a time, and none of them adds a clone.
		assertTrue(String.join("\n", host.run("use naruto:shadow_clone_scroll")).contains("Cooldown"));
		PlayerJutsuDataAccess.startCooldown(host.getPlayer(), "shadow_clone", 0);
		// 5 chakra is below the cost of one clone.
		vars().chakracurrent = 5;
		assertTrue(String.join("\n", host.run("use naruto:shadow_clone_scroll")).contains("Not enough chakra"));
		PlayerJutsuDataAccess.forgetJutsu(host.getPlayer(), "shadow_clone");
		vars().chakracurrent = 1000;
		assertTrue(String.join("\n", host.run("use naruto:shadow_clone_scroll")).contains("not learned"));
		assertEquals(1, clones(ShadowCloneEntity.class).size());
	}

	@Test
	void limboCastFromLoadoutSpawnsALimboClone() {
		vars().rinnegan = 3;
		vars().rinneganactive = true;
		vars().rinneganlevel = 5;
		// Slot 0 of loadout 0 holds limbo, and once loadout mode is on, the loadout_slot_1 key is
		// what casts it.
		PlayerJutsuDataAccess.get(host.getPlayer()).orElseThrow().setLoadoutSlot(0, 0, "limbo");
		PlayerJutsuDataAccess.setSelectedLoadout(host.getPlayer(), 0);
		host.run("key loadout_mode tap");
		host.run("key loadout_slot_1 tap");
		List<LimboCloneEntity> limbo = clones(LimboCloneEntity.class);
		assertEquals(1, limbo.size());
		// The limbo clone must be gone within 300 ticks.
		host.run("tick 300");
		assertTrue(clones(LimboCloneEntity.class).isEmpty());
	}
}
