/*
 * Queues a sword item, emerladikatana, onto the mod's item list in the MCreatorNarutowepons tab,
 * and binds its inventory model on the client. Its getToolClasses builds a one-entry map only to
 * return the key set, so the item reports the single tool class sword.
 */
package net.mcreator.naruto;

import java.util.HashMap;
import java.util.Set;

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

public class MCreatorEmerladiKatana extends naruto.ModElement {
	@GameRegistry.ObjectHolder("naruto:emerladikatana")
	public static final Item block = null;
	public MCreatorEmerladiKatana(naruto instance) {
		super(instance);
		// The arguments match the v2 katana except damage 30, so the sword deals 3 + 30 = 33.
		instance.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("EMERLADIKATANA", 1, 100, 4f, 30f, 2)) {
			@Override
			public Set<String> getToolClasses(ItemStack itemstack) {
				HashMap<String, Integer> ret = new HashMap<String, Integer>();
				ret.put("sword", 1);
				return ret.keySet();
			}
		}.func_77655_b("emerladikatana").setRegistryName("emerladikatana").func_77637_a(MCreatorNarutowepons.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("naruto:emerladikatana", "inventory"));
	}

}
