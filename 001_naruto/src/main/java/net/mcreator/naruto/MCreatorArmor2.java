/*
 * Defines the ARMOR2 material and queues a full set of helmet, chest, leg and boot armor items
 * onto the mod instance's item list, all placed in the MCreatorAromr tab. The four ObjectHolder
 * fields are null until Forge registers items with the matching names. On the client,
 * registerModels reads these fields to bind each item to its inventory model, so it must run after
 * registration.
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

public class MCreatorArmor2 extends naruto.ModElement {
	@GameRegistry.ObjectHolder("naruto:armor2helmet")
	public static final Item helmet = null;
	@GameRegistry.ObjectHolder("naruto:armor2body")
	public static final Item body = null;
	@GameRegistry.ObjectHolder("naruto:armor2legs")
	public static final Item legs = null;
	@GameRegistry.ObjectHolder("naruto:armor2boots")
	public static final Item boots = null;
	public MCreatorArmor2(naruto instance) {
		super(instance);
		// Per-slot protection is indexed feet, legs, chest, head, giving boots 2, legs 5, chest 6
		// and helmet 2. Durability factor 25 gives a chest of 16 × 25 = 400 uses.
		ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("ARMOR2", "naruto:oio de shinigami__", 25, new int[]{2, 5, 6, 2},
				9, null, 0.0F);
		// Each lambda builds its piece only when invoked; all four pieces share the one material
		// created above.
		instance.items.add(() -> new ItemArmor(enuma, 0, EntityEquipmentSlot.HEAD).func_77655_b("armor2helmet").setRegistryName("armor2helmet")
				.func_77637_a(MCreatorAromr.tab));
		instance.items.add(() -> new ItemArmor(enuma, 0, EntityEquipmentSlot.CHEST).func_77655_b("armor2body").setRegistryName("armor2body")
				.func_77637_a(MCreatorAromr.tab));
		instance.items.add(() -> new ItemArmor(enuma, 0, EntityEquipmentSlot.LEGS).func_77655_b("armor2legs").setRegistryName("armor2legs")
				.func_77637_a(MCreatorAromr.tab));
		instance.items.add(() -> new ItemArmor(enuma, 0, EntityEquipmentSlot.FEET).func_77655_b("armor2boots").setRegistryName("armor2boots")
				.func_77637_a(MCreatorAromr.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("naruto:armor2helmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("naruto:armor2body", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("naruto:armor2legs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("naruto:armor2boots", "inventory"));
	}

}
