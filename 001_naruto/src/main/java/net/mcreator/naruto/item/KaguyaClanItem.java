/*
 * Item whose use runs KaguyaClanRightclickedProcedure on the player and hands back the held stack.
 */
package net.mcreator.naruto.item;

import net.mcreator.naruto.procedures.KaguyaClanRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class KaguyaClanItem extends Item {
	public KaguyaClanItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		KaguyaClanRightclickedProcedure.execute(entity);
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
