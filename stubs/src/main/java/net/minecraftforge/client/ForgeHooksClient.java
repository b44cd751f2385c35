// Stand-in for Forge 47: net.minecraftforge.client.ForgeHooksClient, only what the naruto mod uses.
package net.minecraftforge.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;

public class ForgeHooksClient {
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T extends LivingEntity> void copyModelProperties(HumanoidModel<T> original, HumanoidModel<?> replacement) {
		original.m_102872_((HumanoidModel) replacement);
	}
}
