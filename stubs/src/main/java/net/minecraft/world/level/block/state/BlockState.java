// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.block.state.BlockState, one state of a block.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState extends StateHolder<Block, BlockState> {
	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		super(owner, values);
	}

	public Block m_60734_() {
		return owner;
	}

	public boolean m_60713_(Block block) {
		return owner == block;
	}

	public boolean is(Block block) {
		return m_60713_(block);
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return TagKey.contains(tag, ForgeRegistries.BLOCKS.getKey(owner));
	}

	public boolean is(TagKey<Block> tag) {
		return m_204336_(tag);
	}

	public boolean m_60795_() {
		// Only this one block counts as air here; the real state reads an air flag from its
		// block's properties.
		return owner == Blocks.f_50016_;
	}

	public boolean isAir() {
		return m_60795_();
	}

	public FluidState m_60819_() {
		return owner.m_5888_(this);
	}

	public FluidState getFluidState() {
		return m_60819_();
	}

	public boolean canBeReplaced() {
		return m_60795_() || owner instanceof LiquidBlock || owner == Blocks.f_50083_ || owner == Blocks.f_50084_;
	}

	public float m_60800_(BlockGetter level, BlockPos pos) {
		return owner.properties().destroyTime;
	}

	public float getExplosionResistance(BlockGetter level, BlockPos pos, Explosion explosion) {
		return owner.properties().explosionResistance;
	}

	public MapColor m_284242_(BlockGetter level, BlockPos pos) {
		return owner.properties().mapColor;
	}

	public boolean hasCollision() {
		return !m_60795_() && owner.properties().hasCollision && !(owner instanceof LiquidBlock);
	}

	public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
		// Any colliding block gets a full cube here; the real method returns the block's own
		// shape, such as a slab's half cube.
		return hasCollision() ? Shapes.block() : Shapes.empty();
	}

	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
		return m_60812_(level, pos);
	}

	public boolean m_60804_(BlockGetter level, BlockPos pos) {
		return hasCollision() && owner.properties().canOcclude;
	}

	public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
		return hasCollision();
	}
}
