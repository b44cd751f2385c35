/*
 * Defines a creative tab named taboreblocks as a static field, which is created when the class
 * loads.
 */
package net.mcreator.naruto;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MCreatorOreblocks extends naruto.ModElement {
   public MCreatorOreblocks(naruto instance) {
      super(instance);
   }

   public static CreativeTabs tab = new CreativeTabs("taboreblocks") {
      @SideOnly(Side.CLIENT)
      public ItemStack func_78016_d() {
         return new ItemStack(MCreatorLengendaryblock.block, 1);
      }

      @SideOnly(Side.CLIENT)
      public boolean hasSearchBar() {
         return false;
      }
   };
}
