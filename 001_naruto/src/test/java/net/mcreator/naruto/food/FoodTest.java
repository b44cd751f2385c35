/*
 * Checks consumable items by having the host player use each one and then reading effects, the
 * main-hand item and chakra. Before each test all effects are removed, chakra is set to 100 and
 * the maximum to 1000.
 */
package net.mcreator.naruto.food;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;

class FoodTest {
	static ExampleHost host;
	static ServerPlayer p;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
		p = host.getPlayer();
	}

	static NarutoModVariables.PlayerVariables vars() {
		// Unlike the nullable lookup in other tests, this throws at once when the capability is
		// missing.
		return p.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
	}

	@BeforeEach
	void fresh() {
		p.removeAllEffects();
		vars().chakramax = 1000;
		vars().chakracurrent = 100;
	}

	@Test
	void ramenGivesItsEffectAndTheBowlBack() {
		host.run("use naruto:ramen");
		MobEffectInstance effect = p.getEffect(MobEffects.f_19618_);
		assertNotNull(effect);
		assertEquals(1, effect.getAmplifier());
		assertEquals(Items.f_42399_, p.getMainHandItem().getItem());
	}

	@Test
	void medicalPillGivesItsEffectAndItsContainer() {
		host.run("use naruto:medical_pill");
		assertNotNull(p.getEffect(MobEffects.f_19601_));
		assertEquals(Items.f_42516_, p.getMainHandItem().getItem());
	}

	@Test
	void chakraPillsRestoreThirtyButNotPastTheMaximum() {
		host.run("use naruto:chakra_pills");
		// Pills add about 30, so 100 becomes 130 within a tolerance of 5.
		assertEquals(130, vars().chakracurrent, 5);
		assertTrue(p.getMainHandItem().isEmpty());
		// From 990 another 30 would reach 1020, so reading exactly 1000 shows the gain is capped
		// at chakramax.
		vars().chakracurrent = 990;
		host.run("use naruto:chakra_pills");
		assertEquals(1000, vars().chakracurrent, 0.01);
	}

	@Test
	void edibleChakraAddsOneToTwoAndAHalfThousand() {
		host.run("use naruto:edible_chakra");
		// Starting from 100, these bounds mean a gain of 1000 to 2501, which can exceed the 1000
		// maximum, so this item is not capped.
		assertTrue(vars().chakracurrent >= 1100 && vars().chakracurrent <= 2601, "chakra " + vars().chakracurrent);
	}
}
