/*
 * During init, adds a smelting recipe turning one AM1 leg armor into seven MCreatorLegendarygem
 * items with 1 experience; both ObjectHolder fields must already be filled.
 */
package net.mcreator.naruto;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class MCreatorArmer1legs extends naruto.ModElement {
	public MCreatorArmer1legs(naruto instance) {
		super(instance);
	}
	
	@Override
	public void init(FMLInitializationEvent event) {
		GameRegistry.addSmelting(new ItemStack(MCreatorAm1.legs, (int) 1), new ItemStack(MCreatorLegendarygem.block, (int) (7)), 1F);
	}
}
