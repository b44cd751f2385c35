// Stand-in for Minecraft 1.20.1: net.minecraft.tags.FluidTags, only what the naruto mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public class FluidTags {
	public static final TagKey<Fluid> f_13131_ = create("water");
	public static final TagKey<Fluid> LAVA = create("lava");

	private static TagKey<Fluid> create(String name) {
		return TagKey.create(Registries.f_256808_, new ResourceLocation("minecraft", name));
	}
}
