/*
 * Runs clan techniques on the server: it checks each cast, carries out its effect, and runs the
 * lasting modes and the per-tick channels that follow. cast is only allowed to proceed after
 * validate accepts the request. cast then either applies an effect at once, stores an expiry tick
 * in the player's persistent data through timed, or registers a Channel whose action serverTick
 * runs every tick until it ends. The Forge event handlers read those stored expiry ticks through
 * mode to change damage, projectiles, interactions and healing while a mode lasts. Login, logout,
 * death and dimension changes all call clear, which drops the player's channels and mode keys and
 * tells the client to reset.
 */
package net.mcreator.naruto.clans;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.mcreator.naruto.chakra.ChakraEffects;
import net.mcreator.naruto.dojutsu.ChakraAbsorption;
import net.mcreator.naruto.entity.ShadowCloneEntity;
import net.mcreator.naruto.entity.ThrownHeldItemEntity;
import net.mcreator.naruto.infernal.InfernalTechniques;
import net.mcreator.naruto.init.NarutoCloneEntities;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.terrain.JutsuBlocks;
import net.mcreator.naruto.jutsu.terrain.TemporaryJutsuTerrain;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.JutsuVfxUtil;
import net.mcreator.naruto.procedures.SummonPlayerClonesConfiguredProcedure;
import net.mcreator.naruto.progression.ShinobiWorldData;
import net.mcreator.naruto.stats.StatCombatContext;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
   modid = "naruto"
)
public final class ClanAbilities {
   /**
    * Active channels, keyed by the caster's UUID, a colon and the technique id, so one player can
    * run several different techniques at once. Recasting the same id replaces the old entry.
    * Insertion order sets the order in which serverTick runs the channels.
    */
   private static final Map<String, ClanAbilities.Channel> CHANNELS = new LinkedHashMap<>();
   // Set while thorns damage is dealt so the retaliation hit does not trigger itself again
   private static boolean retaliation;
   /**
    * Persistent-data keys that hold the expiry tick of each timed mode; cast, the event handlers
    * and clear spell the same strings out as literals, so a rename must change both.
    */
   private static final String ARM = "NarutoClanShadowWeapon";
   private static final String BITE = "NarutoClanHealBite";
   private static final String COAT = "NarutoClanCoating";
   private static final String LARCH = "NarutoClanLarch";
   private static final String GUARD = "NarutoClanGuard";
   private static final String BLADE = "NarutoClanWhiteBlade";
   private static final String JAM = "NarutoClanJamming";

   private ClanAbilities() {
   }

