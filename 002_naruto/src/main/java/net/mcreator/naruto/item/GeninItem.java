/*
 * Abstract armour item whose constructor builds an anonymous ArmorMaterial from fixed tables and
 * constants; Helmet and Boots only pick the HEAD or FEET slot, pass properties with their tab, and
 * return one texture path.
 */
package net.mcreator.naruto.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class GeninItem extends ArmorItem {
	public GeninItem(EquipmentSlot slot, Item.Properties properties) {
		// A new material object is made on each constructor call, so Helmet and Boots each hold
		// their own identical copy.
		super(new ArmorMaterial() {
			public int m_7366_(EquipmentSlot slot) {
				// Indexes a four-entry table by slot.m_20749_() and multiplies by 17, e.g. index 2
				// gives 16 * 17 = 272; an index outside 0 to 3 throws
				// ArrayIndexOutOfBoundsException.
				return new int[] { 13, 15, 16, 11 }[slot.m_20749_()] * 17;
			}

			public int m_7365_(EquipmentSlot slot) {
				// Same indexing without the multiplier, so index 0 yields 4.
				return new int[] { 4, 5, 6, 2 }[slot.m_20749_()];
			}

			public int m_6646_() {
				return 15;
			}

			public SoundEvent m_7344_() {
				return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_elytra"));
			}

			public Ingredient m_6230_() {
				return Ingredient.f_43901_;
			}

			public String m_6082_() {
				return "genin";
			}

			public float m_6651_() {
				return 0.5f;
			}

			public float m_6649_() {
				return 0.0f;
			}
		}, slot, properties);
	}

	public static class Helmet extends GeninItem {
		public Helmet() {
			super(EquipmentSlot.HEAD, new Item.Properties().m_41491_(CreativeModeTab.f_40757_));
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			// Returns the same path whatever the slot or type argument; Boots below returns it
			// too.
			return "naruto:textures/models/armor/armour__1_layer_1.png";
		}
	}

	public static class Boots extends GeninItem {
		public Boots() {
			super(EquipmentSlot.FEET, new Item.Properties().m_41491_(CreativeModeTab.f_40757_));
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "naruto:textures/models/armor/armour__1_layer_1.png";
		}
	}
}
