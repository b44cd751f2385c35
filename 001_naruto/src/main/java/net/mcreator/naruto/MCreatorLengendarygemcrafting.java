/*
 * Adds one smelting recipe during initialization, which turns one Lengendaryore into one legendary
 * gem and gives 1 experience.
 */
package net.mcreator.naruto;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class MCreatorLengendarygemcrafting extends naruto.ModElement {

	public MCreatorLengendarygemcrafting(naruto instance) {
		super(instance);
	}

	@Override
	public void init(FMLInitializationEvent event) {
		GameRegistry.addSmelting(new ItemStack(MCreatorLengendaryore.block, (int) (1)),
				new ItemStack(MCreatorLegendarygem.block, (int) (1)), 1f);
	}
}