   /**
    * Falls back to a fresh, unattached PlayerVariables when the entity has no capability, so
    * changes made to that fallback are not kept anywhere.
    */
   public static NarutoModVariables.PlayerVariables vars(Entity p) {
      return p.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new);
   }

   /**
    * Succeeds only when the current chakra is finite and at least the amount; for example, 50
    * chakra spending 20 leaves 30 and marks the variables for client sync, while spending 60 fails
    * and changes nothing.
    */
   public static boolean spend(ServerPlayer p, double amount) {
      NarutoModVariables.PlayerVariables v = vars(p);
      if (Double.isFinite(v.chakracurrent) && !(v.chakracurrent < amount)) {
         v.chakracurrent = Math.max(0.0, v.chakracurrent - amount);
         v.markSyncDirty();
         return true;
      } else {
         return false;
      }
   }

   /**
    * Game time of the entity's level in ticks; every expiry and cooldown in this class is compared
    * against it.
    */
   private static long now(Entity p) {
      return p.m_9236_().m_46467_();
   }

   /**
    * True while the player belongs to the given clan number, is alive, is not chakra-sealed, and
    * the stored expiry under key is still in the future. A missing key reads as zero, so the mode
    * counts as off.
    */
   private static boolean mode(Entity p, String key, int clan) {
      return ClanTechniques.clan(p) == clan
         && p.m_6084_()
         && !ClanBindings.sealed(p)
         && p.getPersistentData().m_128454_(key) > now(p);
   }

   /**
    * Stores now plus ticks as the mode's expiry and tells the client to show the body visual for
    * the same length of time.
    */
   private static void timed(ServerPlayer p, String key, String visual, int ticks) {
      p.getPersistentData().m_128356_(key, now(p) + ticks);
      ClanPacket.body(p, visual, ticks);
   }

   private static boolean enemy(ServerPlayer p, LivingEntity t) {
      return t != null && InfernalTechniques.enemy(p, t);
   }

   /**
    * The caster counts as allied with itself and with anything that passes the two-way team check
    * in the first condition. Other players count as allies only when both have the same non-empty
    * leader in the world data, and tamed animals only when the caster owns them.
    */
   public static boolean allied(ServerPlayer p, Entity target) {
      if (p != target && !p.m_7307_(target) && !target.m_7307_(p)) {
         if (target instanceof ServerPlayer other) {
            ShinobiWorldData world = ShinobiWorldData.get(p.f_8924_);
            String leader = world.leader(p.m_20148_());
            return !leader.isEmpty() && leader.equals(world.leader(other.m_20148_()));
         } else {
            return target instanceof TamableAnimal tame && p.m_20148_().equals(tame.m_21805_());
         }
      } else {
         return true;
      }
   }

   /**
    * Returns the aimed entity within range, or null when there is none or it is not an enemy.
    */
   private static LivingEntity target(ServerPlayer p, double range) {
      LivingEntity t = JutsuVfxUtil.target(p, range);
      return enemy(p, t) ? t : null;
   }

   /**
    * Collects living entities near the centre that are enemies, lie inside the exact sphere (the
    * squared distance is compared with radius squared), and are in the caster's line of sight. It
    * then keeps the nearest ones, measured from the caster and not from the centre, up to max.
    */
   private static List<LivingEntity> enemies(ServerPlayer p, Vec3 center, double radius, int max) {
      return JutsuVfxUtil.livingAround(p.m_284548_(), center, radius, p)
         .stream()
         .filter(t -> enemy(p, t) && t.m_20182_().m_82557_(center) <= radius * radius && p.m_142582_(t))
         .sorted(Comparator.comparingDouble(p::m_20280_))
         .limit(max)
         .toList();
   }

   /**
    * Techniques whose effect uses the aimed victim; validate refuses them without an enemy in
    * sight, which is what lets cast use victim without a null check for these ids.
    */
   private static boolean needsTarget(String id) {
      return Set.of(
            "four_symbols_seal",
            "dead_demon_consuming_seal",
            "shadow_imitation",
            "shadow_neck_binding",
            "parasitic_insects",
            "insect_sphere",
            "clematis_vine",
            "celestial_chakra_palm",
            "chinoike_blood_needles"
         )
         .contains(id);
   }

   /**
    * Techniques that put a bone weapon in the player's inventory, so validate first checks that
    * there is room.
    */
   private static boolean weapon(String id) {
      return Set.of("dance_willow", "dance_camellia", "clematis_flower").contains(id);
   }

   /**
    * Returns null when the cast may proceed, or otherwise the message to show. The seal and
    * restraint checks come first, so they apply even to ids that ClanTechniques does not know, and
    * an unknown id then passes with null. After the clan and alive checks, each target-specific
    * rule runs in turn. Shadow neck binding needs the aimed victim to be bound already, with this
    * player as owner, by a shadow, neck or field binding.
    */
   public static String validate(ServerPlayer p, String id) {
      if (ClanBindings.sealed(p)) {
         return "Your chakra is sealed; wait for the seal to expire or have it removed.";
      } else if (ClanBindings.bound(p)) {
         return "You cannot cast while physically restrained.";
      } else {
         ClanTechniques.Technique t = ClanTechniques.get(id);
         if (t == null) {
            return null;
         } else if (ClanTechniques.clan(p) != t.clan()) {
            return "Requires the " + ClanTechniques.name(t.clan()) + " clan.";
         } else if (p.m_6084_() && !p.m_5833_()) {
            if (needsTarget(id) && target(p, 24.0) == null) {
               return "Aim at a visible opponent within 24 blocks.";
            } else if (id.equals("shadow_imitation") && !surfacePath(p, target(p, 24.0))) {
               return "Your shadow needs a continuous nearby surface to reach that opponent.";
            } else if (id.equals("shadow_neck_binding")) {
               LivingEntity victim = target(p, 24.0);
               CompoundTag tag = victim == null ? new CompoundTag() : victim.getPersistentData().m_128469_("NarutoClanBind");
               if (!ClanBindings.bound(victim)
                  || !tag.m_128403_("Owner")
                  || !tag.m_128342_("Owner").equals(p.m_20148_())
                  || !Set.of("shadow", "neck", "field").contains(tag.m_128461_("Kind"))) {
                  return "First catch that opponent with your shadow.";
               }
            }

            // target cannot be null here because needsTarget already demanded a victim for this
            // id; for example, a victim with 20 max health passes only at 5 health or less.
            if (id.equals("dead_demon_consuming_seal") && target(p, 24.0).m_21223_() > target(p, 24.0).m_21233_() * 0.25F) {
               return "The sacrificial seal needs a target at one quarter health or less.";
            } else if (id.equals("insect_clone") && !SummonPlayerClonesConfiguredProcedure.hasCapacity(p, 1)) {
               return "Clone limit: six active clones.";
            } else {
               return weapon(id) && !ClanWeapons.room(p) ? "Make room in your hand or inventory for the bone weapon." : null;
            }
         } else {
            return "You must be alive to use clan techniques.";
         }
      }
   }

   // Every sampled point between caster and target needs a collidable block within four blocks below it
   private static boolean surfacePath(ServerPlayer p, LivingEntity target) {
      if (target == null) {
         return false;
      } else {
         // Samples 13 evenly spaced points, from the caster's position (i = 0) to the target's (i
         // = 12); a target 24 blocks away is checked every 2 blocks.
         for (int i = 0; i <= 12; i++) {
            BlockPos pos = BlockPos.m_274446_(p.m_20182_().m_165921_(target.m_20182_(), i / 12.0));
            boolean supported = false;

            for (int y = 1; y <= 4; y++) {
               // A block counts as support when its collision shape is not empty, so air and other
               // blocks without collision do not bridge a gap.
               if (!p.m_9236_().m_8055_(pos.m_6625_(y)).m_60812_(p.m_9236_(), pos.m_6625_(y)).m_83281_()) {
                  supported = true;
                  break;
               }
            }

            if (!supported) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * The chakra scale is read once, at cast time, and the action is wrapped so that every later
    * tick runs inside the captured stat context with that power. The current cast's token is kept
    * so serverTick can stop the channel if ChakraAbsorption later cancels that cast.
    */
   private static void channel(ServerPlayer p, String id, int duration, Runnable action) {
      StatCombatContext.Cast cast = StatCombatContext.current();
      double power = ClanTechniques.scale(p, id);
      ClanAbilities.Channel ch = new ClanAbilities.Channel(
         p,
         id,
         p.m_284548_(),
         cast == null ? null : cast.token(),
         now(p),
         now(p) + duration,
         StatCombatContext.capture(() -> JutsuVfxUtil.runJutsu(power, 1.0, action))
      );
      CHANNELS.put(p.m_20148_() + ":" + id, ch);
   }

   // True once every interval ticks after the channel started
   private static boolean pulse(ServerPlayer p, String id, int interval) {
      ClanAbilities.Channel c = CHANNELS.get(p.m_20148_() + ":" + id);
      long elapsed = c == null ? 0L : now(p) - c.started;
      return elapsed > 0L && elapsed % interval == 0L;
   }

   /**
    * Applies a direct hit scaled by the caster's power for this technique, unlike the raw
    * JutsuVfxUtil.hit calls inside channel actions, which already run under the channel's captured
    * scale.
    */
   private static void hit(ServerPlayer p, LivingEntity target, String id, double amount) {
      JutsuVfxUtil.runJutsu(ClanTechniques.scale(p, id), 1.0, () -> JutsuVfxUtil.hit(p, target, amount));
   }

   private static void drain(ServerPlayer p, LivingEntity target, double amount) {
      JutsuVfxUtil.drainChakra(p, target, amount);
   }

   /**
    * Does nothing unless validate returns null and the id is known. The aimed victim and the power
    * scale are read once, before the switch, and each case then uses them or finds its own
    * targets.
    */
   public static void cast(ServerPlayer p, String id) {
      if (validate(p, id) == null) {
         ClanTechniques.Technique t = ClanTechniques.get(id);
         if (t != null) {
            ServerLevel level = p.m_284548_();
            LivingEntity victim = target(p, 24.0);
            double scale = ClanTechniques.scale(p, id);
            switch (id) {
               case "four_symbols_seal":
                  ClanBindings.seal(p, victim, 160);
                  ClanVfx.seal(p, victim.m_20182_(), 1.4);
                  break;
               case "eight_trigrams_sealing_style":
               case "sage_binding_array":
                  for (LivingEntity e : enemies(p, p.m_20182_(), 8.0, 6)) {
                     // Both area seals reach the six nearest enemies within 8 blocks; the sage
                     // array lasts 160 ticks and the eight-trigrams variant lasts 240.
                     ClanBindings.seal(p, e, id.equals("sage_binding_array") ? 160 : 240);
                  }

                  ClanVfx.seal(p, p.m_20182_(), 8.0);
                  break;
               case "adamantine_sealing_chains":
                  for (LivingEntity ex : enemies(p, p.m_20182_(), 18.0, 4)) {
                     // A chained enemy is also chakra-sealed, but only when the binding itself
                     // succeeded.
                     if (ClanBindings.bind(p, ex, "chains", 140)) {
                        ClanBindings.seal(p, ex, 140);
                        ClanVfx.binding(p, ex, "chains");
                     }
                  }
                  break;
               case "dead_demon_consuming_seal":
                  // Stops here if the victim cannot be chained. Both the victim and the caster are
                  // then held for 85 ticks, which covers the 81-tick channel.
                  if (!ClanBindings.bind(p, victim, "chains", 85)) {
                     return;
                  }

                  ClanBindings.bind(p, p, "channel", 85);
                  channel(p, id, 81, () -> {
                     if (victim.m_6084_() && victim.m_9236_() == p.m_9236_() && ClanBindings.bound(victim) && !p.m_6144_()) {
                        ClanVfx.binding(p, victim, "chains");
                        // The channel runs while now is before until (started + 81), so this holds
                        // only on its final tick, now = started + 80. That tick soul-seals and
                        // chakra-seals the victim for 24000 ticks, then deals maximum damage first
                        // to the victim and then to the caster.
                        if (now(p) + 1L >= CHANNELS.get(p.m_20148_() + ":" + id).until) {
                           victim.getPersistentData().m_128356_("NarutoClanSoulSealUntil", now(p) + 24000L);
                           ChakraEffects.seal(victim, 24000);
                           victim.m_6469_(victim.m_269291_().m_287172_(), Float.MAX_VALUE);
                           ClanBindings.clear(p);
                           p.m_6469_(p.m_269291_().m_287172_(), Float.MAX_VALUE);
                        }
                     } else {
                        // When the victim dies, leaves the level or is freed, or the last caster
                        // check fails, the caster's own binding is released.
                        ClanBindings.clear(p);
                     }
                  });
                  break;
               case "kagura_minds_eye":
                  // Sensing radius is 128 plus chakra control capped at 128, so it ranges from 128
                  // to 256 blocks; control 50 gives 178. The channel repeats the scan every 20
                  // ticks for 300 ticks.
                  ClanSensors.scan(p, 128.0 + Math.min(128.0, vars(p).chakracontrollevel));
                  channel(p, id, 300, () -> {
                     if (pulse(p, id, 20)) {
                        ClanSensors.scan(p, 128.0 + Math.min(128.0, vars(p).chakracontrollevel));
                     }
                  });
                  break;
               case "heal_bite":
                  timed(p, "NarutoClanHealBite", "heal_bite", 400);
                  break;
               case "shadow_imitation":
                  if (ClanBindings.bind(p, victim, "shadow", 160)) {
                     ClanVfx.binding(p, victim, "shadow");
                  }
                  break;
               case "shadow_neck_binding": {
                  ClanBindings.bind(p, victim, "neck", 90);
                  channel(p, id, 81, () -> {
                     if (pulse(p, id, 20) && victim.m_6084_() && ClanBindings.bound(victim)) {
                        JutsuVfxUtil.hit(p, victim, 3.0);
                        ClanVfx.binding(p, victim, "neck");
                     }
                  });
                  break;
               }
               case "shadow_sewing":
                  for (LivingEntity ex : enemies(p, p.m_20182_(), 16.0, 6)) {
                     ClanVfx.binding(p, ex, "neck");
                     hit(p, ex, id, 10.0);
                     ClanBindings.bind(p, ex, "needles", 60);
                  }
                  break;
               case "shadow_possession_shuriken":
                  timed(p, "NarutoClanShadowWeapon", "shadow_weapon", 300);
                  break;
               case "shadow_gathering":
                  ArrayList<ItemEntity> gathered = new ArrayList<>();

                  // Considers the 32 nearest dropped items and thrown held items in the caster's
                  // box grown by 12 blocks.
                  for (Entity e : level.m_6249_(
                        p, p.m_20191_().m_82400_(12.0), ex -> ex instanceof ItemEntity || ex instanceof ThrownHeldItemEntity
                     )
                     .stream()
                     .sorted(Comparator.comparingDouble(p::m_20280_))
                     .limit(32L)
                     .toList()) {
                     // Skips projectiles owned by someone else or flagged as attached, and thrown
                     // items that are embedded.
                     if (!(e instanceof Projectile pj && (pj.m_19749_() != null && pj.m_19749_() != p || e.getPersistentData().m_128471_("NarutoAttached"))
                        )
                        && (!(e instanceof ThrownHeldItemEntity tw) || !tw.embedded())) {
                        if (e instanceof ItemEntity item) {
                           gathered.add(item);
                        } else if (e instanceof ThrownHeldItemEntity thrown) {
                           // A loose thrown item is swapped for a dropped item holding a copy of
                           // its stack, and the thrown entity is removed, so both kinds can be
                           // pulled the same way.
                           ItemEntity item = new ItemEntity(
                              level, e.m_20185_(), e.m_20186_(), e.m_20189_(), thrown.getThrownItem().m_41777_()
                           );
                           level.m_7967_(item);
                           gathered.add(item);
                           e.m_146870_();
                        }
                     }
                  }

                  channel(p, id, 40, () -> {
                     for (ItemEntity item : gathered) {
                        // Only items that are alive, in the caster's level and within 20 blocks
                        // (400 squared) are pulled.
                        if (item.m_6084_() && item.m_9236_() == p.m_9236_() && p.m_20280_(item) < 400.0) {
                           if (p.f_19797_ % 4 == 0) {
                              ClanVfx.line(level, p.m_20182_().m_82520_(0.0, 0.05, 0.0), item.m_20182_(), ClanVfx.SHADOW);
                           }

                           Vec3 to = p.m_20182_().m_82520_(0.0, 0.5, 0.0).m_82546_(item.m_20182_());
                           // Speed toward a point half a block above the caster is 0.35 times the
                           // distance, capped at 1. An item 2 blocks away moves 0.7 per tick, one
                           // 5 blocks away moves 1.
                           item.m_20256_(to.m_82541_().m_82490_(Math.min(1.0, to.m_82553_() * 0.35)));
                           item.f_19812_ = true;
                           // Within 1.5 blocks (2.25 squared), the item runs its player-contact
                           // handling with the caster.
                           if (to.m_82556_() < 2.25) {
                              item.m_6123_(p);
                           }
                        }
                     }
                  });
                  break;
               case "shadow_bind_field":
                  for (LivingEntity ex : enemies(p, p.m_20182_(), 12.0, 6)) {
                     // Only enemies that the caster's shadow can reach over a continuous surface
                     // get the field binding.
                     if (surfacePath(p, ex)) {
                        ClanBindings.bind(p, ex, "field", 120);
                     }
                  }

                  ClanVfx.seal(p, p.m_20182_(), 12.0);
                  break;
               case "black_spider_lily":
                  // The anchor point lies 4 blocks ahead along the flat look direction. Each enemy
                  // is pulled to 1.5 blocks past it, on the same side as the enemy stands from the
                  // caster, moving at most 12 blocks.
                  Vec3 center = p.m_20182_().m_82549_(JutsuVfxUtil.flatLook(p).m_82490_(4.0));

                  for (LivingEntity ex : enemies(p, p.m_20182_(), 18.0, 6)) {
                     ClanVfx.binding(p, ex, "neck");
                     hit(p, ex, id, 8.0);
                     // The pull and bind are skipped when ChakraAbsorption reports the current
                     // cast cancelled after the hit.
                     if (!ChakraAbsorption.cancelled()) {
                        Vec3 desired = center.m_82549_(ex.m_20182_().m_82546_(p.m_20182_()).m_82541_().m_82490_(1.5));
                        pull(p, ex, desired, 12.0);
                        ClanBindings.bind(p, ex, "field", 60);
                     }
                  }
                  break;
               case "parasitic_insects":
               case "insect_sphere": {
                  // The parasitic swarm always channels, while the sphere first needs its insect
                  // binding to succeed.
                  if (!id.equals("insect_sphere") || ClanBindings.bind(p, victim, "insects", 100)) {
                     channel(p, id, 81, () -> {
                        // Ticks are skipped while the victim is dead, in another level or beyond
                        // 32 blocks (1024 squared). Otherwise, every 20 ticks it takes 2 damage
                        // and loses 15 times scale chakra.
                        if (!victim.m_6084_() || victim.m_9236_() != p.m_9236_() || p.m_20280_(victim) > 1024.0) {
                           return;
                        }

                        if (p.f_19797_ % 4 == 0) {
                           ClanVfx.swarm(level, victim.m_20182_().m_82520_(0.0, 1.0, 0.0), id.equals("insect_sphere") ? 1.2 : 0.7, p.f_19797_);
                        }

                        if (pulse(p, id, 20)) {
                           JutsuVfxUtil.hit(p, victim, 2.0);
                           drain(p, victim, 15.0 * scale);
                        }
                     });
                  }
                  break;
               }
               case "insect_clone":
                  insectClone(p);
                  break;
               case "insect_jamming":
                  timed(p, "NarutoClanJamming", "jamming", 240);

                  // Players within 24 blocks (576 squared) get their jamming state refreshed at
                  // once instead of waiting for their next 20-tick refresh in playerTick.
                  for (ServerPlayer viewer : level.m_6907_()) {
                     if (viewer.m_20280_(p) < 576.0) {
                        ClanSensors.jammingState(viewer);
                     }
                  }

                  channel(p, id, 240, () -> {
                     if (p.f_19797_ % 4 == 0) {
                        ClanVfx.swarm(level, p.m_20182_().m_82520_(0.0, 1.0, 0.0), 4.0, p.f_19797_);
                     }
                  });
                  break;
               case "insect_coating":
                  timed(p, "NarutoClanCoating", "insects", 200);
                  break;
               case "beetle_tornado":
                  channel(p, id, 81, () -> {
                     // The vortex centre is recomputed each tick, 6 blocks ahead and 1 up, so it
                     // follows where the caster faces. Four swarm rings are stacked 0.7 apart,
                     // with radii growing from 1.0 to 2.2.
                     Vec3 vortexCenter = p.m_20182_().m_82549_(JutsuVfxUtil.flatLook(p).m_82490_(6.0)).m_82520_(0.0, 1.0, 0.0);
                     if (p.f_19797_ % 4 == 0) {
                        for (int i = 0; i < 4; i++) {
                           ClanVfx.swarm(level, vortexCenter.m_82520_(0.0, i * 0.7, 0.0), 1.0 + i * 0.4, p.f_19797_ + i);
                        }
                     }

                     if (pulse(p, id, 20)) {
                        // Each pulse hits up to 8 enemies within 4 blocks of the vortex, for 4
                        // damage and 20 times scale chakra drained.
                        for (LivingEntity e : enemies(p, vortexCenter, 4.0, 8)) {
                           JutsuVfxUtil.hit(p, e, 4.0);
                           drain(p, e, 20.0 * scale);
                        }
                     }
                  });
                  break;
               case "dance_larch":
                  timed(p, "NarutoClanLarch", "larch", 160);
                  break;
               case "dance_willow":
                  ClanWeapons.summon(p, ClanWeapons.WILLOW);
                  break;
               case "dance_camellia":
                  ClanWeapons.summon(p, ClanWeapons.CAMELLIA);
                  // The camellia weapon also strikes an enemy aimed at within 4 blocks, and the
                  // clematis drill one within 5 blocks below.
                  LivingEntity close = target(p, 4.0);
                  if (close != null) {
                     hit(p, close, id, 10.0);
                  }
                  break;
               case "clematis_flower":
                  ClanWeapons.summon(p, ClanWeapons.FLOWER);
                  LivingEntity drillTarget = target(p, 5.0);
                  if (drillTarget != null) {
                     hit(p, drillTarget, id, 16.0);
                  }
                  break;
               case "clematis_vine":
                  ClanVfx.line(level, p.m_20182_().m_82520_(0.0, 1.3, 0.0), victim.m_20182_().m_82520_(0.0, 1.0, 0.0), ClanVfx.BONE);
                  hit(p, victim, id, 8.0);
                  if (!ChakraAbsorption.cancelled()) {
                     // The victim is dragged to 3 blocks in front of the caster, covering at most
                     // 24 blocks, and is held by bone for 60 ticks unless the cast was cancelled.
                     pull(p, victim, p.m_20182_().m_82549_(JutsuVfxUtil.flatLook(p).m_82490_(3.0)), 24.0);
                     ClanBindings.bind(p, victim, "bone", 60);
                  }
                  break;
               case "seedling_fern":
                  fern(p, id);
                  break;
               case "celestial_chakra_palm":
                  hit(p, victim, id, 12.0);
                  drain(p, victim, 60.0 * scale);
                  ClanVfx.line(level, p.m_146892_(), victim.m_146892_(), ParticleTypes.f_123789_);
                  break;
               case "hyuga_gentle_guard":
                  timed(p, "NarutoClanGuard", "gentle_guard", 160);
                  break;
               case "senju_life_pulse":
                  ArrayList<LivingEntity> patients = new ArrayList<>();
                  patients.add(p);
                  // The caster is always first in the list, so when allies are within 6 blocks, at
                  // most 5 of them are also healed.
                  patients.addAll(
                     level.m_6443_(LivingEntity.class, p.m_20191_().m_82400_(6.0), ex -> ex != p && ex.m_6084_() && allied(p, ex))
                  );

                  for (LivingEntity patient : patients.stream().limit(6L).toList()) {
                     // The heal is 4 times scale, capped at 12; scale 2 gives 8, and scale 4
                     // reaches the cap. healPaid charges the caster for each patient.
                     healPaid(p, patient, Math.min(12.0, 4.0 * scale));
                  }

                  ClanVfx.seal(p, p.m_20182_(), 6.0);
                  break;
               case "uchiha_flame_fan":
                  JutsuVfxUtil.runJutsu(scale, 1.0, () -> JutsuVfxUtil.damageCone(p, 12.0, 0.5, 12.0, 0.4, 4, 0));

                  // Seven particle lines fan out from the eyes to points 12 blocks ahead, offset
                  // sideways from -3 to 3 blocks.
                  for (int i = -3; i <= 3; i++) {
                     ClanVfx.line(
                        level,
                        p.m_146892_(),
                        p.m_20182_()
                           .m_82549_(JutsuVfxUtil.flatLook(p).m_82490_(12.0))
                           .m_82549_(JutsuVfxUtil.right(p.m_20154_()).m_82490_(i)),
                        ParticleTypes.f_123744_
                     );
                  }
                  break;
               case "sarutobi_ash_screen":
                  // Targets up to 8 enemies within 6 blocks of a point 5 blocks ahead. Each one is
                  // hit, then given a 100-tick mob effect unless the cast was cancelled or the
                  // enemy is absorbing chakra.
                  for (LivingEntity ex : enemies(p, p.m_20182_().m_82549_(JutsuVfxUtil.flatLook(p).m_82490_(5.0)), 6.0, 8)) {
                     hit(p, ex, id, 8.0);
                     if (!ChakraAbsorption.cancelled() && !ChakraAbsorption.active(ex)) {
                        ex.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100));
                     }
                  }

                  level.m_8767_(ParticleTypes.f_123755_, p.m_20185_(), p.m_20186_() + 1.0, p.m_20189_(), 100, 4.0, 1.0, 4.0, 0.02);
                  break;
               case "hatake_white_light_blade":
                  timed(p, "NarutoClanWhiteBlade", "white_blade", 200);
                  break;
               case "chinoike_blood_needles":
                  ClanVfx.line(level, p.m_146892_(), victim.m_146892_(), ClanVfx.BLOOD);
                  hit(p, victim, id, 12.0);
                  ClanBindings.bind(p, victim, "blood", 50);
            }
         }
      }
   }

   // Moves the victim toward the destination in half-block steps, stopping at the last loaded, collision-free point
   private static void pull(ServerPlayer p, LivingEntity victim, Vec3 destination, double range) {
      // Example: a destination 5 blocks away is tested in 10 half-block steps; if the sixth point
      // is blocked, the victim lands on the fifth, 2.5 blocks along.
      Vec3 from = victim.m_20182_();
      Vec3 delta = destination.m_82546_(from);
      // A longer offset is cut to range while keeping its direction, so the pull never moves the
      // victim farther than range.
      if (delta.m_82553_() > range) {
         delta = delta.m_82541_().m_82490_(range);
      }

      Vec3 safe = from;
      int steps = Math.max(1, (int)Math.ceil(delta.m_82553_() * 2.0));

      for (int i = 1; i <= steps; i++) {
         Vec3 point = from.m_82549_(delta.m_82490_((double)i / steps));
         if (!p.m_9236_().m_46805_(BlockPos.m_274446_(point))
            || !p.m_9236_().m_45756_(victim, victim.m_20191_().m_82383_(point.m_82546_(from)))) {
            break;
         }

         safe = point;
      }

      ClanBindings.move(victim, safe, victim.m_146908_(), victim.m_146909_());
   }

   /**
    * Spawns a 400-tick clone 2 blocks in front of the caster, without equipment and flagged as an
    * insect clone; the hurt and living handlers then treat it specially.
    */
   private static void insectClone(ServerPlayer p) {
      ShadowCloneEntity clone = NarutoCloneEntities.SHADOW_CLONE.get().m_20615_(p.m_9236_());
      if (clone != null) {
         clone.setOwner(p);
         clone.setLifetimeTicks(400);
         clone.clearCloneEquipment();
         clone.m_6593_(Component.m_237113_("Insect Clone"));
         clone.m_20340_(false);
         clone.getPersistentData().m_128379_("NarutoClanInsectClone", true);
         // Max health is a quarter of the caster's, with a minimum of 4, and it starts full; a
         // caster with 20 max health gives 5. Attack is 40 percent of the caster's, with a minimum
         // of 2.
         clone.m_21051_(Attributes.f_22276_).m_22100_(Math.max(4.0, p.m_21233_() * 0.25));
         clone.m_21153_(clone.m_21233_());
         clone.m_21051_(Attributes.f_22281_).m_22100_(Math.max(2.0, p.m_21133_(Attributes.f_22281_) * 0.4));
         clone.m_146884_(p.m_20182_().m_82549_(JutsuVfxUtil.flatLook(p).m_82490_(2.0)));
         // The clone is added to the world only when the level's check at its spawn spot passes.
         if (p.m_9236_().m_45786_(clone)) {
            p.m_284548_().m_7967_(clone);
         }
      }
   }

   private static void fern(ServerPlayer p, String id) {
      ServerLevel level = p.m_284548_();
      // Every placement in this technique goes through one terrain cast, created with 8192.
      TemporaryJutsuTerrain.Cast terrain = new TemporaryJutsuTerrain.Cast(p, 8192);
      Vec3 origin = p.m_20182_();
      // Victims are chosen at cast time and only hit 12 ticks later, so enemies who arrive after
      // the cast are not struck.
      List<LivingEntity> victims = enemies(p, origin, 17.0, 12);

      // Columns lie on a 3-block grid from -16 to 14 on each axis, 11 positions per axis, and the
      // four grid points with x squared plus z squared under 9 are left empty around the caster.
      for (int x = -16; x <= 16; x += 3) {
         for (int z = -16; z <= 16; z += 3) {
            if (x * x + z * z >= 9) {
               // Height ranges from 3 to 9; x = 2, z = -1 gives 34 - 31 = 3, so 3 + 3 = 6.
               int height = 3 + Math.floorMod(x * 17 + z * 31, 7);
               int dx = x;
               int dz = z;
               // The delay grows with the Manhattan distance divided by 3, so the columns rise
               // outward: (2, -1) appears after 1 tick and (-16, -16) after 10.
               JutsuVfxUtil.schedule(level, (Math.abs(x) + Math.abs(z)) / 3, () -> {
                  for (int y = 0; y < height; y++) {
                     terrain.put(BlockPos.m_274446_(origin.m_82520_(dx, y, dz)), JutsuBlocks.state("bone"), 240, false);
                     // The lower half of each column, with the height halved by integer division
                     // (0 to 2 for height 6), also gets blocks at +x and +z for a thicker base.
                     if (y < height / 2) {
                        for (BlockPos offset : List.of(new BlockPos(1, 0, 0), new BlockPos(0, 0, 1))) {
                           terrain.put(BlockPos.m_274446_(origin.m_82520_(dx, y, dz)).m_121955_(offset), JutsuBlocks.state("bone"), 240, false);
                        }
                     }
                  }
               });
            }
         }
      }

      JutsuVfxUtil.schedule(level, 12, () -> {
         for (LivingEntity e : victims) {
            // Skips victims that changed level, stopped being enemies or moved 20 or more blocks
            // (400 squared) from the origin.
            if (e.m_9236_() == level && enemy(p, e) && e.m_20182_().m_82557_(origin) < 400.0) {
               hit(p, e, id, 20.0);
            }
         }
      });
   }

   // Heals up to the desired amount, limited by missing health and by the donor's chakra at ten chakra per point
   public static double healPaid(ServerPlayer donor, LivingEntity patient, double desired) {
      // Example: a desired 8, with 5 health missing and 30 chakra, gives min(8, 5, 3) = 3.
      double amount = Math.max(0.0, Math.min(Math.min(desired, patient.m_21233_() - patient.m_21223_()), vars(donor).chakracurrent / 10.0));
      if (amount <= 0.0) {
         return 0.0;
      } else {
         float before = patient.m_21223_();
         patient.m_5634_((float)amount);
         // The charge is based on the health actually gained, not the amount asked for, so heal
         // caps or modifiers do not cost extra chakra.
         double healed = Math.max(0.0F, patient.m_21223_() - before);
         spend(donor, Math.min(vars(donor).chakracurrent, healed * 10.0));
         return healed;
      }
   }

   @SubscribeEvent
   public static void bite(PlayerInteractEvent.EntityInteract event) {
      // The clicking player is the patient and must have an empty main hand. The clicked player is
      // the donor, who must be in the clan 7 bite mode.
      if (event.getHand() == InteractionHand.MAIN_HAND
         && event.getEntity() instanceof ServerPlayer patient
         && event.getTarget() instanceof ServerPlayer donor
         && patient.m_21205_().m_41619_()
         && mode(donor, "NarutoClanHealBite", 7)
         && patient != donor) {
         // The interaction is cancelled even while on cooldown, so a click on a biting donor never
         // reaches normal interaction handling.
         event.setCanceled(true);
         event.setCancellationResult(InteractionResult.SUCCESS);
         if (patient.getPersistentData().m_128454_("NarutoClanBiteCooldown") > now(patient)) {
            return;
         }

         // The heal is 4 plus a twentieth of the donor's medical ninjutsu, capped at 12; medical
         // 100 gives 9. The 20-tick cooldown belongs to the patient and starts only when health
         // was actually restored.
         double healed = healPaid(donor, patient, Math.min(12.0, 4.0 + vars(donor).medicalninjutsu / 20.0));
         if (healed > 0.0) {
            patient.getPersistentData().m_128356_("NarutoClanBiteCooldown", now(patient) + 20L);
            donor.m_284548_().m_8767_(ParticleTypes.f_123750_, patient.m_20185_(), patient.m_20186_() + 1.0, patient.m_20189_(), 6, 0.3, 0.4, 0.3, 0.0);
         }
      }
   }

   @SubscribeEvent
   public static void projectiles(EntityJoinLevelEvent event) {
      // Only on the server, and only for projectiles thrown by a clan 8 player whose shadow weapon
      // mode is active.
      if (!event.getLevel().m_5776_()
         && event.getEntity() instanceof Projectile shot
         && shot.m_19749_() instanceof ServerPlayer p
         && mode(p, "NarutoClanShadowWeapon", 8)) {
         TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "shuriken"));
         // A projectile counts when its carried item is in the forge:shuriken item tag, whether it
         // is a thrown held item or a throwable item projectile.
         boolean shuriken = shot instanceof ThrownHeldItemEntity thrown && thrown.getThrownItem().m_204117_(tag)
            || shot instanceof ThrowableItemProjectile throwable && throwable.m_7846_().m_204117_(tag);
         if (shuriken) {
            // Marks the projectile for impact and records the caster, stat category and a fresh
            // token for each projectile, which the stat system reads from these keys.
            shot.getPersistentData().m_128379_("NarutoClanShadowWeapon", true);
            shot.getPersistentData().m_128362_("NarutoStatCaster", p.m_20148_());
            shot.getPersistentData().m_128359_("NarutoStatCategory", "SHURIKENJUTSU");
            shot.getPersistentData().m_128362_("NarutoJutsuToken", UUID.randomUUID());
         }
      }
   }

   @SubscribeEvent(
      priority = EventPriority.LOWEST
   )
   public static void impact(ProjectileImpactEvent event) {
      // Runs at lowest priority, after other impact handlers. It checks clan 8 again but not the
      // mode's expiry, so a shuriken marked at launch still binds after the mode ends.
      if (event.getProjectile().getPersistentData().m_128471_("NarutoClanShadowWeapon")
         && event.getProjectile().m_19749_() instanceof ServerPlayer p
         && ClanTechniques.clan(p) == 8
         && event.getRayTraceResult() instanceof EntityHitResult hit
         && hit.m_82443_() instanceof LivingEntity victim
         && enemy(p, victim)) {
         // The 80-tick needle binding runs inside the shadow possession shuriken's stat context.
         StatCombatContext.cast(
            p, JutsuRegistry.get("shadow_possession_shuriken"), () -> ClanBindings.bind(p, victim, "needles", 80)
         );
      }
   }

   @SubscribeEvent(
      priority = EventPriority.HIGHEST
   )
   public static void boneWeapon(LivingAttackEvent event) {
      // Runs at highest priority, so the attack is stopped before other handlers see it. Only
      // player attacks made with a bone blade in the main hand are checked.
      if (event.getSource().m_276093_(DamageTypes.f_268464_)
         && event.getSource().m_7640_() instanceof ServerPlayer p
         && p.m_21205_().m_41720_() instanceof ClanWeapons.BoneBlade) {
         CompoundTag tag = p.m_21205_().m_41783_();
         // The attack is cancelled unless the wielder is still clan 3, the blade records this
         // player as its Creator, and its Until tick is still ahead.
         if (ClanTechniques.clan(p) != 3
            || tag == null
            || !tag.m_128403_("Creator")
            || !tag.m_128342_("Creator").equals(p.m_20148_())
            || tag.m_128454_("Until") <= now(p)) {
            event.setCanceled(true);
         }
      }
   }

   @SubscribeEvent(
      priority = EventPriority.LOW
   )
   public static void hurt(LivingHurtEvent event) {
      // Runs at low priority on the server for positive damage. The retaliation flag stops the
      // thorns hit below from re-entering this handler.
      if (!retaliation && !event.getEntity().m_9236_().m_5776_() && !(event.getAmount() <= 0.0F)) {
         LivingEntity victim = event.getEntity();
         Entity direct = event.getSource().m_7640_();
         if (victim instanceof ServerPlayer p && mode(p, "NarutoClanCoating", 10)) {
            // Coating blocks 45 percent of the damage at 2 chakra per blocked point; 10 damage
            // blocks 4.5 for 9 chakra. When the chakra falls short, nothing is blocked.
            double blocked = event.getAmount() * 0.45;
            if (spend(p, blocked * 2.0)) {
               event.setAmount((float)(event.getAmount() - blocked));
               ClanVfx.swarm(p.m_284548_(), p.m_20182_().m_82520_(0.0, 1.0, 0.0), 1.0, p.f_19797_);
            }
         }

         // Thorns and guard only react to a living enemy that hit directly from within 4 blocks
         // (16 squared).
         if (victim instanceof ServerPlayer p && direct instanceof LivingEntity attacker && attacker.m_20280_(p) < 16.0 && enemy(p, attacker)) {
            // Thorns can fire at most once every 5 ticks. They deal 2 plus a quarter of the damage
            // taken after coating, capped at 8; 12 damage returns 5, and 30 returns the cap.
            if (mode(p, "NarutoClanLarch", 3) && p.getPersistentData().m_128454_("NarutoClanThornsNext") <= now(p)) {
               p.getPersistentData().m_128356_("NarutoClanThornsNext", now(p) + 5L);
               retaliation = true;

               try {
                  attacker.m_6469_(p.m_269291_().m_269374_(p), (float)Math.min(8.0, 2.0 + event.getAmount() * 0.25));
               } finally {
                  retaliation = false;
               }
            }

            // Guard needs the Byakugan active. It multiplies the damage left after coating by 0.7
            // and chakra-seals the attacker for 60 ticks.
            if (mode(p, "NarutoClanGuard", 4) && vars(p).byakuganactive) {
               event.setAmount(event.getAmount() * 0.7F);
               ChakraEffects.seal(attacker, 60);
            }
         }

         // The white blade bonus needs a sword in the main hand, an enemy victim, no chakra
         // absorption by the victim, and 3 chakra. It then adds 3 times the technique's scale.
         if (direct instanceof ServerPlayer p
            && mode(p, "NarutoClanWhiteBlade", 11)
            && p.m_21205_().m_41720_() instanceof SwordItem
            && enemy(p, victim)
            && !ChakraAbsorption.absorb(p, victim)
            && spend(p, 3.0)) {
            event.setAmount(event.getAmount() + (float)(3.0 * ClanTechniques.scale(p, "hatake_white_light_blade")));
            p.m_284548_()
               .m_8767_(ParticleTypes.f_175830_, victim.m_20185_(), victim.m_20186_() + 1.0, victim.m_20189_(), 12, 0.3, 0.5, 0.3, 0.0);
         }

         // A hit from an insect clone drains 10 chakra from the victim on behalf of the clone's
         // owner, while the owner is still clan 10.
         if (direct instanceof ShadowCloneEntity clone
            && clone.getPersistentData().m_128471_("NarutoClanInsectClone")
            && clone.getOwnerPlayer() instanceof ServerPlayer owner
            && ClanTechniques.clan(owner) == 10) {
            drain(owner, victim, 10.0);
            ClanVfx.swarm(owner.m_284548_(), victim.m_20182_().m_82520_(0.0, 1.0, 0.0), 0.6, owner.f_19797_);
         }
      }
   }

   @SubscribeEvent
   public static void living(LivingEvent.LivingTickEvent event) {
      LivingEntity e = event.getEntity();
      if (e.m_9236_() instanceof ServerLevel level) {
         // Every 4 ticks on the server, an insect clone whose owner is not an online clan 10
         // player is removed; otherwise it shows its swarm.
         if (e.f_19797_ % 4 == 0 && e instanceof ShadowCloneEntity clone && e.getPersistentData().m_128471_("NarutoClanInsectClone")) {
            if (!(clone.getOwnerPlayer() instanceof ServerPlayer owner) || ClanTechniques.clan(owner) != 10) {
               clone.m_146870_();
               return;
            }

            ClanVfx.swarm(level, e.m_20182_().m_82520_(0.0, 1.0, 0.0), 0.55, e.f_19797_);
         }
      }
   }

   @SubscribeEvent
   public static void serverTick(TickEvent.ServerTickEvent event) {
      if (event.phase == TickEvent.Phase.END) {
         // The entries are copied first because channel actions can kill a player, and the death
         // handler's clear removes entries from CHANNELS during this loop.
         ArrayList<Map.Entry<String, ClanAbilities.Channel>> due = new ArrayList<>(CHANNELS.entrySet());

         for (Map.Entry<String, ClanAbilities.Channel> entry : due) {
            ClanAbilities.Channel c = entry.getValue();
            // A channel ends when its owner dies, changes level, leaves the technique's clan,
            // reaches until, has its cast token cancelled or is chakra-sealed. Its action does not
            // run on that tick.
            if (!c.owner.m_6084_()
               || c.owner.m_9236_() != c.level
               || ClanTechniques.clan(c.owner) != ClanTechniques.get(c.id).clan()
               || now(c.owner) >= c.until
               || ChakraAbsorption.cancelled(c.token)
               || ClanBindings.sealed(c.owner)) {
               CHANNELS.remove(entry.getKey());
               // Ending the minds-eye channel sends an empty sense packet.
               if (c.id.equals("kagura_minds_eye")) {
                  ClanPacket.send(c.owner, "sense", new CompoundTag());
               }
            } else {
               c.tick.run();
            }
         }
      }
   }

   @SubscribeEvent
   public static void playerTick(TickEvent.PlayerTickEvent event) {
      // Runs once every 20 ticks per player: it refreshes jamming state, shows the coating swarm,
      // and resends the larch visual with the ticks left until its expiry.
      if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer p && p.f_19797_ % 20 == 0) {
         ClanSensors.jammingState(p);
         if (mode(p, "NarutoClanCoating", 10)) {
            ClanVfx.swarm(p.m_284548_(), p.m_20182_().m_82520_(0.0, 1.0, 0.0), 1.0, p.f_19797_);
         }

         if (mode(p, "NarutoClanLarch", 3)) {
            ClanPacket.body(p, "larch", (int)(p.getPersistentData().m_128454_("NarutoClanLarch") - now(p)));
         }
      }
   }

   public static boolean jamming(ServerPlayer p) {
      return mode(p, "NarutoClanJamming", 10) && !ClanBindings.sealed(p);
   }

   /**
    * Removes every channel owned by this player and the seven timed-mode keys, then tells the
    * client to clear its clan state and body visual. The bite cooldown and thorns timing keys are
    * left in place.
    */
   public static void clear(ServerPlayer p) {
      CHANNELS.entrySet().removeIf(e -> e.getValue().owner == p);

      for (String key : List.of(
         "NarutoClanShadowWeapon", "NarutoClanHealBite", "NarutoClanCoating", "NarutoClanLarch", "NarutoClanGuard", "NarutoClanWhiteBlade", "NarutoClanJamming"
      )) {
         p.getPersistentData().m_128473_(key);
      }

      ClanPacket.send(p, "clear", new CompoundTag());
      ClanPacket.body(p, "clear", 0);
   }

   @SubscribeEvent
   public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
      if (event.getEntity() instanceof ServerPlayer p) {
         // Logout, dimension change, login and death all reset the player through clear, so no
         // mode or channel survives any of them.
         clear(p);
      }
   }

   @SubscribeEvent
   public static void dimension(PlayerEvent.PlayerChangedDimensionEvent event) {
      if (event.getEntity() instanceof ServerPlayer p) {
         clear(p);
      }
   }

   @SubscribeEvent
   public static void login(PlayerEvent.PlayerLoggedInEvent event) {
      if (event.getEntity() instanceof ServerPlayer p) {
         clear(p);
      }
   }

   @SubscribeEvent
   public static void death(LivingDeathEvent event) {
      if (event.getEntity() instanceof ServerPlayer p) {
         clear(p);
      }
   }

   @SubscribeEvent
   public static void stopped(ServerStoppedEvent event) {
      // CHANNELS is static and would otherwise keep player references after the server stops.
      CHANNELS.clear();
   }

   /**
    * One running channel, which serverTick checks against its owner, level, clan, end tick and
    * cancel token before running tick.
    */
   private record Channel(
      ServerPlayer owner, String id, ServerLevel level, UUID token, long started, long until, Runnable tick
   ) {
   }
}
