/*
 * Defines a food item with a fixed use duration and one tooltip line. When its use finishes it
 * runs MedicalPillRightclickedProcedure and produces a new stack of Items.f_42516_. That stack is
 * either returned in place of an emptied pill stack or given to the player.
 */
package net.mcreator.naruto.item;

import java.util.List;

import net.mcreator.naruto.procedures.MedicalPillRightclickedProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MedicalPillItem extends Item {
	public MedicalPillItem() {
		super(new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(5).m_38758_(-5f).m_38765_().m_38767_()));
	}

	/**
	 * Returns 20 for every stack, whatever it holds.
	 */
	@Override
	public int m_8105_(ItemStack itemstack) {
		return 20;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);
		list.add(Component.m_237115_("item.naruto.medical_pill.description_0"));
	}

	/**
	 * retval is built before the superclass call, and that call's return value is discarded; only
	 * the pill stack's state afterwards matters. Example: if the stack is empty after the call,
	 * retval is returned in its place. If pills remain, the pill stack is returned, and for a
	 * player whose f_35937_ flag is off, retval goes to m_36054_, with m_36176_ called only when
	 * that returns false.
	 */
	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		ItemStack retval = new ItemStack(Items.f_42516_);
		super.m_5922_(itemstack, world, entity);
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		MedicalPillRightclickedProcedure.execute(entity);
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
