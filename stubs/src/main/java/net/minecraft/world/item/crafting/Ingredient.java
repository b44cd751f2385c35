// Stand-in for Minecraft 1.20.1: net.minecraft.world.item.crafting.Ingredient, a set of accepted items.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient f_43901_ = new Ingredient(List.of());
	private final List<Item> items;

	private Ingredient(List<Item> items) {
		this.items = items;
	}

	public static Ingredient m_43929_(ItemLike... items) {
		return new Ingredient(java.util.Arrays.stream(items).map(ItemLike::asItem).toList());
	}

	public boolean test(ItemStack stack) {
		// Empty stacks never match here, though vanilla's empty ingredient accepts them.
		return stack != null && !stack.m_41619_() && items.contains(stack.m_41720_());
	}
}
