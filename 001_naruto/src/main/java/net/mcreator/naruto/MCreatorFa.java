/*
 * Defines an eaten food item registered as fa, with no potion effect. As with the other food
 * items, a queued factory builds ItemFoodCustom, Forge injects the registered instance into block,
 * and the client hook maps it to the fa inventory model. It gives more hunger than the drinkable
 * items, stacks to 64 and sits in the MCreatorFood tab.
 */
package net.mcreator.naruto;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MCreatorFa extends naruto.ModElement {
	/**
	 * This stays null until Forge injects the registered fa item after registration.
	 */
	@GameRegistry.ObjectHolder("naruto:fa")
	public static final Item block = null;

	public MCreatorFa(naruto instance) {
		super(instance);
		instance.items.add(() -> new ItemFoodCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("naruto:fa", "inventory"));
	}

	public static class ItemFoodCustom extends ItemFood {
		public ItemFoodCustom() {
			// 9 hunger points with a 0.3 modifier adds 9 × 0.3 × 2 = 5.4 saturation per item;
			// false means it is not wolf food.
			super(9, 0.3F, false);
			func_77655_b("fa");
			setRegistryName("fa");

			this.func_77637_a(MCreatorFood.tab);
			this.func_77625_d(64);
		}

		@Override
		public EnumAction func_77661_b(ItemStack par1ItemStack) {
			return EnumAction.EAT;
		}
	}
}
