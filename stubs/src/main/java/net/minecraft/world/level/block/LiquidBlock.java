// Stand-in for Minecraft 1.20.1 with Forge 47: net.minecraft.world.level.block.LiquidBlock, a block holding a fluid.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
	public static final IntegerProperty f_54688_ = BlockStateProperties.LEVEL;
	private final Supplier<? extends FlowingFluid> supplier;

	public LiquidBlock(Supplier<? extends FlowingFluid> fluid, BlockBehaviour.Properties properties) {
		super(properties);
		this.supplier = fluid;
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(f_54688_);
	}

	public FlowingFluid getFluid() {
		return supplier.get();
	}

	public FluidState m_5888_(BlockState state) {
		int level = state.m_61143_(f_54688_);
		FlowingFluid fluid = getFluid();
		if (level == 0)
			return fluid.m_5613_().m_76145_();
		// Levels 8 and above give a flowing amount of 1 here (level 9: 8 - 8 = 0, raised to 1),
		// where the real block gives a falling flowing state of amount 8.
		int amount = 8 - Math.min(level, 8);
		return fluid.m_5615_().m_76145_().m_61124_(FlowingFluid.f_75948_, Math.max(1, amount));
	}

	public ItemStack m_142598_(LevelAccessor level, BlockPos pos, BlockState state) {
		if (state.m_61143_(f_54688_) == 0) {
			level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
			return new ItemStack(getFluid().m_6859_());
		}
		return ItemStack.f_41583_;
	}
}
