// Stand-in for Forge 47: net.minecraftforge.common.ForgeMod, Forge's own registry entries the mod names.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
	/**
	 * These entries are present from class load here, unlike Forge, where they are filled in
	 * during registration.
	 */
	public static final RegistryObject<FluidType> EMPTY_TYPE = RegistryObject.present(new ResourceLocation("minecraft", "empty"), new FluidType("block.minecraft.air"));
	public static final RegistryObject<FluidType> WATER_TYPE = RegistryObject.present(new ResourceLocation("minecraft", "water"), new FluidType("block.minecraft.water"));
	public static final RegistryObject<FluidType> LAVA_TYPE = RegistryObject.present(new ResourceLocation("minecraft", "lava"), new FluidType("block.minecraft.lava"));
}
