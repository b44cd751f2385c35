// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.projectile.ThrowableItemProjectile, only what the naruto mod uses.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
	/**
	 * The item is kept in a plain field, not in synched entity data as in Minecraft, so a change
	 * to it is never sent to clients.
	 */
	private ItemStack item = ItemStack.f_41583_;

	public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
		super(type, level);
	}

	public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
		super(type, shooter, level);
	}

	public void m_37446_(ItemStack stack) {
		item = stack.copy();
		item.m_41764_(1);
	}

	public void setItem(ItemStack stack) {
		m_37446_(stack);
	}

	protected abstract Item m_7881_();

	@Override
	public ItemStack m_7846_() {
		return item.isEmpty() ? new ItemStack(m_7881_()) : item;
	}

	public ItemStack getItem() {
		return m_7846_();
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (!item.isEmpty())
			tag.put("Item", item.save(new CompoundTag()));
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.contains("Item"))
			item = ItemStack.of(tag.getCompound("Item"));
	}
}
