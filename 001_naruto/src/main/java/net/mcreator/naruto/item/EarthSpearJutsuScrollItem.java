/*
 * No behaviour beyond the base item; only default properties are set.
 */
package net.mcreator.naruto.item;

import net.minecraft.world.item.Item;

public class EarthSpearJutsuScrollItem extends Item {
	public EarthSpearJutsuScrollItem() {
		super(new Item.Properties());
	}
}
