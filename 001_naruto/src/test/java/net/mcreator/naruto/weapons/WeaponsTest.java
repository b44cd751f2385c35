/*
 * Checks the mod's melee weapons on a shared host player. Every listed blade must be a SwordItem
 * whose hit at Kenjutsu 50 removes the expected health. The gunbai and the open skadi fan must
 * push a villager ahead to a z speed of 1.6. Each test begins with every other entity within 40
 * blocks discarded and the player at yaw 0, facing +z, where villager(z) places the targets.
 */
package net.mcreator.naruto.weapons;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;

class WeaponsTest {
	static ExampleHost host;
	static ServerPlayer p;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
		p = host.getPlayer();
	}

	@BeforeEach
	void fresh() {
		p.serverLevel().getEntitiesOfClass(Entity.class, p.getBoundingBox().inflate(40), e -> e != p).forEach(Entity::discard);
		p.setYRot(0);
		host.tick();
	}

	static Villager villager(double z) {
		Villager v = EntityType.f_20492_.m_20615_(p.serverLevel());
		v.setPos(0.5, 64, z);
		p.serverLevel().addFreshEntity(v);
		return v;
	}

	@Test
	void everyBladeIsATierSwordDealingItsDamageWithKenjutsu() {
		List<Item> blades = List.of("shinobi_blade", "shinobi_blade_2", "iron_tanto", "grass_cutter_white", "grass_cutter_black", "katana_basic", "katana_pink", "katana_red",
				"katana_white", "savage_blade", "stone_cutter", "tobirama_blade", "zoro_blade", "knight_sword", "iron_claw").stream().map(id -> host.item("naruto:" + id)).toList();
		NarutoModVariables.PlayerVariables vars = p.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
		vars.kenjutsu = 50;
		vars.damage = 2; // a high rolled attack would kill the villager before all its damage counts
		// The expected damage below counts only kenjutsu, so taijutsu is set to 0.
		vars.taijutsu = 0;
		host.run("tick 20");
		for (Item blade : blades) {
			assertInstanceOf(SwordItem.class, blade);
			p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(blade));
			// A fresh villager for each blade, so every hit is measured from full health.
			Villager v = villager(1.5);
			float before = v.getHealth();
			host.run("attack");
			// hand + 3 + tier 2; kenjutsu 50 adds half of 50%
			assertEquals((p.getAttributeValue(Attributes.f_22281_) + 5) * 1.25, before - v.getHealth(), 0.01, blade.toString());
			v.discard();
		}
	}

	@Test
	void gunbaiSwingPushesWhatIsAhead() {
		// One villager ahead at z 2.5 and one behind at z -3.5, to show that the push only reaches
		// what is in front.
		Villager ahead = villager(2.5), behind = villager(-3.5);
		p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(host.item("naruto:gunbai")));
		host.run("swing");
		assertEquals(1.6, ahead.getDeltaMovement().z, 0.01);
		assertEquals(0, behind.getDeltaMovement().z, 0.01);
	}

	@Test
	void skadiFanOpensAndClosesOnUseAndPushesOnlyWhenOpen() {
		Villager ahead = villager(2.5);
		p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(host.item("naruto:skadi_fan")));
		// While the fan is closed, its swing pushes nothing.
		host.run("swing");
		assertEquals(0, ahead.getDeltaMovement().z, 0.01);
		host.run("use");
		// Use toggles the open flag in the stack's tag, and the next use clears it again.
		assertTrue(p.getMainHandItem().getTag().getBoolean("open"));
		host.run("swing");
		assertEquals(1.6, ahead.getDeltaMovement().z, 0.01);
		host.run("use");
		assertFalse(p.getMainHandItem().getTag().getBoolean("open"));
	}
}
