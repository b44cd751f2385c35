/*
 * Plain item with default properties and no overridden behavior of its own.
 */
package net.mcreator.naruto.item;

import net.minecraft.world.item.Item;

public class MultiShadowCloneScrollItem extends Item {
	public MultiShadowCloneScrollItem() {
		super(new Item.Properties());
	}
}
