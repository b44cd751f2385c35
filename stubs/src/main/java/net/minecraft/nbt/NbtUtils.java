// Stand-in for Minecraft 1.20.1: net.minecraft.nbt.NbtUtils, only what the naruto mod uses.
package net.minecraft.nbt;

import java.util.Map;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class NbtUtils {
	public static CompoundTag writeBlockState(BlockState state) {
		CompoundTag tag = new CompoundTag();
		tag.putString("Name", String.valueOf(ForgeRegistries.BLOCKS.getKey(state.m_60734_())));
		Map<String, String> values = state.propertyValues();
		if (!values.isEmpty()) {
			CompoundTag properties = new CompoundTag();
			values.forEach(properties::putString);
			tag.put("Properties", properties);
		}
		return tag;
	}

	public static BlockState readBlockState(HolderGetter<Block> blocks, CompoundTag tag) {
		ResourceLocation name = ResourceLocation.tryParse(tag.getString("Name"));
		// The HolderGetter argument is ignored and the block comes from ForgeRegistries.BLOCKS,
		// while Minecraft resolves it through the given getter.
		Block block = name == null ? null : ForgeRegistries.BLOCKS.getValue(name);
		if (block == null)
			return Blocks.f_50016_.m_49966_();
		BlockState state = block.m_49966_();
		CompoundTag properties = tag.getCompound("Properties");
		for (String key : properties.getAllKeys())
			state = state.withPropertyValue(key, properties.getString(key));
		return state;
	}
}
