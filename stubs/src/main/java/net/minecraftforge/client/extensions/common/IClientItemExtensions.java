// Stand-in for Forge 47: net.minecraftforge.client.extensions.common.IClientItemExtensions, an item's client hooks (armor models).
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
	default HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
		return original;
	}

	/**
	 * Returns the humanoid model as is; Forge also copies the original's pose onto a different
	 * returned model.
	 */
	default Model getGenericArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
		return getHumanoidArmorModel(entity, stack, slot, original);
	}
}
