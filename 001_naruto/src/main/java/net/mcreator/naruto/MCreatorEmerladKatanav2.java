/*
 * Queues a sword item, emerladkatanav2, onto the mod's item list in the MCreatorNarutowepons tab,
 * and binds its inventory model on the client. The sword is built on its own tool material, and
 * the ObjectHolder field stays null until Forge registers the item.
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

public class MCreatorEmerladKatanav2 extends naruto.ModElement {
	@GameRegistry.ObjectHolder("naruto:emerladkatanav2")
	public static final Item block = null;
	public MCreatorEmerladKatanav2(naruto instance) {
		super(instance);
		// Material arguments: harvest level 1, 100 uses, efficiency 4, damage 35, enchantability
		// 2. A sword adds 3 to the material damage, giving 38.
		instance.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("EMERLADKATANAV2", 1, 100, 4f, 35f, 2)) {
			@Override
			public Set<String> getToolClasses(ItemStack itemstack) {
				HashMap<String, Integer> ret = new HashMap<String, Integer>();
				ret.put("sword", 1);
				return ret.keySet();
			}
		}.func_77655_b("emerladkatanav2").setRegistryName("emerladkatanav2").func_77637_a(MCreatorNarutowepons.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("naruto:emerladkatanav2", "inventory"));
	}

}
