/*
 * A thrown receiver projectile that cannot be picked up. On hitting an enemy living entity it
 * deals damage, optionally drains chakra and applies two effects, then embeds itself at an anchor
 * point on that target. While embedded, it repositions each tick from anchor offsets kept in
 * synced data, so clients draw it in place. It is removed when the victim is gone or after 160
 * embedded ticks, and a projectile still in flight expires after 200 ticks. payload must be called
 * after construction to set damage, drain, scale and restraint.
 */
package net.mcreator.naruto.entity;

import java.util.UUID;

import net.mcreator.naruto.infernal.InfernalTechniques;
import net.mcreator.naruto.init.NarutoModEntities;
import net.mcreator.naruto.init.NarutoModItems;
import net.mcreator.naruto.procedures.JutsuVfxUtil;
import net.mcreator.naruto.projectiles.ProjectileAttachment;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class BlackReceiverProjectileEntity extends AbstractArrow implements ItemSupplier {
    /**
     * Synced numeric id of the victim, where -1 means not embedded; embedded() also checks
     * victimUuid.
     */
    private static final EntityDataAccessor<Integer> VICTIM = SynchedEntityData.m_135353_(BlackReceiverProjectileEntity.class, EntityDataSerializers.f_135028_);
    /**
     * SIDE through HEAD hold the anchor captured at impact and are synced so client copies can
     * follow the victim too.
     */
    private static final EntityDataAccessor<Float> SIDE = SynchedEntityData.m_135353_(BlackReceiverProjectileEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> HEIGHT = SynchedEntityData.m_135353_(BlackReceiverProjectileEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DEPTH = SynchedEntityData.m_135353_(BlackReceiverProjectileEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> ANGLE = SynchedEntityData.m_135353_(BlackReceiverProjectileEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> PITCH = SynchedEntityData.m_135353_(BlackReceiverProjectileEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Boolean> HEAD = SynchedEntityData.m_135353_(BlackReceiverProjectileEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Server-side victim identity that persists in saves, unlike the numeric entity id.
     */
    private UUID victimUuid;
    private int age;
    /**
     * remaining counts down only while embedded, and age counts up only while flying.
     */
    private int remaining = 160;
    private double drain;
    private double scale = 1.0D;
    private boolean restraint;

    public BlackReceiverProjectileEntity(EntityType<? extends BlackReceiverProjectileEntity> type, Level level) {
        super(type, level);
        this.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
    }

    public BlackReceiverProjectileEntity(PlayMessages.SpawnEntity packet, Level level) {
        this(NarutoModEntities.BLACK_RECEIVER_PROJECTILE.get(), level);
    }

    public BlackReceiverProjectileEntity(Level level, LivingEntity owner) {
        super(NarutoModEntities.BLACK_RECEIVER_PROJECTILE.get(), owner, level);
        this.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
        this.m_20242_(true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(VICTIM, -1);
        this.f_19804_.m_135372_(SIDE, 0.0F);
        this.f_19804_.m_135372_(HEIGHT, 0.0F);
        this.f_19804_.m_135372_(DEPTH, 0.0F);
        this.f_19804_.m_135372_(ANGLE, 0.0F);
        this.f_19804_.m_135372_(PITCH, 0.0F);
        this.f_19804_.m_135372_(HEAD, false);
    }

    @Override
    protected EntityHitResult m_6351_(Vec3 start, Vec3 end) {
        // Once embedded, no further entity hits are looked up, so one projectile hits at most one
        // target.
        return this.embedded() ? null : ProjectileAttachment.contact(super.m_6351_(start, end), start, end);
    }

    @Override
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7846_() {
        return new ItemStack(NarutoModItems.BLACK_RECEIVER.get());
    }

    public boolean embedded() {
        // Either source counts: clients only receive the synced id, while a freshly loaded server
        // entity has only the UUID until its first tick resolves it.
        return this.f_19804_.m_135370_(VICTIM) >= 0 || this.victimUuid != null;
    }

    /**
     * Damage goes to the arrow's base damage. power is later passed to JutsuVfxUtil.runScaled
     * around the chakra drain.
     */
    public void payload(double damage, double chakraDrain, double power, boolean restraining) {
        this.m_36781_(damage);
        this.drain = chakraDrain;
        this.scale = power;
        this.restraint = restraining;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // Hits are handled only on the server and only before embedding.
        if (this.m_9236_().m_5776_() || this.embedded()) {
            return;
        }
        // If the target is not living, the owner is not a server player, or the target is not an
        // enemy, nothing happens here.
        if (result.m_82443_() instanceof LivingEntity target
                && this.m_19749_() instanceof ServerPlayer owner
                && InfernalTechniques.enemy(owner, target)) {
            // If the target rejects the damage, the projectile is removed instead of attaching.
            if (this.m_36789_() > 0.0D && !target.m_6469_(this.m_269291_().m_269418_(this, owner), (float)this.m_36789_())) {
                this.m_146870_();
                return;
            }
            // A target killed by the hit gets no attachment.
            if (!target.m_6084_()) {
                this.m_146870_();
                return;
            }
            if (this.drain > 0.0D) {
                JutsuVfxUtil.runScaled(this.scale, () -> JutsuVfxUtil.drainChakra(owner, target, this.drain));
                // Both effects apply only when drain is positive. Restraint lengthens both effects
                // from 125 to 145 ticks and raises the first effect's amplifier from 6 to 8.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, this.restraint ? 145 : 125, this.restraint ? 8 : 6));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, this.restraint ? 145 : 125, 2));
            }
            this.attach(target, result.m_82450_());
        }
    }

    /**
     * Stores both victim identities and captures the anchor from the hit point and the current
     * rotation. It then zeroes velocity, disables gravity and sets the no-physics flag so flight
     * movement stops, and snaps the projectile onto the anchor.
     */
    public void attach(LivingEntity target, Vec3 point) {
        this.victimUuid = target.m_20148_();
        this.f_19804_.m_135381_(VICTIM, target.m_19879_());
        ProjectileAttachment.Anchor anchor = ProjectileAttachment.capture(target, point, this.m_146908_(), this.m_146909_());
        this.f_19804_.m_135381_(SIDE, anchor.side());
        this.f_19804_.m_135381_(HEIGHT, anchor.height());
        this.f_19804_.m_135381_(DEPTH, anchor.depth());
        this.f_19804_.m_135381_(ANGLE, anchor.yaw());
        this.f_19804_.m_135381_(PITCH, anchor.pitch());
        this.f_19804_.m_135381_(HEAD, anchor.head());
        this.m_20256_(Vec3.f_82478_);
        this.m_20242_(true);
        this.f_19794_ = true;
        this.follow(target);
    }

    private ProjectileAttachment.Anchor anchor() {
        return new ProjectileAttachment.Anchor(this.f_19804_.m_135370_(SIDE), this.f_19804_.m_135370_(HEIGHT), this.f_19804_.m_135370_(DEPTH), this.f_19804_.m_135370_(ANGLE), this.f_19804_.m_135370_(PITCH), this.f_19804_.m_135370_(HEAD));
    }

    /**
     * Recomputes world position and rotation from the target's current pose and the stored anchor,
     * so the projectile tracks turns and movement.
     */
    private void follow(LivingEntity target) {
        ProjectileAttachment.Anchor anchor = this.anchor();
        this.m_146884_(ProjectileAttachment.position(target, anchor));
        this.m_146922_(ProjectileAttachment.yaw(target, anchor));
        this.m_146926_(ProjectileAttachment.pitch(target, anchor));
        this.m_20256_(Vec3.f_82478_);
    }

    @Override
    public void m_8119_() {
        if (this.embedded()) {
            // Clients look the victim up by synced id. The server prefers the UUID, since the
            // numeric id can differ after a reload, and republishes the id when it changes so
            // clients follow the right entity.
            Entity victim = this.m_9236_().m_6815_(this.f_19804_.m_135370_(VICTIM));
            if (this.m_9236_() instanceof ServerLevel level && this.victimUuid != null) {
                victim = level.m_8791_(this.victimUuid);
                if (victim != null && this.f_19804_.m_135370_(VICTIM) != victim.m_19879_()) {
                    this.f_19804_.m_135381_(VICTIM, victim.m_19879_());
                }
            }
            if (victim instanceof LivingEntity target && target.m_6084_()) {
                // Copying the current position and rotation into the previous-tick fields makes
                // interpolation run from here to the new anchor position.
                this.f_19854_ = this.m_20185_();
                this.f_19855_ = this.m_20186_();
                this.f_19856_ = this.m_20189_();
                this.f_19859_ = this.m_146908_();
                this.f_19860_ = this.m_146909_();
                this.follow(target);
            } else if (!this.m_9236_().m_5776_()) {
                this.m_146870_();
                return;
            }
            // 160 embedded ticks is 8 seconds at 20 ticks per second.
            if (!this.m_9236_().m_5776_() && --this.remaining <= 0) {
                this.m_146870_();
            }
            return;
        }
        // Normal flight; a hit during this tick can attach the projectile, so it is snapped to its
        // victim right away.
        super.m_8119_();
        if (this.embedded() && this.m_9236_().m_6815_(this.f_19804_.m_135370_(VICTIM)) instanceof LivingEntity target) {
            this.follow(target);
            return;
        }
        // 200 flying ticks is 10 seconds.
        if (!this.m_9236_().m_5776_() && ++this.age > 200) {
            this.m_146870_();
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The UUID key is written only once embedded.
        if (this.victimUuid != null) tag.m_128362_("ReceiverVictim", this.victimUuid);
        tag.m_128350_("Side", this.f_19804_.m_135370_(SIDE));
        tag.m_128350_("Height", this.f_19804_.m_135370_(HEIGHT));
        tag.m_128350_("Depth", this.f_19804_.m_135370_(DEPTH));
        tag.m_128350_("Angle", this.f_19804_.m_135370_(ANGLE));
        tag.m_128350_("AttachmentPitch", this.f_19804_.m_135370_(PITCH));
        tag.m_128379_("AttachmentHead", this.f_19804_.m_135370_(HEAD));
        tag.m_128405_("Remaining", this.remaining);
        tag.m_128405_("Age", this.age);
        tag.m_128347_("Drain", this.drain);
        tag.m_128347_("Scale", this.scale);
        tag.m_128379_("Restraint", this.restraint);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Without the key, victimUuid stays null and VICTIM keeps its -1 default, so the
        // projectile reloads in flight.
        this.victimUuid = tag.m_128403_("ReceiverVictim") ? tag.m_128342_("ReceiverVictim") : null;
        this.f_19804_.m_135381_(SIDE, tag.m_128457_("Side"));
        this.f_19804_.m_135381_(HEIGHT, tag.m_128457_("Height"));
        this.f_19804_.m_135381_(DEPTH, tag.m_128457_("Depth"));
        this.f_19804_.m_135381_(ANGLE, tag.m_128457_("Angle"));
        // A tag without AttachmentPitch falls back to the entity's current pitch.
        this.f_19804_.m_135381_(PITCH, tag.m_128441_("AttachmentPitch") ? tag.m_128457_("AttachmentPitch") : this.m_146909_());
        this.f_19804_.m_135381_(HEAD, tag.m_128471_("AttachmentHead"));
        // Clamped to 1..160. A missing key reads as 0 and becomes 1, so a reloaded embedded
        // projectile expires on its first embedded tick.
        this.remaining = Math.max(1, Math.min(160, tag.m_128451_("Remaining")));
        this.age = tag.m_128451_("Age");
        this.drain = tag.m_128459_("Drain");
        this.scale = tag.m_128459_("Scale");
        this.restraint = tag.m_128471_("Restraint");
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge spawn packet, so the client builds the entity through the PlayMessages
        // constructor.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
