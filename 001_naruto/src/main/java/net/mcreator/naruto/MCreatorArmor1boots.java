/*
 * During init, registers smelting of one AM1 boot into four MCreatorLegendarygem items for 1
 * experience; it relies on both ObjectHolder fields being set by then.
 */
package net.mcreator.naruto;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class MCreatorArmor1boots extends naruto.ModElement {
	public MCreatorArmor1boots(naruto instance) {
		super(instance);
	}
	
	@Override
	public void init(FMLInitializationEvent event) {
		GameRegistry.addSmelting(new ItemStack(MCreatorAm1.boots, (int) 1), new ItemStack(MCreatorLegendarygem.block, (int) (4)), 1F);
	}
}
