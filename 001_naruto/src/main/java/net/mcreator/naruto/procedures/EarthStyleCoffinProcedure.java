package net.mcreator.naruto.procedures;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Earth Style: Coffin.
 *
 * Places a 4-high box around the looked-at target, built from the block under its feet,
 * leaving only the target's two interior blocks open. The target is found with a
 * server-side view raycast that stops at the first solid block. If the block under the
 * target is unusable (air, that fluid or a block entity), a default block is used instead.
 */
public class EarthStyleCoffinProcedure {
	private static final double TARGET_RANGE = 12.0D;

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel level) {
			LivingEntity target = findLookTarget(level, entity, TARGET_RANGE);
			if (target == null)
				return;

			BlockPos feet = target.m_20183_();
			BlockPos under = feet.m_7495_();
			BlockState floorState = level.m_8055_(under);
			// Air and that fluid are swapped for a default block, so the coffin always has a solid
			// material.
			if (floorState.m_60795_() || floorState.m_60713_(Blocks.f_49990_))
				floorState = Blocks.f_50493_.m_49966_();
			// Blocks with a block entity are not copied, and the default is used instead.
			if (level.m_7702_(under) != null)
				floorState = Blocks.f_50493_.m_49966_();
			BlockState coffinState = floorState;

			// Layer 0 is the block under the feet, so layers 1 and 2 are the target's body space
			// and layer 3 is the roof.
			BlockPos center = feet.m_7495_();
			for (int dx = -1; dx <= 1; dx++) {
				for (int dz = -1; dz <= 1; dz++) {
					for (int layer = 0; layer < 4; layer++) {
						boolean floor = layer == 0;
						boolean roof = layer == 3;
						boolean wall = dx == -1 || dx == 1 || dz == -1 || dz == 1;
						if (!floor && !roof && !wall)
							continue;
						BlockPos pos = center.m_7918_(dx, layer, dz);
						boolean targetInterior = dx == 0 && dz == 0 && (layer == 1 || layer == 2);
						if (targetInterior)
							continue; // leave room for the target inside the coffin
						// Flag 3 updates neighbours and sends the change to clients; existing
						// blocks in the 3x3x4 shell are overwritten.
						level.m_7731_(pos, coffinState, 3);
					}
				}
			}
			// Clearing velocity and fall distance keeps the target from sliding or taking stored
			// fall damage inside the box.
			target.m_20256_(Vec3.f_82478_);
			target.f_19864_ = true;
			target.f_19789_ = 0.0F;
		}
	}

	private static LivingEntity findLookTarget(ServerLevel level, Entity caster, double range) {
		Vec3 eye = caster.m_146892_();
		Vec3 look = caster.m_20154_().m_82541_();
		Vec3 end = eye.m_82549_(look.m_82490_(range));
		HitResult blockHit = level.m_45547_(new ClipContext(eye, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster));
		double maxSq = range * range;
		// A block hit shortens the reach, so targets behind walls are ignored.
		if (blockHit.m_6662_() != HitResult.Type.MISS)
			maxSq = eye.m_82557_(blockHit.m_82450_());

		// Broad-phase box along the look path, grown 1.5; exact selection uses each candidate's
		// ray intersection.
		AABB searchBox = caster.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(1.5D);
		LivingEntity best = null;
		double bestSq = Double.MAX_VALUE;
		for (LivingEntity candidate : level.m_6443_(LivingEntity.class, searchBox, e -> e != caster && e.m_6084_())) {
			// Hitboxes are grown 0.35 so slightly off-centre aim still counts; the nearest hit
			// wins.
			AABB box = candidate.m_20191_().m_82400_(0.35D);
			Optional<Vec3> hit = box.m_82371_(eye, end);
			if (hit.isEmpty())
				continue;
			double d = eye.m_82557_(hit.get());
			if (d <= maxSq && d < bestSq) {
				bestSq = d;
				best = candidate;
			}
		}
		return best;
	}
}
