/*
 * Defines a creative tab named tabportletab as a static field, created at class load, whose icon
 * is a vanilla block.
 */
package net.mcreator.naruto;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MCreatorPortletab extends naruto.ModElement {
   public MCreatorPortletab(naruto instance) {
      super(instance);
   }

   public static CreativeTabs tab = new CreativeTabs("tabportletab") {
      @SideOnly(Side.CLIENT)
      public ItemStack func_78016_d() {
         return new ItemStack(Blocks.field_150330_I, 1);
      }

      @SideOnly(Side.CLIENT)
      public boolean hasSearchBar() {
         return false;
      }
   };
}
