/*
 * Item with default properties only; it overrides no behaviour.
 */
package net.mcreator.naruto.item;

import net.minecraft.world.item.Item;

public class EarthDragonJutsuScrollItem extends Item {
	public EarthDragonJutsuScrollItem() {
		super(new Item.Properties());
	}
}
