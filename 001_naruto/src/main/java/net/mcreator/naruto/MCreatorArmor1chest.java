/*
 * At init, adds a furnace recipe that smelts one AM1 chest piece into eight MCreatorLegendarygem
 * items, granting 1 experience.
 */
package net.mcreator.naruto;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class MCreatorArmor1chest extends naruto.ModElement {
	public MCreatorArmor1chest(naruto instance) {
		super(instance);
	}
	
	@Override
	public void init(FMLInitializationEvent event) {
		GameRegistry.addSmelting(new ItemStack(MCreatorAm1.body, (int) 1), new ItemStack(MCreatorLegendarygem.block, (int) (8)), 1F);
	}
}
