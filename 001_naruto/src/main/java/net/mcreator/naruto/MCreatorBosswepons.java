/*
 * Holds a creative tab labelled tabbosswepons. Its icon is a one-item stack of the vanilla item
 * Items.field_151072_bj, and the tab shows no search bar.
 */
package net.mcreator.naruto;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MCreatorBosswepons extends naruto.ModElement {
	public MCreatorBosswepons(naruto instance) {
		super(instance);
	}

	public static CreativeTabs tab = new CreativeTabs("tabbosswepons") {
		@SideOnly(Side.CLIENT)
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(Items.field_151072_bj, (int) (1));
		}

		@SideOnly(Side.CLIENT)
		@Override
		public boolean hasSearchBar() {
			return false;
		}
	};
}
