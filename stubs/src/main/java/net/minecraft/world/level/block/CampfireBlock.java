// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.block.CampfireBlock, a block with a LIT state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CampfireBlock extends Block {
	public CampfireBlock(BlockBehaviour.Properties properties) {
		super(properties);
		m_49959_(stateDefinition.any().m_61124_(BlockStateProperties.f_61443_, true));
	}

	/**
	 * Only LIT is defined here; the real campfire also has facing, signal fire and waterlogged
	 * properties.
	 */
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(BlockStateProperties.f_61443_);
	}
}
