// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.material.FlowingFluid, a fluid with source and flowing forms (no flow).
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public abstract class FlowingFluid extends Fluid {
	public static final IntegerProperty f_75948_ = BlockStateProperties.LEVEL_FLOWING;

	public abstract Fluid m_5615_();

	public abstract Fluid m_5613_();

	protected abstract void m_6292_(LevelAccessor level, BlockPos pos, BlockState state);

	protected static int m_76092_(FluidState state) {
		// There is no falling flag here; the real method adds 8 for falling fluid.
		return state.m_76170_() ? 0 : 8 - Math.min(state.m_76186_(), 8);
	}
}
