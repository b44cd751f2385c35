/*
 * Holds the armor creative tab that the armor elements place their items in; the tab shows a
 * one-item stack of MCreatorAm1.helmet and has no search bar.
 */
package net.mcreator.naruto;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MCreatorAromr extends naruto.ModElement {
	public MCreatorAromr(naruto instance) {
		super(instance);
	}

	public static CreativeTabs tab = new CreativeTabs("tabaromr") {
		@SideOnly(Side.CLIENT)
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(MCreatorAm1.helmet, (int) (1));
		}

		@SideOnly(Side.CLIENT)
		@Override
		public boolean hasSearchBar() {
			return false;
		}
	};
}
