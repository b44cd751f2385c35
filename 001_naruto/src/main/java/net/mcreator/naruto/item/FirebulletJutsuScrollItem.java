/*
 * Item with no overridden methods, built with default properties.
 */
package net.mcreator.naruto.item;

import net.minecraft.world.item.Item;

public class FirebulletJutsuScrollItem extends Item {
	public FirebulletJutsuScrollItem() {
		super(new Item.Properties());
	}
}
