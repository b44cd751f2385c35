/*
 * Base item with default properties and no overridden methods.
 */
package net.mcreator.naruto.item;

import net.minecraft.world.item.Item;

public class EarthpitJutsuScrollItem extends Item {
	public EarthpitJutsuScrollItem() {
		super(new Item.Properties());
	}
}
