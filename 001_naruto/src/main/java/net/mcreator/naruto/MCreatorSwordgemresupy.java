/*
 * Adds one furnace smelting recipe during Forge initialization.
 */
package net.mcreator.naruto;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class MCreatorSwordgemresupy extends naruto.ModElement {
   public MCreatorSwordgemresupy(naruto instance) {
      super(instance);
   }

   @Override
   public void init(FMLInitializationEvent event) {
      // One swordore smelts into one swordgem and gives 1.0 experience; both block fields must
      // already be injected when init runs.
      GameRegistry.addSmelting(new ItemStack(MCreatorSwordore.block, 1), new ItemStack(MCreatorSwordgem.block, 1), 1.0F);
   }
}
