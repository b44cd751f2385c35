/*
 * Lifts the living entity the caster is looking at 32 blocks straight up and holds it there for
 * 200 ticks. Over those same 200 ticks, shuffled nearby blocks from around the target's starting
 * spot are moved into a hollow spherical shell centred at the lifted point. At tick 600 the shell
 * blocks still standing are turned into falling blocks. All steps are scheduled through
 * NarutoMod.queueServerWork, and the tasks share the target's UUID, the two shuffled position
 * lists and the placedSphereBlocks set.
 */
package net.mcreator.naruto.procedures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.mcreator.naruto.NarutoMod;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class PlanetaryDevastationProcedure {

	private static final double TARGET_RANGE = 12;
	private static final int LIFT_HEIGHT = 32;
	private static final int SPHERE_RADIUS = 8;
	/**
	 * The shell keeps positions whose squared distance from its centre lies from 43 to 64
	 * inclusive, roughly 6.6 to 8 blocks out.
	 */
	private static final int INNER_RADIUS_SQUARED = 43;
	private static final int FORMATION_TIME = 200;
	/**
	 * This is well after the last move task at tick 199, so placedSphereBlocks is complete when
	 * the collapse reads it.
	 */
	private static final int COLLAPSE_TIME = 600;
	private static final int SOURCE_RADIUS = 16;
	private static final int SOURCE_VERTICAL_RANGE = 8;
	private static final int FALLING_BLOCKS_PER_TICK = 20;

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel level) {
			LivingEntity target = findLookTarget(level, entity, TARGET_RANGE);
			if (target == null)
				return;
			double originalX = target.m_20185_();
			double originalY = target.m_20186_();
			double originalZ = target.m_20189_();
			BlockPos originalCenter = target.m_20183_();
			// The shell centre is fixed from the starting position plus LIFT_HEIGHT, which is
			// exactly where the lift ends.
			BlockPos sphereCenter = BlockPos.m_274561_(originalX, originalY + LIFT_HEIGHT, originalZ);
			UUID targetUUID = target.m_20148_();
			List<BlockPos> sourceBlocks = collectSourceBlocks(level, originalCenter);
			List<BlockPos> sphereBlocks = createSpherePositions(level, sphereCenter);
			Collections.shuffle(sourceBlocks, new Random());
			Collections.shuffle(sphereBlocks, new Random());
			// Index i pairs source i with destination i, so only as many blocks move as the
			// shorter list holds; the rest of the longer list is never used.
			int blocksToMove = Math.min(sourceBlocks.size(), sphereBlocks.size());
			// Written by the move tasks and read by the collapse task; it records only
			// destinations that were actually filled.
			Set<BlockPos> placedSphereBlocks = new HashSet<>();
			for (int tick = 0; tick < FORMATION_TIME; tick++) {
				int currentTick = tick;
				NarutoMod.queueServerWork(currentTick, () -> {
					// The target is looked up again by UUID on every tick; if it is gone, not
					// living, or fails the alive check, that tick does nothing.
					Entity currentTarget = level.m_8791_(targetUUID);
					if (currentTarget instanceof LivingEntity living) {
						if (!living.m_6084_())
							return;
						// lift reaches full height after 20 ticks and is held there afterwards
						double liftProgress = Math.min(1.0D, (currentTick + 1) / 20.0D);
						// Example: tick 0 gives progress 0.05, or 1.6 blocks up; tick 9 gives 0.5,
						// or 16 blocks; from tick 19 on it gives the full 32.
						double targetY = originalY + LIFT_HEIGHT * liftProgress;
						teleportEntity(living, originalX, targetY, originalZ);
						// Motion is cleared on every tick so the target stays pinned at the
						// computed height between teleports.
						living.m_20256_(Vec3.f_82478_);
						living.f_19789_ = 0.0F;
					}
				});
			}
			for (int tick = 0; tick < FORMATION_TIME; tick++) {
				// Integer division splits the indices 0..blocksToMove into 200 consecutive slices
				// with no gaps or overlaps. For example, with 500 blocks, tick 0 moves indices
				// 0-1, tick 1 moves 2-4 and tick 2 moves 5-6; with fewer than 200 blocks some
				// ticks move none.
				int start = tick * blocksToMove / FORMATION_TIME;
				int end = (tick + 1) * blocksToMove / FORMATION_TIME;
				int delay = tick;
				NarutoMod.queueServerWork(delay, () -> {
					for (int i = start; i < end; i++) {
						BlockPos source = sourceBlocks.get(i);
						BlockPos destination = sphereBlocks.get(i);
						BlockState state = level.m_8055_(source);
						// Both ends are checked again when the task runs because the world may
						// have changed since the lists were built; a failed pair is skipped, not
						// retried.
						if (!canMoveBlock(level, source, state) || !level.m_46859_(destination))
							continue;
						// The source is cleared with flag 3 (neighbour update plus client sync),
						// while the destination is set with flag 2 (client sync only).
						level.m_7731_(source, Blocks.f_50016_.m_49966_(), 3);
						level.m_7731_(destination, state, 2);
						placedSphereBlocks.add(destination.m_7949_());
					}
				});
			}
			NarutoMod.queueServerWork(COLLAPSE_TIME, () -> {
				List<BlockPos> collapsePositions = new ArrayList<>();
				List<BlockState> collapseStates = new ArrayList<>();
				// Only blocks still present and without a block entity collapse. Their states are
				// captured here because every position is cleared before any falling block spawns.
				for (BlockPos pos : placedSphereBlocks) {
					BlockState state = level.m_8055_(pos);
					if (state.m_60795_() || level.m_7702_(pos) != null)
						continue;
					collapsePositions.add(pos.m_7949_());
					collapseStates.add(state);
				}
				// All collected positions are emptied at once, even those whose falling block
				// spawns in a later batch.
				for (BlockPos pos : collapsePositions) {
					level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
				}
				int batch = 0;
				// Batches of 20 get delays 0, 1, 2 and so on; for example, 130 blocks make seven
				// batches, the last holding 10.
				for (int start = 0; start < collapsePositions.size(); start += FALLING_BLOCKS_PER_TICK) {
					int from = start;
					int to = Math.min(start + FALLING_BLOCKS_PER_TICK, collapsePositions.size());
					int batchDelay = batch;
					NarutoMod.queueServerWork(batchDelay, () -> {
						for (int i = from; i < to; i++) {
							BlockPos pos = collapsePositions.get(i);
							BlockState state = collapseStates.get(i);
							FallingBlockEntity falling = FallingBlockEntity.m_201971_(level, pos, state);
							// Each falling block gets a random horizontal drift in [-0.04, 0.04)
							// on X and Z and a slight downward push.
							falling.m_20334_((Math.random() - 0.5) * 0.08, -0.05, (Math.random() - 0.5) * 0.08);
						}
					});
					batch++;
				}
			});
		}
	}

	/**
	 * Returns the nearest living entity other than the caster whose box, grown by 0.35, is crossed
	 * by the eye-line segment of length range; otherwise it returns null. A block hit caps the
	 * allowed distance at that block, so entities behind solid blocks are skipped. All distances
	 * are compared squared.
	 */
	private static LivingEntity findLookTarget(ServerLevel level, Entity caster, double range) {
		Vec3 start = caster.m_146892_();
		Vec3 look = caster.m_20154_().m_82541_();
		Vec3 end = start.m_82549_(look.m_82490_(range));
		HitResult blockHit = level.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster));
		double maximumDistanceSquared = range * range;
		if (blockHit.m_6662_() != HitResult.Type.MISS) {
			maximumDistanceSquared = start.m_82557_(blockHit.m_82450_());
		}
		// A coarse area: the caster's box swept along the whole look vector and widened by 1.5,
		// which the exact clip test below then narrows.
		AABB searchArea = caster.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(1.5);
		LivingEntity closest = null;
		double closestDistanceSquared = Double.MAX_VALUE;
		for (LivingEntity candidate : level.m_6443_(LivingEntity.class, searchArea, targetEntity -> targetEntity != caster && targetEntity.m_6084_())) {
			AABB targetBox = candidate.m_20191_().m_82400_(0.35);
			Optional<Vec3> hit = targetBox.m_82371_(start, end);
			if (hit.isEmpty())
				continue;
			double distanceSquared = start.m_82557_(hit.get());
			if (distanceSquared > maximumDistanceSquared)
				continue;
			if (distanceSquared < closestDistanceSquared) {
				closestDistanceSquared = distanceSquared;
				closest = candidate;
			}
		}
		return closest;
	}

	/**
	 * Collects movable blocks within a radius-16 ball, cut to 8 above and below center. For
	 * example, offset (16,0,0) gives 256 and is kept, while (12,8,8) gives 272 and is dropped. The
	 * list is returned sorted nearest first.
	 */
	private static List<BlockPos> collectSourceBlocks(ServerLevel level, BlockPos center) {
		List<BlockPos> blocks = new ArrayList<>();
		for (int dx = -SOURCE_RADIUS; dx <= SOURCE_RADIUS; dx++) {
			for (int dy = -SOURCE_VERTICAL_RANGE; dy <= SOURCE_VERTICAL_RANGE; dy++) {
				for (int dz = -SOURCE_RADIUS; dz <= SOURCE_RADIUS; dz++) {
					double distanceSquared = dx * dx + dy * dy + dz * dz;
					if (distanceSquared > SOURCE_RADIUS * SOURCE_RADIUS)
						continue;
					BlockPos pos = center.m_7918_(dx, dy, dz);
					BlockState state = level.m_8055_(pos);
					if (canMoveBlock(level, pos, state)) {
						blocks.add(pos.m_7949_());
					}
				}
			}
		}
		blocks.sort(Comparator.comparingDouble(pos -> pos.m_123331_(center)));
		return blocks;
	}

	/**
	 * Keeps only positions that are empty when the spell starts; each one is checked again when a
	 * block is placed there.
	 */
	private static List<BlockPos> createSpherePositions(ServerLevel level, BlockPos center) {
		List<BlockPos> positions = new ArrayList<>();
		for (int dx = -SPHERE_RADIUS; dx <= SPHERE_RADIUS; dx++) {
			for (int dy = -SPHERE_RADIUS; dy <= SPHERE_RADIUS; dy++) {
				for (int dz = -SPHERE_RADIUS; dz <= SPHERE_RADIUS; dz++) {
					int distanceSquared = dx * dx + dy * dy + dz * dz;
					if (distanceSquared > SPHERE_RADIUS * SPHERE_RADIUS || distanceSquared < INNER_RADIUS_SQUARED)
						continue;
					BlockPos pos = center.m_7918_(dx, dy, dz);
					if (level.m_46859_(pos)) {
						positions.add(pos.m_7949_());
					}
				}
			}
		}
		return positions;
	}

	/**
	 * Rejects air, any state holding a fluid, blocks with a block entity, blocks with negative
	 * destroy speed, and five specific block types.
	 */
	private static boolean canMoveBlock(ServerLevel level, BlockPos pos, BlockState state) {
		if (state.m_60795_())
			return false;
		if (!state.m_60819_().m_76178_())
			return false;
		if (level.m_7702_(pos) != null)
			return false;
		if (state.m_60800_(level, pos) < 0.0F)
			return false;
		if (state.m_60713_(Blocks.f_50752_))
			return false;
		if (state.m_60713_(Blocks.f_50375_))
			return false;
		if (state.m_60713_(Blocks.f_50257_))
			return false;
		if (state.m_60713_(Blocks.f_50258_))
			return false;
		if (state.m_60713_(Blocks.f_50142_))
			return false;
		return true;
	}

	/**
	 * Players are moved through their connection, keeping their current yaw and pitch; other
	 * entities are moved directly.
	 */
	private static void teleportEntity(Entity entity, double x, double y, double z) {
		if (entity instanceof ServerPlayer player) {
			player.f_8906_.m_9774_(x, y, z, player.m_146908_(), player.m_146909_());
		} else {
			entity.m_6021_(x, y, z);
		}
	}
}
