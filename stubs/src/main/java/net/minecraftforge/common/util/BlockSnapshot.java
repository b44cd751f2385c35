// Stand-in for Forge 47: net.minecraftforge.common.util.BlockSnapshot, the block state at a position when taken.
package net.minecraftforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class BlockSnapshot {
	private final ResourceKey<Level> dim;
	private final LevelAccessor level;
	private final BlockPos pos;
	private final BlockState replacedBlock;

	private BlockSnapshot(ResourceKey<Level> dim, LevelAccessor level, BlockPos pos, BlockState state) {
		this.dim = dim;
		this.level = level;
		this.pos = pos.immutable();
		this.replacedBlock = state;
	}

	public static BlockSnapshot create(ResourceKey<Level> dim, LevelAccessor level, BlockPos pos) {
		return new BlockSnapshot(dim, level, pos, level.getBlockState(pos));
	}

	public ResourceKey<Level> getDimension() {
		return dim;
	}

	public LevelAccessor getLevel() {
		return level;
	}

	public BlockPos getPos() {
		return pos;
	}

	/** The state when the snapshot was taken. */
	public BlockState getReplacedBlock() {
		return replacedBlock;
	}

	/** The state in the level now. */
	public BlockState getCurrentBlock() {
		return level.getBlockState(pos);
	}
}
