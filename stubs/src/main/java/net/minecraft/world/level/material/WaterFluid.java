// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.material.WaterFluid, the water fluid (no flow).
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;

public abstract class WaterFluid extends FlowingFluid {
	public Fluid m_5615_() {
		return Fluids.FLOWING_WATER;
	}

	public Fluid m_5613_() {
		return Fluids.WATER;
	}

	/**
	 * Gives the same item as the empty fluid here; the real water fluid gives a water bucket.
	 */
	public Item m_6859_() {
		return Items.f_41852_;
	}

	protected BlockState m_5804_(FluidState state) {
		return Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, m_76092_(state));
	}

	public boolean m_6212_(Fluid fluid) {
		return fluid == Fluids.WATER || fluid == Fluids.FLOWING_WATER;
	}

	protected void m_6292_(LevelAccessor level, BlockPos pos, BlockState state) {
	}

	public FluidType getFluidType() {
		return ForgeMod.WATER_TYPE.get();
	}
}
