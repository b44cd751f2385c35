// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.projectile.AbstractArrow, only what the naruto mod uses.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	public Pickup f_36705_ = Pickup.DISALLOWED;
	public boolean f_36703_;
	private double baseDamage = 2.0;
	private int knockback;
	private boolean critArrow;
	private byte pierceLevel;
	private int life;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
		this(type, level);
		setPos(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ(), level);
		setOwner(shooter);
		if (shooter instanceof Player)
			f_36705_ = Pickup.ALLOWED;
	}

	public void m_36781_(double damage) {
		baseDamage = damage;
	}

	public void setBaseDamage(double damage) {
		m_36781_(damage);
	}

	public double m_36789_() {
		return baseDamage;
	}

	public double getBaseDamage() {
		return m_36789_();
	}

	public void m_36735_(int knockback) {
		this.knockback = knockback;
	}

	public int getKnockback() {
		return knockback;
	}

	public void m_36762_(boolean crit) {
		this.critArrow = crit;
	}

	public boolean isCritArrow() {
		return critArrow;
	}

	public void m_36767_(byte pierceLevel) {
		this.pierceLevel = pierceLevel;
	}

	public byte getPierceLevel() {
		return pierceLevel;
	}

	protected abstract ItemStack m_7941_();

	protected SoundEvent m_7239_() {
		return null;
	}

	protected float m_6882_() {
		return 0.6F;
	}

	protected EntityHitResult m_6351_(Vec3 from, Vec3 to) {
		return ProjectileUtil.getEntityHitResult(level(), this, from, to, getBoundingBox().m_82369_(getDeltaMovement()).inflate(1.0), this::canHitEntity);
	}

	/** Flies by its motion (gravity unless no-gravity), hits the first block or entity on the way, sticks in blocks; gone after 1200 ticks in the ground. */
	@Override
	public void m_8119_() {
		super.m_8119_();
		// Once stuck it stays stuck here even if its block goes; the real arrow starts falling
		// again.
		if (f_36703_ && !f_19794_) {
			if (!level().isClientSide() && ++life >= 1200)
				discard();
			return;
		}
		Vec3 from = position(), motion = getDeltaMovement(), to = from.add(motion);
		HitResult hit = f_19794_ ? null : blockHit(from, to);
		if (hit != null)
			to = hit.m_82450_();
		if (!f_19794_ && !isRemoved()) {
			EntityHitResult entityHit = m_6351_(from, to);
			if (entityHit != null)
				hit = entityHit;
		}
		if (hit != null && !isRemoved())
			hitIfAllowed(hit);
		if (isRemoved() || f_36703_)
			return;
		motion = getDeltaMovement();
		setPos(getX() + motion.f_82479_, getY() + motion.f_82480_, getZ() + motion.f_82481_);
		double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
		if (motion.m_82556_() > 1.0E-7) {
			setYRot((float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)));
			setXRot((float) Math.toDegrees(Math.atan2(motion.f_82480_, horizontal)));
		}
		motion = motion.scale(isInWater() ? m_6882_() : 0.99F);
		if (!isNoGravity() && !f_19794_)
			motion = motion.add(0.0, -0.05, 0.0);
		setDeltaMovement(motion);
	}

	/** Vanilla arrow hit: damage by speed times base damage, knockback, then gone (bounces back when the hurt is refused). */
	@Override
	protected void m_5790_(EntityHitResult hit) {
		Entity target = hit.m_82443_();
		// Crit arrows get no extra random damage here, and an arrow with a pierce level is never
		// discarded on hitting, whereas the real arrow skips entities it has pierced and stops
		// after pierce level plus one.
		int damage = (int) Math.ceil(Math.max(0.0, getDeltaMovement().m_82553_() * baseDamage));
		Entity owner = getOwner();
		if (isOnFire())
			target.setSecondsOnFire(5);
		if (target.hurt(damageSources().m_269418_(this, owner == null ? this : owner), damage)) {
			if (target instanceof LivingEntity living && knockback > 0) {
				Vec3 push = getDeltaMovement().m_82542_(1.0, 0.0, 1.0).normalize().scale(knockback * 0.6);
				if (push.m_82556_() > 0.0)
					living.push(push.f_82479_, 0.1, push.f_82481_);
			}
			if (pierceLevel <= 0)
				discard();
		} else {
			setDeltaMovement(getDeltaMovement().scale(-0.1));
			setYRot(getYRot() + 180.0F);
		}
	}

	/** Sticks where it struck the block. */
	@Override
	protected void m_8060_(BlockHitResult hit) {
		Vec3 at = hit.m_82450_();
		setPos(at.f_82479_, at.f_82480_, at.f_82481_);
		setDeltaMovement(Vec3.f_82478_);
		f_36703_ = true;
		critArrow = false;
		pierceLevel = 0;
	}

	@Override
	public void m_6123_(Player player) {
		if (level().isClientSide() || !(f_36703_ || f_19794_))
			return;
		boolean taken = switch (f_36705_) {
			case ALLOWED -> player.getInventory().add(m_7941_());
			case CREATIVE_ONLY -> player.getAbilities().f_35937_;
			default -> false;
		};
		if (taken)
			discard();
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		// Pierce level is not saved or loaded here, unlike the real arrow, which keeps it under
		// PierceLevel.
		super.m_7380_(tag);
		tag.putBoolean("inGround", f_36703_);
		tag.putDouble("damage", baseDamage);
		tag.putInt("pickup", f_36705_.ordinal());
		tag.putBoolean("crit", critArrow);
		tag.putInt("life", life);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		f_36703_ = tag.getBoolean("inGround");
		if (tag.contains("damage"))
			baseDamage = tag.getDouble("damage");
		f_36705_ = Pickup.values()[Math.max(0, Math.min(2, tag.getInt("pickup")))];
		critArrow = tag.getBoolean("crit");
		life = tag.getInt("life");
	}

	public enum Pickup {
		DISALLOWED,
		ALLOWED,
		CREATIVE_ONLY
	}
}
