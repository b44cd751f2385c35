/*
 * Tests throwing from the player's hand: right-clicking kunai and shuriken, the throw key, and the
 * black receiver that a Rinnegan jutsu puts in the hand. Each test starts from a cleared area with
 * the player facing level along +z, and, where needed, a villager 3 blocks ahead. Thrown entities
 * are looked up within 40 blocks of the shared player.
 */
package net.mcreator.naruto.throwing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.entity.BlackReceiverProjectileEntity;
import net.mcreator.naruto.entity.ThrownHeldItemEntity;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;

class ThrowingTest {
	static ExampleHost host;
	static ServerPlayer p;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
		p = host.getPlayer();
	}

	@BeforeEach
	void fresh() {
		// Discards every entity within 40 blocks except the player, so thrown items and villagers
		// from earlier tests don't show up in thrown().
		p.serverLevel().getEntitiesOfClass(Entity.class, p.getBoundingBox().inflate(40), e -> e != p).forEach(Entity::discard);
		// Yaw 0 and pitch 0 aim level along +z, at the villager that target() places at z 3.5.
		p.setYRot(0);
		p.setXRot(0);
		host.tick(20);
	}

	static Villager target() {
		Villager v = EntityType.f_20492_.m_20615_(p.serverLevel());
		v.setPos(0.5, 64, 3.5);
		p.serverLevel().addFreshEntity(v);
		return v;
	}

	static List<ThrownHeldItemEntity> thrown() {
		return p.serverLevel().getEntitiesOfClass(ThrownHeldItemEntity.class, p.getBoundingBox().inflate(40), e -> true);
	}

	@Test
	void kunaiRightClickThrowsOneAndHits() {
		Villager v = target();
		float health = v.getHealth();
		p.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow().shurikenjutsu = 50;
		p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(host.item("naruto:kunai"), 3));
		host.run("use");
		// One use throws a single kunai out of the stack of 3.
		assertEquals(2, p.getMainHandItem().getCount());
		host.run("use");
		// Using again at once throws nothing, because the cooldown is still running.
		assertEquals(2, p.getMainHandItem().getCount(), "cooldown of 10 ticks");
		host.run("tick 5");
		// Expected loss is 6 × 1.375 = 8.25.
		assertEquals(health - 6 * 1.375, v.getHealth(), 0.01, "6, and 37.5% at Shurikenjutsu 50");
		assertFalse(thrown().get(0).embedded());
	}

	@Test
	void shurikenEmbedsInTheTarget() {
		Villager v = target();
		host.run("use naruto:shuriken");
		assertTrue(p.getMainHandItem().isEmpty());
		host.run("tick 5");
		// Unlike the kunai, the shuriken stays embedded after the hit.
		assertTrue(thrown().get(0).embedded());
		assertTrue(v.getHealth() < v.getMaxHealth());
	}

	@Test
	void throwKeyThrowsTheHeldItemOrComplains() {
		p.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		// With an empty hand the key throws nothing and only sends a complaint.
		assertTrue(String.join("\n", host.run("key throw_item_in_hand tap")).contains("You need an item in your hand"));
		host.run("give naruto:ramen 1");
		p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(host.item("naruto:ramen")));
		host.run("key throw_item_in_hand tap");
		assertEquals(1, thrown().size());
		assertEquals(host.item("naruto:ramen"), thrown().get(0).getThrownItem().getItem());
	}

	@Test
	void blackReceiverIsSummonedWithRinneganAndThrown() {
		NarutoModVariables.PlayerVariables vars = p.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
		vars.chakracurrent = vars.chakramax = 500;
		p.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		// Writes slot 1 of loadout 0 through the data object; the loadout_slot_2 key casts that
		// slot once loadout 0 is selected and loadout mode is on.
		PlayerJutsuDataAccess.get(p).orElseThrow().setLoadoutSlot(0, 1, "summon_black_receiver");
		PlayerJutsuDataAccess.setSelectedLoadout(p, 0);
		host.run("key loadout_mode tap");
		// Without an active Rinnegan the cast is refused with a message, and nothing goes to the
		// hand.
		assertTrue(String.join("\n", host.run("key loadout_slot_2 tap")).contains("Active Rinnegan"));
		assertTrue(p.getMainHandItem().isEmpty());
		// These three fields together give the player an active Rinnegan at level 1 for the second
		// try.
		vars.rinnegan = 1;
		vars.rinneganactive = true;
		vars.rinneganlevel = 1;
		host.run("key loadout_slot_2 tap");
		assertEquals(host.item("naruto:black_receiver"), p.getMainHandItem().getItem());
		host.run("use");
		assertTrue(p.getMainHandItem().isEmpty());
		assertEquals(1, p.serverLevel().getEntitiesOfClass(BlackReceiverProjectileEntity.class, p.getBoundingBox().inflate(40), e -> true).size());
		// Toggles loadout mode back, because the class shares one player across all its tests.
		host.run("key loadout_mode tap");
	}
}
