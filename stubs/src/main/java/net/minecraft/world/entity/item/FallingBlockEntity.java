// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.item.FallingBlockEntity, a block that falls and lands again.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
	private BlockState blockState = Blocks.f_50069_.m_49966_();
	private int time;

	public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
		super(type, level);
	}

	/** Takes the block out of the world at pos and adds it falling from there. */
	public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
		FallingBlockEntity falling = new FallingBlockEntity(EntityType.FALLING_BLOCK, level);
		falling.blockState = state;
		falling.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
		// This always leaves air; Minecraft leaves the block's fluid behind.
		level.setBlock(pos, Blocks.f_50016_.m_49966_(), 3);
		level.addFreshEntity(falling);
		return falling;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	/** Falls by its motion (gravity 0.04); on solid ground the block is placed back where it stopped. */
	@Override
	public void m_8119_() {
		baseTick();
		time++;
		if (!isNoGravity())
			setDeltaMovement(getDeltaMovement().add(0.0, -0.04, 0.0));
		double nextY = getY() + getDeltaMovement().f_82480_;
		BlockPos below = BlockPos.m_274561_(getX(), nextY, getZ());
		if (getDeltaMovement().f_82480_ < 0.0 && level().getBlockState(below).hasCollision()) {
			BlockPos rest = below.above();
			if (!level().isClientSide()) {
				if (level().getBlockState(rest).canBeReplaced())
					level().setBlock(rest, blockState, 3);
				// No item drops when the block cannot land; Minecraft may drop one.
				discard();
			}
			return;
		}
		setPos(getX() + getDeltaMovement().f_82479_, nextY, getZ() + getDeltaMovement().f_82481_);
		setDeltaMovement(getDeltaMovement().scale(0.98));
		if (!level().isClientSide() && (time > 600 || getY() < level().getMinBuildHeight()))
			discard();
	}
}
