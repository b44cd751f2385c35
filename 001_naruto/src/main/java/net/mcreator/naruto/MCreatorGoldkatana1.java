/*
 * Registers a sword named goldkatana1 in the MCreatorNarutowepons tab. A queued factory builds an
 * anonymous ItemSword subclass on the GOLDKATANA1 tool material. Forge injects the registered item
 * into block, and the client hook binds it to its inventory model.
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

public class MCreatorGoldkatana1 extends naruto.ModElement {
	/**
	 * This is filled by Forge after registration and is null before that, so the model hook has to
	 * run later.
	 */
	@GameRegistry.ObjectHolder("naruto:goldkatana1")
	public static final Item block = null;

	public MCreatorGoldkatana1(naruto instance) {
		super(instance);
		// The material has harvest level 1, 100 uses, efficiency 4, damage 20 and enchantability
		// 2; ItemSword adds 3 to the material damage, giving 23.
		instance.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("GOLDKATANA1", 1, 100, 4f, 20, 2)) {
			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// Only the key set of a map built on each call is returned, so every stack reports
				// exactly the class sword.
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("sword", 1);
				return ret.keySet();
			}
		}.func_77655_b("goldkatana1").setRegistryName("goldkatana1").func_77637_a(MCreatorNarutowepons.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// This is client-only and uses the injected item; metadata 0 gets the goldkatana1
		// inventory variant.
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("naruto:goldkatana1", "inventory"));
	}
}
