/*
 * Builds a sword-type item on an anonymous Tier of fixed values. Using the item runs
 * BlackReceiverThrowProcedure for the player and then hands back the held stack unchanged.
 */
package net.mcreator.naruto.item;

import net.mcreator.naruto.procedures.BlackReceiverThrowProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class BlackReceiverItem extends SwordItem {
	public BlackReceiverItem() {
		// The tier is created inline on each constructor call, so each of its methods returns a
		// fixed value and no state is shared with other items.
		super(new Tier() {
			public int m_6609_() {
				return 8;
			}

			public float m_6624_() {
				return 1f;
			}

			public float m_6631_() {
				return 2f;
			}

			public int m_6604_() {
				return 0;
			}

			public int m_6601_() {
				return 0;
			}

			public Ingredient m_6282_() {
				return Ingredient.f_43901_;
			}
		}, 3, -2f, new Item.Properties());
	}

	/**
	 * The procedure runs before the held stack is read. The outcome wrapped around that stack
	 * depends only on the level's m_5776_ flag, not on anything the procedure did.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		BlackReceiverThrowProcedure.execute(entity);
		ItemStack itemstack = entity.m_21120_(hand);
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
