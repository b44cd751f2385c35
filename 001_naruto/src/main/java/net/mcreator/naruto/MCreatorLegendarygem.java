/*
 * Registers a plain item named legendarygem in a vanilla creative tab. The item is built from
 * ItemCustom through a queued factory, and the registered instance is injected into block for the
 * client model hook. ItemCustom fixes its settings in the constructor and overrides three methods
 * with constant results. The smelting recipe in MCreatorLengendarygemcrafting reads block as its
 * output.
 */
package net.mcreator.naruto;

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

public class MCreatorLegendarygem extends naruto.ModElement {
	/**
	 * This is null until Forge injects the registered item, and both the model hook and the
	 * smelting recipe read it.
	 */
	@GameRegistry.ObjectHolder("naruto:legendarygem")
	public static final Item block = null;

	public MCreatorLegendarygem(naruto instance) {
		super(instance);
		instance.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("naruto:legendarygem", "inventory"));
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			this.func_77656_e(0);
			// Assigns 64 directly to the inherited field instead of going through a setter.
			this.field_77777_bU = 64;
			this.func_77655_b("legendarygem");
			setRegistryName("legendarygem");
			// This places the item in a vanilla tab field, not in one of the mod's own tabs.
			this.func_77637_a(CreativeTabs.field_78026_f);
		}

		/**
		 * This override and the one below ignore their stack argument and always return 0.
		 */
		@Override
		public int func_77619_b() {
			return 0;
		}

		@Override
		public int func_77626_a(ItemStack par1ItemStack) {
			return 0;
		}

		@Override
		public float func_150893_a(ItemStack par1ItemStack, IBlockState par2Block) {
			return 1F;
		}
	}
}
