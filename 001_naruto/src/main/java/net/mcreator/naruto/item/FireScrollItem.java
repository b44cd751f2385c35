/*
 * Use item that passes both the player and the held stack to FireScrollRightclickedProcedure, then
 * returns that stack.
 */
package net.mcreator.naruto.item;

import net.mcreator.naruto.procedures.FireScrollRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireScrollItem extends Item {
	public FireScrollItem() {
		super(new Item.Properties());
	}

	/**
	 * The procedure gets the same stack object that is then returned, so any change it makes to
	 * the stack is what the caller receives.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		FireScrollRightclickedProcedure.execute(entity, itemstack);
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
