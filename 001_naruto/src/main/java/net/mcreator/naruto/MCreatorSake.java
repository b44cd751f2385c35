/*
 * Defines a drink item named sake that gives a potion effect and plays the drinking animation, and
 * links its inventory model on the client. The constructor adds a supplier to the instance's items
 * list, so the item is built only when that list is consumed. Forge then injects the registered
 * item into block for registerModels.
 */
package net.mcreator.naruto;

import java.util.function.Supplier;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MCreatorSake extends naruto.ModElement {
   /**
    * Stays null until Forge injects the item registered as sake.
    */
   @GameRegistry.ObjectHolder("naruto:sake")
   public static final Item block = null;

   public MCreatorSake(naruto instance) {
      super(instance);
      instance.items.add((Supplier<Item>) () -> new MCreatorSake.ItemFoodCustom());
   }

   @Override
   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("naruto:sake", "inventory"));
   }

   public static class ItemFoodCustom extends ItemFood {
      public ItemFoodCustom() {
         // Food amount 4 and saturation 0.3; false marks it as not wolf food.
         super(4, 0.3F, false);
         this.func_77655_b("sake");
         this.setRegistryName("sake");
         // The effect lasts 600 ticks, which is 30 seconds at 20 ticks per second, at amplifier 0;
         // whiskey and wodka use the same effect.
         this.func_185070_a(new PotionEffect(MobEffects.field_76431_k, 600, 0), 1.0F);
         this.func_77848_i();
         // Placed in MCreatorFood.tab, which must already exist when this constructor runs.
         this.func_77637_a(MCreatorFood.tab);
         this.func_77625_d(64);
      }

      /**
       * Returns DRINK for every stack.
       */
      public EnumAction func_77661_b(ItemStack itemStack) {
         return EnumAction.DRINK;
      }
   }
}
