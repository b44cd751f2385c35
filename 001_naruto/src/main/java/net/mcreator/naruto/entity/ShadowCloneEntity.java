/*
 * A mob that acts as a temporary copy of a player. setOwner and copyEquipmentFrom stamp the
 * player's identity, main hand and gear onto it, and setLifetimeTicks sets an optional countdown.
 * Owner UUID and name live in synced entity data, while the lifetime and missing-owner counters
 * are plain fields. Each server AI step counts down the lifetime, looks the owner up by UUID,
 * takes on whatever the owner recently hit or was hit by, and otherwise walks back toward the
 * owner. The ally check keeps the owner, the owner's allies and other clones of the same owner out
 * of reach as targets.
 */
package net.mcreator.naruto.entity;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class ShadowCloneEntity extends PathfinderMob {

	/**
	 * Synced with the entity, and empty until setOwner or a saved tag supplies an id.
	 */
	private static final EntityDataAccessor<Optional<UUID>> OWNER_UUID =
			SynchedEntityData.m_135353_(ShadowCloneEntity.class, EntityDataSerializers.f_135041_);
	private static final EntityDataAccessor<String> OWNER_NAME =
			SynchedEntityData.m_135353_(ShadowCloneEntity.class, EntityDataSerializers.f_135030_);

	/** Ticks kvar tills klonen försvinner; -1 betyder ingen tidsgräns. */
	private int lifetimeTicks = -1;

	/**
	 * Counts consecutive AI steps in which the owner could not be found. It resets to 0 whenever
	 * the owner is found, and at 100 the clone is removed. It is not saved, so it restarts from 0
	 * after a reload.
	 */
	private int ownerMissingTicks = 0;

	public ShadowCloneEntity(EntityType<? extends ShadowCloneEntity> type, Level world) {
		super(type, world);
		this.m_21553_(false);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// The defaults are no owner and an empty name; getOwnerUUID turns the empty optional into
		// null.
		this.f_19804_.m_135372_(OWNER_UUID, Optional.empty());
		this.f_19804_.m_135372_(OWNER_NAME, "");
	}

	public void setOwner(Player player) {
		if (player == null) return;
		this.f_19804_.m_135381_(OWNER_UUID, Optional.of(player.m_20148_()));
		this.f_19804_.m_135381_(OWNER_NAME, player.m_36316_().getName());

		// Spegla ägarens huvudhand på klonen.
		this.m_21559_(player.m_5737_() == HumanoidArm.LEFT);
	}

	@Nullable
	public UUID getOwnerUUID() {
		return this.f_19804_.m_135370_(OWNER_UUID).orElse(null);
	}

	public String getOwnerName() {
		return this.f_19804_.m_135370_(OWNER_NAME);
	}

	@Nullable
	public Player getOwnerPlayer() {
		UUID uuid = getOwnerUUID();
		if (uuid == null) return null;
		// Only players in the clone's own level are found. A player who is elsewhere or gone
		// yields null, and that null drives the missing-owner countdown.
		return this.m_9236_().m_46003_(uuid);
	}

	/** Sätt livslängd i ticks (20 ticks = 1 sekund). */
	public void setLifetimeTicks(int ticks) {
		// Zero or negative input means no limit. For example, setLifetimeTicks(0) stores -1 and
		// the AI step skips the countdown, while 200 gives about ten seconds.
		this.lifetimeTicks = ticks <= 0 ? -1 : ticks;
	}

	public int getLifetimeTicks() {
		return lifetimeTicks;
	}

	/**
	 * Kopiera spelarens aktuella utrustning till klonen.
	 * Sätter drop chance = 0 så klonen aldrig loot:ar vid död.
	 */
	public void copyEquipmentFrom(Player player) {
		if (player == null) return;
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			// Each slot gets its own copy, so later changes to the player's stacks do not reach
			// the clone.
			ItemStack copy = player.m_6844_(slot).m_41777_();
			this.m_8061_(slot, copy);
			this.m_21409_(slot, 0.0F);
		}
		this.m_21553_(false);
	}

	/** Rensa klonens utrustning. */
	public void clearCloneEquipment() {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			this.m_8061_(slot, ItemStack.f_41583_);
			this.m_21409_(slot, 0.0F);
		}
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 20.0D)
				.m_22268_(Attributes.f_22279_, 0.32D)
				.m_22268_(Attributes.f_22281_, 4.0D)
				.m_22268_(Attributes.f_22277_, 32.0D);
	}

	@Override
	protected void m_8099_() {
		// Klon-AI: följ ägaren och attackera ägarens mål (hanteras i tick).
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, false));
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));

		// Fientliga mob: nearest-attackable-goal med ägar-filter i canAttack.
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Monster.class, true));
	}

	@Override
	protected void m_8024_() {
		super.m_8024_();

		// Utgåtid
		if (lifetimeTicks > 0) {
			lifetimeTicks--;
			if (lifetimeTicks <= 0) {
				poofAndDiscard();
				return;
			}
		}

		// Ägaruppslag
		Player owner = getOwnerPlayer();
		if (owner == null) {
			// ägaren saknas (utloggad/död): ta bort klonen efter 100 ticks
			ownerMissingTicks++;
			// After 100 consecutive misses (five seconds at 20 ticks per second) the clone puffs
			// out. The early return means a clone without an owner never changes its target or
			// walks anywhere.
			if (ownerMissingTicks >= 100) {
				poofAndDiscard();
			}
			return;
		} else {
			ownerMissingTicks = 0;
		}

		LivingEntity currentTarget = this.m_5448_();
		// A target that died or has since become allied is dropped before new targets are
		// considered.
		if (currentTarget != null && (!currentTarget.m_6084_() || !this.m_6779_(currentTarget))) {
			this.m_6710_(null);
			currentTarget = null;
		}

		LivingEntity ownerTarget = owner.m_21214_();
		// The mob the owner last struck is preferred if that hit is at most 100 ticks old and the
		// mob is usable. For example, a stamp of 900 still counts at owner tick 1000 but not at
		// 1001. A stamp of 0 is skipped.
		if (owner.m_21215_() > 0
				&& owner.f_19797_ - owner.m_21215_() <= 100
				&& this.isUsableOwnerTarget(ownerTarget)) {
			this.m_6710_(ownerTarget);
			currentTarget = ownerTarget;
		} else {
			// Only when there is no fresh owner target does the clone fall back to whoever last
			// hurt the owner, under the same 100-tick and usability tests.
			LivingEntity ownerAttacker = owner.m_21188_();
			if (owner.m_21213_() > 0
					&& owner.f_19797_ - owner.m_21213_() <= 100
					&& this.isUsableOwnerTarget(ownerAttacker)) {
				this.m_6710_(ownerAttacker);
				currentTarget = ownerAttacker;
			}
		}

		// Behåll avstånd: om > 4 block från ägaren, navigera tillbaka
		if (currentTarget == null) {
			// Distances here are squared: 16 is 4 blocks and 6.25 is 2.5 blocks. Between 2.5 and 4
			// blocks the current path is left alone.
			double distSq = this.m_20280_(owner);
			if (distSq > 16.0D) {
				this.m_21573_().m_5624_(owner, 1.15D);
			} else if (distSq < 2.5D * 2.5D) {
				this.m_21573_().m_26573_();
			}
		}
	}

	/**
	 * A usable target is alive, within 32 blocks of the clone (compared squared, 1024) and passes
	 * the clone's own attack check.
	 */
	private boolean isUsableOwnerTarget(@Nullable LivingEntity target) {
		return target != null && target.m_6084_()
				&& this.m_20280_(target) <= 32.0D * 32.0D
				&& this.m_6779_(target);
	}

	@Override
	public boolean m_6779_(LivingEntity target) {
		// Null or allied entities are refused before the inherited rules are asked.
		if (target == null || this.m_7307_(target)) {
			return false;
		}
		return super.m_6779_(target);
	}

	@Override
	public boolean m_7307_(Entity other) {
		if (other == null) return false;

		UUID ownerUuid = getOwnerUUID();
		Player owner = getOwnerPlayer();
		// The checks run in order: the owner's allies, then the owner, then clones sharing the
		// owner UUID. So sibling clones never treat each other as enemies.
		if (owner != null && owner.m_7307_(other)) {
			return true;
		}
		if (ownerUuid != null) {
			if (ownerUuid.equals(other.m_20148_())) {
				return true;
			}
			if (other instanceof ShadowCloneEntity sibling && ownerUuid.equals(sibling.getOwnerUUID())) {
				return true;
			}
		}

		return super.m_7307_(other);
	}

	@Override
	protected boolean m_6125_() {
		return false;
	}

	@Override
	protected void m_5907_() {
		// inget släpps
	}

	@Override
	public int m_213860_() {
		return 0;
	}

	@Override
	public void m_6667_(DamageSource source) {
		// Poof-effekt vid död
		this.spawnPoof();
		// The puff is spawned before the normal death handling runs.
		super.m_6667_(source);
	}

	public void poofAndDiscard() {
		// This guard stops a clone that is already removed from puffing a second time.
		if (this.m_213877_()) return;
		this.spawnPoof();
		this.m_146870_();
	}

	private void spawnPoof() {
		// The effect is sent only from a server level; on the client this does nothing.
		if (!(this.m_9236_() instanceof ServerLevel server)) return;
		server.m_8767_(
				ParticleTypes.f_123796_,
				this.m_20185_(),
				this.m_20186_() + 0.9D,
				this.m_20189_(),
				24,
				0.35D,
				0.75D,
				0.35D,
				0.08D
		);
		server.m_6263_(
				null,
				this.m_20185_(),
				this.m_20186_(),
				this.m_20189_(),
				SoundEvents.f_11937_,
				SoundSource.PLAYERS,
				0.8F,
				1.4F
		);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		UUID ownerUuid = getOwnerUUID();
		if (ownerUuid != null) {
			// The UUID is written only when present, and the read side checks for the key before
			// using it.
			compound.m_128362_("CloneOwner", ownerUuid);
		}
		compound.m_128359_("CloneOwnerName", getOwnerName());
		compound.m_128405_("CloneLifetime", lifetimeTicks);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128403_("CloneOwner")) {
			this.f_19804_.m_135381_(OWNER_UUID, Optional.of(compound.m_128342_("CloneOwner")));
		}
		this.f_19804_.m_135381_(OWNER_NAME, compound.m_128461_("CloneOwnerName"));
		// A missing key reads as 0, which the AI step treats as no limit because it counts only
		// values above 0.
		this.lifetimeTicks = compound.m_128451_("CloneLifetime");
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
