/*
 * Plain item with default properties and no overridden behavior of its own.
 */
package net.mcreator.naruto.item;

import net.minecraft.world.item.Item;

public class MudwallJutsuScrollItem extends Item {
	public MudwallJutsuScrollItem() {
		super(new Item.Properties());
	}
}
