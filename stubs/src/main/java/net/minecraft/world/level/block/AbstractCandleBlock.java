// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.block.AbstractCandleBlock, only what the naruto mod uses.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class AbstractCandleBlock extends Block {
	protected AbstractCandleBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}
