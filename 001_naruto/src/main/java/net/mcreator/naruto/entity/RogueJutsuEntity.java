/*
 * A rogue ninja's jutsu projectile: configure sets its owner, element, damage and icon, and tags
 * persistent data with chakra, damage and a jutsu id. Each tick the server emits particles chosen
 * by element and removes the projectile after a short lifetime. Hitting a living entity deals the
 * stored power and then an element effect, and any hit removes it server-side. Element and power
 * are saved to and restored from NBT.
 */
package net.mcreator.naruto.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class RogueJutsuEntity extends ThrowableItemProjectile {
   /**
    * Element index in synced entity data; 0 to 3 select distinct icons, particles and on-hit
    * effects, and other values fall to defaults.
    */
   private static final EntityDataAccessor<Integer> ELEMENT = SynchedEntityData.m_135353_(RogueJutsuEntity.class, EntityDataSerializers.f_135028_);
   /**
    * Damage dealt on hit; stays 4 until configure or a load replaces it.
    */
   private float power = 4.0F;

   public RogueJutsuEntity(EntityType<? extends RogueJutsuEntity> type, Level level) {
      super(type, level);
      this.m_20242_(true);
   }

   protected void m_8097_() {
      super.m_8097_();
      // Registers the element with default 0, so reads before configure see element 0.
      this.f_19804_.m_135372_(ELEMENT, 0);
   }

   public void configure(RogueNinjaEntity owner, int element, float damage) {
      this.m_5602_(owner);
      this.f_19804_.m_135381_(ELEMENT, element);
      this.power = damage;
      Item icon = switch (element) {
         case 1 -> Items.f_42402_;
         case 2 -> Items.f_42461_;
         case 3 -> Items.f_42749_;
         default -> Items.f_42613_;
      };
      this.m_37446_(new ItemStack(icon));
      // Chakra scales with owner grade: grade 2 gives 12 + 2 * 3 = 18.
      this.getPersistentData().m_128347_("chakra", (double)(12 + owner.grade() * 3));
      this.getPersistentData().m_128347_("NarutoJutsuDamage", (double)damage);
      // Elements above 4 are capped, so element 7 maps to ninja_tool.
      this.getPersistentData().m_128359_("NarutoJutsuId", new String[]{"fireball_jutsu", "wind_bullet", "earth_spear", "magnet_release", "ninja_tool"}[Math.min(4, element)]);
   }

   protected Item m_7881_() {
      return Items.f_42613_;
   }

   protected boolean m_5603_(Entity entity) {
      // Skips every rogue ninja, so shots pass through the thrower and its kind.
      return super.m_5603_(entity) && !(entity instanceof RogueNinjaEntity);
   }

   public void m_8119_() {
      super.m_8119_();
      // Server removes the projectile after a fixed lifetime
      if (!this.m_9236_().m_5776_() && this.f_19797_ > 65) {
         this.m_146870_();
      } else {
         if (this.m_9236_() instanceof ServerLevel level) {
            // Element 4 or any unlisted value reuses element 2's particle.
            SimpleParticleType particle = switch (this.f_19804_.m_135370_(ELEMENT)) {
               case 0 -> ParticleTypes.f_123744_;
               case 1 -> ParticleTypes.f_123796_;
               case 2 -> ParticleTypes.f_123797_;
               case 3 -> ParticleTypes.f_175830_;
               default -> ParticleTypes.f_123797_;
            };
            level.m_8767_(particle, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2, 0.08, 0.08, 0.08, 0.01);
         }

      }
   }

   protected void m_5790_(EntityHitResult result) {
      if (!this.m_9236_().m_5776_()) {
         if (result.m_82443_() instanceof LivingEntity target) {
            // Damage is attributed to this projectile and its owner; the element effect runs only
            // if the hurt call reported success.
            boolean hit = target.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), this.power);
            if (hit) {
               // Element-specific on-hit effect
               switch (this.f_19804_.m_135370_(ELEMENT)) {
                  case 0:
                     // Burn time from power: 4 gives 1, 7.5 gives 2, 12 gives 3.
                     target.m_20254_(this.power < 5.0F ? 1 : (this.power < 10.0F ? 2 : 3));
                     break;
                  case 1:
                     // Knockback along the flight direction, normalised and scaled to 0.6, plus a
                     // small upward lift; the flag below marks the target's velocity as changed.
                     Vec3 push = this.m_20184_().m_82541_().m_82490_(0.6D);
                     target.m_5997_(push.f_82479_, 0.15D, push.f_82481_);
                     target.f_19864_ = true;
                     break;
                  case 2:
                     target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 50, 0));
                     break;
                  case 3:
                     target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 70, 1));
                     // The pull toward the owner needs an owner; without one only the slow
                     // applies.
                     if (this.m_19749_() != null) {
                        Vec3 pull = this.m_19749_().m_20182_().m_82546_(target.m_20182_()).m_82541_().m_82490_(0.4D);
                        target.m_5997_(pull.f_82479_, 0.05D, pull.f_82481_);
                        target.f_19864_ = true;
                     }
                     break;
               }
            }
         }

         // Removed after any entity hit, living or not.
         this.m_146870_();
      }
   }

   protected void m_8060_(BlockHitResult result) {
      super.m_8060_(result);
      if (!this.m_9236_().m_5776_()) {
         this.m_146870_();
      }
   }

   public void m_7380_(CompoundTag tag) {
      super.m_7380_(tag);
      tag.m_128405_("Element", this.f_19804_.m_135370_(ELEMENT));
      tag.m_128350_("Power", this.power);
   }

   public void m_7378_(CompoundTag tag) {
      super.m_7378_(tag);
      // Clamped to 0..4 so any stored value maps to a known element; a missing tag reads as 0.
      this.f_19804_.m_135381_(ELEMENT, Math.max(0, Math.min(4, tag.m_128451_("Element"))));
      // A missing Power tag reads as 0, leaving hits without damage.
      this.power = tag.m_128457_("Power");
   }

   public Packet<ClientGamePacketListener> m_5654_() {
      return NetworkHooks.getEntitySpawningPacket(this);
   }
}
