/*
 * Handles a wind-push ability for a player: it tests points against a box 3 blocks wide, high and
 * deep, starting 0.5 blocks along the facing direction from a point 1.5 above the player. execute
 * computes the horizontal forward and right axes and the box origin once and passes the same
 * values to the entity push, the block pass and the effects, so all three use one box. Nothing
 * runs for non-players or when level.m_5776_() is true.
 */
package net.mcreator.naruto.procedures;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class WindPushAbilityProcedure {
    /**
     * The width and height are split in half around the centre line, while the depth is measured
     * from BOX_START_DISTANCE, so the box spans 0.5 to 3.5 blocks ahead.
     */
    private static final double BOX_WIDTH = 3.0D;
    private static final double BOX_HEIGHT = 3.0D;
    private static final double BOX_DEPTH = 3.0D;
    private static final double BOX_START_DISTANCE = 0.5D;
    /**
     * Scales the unit forward vector, so a target's horizontal velocity becomes exactly 1.6 in the
     * facing direction.
     */
    private static final double PUSH_STRENGTH = 1.6D;
    /**
     * Lower bound for vertical velocity: a target moving at -0.5 is set to 0.35, one rising at 0.6
     * keeps 0.6.
     */
    private static final double UPWARD_LIFT = 0.35D;
    private static final boolean KNOCK_DOWN_LANTERNS = true;

    private WindPushAbilityProcedure() {
    }

    public static void execute(Entity entity) {
        if (!(entity instanceof Player player)) {
            return;
        }

        Level level = player.m_9236_();

        if (level.m_5776_()) {
            return;
        }

        Vec3 forward = getHorizontalForward(player);
        // Swapping forward's horizontal components and negating one gives a horizontal vector at
        // right angles to it: forward (a, 0, c) yields right (c, 0, -a), whose dot product a*c -
        // c*a is 0, so forward (0, 0, 1) gives right (1, 0, 0).
        Vec3 right = new Vec3(forward.f_82481_, 0.0D, -forward.f_82479_);
        Vec3 boxOrigin = new Vec3(
                player.m_20185_(),
                player.m_20186_() + 1.5D,
                player.m_20189_()
        );

        pushEntities(level, player, boxOrigin, forward, right);
        extinguishBlocks(level, player, boxOrigin, forward, right);
        createEffects(level, player, boxOrigin, forward);
    }

    private static void pushEntities(Level level, Player player, Vec3 boxOrigin, Vec3 forward, Vec3 right) {
        // Only a pre-filter: the far corners of the wind box lie about 3.8 blocks out horizontally
        // (3.5 ahead, 1.5 aside), inside the 5-block growth, and the precise test is in the
        // predicate.
        AABB searchArea = player.m_20191_().m_82377_(5.0D, BOX_HEIGHT, 5.0D);

        // The player is excluded by being passed first; candidates must pass m_6084_(), must not
        // be a player with m_5833_() true, and must have their getEntityCentre point inside the
        // wind box.
        List<Entity> targets = level.m_6249_(
                player,
                searchArea,
                candidate -> candidate.m_6084_()
                        && (!(candidate instanceof Player targetPlayer) || !targetPlayer.m_5833_())
                        && isInsideWindBox(getEntityCentre(candidate), boxOrigin, forward, right)
        );

        for (Entity target : targets) {
            if (target.m_6060_()) {
                target.m_20095_();
            }

            // For yaw 90 the three values are (-1.6, max(current vertical, 0.35), 0).
            target.m_20334_(
                    forward.f_82479_ * PUSH_STRENGTH,
                    Math.max(target.m_20184_().f_82480_, UPWARD_LIFT),
                    forward.f_82481_ * PUSH_STRENGTH
            );

            target.f_19864_ = true;
            target.f_19789_ = 0.0F;
        }
    }

    private static void extinguishBlocks(Level level, Player player, Vec3 boxOrigin, Vec3 forward, Vec3 right) {
        // Scans x and z within 5 of the player's block and y from 1 below to 4 above, 11 x 6 x 11
        // = 726 positions, keeping only those whose centre falls in the wind box.
        int radius = 5;
        BlockPos playerPos = player.m_20183_();

        for (BlockPos scannedPos : BlockPos.m_121976_(
                playerPos.m_123341_() - radius,
                playerPos.m_123342_() - 1,
                playerPos.m_123343_() - radius,
                playerPos.m_123341_() + radius,
                playerPos.m_123342_() + 4,
                playerPos.m_123343_() + radius
        )) {
            BlockPos pos = scannedPos.m_7949_();
            Vec3 blockCentre = Vec3.m_82512_(pos);

            if (!isInsideWindBox(blockCentre, boxOrigin, forward, right)) {
                continue;
            }

            BlockState state = level.m_8055_(pos);
            Block block = state.m_60734_();

            // Each position takes at most one branch, because every handled case ends with
            // continue before the later checks.
            if (state.m_60713_(Blocks.f_50083_) || state.m_60713_(Blocks.f_50084_)) {
                level.m_7471_(pos, false);
                continue;
            }

            boolean extinguishable = block instanceof AbstractCandleBlock || block instanceof CampfireBlock;

            // m_61138_ checks the property exists before m_61143_ reads it, since reading a
            // property a state lacks throws; only a currently set one is switched to false, with
            // flags 3 (neighbour update plus client sync) and a sound.
            if (extinguishable && state.m_61138_(BlockStateProperties.f_61443_) && state.m_61143_(BlockStateProperties.f_61443_)) {
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, false), 3);
                level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.5F, 1.8F);
                continue;
            }

            if (state.m_60713_(Blocks.f_50681_) || state.m_60713_(Blocks.f_50682_)) {
                level.m_46961_(pos, true);
            }
        }
    }

    // True when the point lies in the box in front of the player, measured along forward, right and up.
    private static boolean isInsideWindBox(Vec3 point, Vec3 boxOrigin, Vec3 forward, Vec3 right) {
        Vec3 relative = point.m_82546_(boxOrigin);

        double frontDistance = relative.m_82526_(forward);
        double sideDistance = relative.m_82526_(right);
        double verticalDistance = relative.f_82480_;

        double boxEndDistance = BOX_START_DISTANCE + BOX_DEPTH;

        return frontDistance >= BOX_START_DISTANCE
                && frontDistance <= boxEndDistance
                && Math.abs(sideDistance) <= BOX_WIDTH / 2.0D
                && Math.abs(verticalDistance) <= BOX_HEIGHT / 2.0D;
    }

    /**
     * Adds half of m_20206_() to the second coordinate, so the box test uses a point partway up
     * the entity rather than its base position.
     */
    private static Vec3 getEntityCentre(Entity entity) {
        return new Vec3(
                entity.m_20185_(),
                entity.m_20186_() + (double) entity.m_20206_() / 2.0D,
                entity.m_20189_()
        );
    }

    private static Vec3 getHorizontalForward(Player player) {
        // Yaw 0 gives (0, 0, 1) and yaw 90 gives (-1, 0, 0); the vector already has length 1
        // because sin² + cos² = 1, and only yaw is used, so the push stays horizontal.
        double yawRadians = Math.toRadians(player.m_146908_());
        return new Vec3(-Math.sin(yawRadians), 0.0D, Math.cos(yawRadians)).m_82541_();
    }

    private static void createEffects(Level level, Player player, Vec3 boxOrigin, Vec3 forward) {
        level.m_6263_(
                null,
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                SoundEvents.f_11893_,
                SoundSource.PLAYERS,
                0.8F,
                1.35F
        );

        // The sound above plays on any level that reaches here; particles are sent only through a
        // ServerLevel.
        if (level instanceof ServerLevel serverLevel) {
            // Particles centre 0.5 + 1.5 = 2.0 blocks along forward, the middle of the box depth;
            // both horizontal spreads equal 1.5, so the cloud covers the same area whichever way
            // the player faces.
            Vec3 particleCentre = boxOrigin.m_82549_(forward.m_82490_(BOX_START_DISTANCE + BOX_DEPTH / 2.0D));

            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    particleCentre.f_82479_,
                    particleCentre.f_82480_,
                    particleCentre.f_82481_,
                    24,
                    BOX_DEPTH / 2.0D,
                    1.0D,
                    BOX_WIDTH / 2.0D,
                    0.12D
            );
        }
    }
}
