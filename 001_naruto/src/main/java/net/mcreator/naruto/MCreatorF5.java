/*
 * Defines a drinkable food item registered as f5. A queued factory builds ItemFoodCustom, Forge
 * injects the registered instance into block, and the client hook binds that instance to the f5
 * inventory model. The item grants 4 hunger, carries one potion effect of 600 ticks, and sits in
 * the MCreatorFood tab with a stack size of 64.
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

public class MCreatorF5 extends naruto.ModElement {
	/**
	 * Forge fills this field after registration; before that it is null, so model registration has
	 * to come later.
	 */
	@GameRegistry.ObjectHolder("naruto:f5")
	public static final Item block = null;

	public MCreatorF5(naruto instance) {
		super(instance);
		// Adding a supplier rather than an instance delays construction until the item list is
		// read.
		instance.items.add(() -> new ItemFoodCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("naruto:f5", "inventory"));
	}

	public static class ItemFoodCustom extends ItemFood {
		public ItemFoodCustom() {
			// 4 hunger points with a 0.3 modifier restores 4 × 0.3 × 2 = 2.4 saturation; false
			// means wolves do not treat it as food.
			super(4, 0.3F, false);
			func_77655_b("f5");
			setRegistryName("f5");
			// The duration is 600 ticks (30 seconds at 20 ticks per second) and the amplifier is
			// 0, which is level I.
			func_185070_a(new PotionEffect(MobEffects.field_76441_p, 600, 0), 1.0F);
			func_77848_i();
			this.func_77637_a(MCreatorFood.tab);
			this.func_77625_d(64);
		}

		@Override
		public EnumAction func_77661_b(ItemStack par1ItemStack) {
			return EnumAction.DRINK;
		}
	}
}
