// Stand-in for Minecraft 1.20.1: net.minecraft.tags.DamageTypeTags, only what the naruto mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
	public static final TagKey<DamageType> f_268738_ = create("bypasses_invulnerability");
	public static final TagKey<DamageType> f_268745_ = create("is_fire");

	private static TagKey<DamageType> create(String name) {
		return TagKey.create(Registries.f_268580_, new ResourceLocation("minecraft", name));
	}
}
