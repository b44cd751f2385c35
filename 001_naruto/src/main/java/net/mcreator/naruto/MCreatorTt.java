/*
 * Defines a sword item with id tt in the MCreatorBosswepons tab, using a tool material named TT,
 * and links its inventory model on the client. The item is built lazily through a supplier on the
 * instance's items list, and Forge injects it into block afterwards.
 */
package net.mcreator.naruto;

import java.util.HashMap;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MCreatorTt extends naruto.ModElement {
   /**
    * Stays null until Forge injects the item registered as tt.
    */
   @GameRegistry.ObjectHolder("naruto:tt")
   public static final Item block = null;

   public MCreatorTt(naruto instance) {
      super(instance);
      // Same as the t sword except the damage argument, 74.0 here against 95.5; the material is
      // added again each time the supplier runs.
      instance.items.add((Supplier<Item>) () -> new ItemSword(EnumHelper.addToolMaterial("TT", 1, 100, 4.0F, 74.0F, 2)) {
         public Set<String> getToolClasses(ItemStack stack) {
            // Only the key is returned, so the tool class set is just sword.
            HashMap ret = new HashMap();
            ret.put("sword", Integer.valueOf(1));
            return ret.keySet();
         }
      }.func_77655_b("tt").setRegistryName("tt").func_77637_a(MCreatorBosswepons.tab));
   }

   @Override
   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      // Runs only on the client; it maps metadata 0 to naruto:tt with the inventory variant.
      ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("naruto:tt", "inventory"));
   }
}
