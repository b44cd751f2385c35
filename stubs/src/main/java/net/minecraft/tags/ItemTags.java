// Stand-in for Minecraft 1.20.1: net.minecraft.tags.ItemTags, only what the naruto mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
	public static final TagKey<Item> f_13167_ = create("wool");
	public static final TagKey<Item> f_13182_ = create("logs");

	private static TagKey<Item> create(String name) {
		return TagKey.create(Registries.f_256913_, new ResourceLocation("minecraft", name));
	}
}
