/*
 * Plain item with default properties; it adds no behaviour.
 */
package net.mcreator.naruto.item;

import net.minecraft.world.item.Item;

public class FireballJutsuScrollItem extends Item {
	public FireballJutsuScrollItem() {
		super(new Item.Properties());
	}
}
