// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.projectile.ThrowableProjectile, a thrown projectile that flies by its motion.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
		super(type, level);
	}

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
		this(type, level);
		setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
		setOwner(shooter);
	}

	/** Moves by the motion; the first block or entity on the way is hit (after ProjectileImpactEvent). */
	@Override
	public void m_8119_() {
		super.m_8119_();
		Vec3 from = position(), motion = getDeltaMovement(), to = from.add(motion);
		HitResult hit = blockHit(from, to);
		if (hit != null)
			to = hit.m_82450_();
		EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(level(), this, from, to, getBoundingBox().m_82369_(motion).inflate(1.0), this::canHitEntity);
		if (entityHit != null)
			hit = entityHit;
		if (hit != null && !isRemoved())
			hitIfAllowed(hit);
		if (isRemoved())
			return;
		setPos(from.add(motion));
		// Drag is 0.99 even in water, where Minecraft's throwables slow by 0.8.
		motion = motion.scale(0.99);
		if (!isNoGravity())
			motion = motion.add(0.0, -0.03, 0.0);
		setDeltaMovement(motion);
	}
}
