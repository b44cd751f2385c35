// Stand-in for Minecraft 1.20.1: net.minecraft.core.particles.BlockParticleOption, only what the naruto mod uses.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
	/**
	 * Type and state are dropped here; Minecraft keeps both.
	 */
	public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
	}
}
