// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.projectile.ProjectileUtil, only what the naruto mod uses.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
	private ProjectileUtil() {
	}

	/** The nearest entity (within maxDistanceSqr of from) whose box the segment from-to crosses or holds from. */
	public static EntityHitResult m_37287_(Entity shooter, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter, double maxDistanceSqr) {
		return nearest(shooter.level(), shooter, from, to, area, filter, maxDistanceSqr, 0.0, true);
	}

	public static EntityHitResult getEntityHitResult(Entity shooter, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter, double maxDistanceSqr) {
		return m_37287_(shooter, from, to, area, filter, maxDistanceSqr);
	}

	/** A projectile's entity hit on its step (boxes grown by 0.3): only a box the step enters from outside counts. */
	public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter) {
		return nearest(level, projectile, from, to, area, filter, Double.MAX_VALUE, 0.3, false);
	}

	private static EntityHitResult nearest(Level level, Entity self, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter, double maxDistanceSqr, double grow, boolean fromInside) {
		Entity best = null;
		Vec3 bestAt = null;
		double bestDist = maxDistanceSqr;
		for (Entity e : level.m_6249_(self, area, filter)) {
			AABB box = e.getBoundingBox().inflate(grow);
			boolean inside = box.contains(from);
			if (inside && !fromInside)
				continue;
			Vec3 at = inside ? from : null;
			if (at == null) {
				Optional<Vec3> clip = box.clip(from, to);
				if (clip.isEmpty())
					continue;
				at = clip.get();
			}
			double d = from.distanceToSqr(at);
			if (d < bestDist) {
				best = e;
				bestAt = at;
				bestDist = d;
			}
		}
		return best == null ? null : new EntityHitResult(best, bestAt);
	}

	/** The arrow a mob shoots with the given ammunition. */
	public static AbstractArrow getMobArrow(LivingEntity shooter, ItemStack ammo, float velocity) {
		// Ammo and velocity are ignored here; the game builds the arrow from the ammo item, so
		// tipped arrows keep their effects.
		return new Arrow(shooter.level(), shooter);
	}
}
