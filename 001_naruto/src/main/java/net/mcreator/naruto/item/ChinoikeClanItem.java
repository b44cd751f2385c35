/*
 * Using this item passes the player to ChinoikeClanRightclickedProcedure; the item keeps default
 * properties and no state.
 */
package net.mcreator.naruto.item;

import net.mcreator.naruto.procedures.ChinoikeClanRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ChinoikeClanItem extends Item {
	public ChinoikeClanItem() {
		super(new Item.Properties());
	}

	/**
	 * Each use calls the procedure once, on whatever side runs this method, then returns the
	 * hand's stack with the flag from world.m_5776_().
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		ChinoikeClanRightclickedProcedure.execute(entity);
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
