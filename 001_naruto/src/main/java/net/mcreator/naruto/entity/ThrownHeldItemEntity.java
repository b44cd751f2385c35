/*
 * An arrow-based projectile that carries a single copy of a held item and deals damage to one
 * entity at most. If that item is in the forge shuriken tag, a damaging hit on a living target
 * makes it stick. On such a hit it records the victim by UUID and network id, plus an anchor
 * captured by ProjectileAttachment, and syncs all of it so clients can place it on the victim.
 * While embedded, each tick snaps it to the anchor with physics and gravity off and skips normal
 * flight. The server detaches it once the victim is gone or the 1200-tick countdown ends. The item
 * and hit flag travel in extra spawn data and, together with the anchor, in saved NBT.
 */
package net.mcreator.naruto.entity;

import java.util.UUID;

import net.mcreator.naruto.init.NarutoThrownItemEntities;
import net.mcreator.naruto.projectiles.ProjectileAttachment;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

public class ThrownHeldItemEntity extends AbstractArrow implements IEntityAdditionalSpawnData {

	/**
	 * This never holds more than one item, because setThrownItem copies the stack and trims its
	 * count to 1.
	 */
	private ItemStack thrownItem = ItemStack.f_41583_;
	/**
	 * Set on the first entity hit; after that no further entity hits are looked for.
	 */
	private boolean dealtDamage = false;
	public static final TagKey<Item> EMBEDDING_ITEMS = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "shuriken"));

	/**
	 * Holds the victim's network id, or -1 when not embedded. The six entries after it make up the
	 * anchor.
	 */
	private static final EntityDataAccessor<Integer> VICTIM = SynchedEntityData.m_135353_(ThrownHeldItemEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Float> SIDE = SynchedEntityData.m_135353_(ThrownHeldItemEntity.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Float> HEIGHT = SynchedEntityData.m_135353_(ThrownHeldItemEntity.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Float> DEPTH = SynchedEntityData.m_135353_(ThrownHeldItemEntity.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Float> ANGLE = SynchedEntityData.m_135353_(ThrownHeldItemEntity.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Float> PITCH = SynchedEntityData.m_135353_(ThrownHeldItemEntity.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Boolean> HEAD = SynchedEntityData.m_135353_(ThrownHeldItemEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * The victim's lasting identity, kept on the server. It is saved, unlike the network id, and
	 * is used to refresh VICTIM after a reload.
	 */
	private UUID victimUuid;

	/**
	 * Remaining embedded time, counted down only on the server. At 20 ticks per second, 1200 ticks
	 * is one minute.
	 */
	private int embeddedTicks = 1200;

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(VICTIM, -1);
		this.f_19804_.m_135372_(SIDE, 0f);
		this.f_19804_.m_135372_(HEIGHT, 0f);
		this.f_19804_.m_135372_(DEPTH, 0f);
		this.f_19804_.m_135372_(ANGLE, 0f);
		this.f_19804_.m_135372_(PITCH, 0f);
		this.f_19804_.m_135372_(HEAD, false);
	}

	public boolean embedded() {
		// Either source counts: the server may hold only the UUID right after loading, and the
		// client only the synced id.
		return victimUuid != null || f_19804_.m_135370_(VICTIM) >= 0;
	}

	private ProjectileAttachment.Anchor anchor() {
		return new ProjectileAttachment.Anchor(
				f_19804_.m_135370_(SIDE), f_19804_.m_135370_(HEIGHT), f_19804_.m_135370_(DEPTH),
				f_19804_.m_135370_(ANGLE), f_19804_.m_135370_(PITCH), f_19804_.m_135370_(HEAD));
	}

	private LivingEntity victim() {
		// Clients resolve the victim by synced id. On the server the UUID lookup wins and rewrites
		// VICTIM if the id differs, for example after the victim was reloaded under a new id. A
		// dead or non-living result counts as no victim.
		Entity e = m_9236_().m_6815_(f_19804_.m_135370_(VICTIM));
		if(m_9236_() instanceof ServerLevel server && victimUuid != null) {
			e = server.m_8791_(victimUuid);
			if(e != null && f_19804_.m_135370_(VICTIM) != e.m_19879_())
				f_19804_.m_135381_(VICTIM, e.m_19879_());
		}
		return e instanceof LivingEntity le && le.m_6084_() ? le : null;
	}

	private void follow(LivingEntity e) {
		ProjectileAttachment.Anchor a = anchor();
		m_146884_(ProjectileAttachment.position(e, a));
		m_146922_(ProjectileAttachment.yaw(e, a));
		m_146926_(ProjectileAttachment.pitch(e, a));
		// Zero motion, no physics and no gravity keep the arrow logic from carrying it off the
		// anchor between snaps.
		m_20256_(Vec3.f_82478_);
		f_19794_ = true;
		m_20242_(true);
	}

	private void attach(LivingEntity e, Vec3 hit) {
		victimUuid = e.m_20148_();
		f_19804_.m_135381_(VICTIM, e.m_19879_());
		// The capture receives the projectile's current rotation, so the stuck item keeps the
		// angle it hit at.
		ProjectileAttachment.Anchor a = ProjectileAttachment.capture(e, hit, m_146908_(), m_146909_());
		f_19804_.m_135381_(SIDE, a.side());
		f_19804_.m_135381_(HEIGHT, a.height());
		f_19804_.m_135381_(DEPTH, a.depth());
		f_19804_.m_135381_(ANGLE, a.yaw());
		f_19804_.m_135381_(PITCH, a.pitch());
		f_19804_.m_135381_(HEAD, a.head());
		follow(e);
	}

	private void detach() {
		victimUuid = null;
		f_19804_.m_135381_(VICTIM, -1);
		f_19794_ = false;
		m_20242_(false);
		// It gets a small downward push with physics and gravity back on, so it drops from where
		// it was stuck. The impulse flag makes the new motion get sent.
		m_20334_(0, -0.08, 0);
		f_19812_ = true;
	}

	@Override
	public void m_8119_() {
		if(embedded()) {
			LivingEntity target = victim();
			if(target != null) {
				// The previous position and rotation are set to the current ones before snapping,
				// so interpolation starts from last tick's spot.
				f_19854_ = m_20185_();
				f_19855_ = m_20186_();
				f_19856_ = m_20189_();
				f_19859_ = m_146908_();
				f_19860_ = m_146909_();
				follow(target);
			}
			// If the victim is gone, the short-circuit detaches at once without decrementing.
			// Otherwise each embedded server tick takes one off, so a fresh 1200 detaches after
			// 1200 ticks.
			if(!m_9236_().m_5776_() && (target == null || --embeddedTicks <= 0)) {
				detach();
			}
			// Regular arrow flight is skipped entirely while embedded.
			return;
		}
		super.m_8119_();
		// A hit during this normal tick can embed it, and snapping in the same tick puts it on the
		// anchor right away.
		if(embedded()) {
			LivingEntity target = victim();
			if(target != null)
				follow(target);
		}
	}

	@Override
	public void m_6123_(Player entity) {
		// An embedded item cannot be picked up by touching it.
		if(!embedded()) super.m_6123_(entity);
	}

	public ThrownHeldItemEntity(EntityType<? extends ThrownHeldItemEntity> type, Level world) {
		super(type, world);
	}

	public ThrownHeldItemEntity(Level world, LivingEntity shooter, ItemStack stack) {
		super(NarutoThrownItemEntities.THROWN_HELD_ITEM.get(), shooter, world);
		setThrownItem(stack);
	}

	public ItemStack getThrownItem() {
		return this.thrownItem;
	}

	public void setThrownItem(ItemStack stack) {
		// Null or empty input leaves the projectile carrying the empty stack.
		if(stack == null || stack.m_41619_()) {
			this.thrownItem = ItemStack.f_41583_;
		} else {
			this.thrownItem = stack.m_41777_();
			this.thrownItem.m_41764_(1);
		}
	}

	@Override
	protected ItemStack m_7941_() {
		// Each call returns a fresh single copy rather than the stored stack itself.
		if(this.thrownItem.m_41619_()) {
			return ItemStack.f_41583_;
		}
		ItemStack stack = this.thrownItem.m_41777_();
		stack.m_41764_(1);
		return stack;
	}

	@Override
	protected EntityHitResult m_6351_(Vec3 from, Vec3 to) {
		// After one entity hit, no entity is reported any more, so it passes through others.
		// Otherwise the base result and the segment ends go through ProjectileAttachment.contact.
		if(this.dealtDamage) return null;
		return ProjectileAttachment.contact(super.m_6351_(from, to), from, to);
	}

	@Override
	protected void m_5790_(EntityHitResult hit) {
		if(this.m_9236_().m_5776_() || this.dealtDamage)
			return;
		Entity entity = hit.m_82443_();
		Entity owner = this.m_19749_();
		// With no owner, the projectile itself stands in as the attacker of record.
		DamageSource source = this.m_269291_().m_269418_(this, owner == null ? this : owner);
		boolean damaged = entity.m_6469_(source, (float) this.m_36789_());
		// The flag is set whether or not damage landed, so a blocked hit also ends entity hits.
		this.dealtDamage = true;
		// Sticking requires damage to have landed, a living target that is still alive, and an
		// item in the embedding tag.
		if(damaged && entity instanceof LivingEntity target && target.m_6084_() && this.thrownItem.m_204117_(EMBEDDING_ITEMS)) {
			attach(target, hit.m_82450_());
			this.m_5496_(SoundEvents.f_12514_, 1.0F, 1.0F);
			return;
		}
		// Otherwise it reverses and nearly stops. For example, motion (1, 0.5, 0) becomes (-0.01,
		// -0.05, 0).
		this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1D, -0.01D));
		this.m_5496_(SoundEvents.f_12514_, 1.0F, 1.0F);
	}

	@Override
	protected SoundEvent m_7239_() {
		return SoundEvents.f_12515_;
	}

	@Override
	protected float m_6882_() {
		return 0.99F;
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if(victimUuid != null)
			tag.m_128362_("WeaponVictim", victimUuid);
		// The anchor is always written, and it is all zeros for a projectile that never stuck.
		ProjectileAttachment.Anchor a = anchor();
		tag.m_128350_("WeaponSide", a.side());
		tag.m_128350_("WeaponHeight", a.height());
		tag.m_128350_("WeaponDepth", a.depth());
		tag.m_128350_("WeaponYaw", a.yaw());
		tag.m_128350_("WeaponPitch", a.pitch());
		tag.m_128379_("WeaponHead", a.head());
		tag.m_128405_("WeaponRemaining", this.embeddedTicks);
		if(!this.thrownItem.m_41619_())
			tag.m_128365_("ThrownItem", this.thrownItem.m_41739_(new CompoundTag()));
		tag.m_128379_("DealtDamage", this.dealtDamage);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		victimUuid = tag.m_128403_("WeaponVictim") ? tag.m_128342_("WeaponVictim") : null;
		f_19804_.m_135381_(SIDE, tag.m_128457_("WeaponSide"));
		f_19804_.m_135381_(HEIGHT, tag.m_128457_("WeaponHeight"));
		f_19804_.m_135381_(DEPTH, tag.m_128457_("WeaponDepth"));
		f_19804_.m_135381_(ANGLE, tag.m_128457_("WeaponYaw"));
		f_19804_.m_135381_(PITCH, tag.m_128457_("WeaponPitch"));
		f_19804_.m_135381_(HEAD, tag.m_128471_("WeaponHead"));
		// The saved countdown is clamped to 1..1200 and defaults to 1200 when absent. For example,
		// 0 becomes 1 and 5000 becomes 1200.
		this.embeddedTicks = Math.max(1, Math.min(1200, tag.m_128441_("WeaponRemaining") ? tag.m_128451_("WeaponRemaining") : 1200));
		// Type 10 is the NBT compound tag, so a key of any other type is ignored.
		if(tag.m_128425_("ThrownItem", 10))
			setThrownItem(ItemStack.m_41712_(tag.m_128469_("ThrownItem")));
		this.dealtDamage = tag.m_128471_("DealtDamage");
	}

	@Override
	public void writeSpawnData(FriendlyByteBuf buffer) {
		// The write order (item, then flag) must match readSpawnData exactly.
		buffer.m_130055_(this.thrownItem);
		buffer.writeBoolean(this.dealtDamage);
	}

	@Override
	public void readSpawnData(FriendlyByteBuf additionalData) {
		setThrownItem(additionalData.m_130267_());
		this.dealtDamage = additionalData.readBoolean();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
