/*
 * Opens a temporary pit 2.5 blocks ahead of the caster along its horizontal facing. It finds the
 * first solid, fluid-free block at most 4 blocks below that point and requires it to be an
 * accepted earth surface. Every non-air, fluid-free block in a 3x3 column 4 deep under it is
 * recorded and set to air, except block entities and blocks with negative hardness. The recorded
 * states are written back after CLOSE_DELAY through NarutoMod.queueServerWork, using the map
 * captured by the task.
 */
package net.mcreator.naruto.procedures;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.naruto.NarutoMod;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FloorOpeningTechniqueProcedure {

  private static final int CLOSE_DELAY = 20; // 1 second until terrain regenerates

  public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
    if (entity == null)
      return;

    if (!(world instanceof ServerLevel level))
      return;

    Vec3 look = entity.m_20154_();
    Vec3 horizontalLook = new Vec3(look.f_82479_, 0, look.f_82481_);

    // Looking almost straight up or down leaves a near-zero horizontal vector with no usable
    // direction, so the method returns early.
    if (horizontalLook.m_82556_() < 0.001)
      return;

    horizontalLook = horizontalLook.m_82541_();

    // Example: facing +X exactly, the hole centre is at the entity's x + 2.5 with z unchanged.
    double holeX = entity.m_20185_() + horizontalLook.f_82479_ * 2.5;
    double holeZ = entity.m_20189_() + horizontalLook.f_82481_ * 2.5;

    // The search starts at the entity's feet height, not at the given y.
    BlockPos center = findGround(level, holeX, entity.m_20186_(), holeZ);
    if (center == null)
      return;

    BlockState topState = level.m_8055_(center);
    // Only the centre block is checked against the earth list; the other cells are filtered only
    // by the air, fluid, block-entity and hardness checks.
    if (!isValidEarthSurface(topState))
      return;

    // Save blocks and create trapdoor hole
    Map<BlockPos, BlockState> savedBlocks = new HashMap<>();

    for (int dx = -1; dx <= 1; dx++) {
      for (int dz = -1; dz <= 1; dz++) {
        for (int depth = 0; depth < 4; depth++) { // Dig 4 blocks deep for a visible trap
          // Depth 0 is the centre's own level, so the pit spans the centre's y down to y − 3.
          BlockPos pos = center.m_7918_(dx, -depth, dz);
          BlockState state = level.m_8055_(pos);

          if (!state.m_60795_() && state.m_60819_().m_76178_()) {
            // Don't destroy block entities or unbreakable blocks
            if (level.m_7702_(pos) != null)
              continue;
            if (state.m_60800_(level, pos) < 0)
              continue; // Don't touch unbreakable/bedrock

            savedBlocks.put(pos.m_7949_(), state);
          }
        }
      }
    }

    // When nothing is removable, no blocks change and no restore task is queued.
    if (savedBlocks.isEmpty())
      return;

    // Clear the trapdoor
    for (BlockPos pos : savedBlocks.keySet()) {
      // Only positions recorded in the map are cleared, so skipped cells stay in place.
      level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); // Flag 3 to ensure it updates
    }

    // Use NarutoMod's internal scheduler
    NarutoMod.queueServerWork(CLOSE_DELAY, () -> {
      // Saved states are written back whatever occupies those positions by then, so anything
      // placed into the pit in the meantime is replaced.
      for (Map.Entry<BlockPos, BlockState> entry : savedBlocks.entrySet()) {
        level.m_7731_(entry.getKey(), entry.getValue(), 3); // Flag 3 to ensure it updates
      }
    });
  }

  /**
   * Checks the start position and the 4 below it, returning the first that is neither air nor
   * fluid-holding. Example: feet at y=64 in air over solid ground at 63 gives 63. It returns null
   * when all five checks fail.
   */
  private static BlockPos findGround(ServerLevel level, double x, double y, double z) {
    BlockPos start = BlockPos.m_274561_(x, y, z);
    for (int down = 0; down <= 4; down++) {
      BlockPos pos = start.m_6625_(down);
      BlockState state = level.m_8055_(pos);
      if (!state.m_60795_() && state.m_60819_().m_76178_()) {
        return pos;
      }
    }
    return null;
  }

  /**
   * Accepts a state in any of three block tags or equal to one of ten listed blocks, and rejects
   * everything else.
   */
  private static boolean isValidEarthSurface(BlockState state) {
    // Terrain blocks
    if (state.m_204336_(BlockTags.f_144274_))
      return true;
    if (state.m_60713_(Blocks.f_220864_))
      return true;
    if (state.m_60713_(Blocks.f_220843_))
      return true;
    if (state.m_60713_(Blocks.f_220844_))
      return true;
    if (state.m_204336_(BlockTags.f_13061_))
      return true;
    if (state.m_204336_(BlockTags.f_13062_))
      return true;
    if (state.m_60713_(Blocks.f_50652_))
      return true;
    if (state.m_60713_(Blocks.f_50079_))
      return true;
    if (state.m_60713_(Blocks.f_152497_))
      return true;
    if (state.m_60713_(Blocks.f_152537_))
      return true;
    if (state.m_60713_(Blocks.f_50730_))
      return true;
    if (state.m_60713_(Blocks.f_50080_))
      return true;
    return state.m_60713_(Blocks.f_50723_);
  }
}
