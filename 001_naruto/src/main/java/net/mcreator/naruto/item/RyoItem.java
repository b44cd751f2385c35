package net.mcreator.naruto.item;

import net.minecraft.world.item.Item;

/**
 * Currency item; missions pay it and studying spends it.
 */
public class RyoItem extends Item {
	/**
	 * This is a plain item with default properties; it defines no behaviour of its own.
	 */
	public RyoItem() {
		super(new Item.Properties());
	}
}
