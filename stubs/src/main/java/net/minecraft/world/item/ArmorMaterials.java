// Stand-in for Minecraft 1.20.1: net.minecraft.world.item.ArmorMaterials, only what the naruto mod uses.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.crafting.Ingredient;

public enum ArmorMaterials implements ArmorMaterial {
	NETHERITE("netherite", 37, new int[]{3, 6, 8, 3}, 15, 3.0F, 0.1F);

	private static final int[] HEALTH_PER_SLOT = {13, 15, 16, 11};
	private final String name;
	private final int durabilityMultiplier;
	private final int[] defense;
	private final int enchantmentValue;
	private final float toughness;
	private final float knockbackResistance;

	ArmorMaterials(String name, int durabilityMultiplier, int[] defense, int enchantmentValue, float toughness, float knockbackResistance) {
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.defense = defense;
		this.enchantmentValue = enchantmentValue;
		this.toughness = toughness;
		this.knockbackResistance = knockbackResistance;
	}

	private static int index(ArmorItem.Type type) {
		return 3 - type.ordinal();
	}

	public int m_266425_(ArmorItem.Type type) {
		return HEALTH_PER_SLOT[index(type)] * durabilityMultiplier;
	}

	public int m_7366_(ArmorItem.Type type) {
		return defense[index(type)];
	}

	public int m_6646_() {
		return enchantmentValue;
	}

	public SoundEvent m_7344_() {
		return SoundEvents.f_11678_;
	}

	public Ingredient m_6230_() {
		// The same fixed ingredient is returned, while Minecraft repairs netherite armour with
		// netherite ingots.
		return Ingredient.f_43901_;
	}

	public String m_6082_() {
		return name;
	}

	public float m_6651_() {
		return toughness;
	}

	public float m_6649_() {
		return knockbackResistance;
	}
}
