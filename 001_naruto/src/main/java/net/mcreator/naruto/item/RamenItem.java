/*
 * Defines an uncommon-rarity food item with a fixed use duration and a tooltip line. When its use
 * finishes it runs RamenPlayerFinishesUsingItemProcedure and produces a new stack of
 * Items.f_42399_. That stack replaces an emptied ramen stack, or otherwise is passed to the
 * player.
 */
package net.mcreator.naruto.item;

import java.util.List;

import net.mcreator.naruto.procedures.RamenPlayerFinishesUsingItemProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class RamenItem extends Item {
	public RamenItem() {
		super(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41489_((new FoodProperties.Builder()).m_38760_(5).m_38758_(10f).m_38765_().m_38767_()));
	}

	/**
	 * Returns 42 for every stack, independent of its contents.
	 */
	@Override
	public int m_8105_(ItemStack itemstack) {
		return 42;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		list.add(Component.m_237115_("item.naruto.ramen.description_0"));
	}

	/**
	 * The superclass return value is ignored, and emptiness is tested on the original stack after
	 * the procedure has run. Example: last ramen eaten means the empty stack is swapped for
	 * retval. Otherwise the ramen stack is kept, and a player without the f_35937_ flag gets
	 * retval through m_36054_, or m_36176_ when that returns false.
	 */
	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack retval = new ItemStack(Items.f_42399_);
		super.m_5922_(itemstack, world, entity);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		RamenPlayerFinishesUsingItemProcedure.execute(entity);
		if (itemstack.m_41619_()) {
			return retval;
		} else {
			if (entity instanceof Player player) {
				if (!player.m_150110_().f_35937_ && !player.m_150109_().m_36054_(retval)) {
					player.m_36176_(retval, false);
				}
			}
			return itemstack;
		}
	}
}
