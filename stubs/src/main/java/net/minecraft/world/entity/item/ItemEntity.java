// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.item.ItemEntity, a dropped item stack.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;
	private int pickupDelay;
	private int age;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		this.item = stack;
	}

	public ItemStack getItem() {
		return item;
	}

	public void setItem(ItemStack stack) {
		this.item = stack;
	}

	public void setPickUpDelay(int ticks) {
		this.pickupDelay = ticks;
	}

	/** Goes into the player's inventory once the pickup delay is over; gone when all of it was taken. */
	@Override
	public void m_6123_(Player player) {
		if (level().isClientSide() || pickupDelay > 0 || item.isEmpty())
			return;
		player.getInventory().add(item);
		if (item.isEmpty())
			discard();
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Counts down and ages every tick here; Minecraft holds a pickup delay of 32767 and an age
		// of -32768 fixed, so the item is never picked up or never despawns.
		if (pickupDelay > 0)
			pickupDelay--;
		if (!level().isClientSide() && (++age >= 6000 || item.isEmpty()))
			discard();
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.putInt("Age", age);
		tag.putInt("PickupDelay", pickupDelay);
		if (!item.isEmpty())
			tag.put("Item", item.save(new CompoundTag()));
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		age = tag.getInt("Age");
		pickupDelay = tag.getInt("PickupDelay");
		item = tag.contains("Item") ? ItemStack.of(tag.getCompound("Item")) : ItemStack.f_41583_;
	}
}
