/*
 * Plain item with default properties and no behaviour of its own.
 */
package net.mcreator.naruto.item;

import net.minecraft.world.item.Item;

public class EarthCoffinJutsuScrollItem extends Item {
	public EarthCoffinJutsuScrollItem() {
		super(new Item.Properties());
	}
}
