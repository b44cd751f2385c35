/*
 * Defines the AM1 armor material and queues chest, leg and boot armor items built from it onto the
 * mod instance's item list, all placed in the MCreatorAromr tab. The static ObjectHolder fields
 * are null in source and are filled by Forge once items with the matching registry names are
 * registered. Other elements, such as the smelting recipes, read them only after that point. On
 * the client, registerModels binds each of the three items to its inventory model.
 */
package net.mcreator.naruto;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MCreatorAm1 extends naruto.ModElement {
	@GameRegistry.ObjectHolder("naruto:am1helmet")
	public static final Item helmet = null;
	@GameRegistry.ObjectHolder("naruto:am1body")
	public static final Item body = null;
	@GameRegistry.ObjectHolder("naruto:am1legs")
	public static final Item legs = null;
	@GameRegistry.ObjectHolder("naruto:am1boots")
	public static final Item boots = null;
	public MCreatorAm1(naruto instance) {
		super(instance);
		// Forge arguments in order: name, texture prefix, durability factor 35, per-slot
		// protection indexed feet, legs, chest, head, enchantability 9, no equip sound, toughness
		// 0. Chest durability is 16 × 35 = 560.
		ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("AM1", "naruto:teikoku kit__", 35, new int[]{2, 9, 16, 7}, 9, null,
				0.0F);
		instance.items.add(() -> new ItemArmor(enuma, 0, EntityEquipmentSlot.CHEST).func_77655_b("am1body").setRegistryName("am1body")
				.func_77637_a(MCreatorAromr.tab));
		instance.items.add(() -> new ItemArmor(enuma, 0, EntityEquipmentSlot.LEGS).func_77655_b("am1legs").setRegistryName("am1legs")
				.func_77637_a(MCreatorAromr.tab));
		instance.items.add(() -> new ItemArmor(enuma, 0, EntityEquipmentSlot.FEET).func_77655_b("am1boots").setRegistryName("am1boots")
				.func_77637_a(MCreatorAromr.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("naruto:am1body", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("naruto:am1legs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("naruto:am1boots", "inventory"));
	}

}
