/*
 * Item with no use override; its only effect comes from the swing hook.
 */
package net.mcreator.naruto.item;

import net.mcreator.naruto.procedures.GunbaiEntitySwingsItemProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Swinging the fan runs its wind push procedure.
 */
public class GunbaiItem extends Item {
	public GunbaiItem() {
		super(new Item.Properties());
	}

	/**
	 * The base result is computed first and returned unchanged, so the procedure runs on every
	 * swing whatever that result is.
	 */
	@Override
	public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity) {
		boolean retval = super.onEntitySwing(itemstack, entity);
		GunbaiEntitySwingsItemProcedure.execute(entity);
		return retval;
	}
}
