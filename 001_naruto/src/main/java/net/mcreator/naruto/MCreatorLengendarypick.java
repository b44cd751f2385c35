/*
 * Defines a pickaxe item with the id lengendarypick and, on the client, links it to its inventory
 * model. The constructor adds a supplier to the shared items list of the naruto instance, so the
 * item and its tool material are built only when that supplier is called. Forge then injects the
 * registered item into the block field, and registerModels reads that field.
 */
package net.mcreator.naruto;

import java.util.HashMap;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MCreatorLengendarypick extends naruto.ModElement {
   /**
    * Stays null until Forge fills it from the registry entry naruto:lengendarypick, so the id must
    * match the name passed to setRegistryName below.
    */
   @GameRegistry.ObjectHolder("naruto:lengendarypick")
   public static final Item block = null;

   public MCreatorLengendarypick(naruto instance) {
      super(instance);
      // The addToolMaterial arguments are, in order: name, harvest level 33, 100 uses, efficiency
      // 16.5, damage 5.0 and enchantability 2.
      instance.items.add((Supplier<Item>) () -> new ItemPickaxe(EnumHelper.addToolMaterial("LENGENDARYPICK", 33, 100, 16.5F, 5.0F, 2)) {
         public Set<String> getToolClasses(ItemStack stack) {
            // Only the map's keys are returned, so the value 33 is dropped and the tool class set
            // is just pickaxe.
            HashMap ret = new HashMap();
            ret.put("pickaxe", Integer.valueOf(33));
            return ret.keySet();
         }
      }.func_77655_b("lengendarypick").setRegistryName("lengendarypick").func_77637_a(CreativeTabs.field_78040_i));
   }

   @Override
   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("naruto:lengendarypick", "inventory"));
   }
}
