/*
 * Defines a creative tab named tabnarutowepons as a static field, which is created when the class
 * loads.
 */
package net.mcreator.naruto;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MCreatorNarutowepons extends naruto.ModElement {
   public MCreatorNarutowepons(naruto instance) {
      super(instance);
   }

   public static CreativeTabs tab = new CreativeTabs("tabnarutowepons") {
      @SideOnly(Side.CLIENT)
      public ItemStack func_78016_d() {
         return new ItemStack(MCreatorKunai.block, 1);
      }

      @SideOnly(Side.CLIENT)
      public boolean hasSearchBar() {
         return false;
      }
   };
}
