// Stand-in for Minecraft 1.20.1: net.minecraft.tags.BlockTags, only what the naruto mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	public static final TagKey<Block> f_144274_ = create("dirt");
	public static final TagKey<Block> f_13061_ = create("base_stone_overworld");
	public static final TagKey<Block> f_13062_ = create("base_stone_nether");

	private static TagKey<Block> create(String name) {
		return TagKey.create(Registries.BLOCK, new ResourceLocation("minecraft", name));
	}
}
