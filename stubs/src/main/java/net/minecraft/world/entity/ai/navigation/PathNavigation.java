// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.navigation.PathNavigation, walks the mob toward an entity in a straight line over the flat world (no path finding).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	/** The path ends within this horizontal distance of the entity. */
	private static final double ARRIVED = 1.0;
	protected final Mob mob;
	private Entity target;
	private double speed;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean m_5624_(Entity target, double speed) {
		this.target = target;
		this.speed = speed;
		// This is true whenever an entity is given; Minecraft's is false when no path is found.
		return target != null;
	}

	public void m_26573_() {
		if (target != null && !pushed())
			mob.setDeltaMovement(0, mob.getDeltaMovement().f_82480_, 0);
		target = null;
	}

	public boolean isDone() {
		return target == null;
	}

	private double walkingSpeed() {
		return speed * mob.getAttributeValue(Attributes.f_22279_);
	}

	/** Whether the mob moves faster than it walks: a push or a knockback, left to fade before it walks on. */
	private boolean pushed() {
		Vec3 motion = mob.getDeltaMovement();
		return motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_ > walkingSpeed() * walkingSpeed();
	}

	/**
	 * Each server tick: turns the mob toward the entity and sets its horizontal motion to the speed
	 * modifier times its movement speed (blocks per tick), never past the entity; the path is done
	 * on arrival or when the entity is gone.
	 */
	public void tick() {
		if (target == null || pushed())
			return;
		double dx = target.getX() - mob.getX(), dz = target.getZ() - mob.getZ(), distance = Math.sqrt(dx * dx + dz * dz);
		if (target.isRemoved() || target.level() != mob.level() || distance <= ARRIVED) {
			m_26573_();
			return;
		}
		double step = Math.min(distance - ARRIVED, walkingSpeed()) / distance;
		mob.setDeltaMovement(dx * step, mob.getDeltaMovement().f_82480_, dz * step);
		float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
		mob.setYRot(yaw);
		mob.setYHeadRot(yaw);
		mob.setYBodyRot(yaw);
	}
}
