/*
 * Puts mod armor on the host's shared player by using each item. The test then checks the slot the
 * piece lands in and the texture path getArmorTexture reports. wear is the common step: it fails
 * the test unless the used item is the one now in the given slot, and it hands back the texture
 * for further checks.
 */
package net.mcreator.naruto.armor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.outfits.OutfitCatalog;
import net.mcreator.naruto.stats.StatService;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

class ArmorTest {
	static ExampleHost host;
	static ServerPlayer p;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
		p = host.getPlayer();
	}

	/** Right-clicks the piece on and returns what the worn piece's texture is. */
	static String wear(String id, EquipmentSlot slot) {
		Item item = host.item(id);
		// The host's use command equips the piece, and the assert below proves it ended up in the
		// expected slot.
		host.run("use " + id);
		ItemStack worn = p.getItemBySlot(slot);
		assertEquals(item, worn.getItem(), id);
		return worn.getItem().getArmorTexture(worn, p, slot, null);
	}

	@Test
	void headbandsMaskAndRobeAreWornInTheirSlots() {
		for (String colour : new String[] { "black", "blue", "red", "green" }) {
			wear("naruto:headband_" + colour + "_leaf_helmet", EquipmentSlot.HEAD);
			wear("naruto:rogue_headband_" + colour + "_leaf_helmet", EquipmentSlot.HEAD);
		}
		assertEquals("naruto:textures/entities/obito_orange_mask.png", wear("naruto:obito_orange_mask_helmet", EquipmentSlot.HEAD));
		assertNotNull(wear("naruto:dark_robe_chestplate", EquipmentSlot.CHEST));
		assertNotNull(wear("naruto:dark_robe_leggings", EquipmentSlot.LEGS));
	}

	@Test
	void everyCatalogOutfitHasThreeWearablePiecesWhoseTextureShowsWear() {
		assertFalse(OutfitCatalog.ENTRIES.isEmpty());
		for (OutfitCatalog.Entry e : OutfitCatalog.ENTRIES) {
			// Each outfit's jacket must show its catalog name followed by " Top".
			assertEquals(e.name() + " Top", new ItemStack(host.item("naruto:" + e.id() + "_jacket")).getHoverName().getString());
			assertTrue(wear("naruto:" + e.id() + "_jacket", EquipmentSlot.CHEST).endsWith(e.id() + "_jacket.png"));
			// Pants and boots are checked only for landing in their slots.
			wear("naruto:" + e.id() + "_pants", EquipmentSlot.LEGS);
			wear("naruto:" + e.id() + "_boots", EquipmentSlot.FEET);
		}
		// a hit of 400 wears each worn piece by 100, over a tenth of the jacket's durability
		p.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElse(null).health = 1000;
		// The raised health stat is applied before healing, so getMaxHealth already reflects it
		// when the player is set to full.
		StatService.apply(p);
		p.setHealth(p.getMaxHealth());
		assertTrue(p.hurt(p.damageSources().m_269264_(), 400));
		// The chest now holds the jacket of the last catalog entry, because wear asserted that
		// each entry's jacket took the chest slot in turn.
		ItemStack jacket = p.getItemBySlot(EquipmentSlot.CHEST);
		assertTrue(jacket.getItem().getArmorTexture(jacket, p, EquipmentSlot.CHEST, null).endsWith("_jacket_wear_1.png"));
	}

	@Test
	void tenRogueUniformsOfThreePiecesAreWearable() {
		for (int i = 0; i < 10; i++) {
			// The %02d format gives ids from rogue_uniform_00_ through rogue_uniform_09_.
			String id = String.format("naruto:rogue_uniform_%02d_", i);
			assertTrue(wear(id + "jacket", EquipmentSlot.CHEST).contains("rogue_uniforms/rogue_uniform_"));
			wear(id + "pants", EquipmentSlot.LEGS);
			wear(id + "boots", EquipmentSlot.FEET);
			// Boots must also be ArmorItem instances, not just items that end up in the feet slot.
			assertInstanceOf(ArmorItem.class, host.item(id + "boots"));
		}
	}
}
