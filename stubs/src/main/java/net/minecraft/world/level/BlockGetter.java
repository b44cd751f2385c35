// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.BlockGetter, read access to blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
	BlockState m_8055_(BlockPos pos);

	default BlockState getBlockState(BlockPos pos) {
		return m_8055_(pos);
	}

	default FluidState m_6425_(BlockPos pos) {
		return m_8055_(pos).m_60819_();
	}

	default FluidState getFluidState(BlockPos pos) {
		return m_6425_(pos);
	}

	default BlockEntity m_7702_(BlockPos pos) {
		// Defaults to null here, where vanilla makes each getter implement it.
		return null;
	}

	default BlockEntity getBlockEntity(BlockPos pos) {
		return m_7702_(pos);
	}
}
