/*
 * Adds a drinkable food item, applecider, to the mod's item list and, on the client, binds its
 * inventory model. The ObjectHolder field stays null until Forge registers an item named
 * naruto:applecider, which is the registry name the ItemFoodCustom constructor sets.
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

public class MCreatorApplecider extends naruto.ModElement {
	@GameRegistry.ObjectHolder("naruto:applecider")
	public static final Item block = null;
	public MCreatorApplecider(naruto instance) {
		super(instance);
		// Queues a factory rather than an instance; each call of the lambda builds a new
		// ItemFoodCustom.
		instance.items.add(() -> new ItemFoodCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("naruto:applecider", "inventory"));
	}

	public static class ItemFoodCustom extends ItemFood {
		public ItemFoodCustom() {
			// Gives 4 hunger points with modifier 0.3, restoring 4 × 0.3 × 2 = 2.4 saturation;
			// false means wolves will not eat it.
			super(4, 0.3f, false);
			func_77655_b("applecider");
			setRegistryName("applecider");
			func_185070_a(new PotionEffect(MobEffects.field_180152_w, 600, 0), 1f);
			func_77637_a(MCreatorFood.tab);
			func_77625_d(64);
		}

		@Override
		public EnumAction func_77661_b(ItemStack stack) {
			return EnumAction.DRINK;
		}
	}

}
