package net.mcreator.naruto.item;

import net.mcreator.naruto.procedures.SkadiFanEntitySwingsItemProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Right-click opens or closes the fan: it flips the stack's "open" tag, which the
 * naruto:skadi_fan_open item property also reads. Swinging it pushes with wind only while open.
 */
public class SkadiFanItem extends Item {
	public SkadiFanItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// Each use flips the flag, so two uses in a row leave the fan as it was.
		itemstack.m_41784_().m_128379_("open", !itemstack.m_41784_().m_128471_("open"));
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}

	@Override
	public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity) {
		// The parent result is taken first and returned unchanged, so the procedure cannot cancel
		// the swing.
		boolean retval = super.onEntitySwing(itemstack, entity);
		SkadiFanEntitySwingsItemProcedure.execute(entity);
		return retval;
	}
}
