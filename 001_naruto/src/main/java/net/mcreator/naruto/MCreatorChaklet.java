/*
 * Adds the chaklet food item to the mod's item list and, on the client, binds its inventory model;
 * unlike the drink items, it reports the EAT action.
 */
package net.mcreator.naruto;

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

public class MCreatorChaklet extends naruto.ModElement {
	@GameRegistry.ObjectHolder("naruto:chaklet")
	public static final Item block = null;
	public MCreatorChaklet(naruto instance) {
		super(instance);
		instance.items.add(() -> new ItemFoodCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("naruto:chaklet", "inventory"));
	}

	public static class ItemFoodCustom extends ItemFood {
		public ItemFoodCustom() {
			// Restores 4 hunger and 4 × 0.3 × 2 = 2.4 saturation; the false flag keeps it out of a
			// wolf's diet.
			super(4, 0.3f, false);
			func_77655_b("chaklet");
			setRegistryName("chaklet");
			// Duration 600 ticks is 30 seconds at 20 ticks per second; amplifier 0 is the first
			// level.
			func_185070_a(new PotionEffect(MobEffects.field_76424_c, 600, 0), 1f);
			func_77637_a(MCreatorFood.tab);
			func_77625_d(64);
		}

		@Override
		public EnumAction func_77661_b(ItemStack stack) {
			return EnumAction.EAT;
		}
	}

}
