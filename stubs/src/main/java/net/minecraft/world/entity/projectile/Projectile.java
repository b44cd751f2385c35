// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.projectile.Projectile, only what the naruto mod uses.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity {
	private UUID ownerUUID;
	private Entity cachedOwner;
	private boolean leftOwner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void m_5602_(Entity owner) {
		this.cachedOwner = owner;
		this.ownerUUID = owner == null ? null : owner.getUUID();
	}

	public void setOwner(Entity owner) {
		m_5602_(owner);
	}

	public Entity m_19749_() {
		if (cachedOwner != null && !cachedOwner.isRemoved())
			return cachedOwner;
		if (ownerUUID != null && level() instanceof ServerLevel server) {
			cachedOwner = server.m_8791_(ownerUUID);
			return cachedOwner;
		}
		return null;
	}

	public Entity getOwner() {
		return m_19749_();
	}

	/** Sets the motion toward (x, y, z) at the velocity, spread by inaccuracy, and turns the projectile to face it. */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 dir = new Vec3(x, y, z).normalize();
		// Spread is Gaussian with scale 0.0075 times inaccuracy here; the real method draws from a
		// triangle distribution of width 0.0172275 times inaccuracy.
		dir = dir.m_82520_(gaussian() * 0.0075 * inaccuracy, gaussian() * 0.0075 * inaccuracy, gaussian() * 0.0075 * inaccuracy).scale(velocity);
		setDeltaMovement(dir);
		double horizontal = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
		setYRot((float) Math.toDegrees(Math.atan2(dir.f_82479_, dir.f_82481_)));
		setXRot((float) Math.toDegrees(Math.atan2(dir.f_82480_, horizontal)));
		f_19859_ = getYRot();
		f_19860_ = getXRot();
	}

	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		m_6686_(x, y, z, velocity, inaccuracy);
	}

	private double gaussian() {
		double u = Math.max(1e-9, f_19796_.m_188500_()), v = f_19796_.m_188500_();
		return Math.sqrt(-2.0 * Math.log(u)) * Math.cos(2.0 * Math.PI * v);
	}

	public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
		double rx = Math.toRadians(xRot), ry = Math.toRadians(yRot), rz = Math.toRadians(xRot + zRot);
		shoot(-Math.sin(ry) * Math.cos(rx), -Math.sin(rz), Math.cos(ry) * Math.cos(rx), velocity, inaccuracy);
		Vec3 carried = shooter.getDeltaMovement();
		setDeltaMovement(getDeltaMovement().m_82520_(carried.f_82479_, shooter.onGround() ? 0.0 : carried.f_82480_, carried.f_82481_));
	}

	public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
		m_37251_(shooter, xRot, yRot, zRot, velocity, inaccuracy);
	}

	protected boolean m_5603_(Entity target) {
		if (target.isSpectator() || !target.isAlive() || !target.isPickable())
			return false;
		Entity owner = getOwner();
		return owner == null || leftOwner || target != owner;
	}

	protected boolean canHitEntity(Entity target) {
		return m_5603_(target);
	}

	/** Dispatches a hit to onHitEntity / onHitBlock. */
	protected void onHit(HitResult hit) {
		if (hit.m_6662_() == HitResult.Type.ENTITY)
			m_5790_((EntityHitResult) hit);
		else if (hit.m_6662_() == HitResult.Type.BLOCK)
			m_8060_((BlockHitResult) hit);
	}

	protected void m_5790_(EntityHitResult hit) {
	}

	protected void m_8060_(BlockHitResult hit) {
	}

	/** Posts ProjectileImpactEvent; a cancelled impact is skipped. */
	protected void hitIfAllowed(HitResult hit) {
		if (!MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit)))
			onHit(hit);
	}

	/** The first solid block on the way from one point to the next, or null. */
	protected BlockHitResult blockHit(Vec3 from, Vec3 to) {
		BlockHitResult hit = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		return hit.m_6662_() == HitResult.Type.MISS ? null : hit;
	}

	protected void updateLeftOwner() {
		if (!leftOwner) {
			Entity owner = getOwner();
			// The owner counts as left once its box grown by 1 misses this one; the real check
			// also grows this box along the motion and counts entities riding with the owner.
			leftOwner = owner == null || !owner.getBoundingBox().inflate(1.0).intersects(getBoundingBox());
		}
	}

	@Override
	public void m_8119_() {
		updateLeftOwner();
		baseTick();
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		if (ownerUUID != null)
			tag.putUUID("Owner", ownerUUID);
		tag.putBoolean("LeftOwner", leftOwner);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		if (tag.hasUUID("Owner")) {
			ownerUUID = tag.getUUID("Owner");
			cachedOwner = null;
		}
		leftOwner = tag.getBoolean("LeftOwner");
	}
}
