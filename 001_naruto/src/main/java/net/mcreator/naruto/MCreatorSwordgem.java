/*
 * Defines a plain item named swordgem in a vanilla creative tab and links its inventory model on
 * the client. MCreatorSwordgemresupy uses it as the output of a smelting recipe. The constructor
 * adds a supplier to the instance's items list, and Forge injects the registered item into block
 * after registration.
 */
package net.mcreator.naruto;

import java.util.function.Supplier;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MCreatorSwordgem extends naruto.ModElement {
   /**
    * Stays null until Forge injects naruto:swordgem; MCreatorSwordgemresupy also reads this field.
    */
   @GameRegistry.ObjectHolder("naruto:swordgem")
   public static final Item block = null;

   public MCreatorSwordgem(naruto instance) {
      super(instance);
      instance.items.add((Supplier<Item>) () -> new MCreatorSwordgem.ItemCustom());
   }

   @Override
   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("naruto:swordgem", "inventory"));
   }

   public static class ItemCustom extends Item {
      public ItemCustom() {
         // These fields are set in the constructor, so every swordgem instance gets the same
         // values.
         this.func_77656_e(0);
         this.field_77777_bU = 64;
         this.func_77655_b("swordgem");
         this.setRegistryName("swordgem");
         this.func_77637_a(CreativeTabs.field_78026_f);
      }

      /**
       * This method and the two overrides below return fixed values, 0, 0 and 1.0F, and ignore
       * their stack and block-state arguments.
       */
      public int func_77619_b() {
         return 0;
      }

      public int func_77626_a(ItemStack itemStack) {
         return 0;
      }

      public float func_150893_a(ItemStack itemStack, IBlockState state) {
         return 1.0F;
      }
   }
}
