/*
 * Finds the nearest living entity close to the caster's look ray within 12 blocks. It then sets
 * that entity's motion to a vector of length 2.0 pointing from the target's mid-height toward the
 * caster's mid-height. If no entity qualifies, nothing happens.
 */
package net.mcreator.naruto.procedures;

import java.util.Comparator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AlmightyPullProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity == null) {
         return;
      } else {
         double range = 12.0;
         double pullStrength = 2.0;
         LivingEntity target = findLookTarget(world, entity, range);
         if (target == null) {
            return;
         } else {
            // Each point is m_20182_ raised by half of m_20206_, so the pull aims from centre to
            // centre rather than between feet.
            Vec3 casterPos = entity.m_20182_().m_82520_(0.0, entity.m_20206_() * 0.5, 0.0);
            Vec3 targetPos = target.m_20182_().m_82520_(0.0, target.m_20206_() * 0.5, 0.0);
            Vec3 direction = casterPos.m_82546_(targetPos);
            // Skips the pull when the two centres nearly coincide, where the direction vector is
            // too short to scale into a usable direction.
            if (direction.m_82556_() > 0.001) {
               Vec3 pull = direction.m_82541_().m_82490_(pullStrength);
               target.m_20334_(pull.f_82479_, pull.f_82480_, pull.f_82481_);
               target.f_19864_ = true;
               target.f_19789_ = 0.0F;
            }
         }
      }
   }

   private static LivingEntity findLookTarget(LevelAccessor world, Entity caster, double range) {
      Vec3 start = caster.m_146892_();
      Vec3 look = caster.m_20154_().m_82541_();
      // This coarse box around the ray, inflated by 2.0, limits the candidates. The filter below
      // then makes the exact test.
      AABB searchBox = caster.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(2.0);
      return world.m_6443_(LivingEntity.class, searchBox, target -> target != caster && target.m_6084_())
         .stream()
         .filter(target -> {
            Vec3 targetCenter = target.m_20191_().m_82399_();
            Vec3 toTarget = targetCenter.m_82546_(start);
            // A candidate passes only if forwardDistance is above 0 and at most range, and its
            // centre lies within hitRadius of the ray point at that distance.
            double forwardDistance = toTarget.m_82526_(look);
            if (forwardDistance <= 0.0 || forwardDistance > range) {
               return false;
            } else {
               Vec3 closestPoint = start.m_82549_(look.m_82490_(forwardDistance));
               double distanceFromCrosshair = targetCenter.m_82554_(closestPoint);
               // A width of 0.6 gives max(0.8, 0.45), so the radius is 0.8. A width of 2.0 gives
               // 1.5, so wide targets are easier to hit.
               double hitRadius = Math.max(0.8, target.m_20205_() * 0.75);
               return distanceFromCrosshair <= hitRadius;
            }
         })
         .min(Comparator.comparingDouble(target -> target.m_20280_(caster)))
         .orElse(null);
   }
}
