/*
 * Defines a food item whose properties come from a FoodProperties builder and whose tooltip adds
 * one translated description line. When its use completes, the superclass handling runs first,
 * then EdibleChakraPlayerFinishesUsingItemProcedure acts on the entity.
 */
package net.mcreator.naruto.item;

import java.util.List;

import net.mcreator.naruto.procedures.EdibleChakraPlayerFinishesUsingItemProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class EdibleChakraItem extends Item {
	public EdibleChakraItem() {
		super(new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(10).m_38758_(10f).m_38765_().m_38767_()));
	}

	/**
	 * Keeps the superclass tooltip lines and appends the translation key after them.
	 */
	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		list.add(Component.m_237115_("item.naruto.edible_chakra.description_0"));
	}

	/**
	 * The stack from the superclass call is captured before the procedure runs and is returned as
	 * is, so the procedure does not change which stack comes back.
	 */
	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		EdibleChakraPlayerFinishesUsingItemProcedure.execute(entity);
		return retval;
	}
}
