/*
 * Registers a plain item with default properties and no custom behaviour.
 */
package net.mcreator.naruto.item;

import net.minecraft.world.item.Item;

public class FasterdojutsuDebuggerItem extends Item {
	public FasterdojutsuDebuggerItem() {
		super(new Item.Properties());
	}
}
