/*
 * Holds one shared creative tab that the food items place themselves in; the element itself
 * registers nothing. The tab is created in a static initializer when this class is first loaded.
 */
package net.mcreator.naruto;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MCreatorFood extends naruto.ModElement {

	public MCreatorFood(naruto instance) {
		super(instance);
	}

	/**
	 * This is public and static so item constructors can read it as MCreatorFood.tab; tabfood is
	 * the label it is given.
	 */
	public static CreativeTabs tab = new CreativeTabs("tabfood") {
		@SideOnly(Side.CLIENT)
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(Blocks.field_150479_bC, (int) (1));
		}

		@SideOnly(Side.CLIENT)
		public boolean hasSearchBar() {
			return false;
		}
	};
}
