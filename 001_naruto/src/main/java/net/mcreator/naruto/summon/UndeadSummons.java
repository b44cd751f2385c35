/*
 * Makes allied undead summons for a player: two jutsu definitions call spawn, which checks skill,
 * the active count and free ground, then tags the mob with owner, expiry and bond data in its
 * persistent NBT. goals and the entity's tick hook use that data to pick targets, follow the owner
 * and discard the mob when the owner dies, the bond changes or the time runs out. The owner's own
 * NBT keeps a map of summon UUID to expiry for the three-summon cap. Event handlers dismiss
 * everything on logout, dimension change or the owner's death, and cancel attacks between allies.
 */
package net.mcreator.naruto.summon;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.mcreator.naruto.jutsu.JutsuCategory;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.JutsuRequirement;
import net.mcreator.naruto.jutsu.TechniqueRank;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.progression.ShinobiWorldData;
import net.mcreator.naruto.stats.StatRules;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto") public final class UndeadSummons {
 /**
  * Persistent NBT keys: OWNER and UNTIL sit on the mob, ACTIVE on the player, and BOND on both,
  * where the two must match for the mob to live.
  */
 public static final String OWNER = "NarutoSummonOwner", UNTIL = "NarutoSummonUntil", ACTIVE = "NarutoUndeadSummons", BOND = "NarutoSummonBond";
 /**
  * LIFETIME is in game ticks, so 1200 ticks at 20 per second gives the 60 seconds named in the
  * jutsu description.
  */
 public static final int LIFETIME = 1200, MAX_ACTIVE = 3;
 public static boolean isAbility(String id) { return id.equals("summon_undead_skeleton") || id.equals("summon_undead_zombie"); }
 /**
  * Whole steps of ten skill, after StatRules.nonNegative: a skill of 37 gives 37 / 10 = 3.7, which
  * floors to 3.0.
  */
 public static double bonus(double skill) { return Math.floor(StatRules.nonNegative(skill) / 10.0); }
 public static boolean owned(Entity mob) { return mob.getPersistentData().m_128403_(OWNER); }
 /**
  * The UUID is looked up among the players of the mob's own level, so an owner who is offline or
  * in another dimension yields null.
  */
 public static ServerPlayer owner(Entity mob) { return owned(mob) && mob.m_9236_().m_46003_(mob.getPersistentData().m_128342_(OWNER)) instanceof ServerPlayer player ? player : null; }
 /**
  * Checks run from cheapest to broadest: the owner or the mob itself, then another summon with the
  * same owner UUID, then a tamed pet of the owner, then team alliance in either direction, then
  * the owner's member set in ShinobiWorldData. With no resolvable owner nothing counts as allied.
  */
 public static boolean allied(Mob mob, Entity other) {
  ServerPlayer owner = owner(mob); if (owner == null) return false;
  if (other == owner || other == mob) return true;
  if (owned(other) && other.getPersistentData().m_128342_(OWNER).equals(owner.m_20148_())) return true;
  if (other instanceof OwnableEntity pet && owner.m_20148_().equals(pet.m_21805_())) return true;
  return owner.m_7307_(other) || other.m_7307_(owner) || ShinobiWorldData.get(owner.f_8924_).members(owner.m_20148_()).contains(other.m_20148_());
 }
 /**
  * Non-players count as enemies when they are alive, not spectators and not allied. Players count
  * only when the server allows PvP and the owner can harm them.
  */
 public static boolean enemy(Mob mob, LivingEntity target) {
  ServerPlayer owner = owner(mob); if (owner == null || target == null || !target.m_6084_() || target.m_5833_() || allied(mob, target)) return false;
  return !(target instanceof ServerPlayer player) || owner.f_8924_.m_129799_() && owner.m_7099_(player);
 }
 /**
  * Every existing target goal is cleared first, so the vanilla target goals added in the entity's
  * registerGoals are replaced by the three below.
  */
 public static void goals(Mob mob) {
  mob.f_21346_.m_262460_(goal -> true);
  // Priority 1 goal that guards the owner: it prefers the mob the owner last hurt and falls back
  // to whatever last hurt the owner.
  mob.f_21346_.m_25352_(1, new Goal() { LivingEntity chosen; { m_7021_(EnumSet.of(Flag.TARGET)); }
   // The candidate must pass enemy and sit within 32 blocks, since 1024 is 32 squared.
   public boolean m_8036_() { ServerPlayer owner = owner(mob); chosen = owner == null ? null : owner.m_21214_(); if (!enemy(mob, chosen)) chosen = owner == null ? null : owner.m_21188_(); return enemy(mob, chosen) && mob.m_20280_(chosen) < 1024; }
   // Continuing returns false, so this goal runs once to set the target and is checked again on a
   // later tick.
   public boolean m_8045_() { return false; } public void m_8056_() { mob.m_6710_(chosen); } });
  // The cast requires the mob to be a PathfinderMob, which a Zombie subclass is.
  mob.f_21346_.m_25352_(2, new HurtByTargetGoal((PathfinderMob) mob));
  // Nearest visible Monster, with random interval 10. Other summons are skipped even when they
  // belong to someone else.
  mob.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(mob, Monster.class, 10, true, false, e -> !owned(e) && enemy(mob, e)));
  // Follow-owner movement goal, used only while the mob has no target.
  mob.f_21345_.m_25352_(4, new Goal() { { m_7021_(EnumSet.of(Flag.MOVE)); }
   // Starts beyond 6 blocks (36 squared).
   public boolean m_8036_() { ServerPlayer owner = owner(mob); return owner != null && mob.m_5448_() == null && mob.m_20280_(owner) > 36; }
   // Keeps going until the mob is within 3 blocks (9 squared). The gap between the two distances
   // stops it starting and stopping on every tick at one distance.
   public boolean m_8045_() { ServerPlayer owner = owner(mob); return owner != null && mob.m_5448_() == null && mob.m_20280_(owner) > 9; }
   // Stopping clears the navigation path, so the mob doesn't keep walking after it has caught up
   // or got a target.
   public void m_8037_() { ServerPlayer owner = owner(mob); if (owner != null) mob.m_21573_().m_5624_(owner, 1.15); } public void m_8041_() { mob.m_21573_().m_26573_(); } });
 }
 /**
  * Registers one definition for each type. The contract is "undead_<type>" and the jutsu id is
  * "summon_undead_<type>".
  */
 public static void registerJutsu() { for (String type : List.of("skeleton", "zombie")) { String contract = "undead_" + type, id = "summon_" + contract;
  // Skeleton costs 35 chakra and zombie 30, with a 100-tick cooldown. The custom requirement
  // defers to canUse, and the cast reaches spawn only for server players.
  JutsuRegistry.register(JutsuDefinition.builder(id).name(type.equals("skeleton") ? "Summoning Jutsu - Undead Skeleton" : "Summoning Jutsu - Undead Zombie").description("Summon an allied undead for 60 seconds. Every complete 10 Summoning adds 1 health and damage. Maximum three active summons.").category(JutsuCategory.SUMMONING_NINJUTSU).techniqueRank(TechniqueRank.C).chakraCost(type.equals("skeleton") ? 35 : 30).cooldownTicks(100).requiresKnownJutsu(false).icon(new ResourceLocation("minecraft", "textures/item/" + (type.equals("skeleton") ? "bone" : "rotten_flesh") + ".png")).require(JutsuRequirement.custom("Summoning Ninjutsu 10 and unlocked undead contract", e -> canUse(e, id))).cast(e -> { if (e instanceof ServerPlayer p) spawn(p, type); }).build()); } }
 /**
  * ensureKnown runs first, so a player who has just reached skill 10 learns the contract before
  * the check. substring(7) strips "summon_", turning "summon_undead_zombie" into "undead_zombie".
  */
 public static boolean canUse(ServerPlayer p, String id) { ensureKnown(p); return isAbility(id) && SummonPowerCalculator.getSummoningSkill(p) >= 10 && PlayerJutsuDataAccess.knowsSummon(p, id.substring(7)); }
 /**
  * Below skill 10 nothing happens. Otherwise both contracts and both jutsu are learned, and the
  * result is synced only if a learn call reported a change. The one-element array lets the lambda
  * record that.
  */
 public static void ensureKnown(ServerPlayer p) { if (SummonPowerCalculator.getSummoningSkill(p) < 10) return; boolean[] changed = { false }; PlayerJutsuDataAccess.get(p).ifPresent(data -> { for (String type : List.of("skeleton", "zombie")) { changed[0] |= data.learnSummon("undead_" + type); changed[0] |= data.learn("summon_undead_" + type); } }); if (changed[0]) PlayerJutsuDataAccess.sync(p); }
 /**
  * Builds the entity in the player's current level without adding it to the world. The result may
  * be null.
  */
 private static Mob create(ServerPlayer p, String type) { return type.equals("skeleton") ? UndeadSummonEntities.SKELETON.get().m_20615_(p.m_284548_()) : UndeadSummonEntities.ZOMBIE.get().m_20615_(p.m_284548_()); }
 /**
  * Tries a point 2 blocks ahead on the horizontal facing, with seven side offsets at each height
  * from 1 above to 3 below; the first spot with solid ground, no entity overlap and no block
  * collision wins, and the mob is left at that spot; with no such spot it goes back where it stood.
  */
 private static boolean place(ServerPlayer p, Mob mob) { Vec3 start = mob.m_20182_(); float startYaw = mob.m_146908_(), startPitch = mob.m_146909_(); Vec3 front = p.m_20182_().m_82549_(p.m_20154_().m_82542_(1,0,1).m_82541_().m_82490_(2)); for (int dy = 1; dy >= -3; dy--) for (int[] offset : new int[][]{{0,0},{2,0},{-2,0},{0,2},{0,-2},{2,2},{-2,-2}}) { mob.m_7678_(front.f_82479_ + offset[0], p.m_20186_() + dy, front.f_82481_ + offset[1], p.m_146908_(), 0); BlockPos below = mob.m_20183_().m_7495_(); if (p.m_284548_().m_46805_(below) && p.m_284548_().m_8055_(below).m_60804_(p.m_284548_(), below) && p.m_284548_().m_45786_(mob) && !p.m_284548_().m_46855_(mob.m_20191_())) return true; } mob.m_7678_(start.f_82479_, start.f_82480_, start.f_82481_, startYaw, startPitch); return false; }
 // Drops expired, dead or malformed entries; summons in unloaded chunks stay counted until they expire.
 private static int active(ServerPlayer p) { CompoundTag active = p.getPersistentData().m_128469_(ACTIVE); long now = p.f_8924_.m_129783_().m_46467_(); for (String key : new ArrayList<>(active.m_128431_())) { if (active.m_128454_(key) <= now) { active.m_128473_(key); continue; } try { Entity e = p.m_284548_().m_8791_(UUID.fromString(key)); if (e != null && !e.m_6084_()) active.m_128473_(key); } catch (IllegalArgumentException ex) { active.m_128473_(key); } } p.getPersistentData().m_128365_(ACTIVE, active); return active.m_128440_(); }
 /**
  * Returns null, meaning no objection, both for ids that aren't undead abilities and when every
  * check passes. Otherwise it returns the first failing message, checked in the order skill, cap,
  * then ground. The placement test uses a throwaway mob that is never added.
  */
 public static String validate(ServerPlayer p, String id) { if (!isAbility(id)) return null; if (!canUse(p, id)) return "Requires Summoning Ninjutsu 10."; if (active(p) >= MAX_ACTIVE) return "You already have three active undead summons."; Mob mob = create(p, id.endsWith("skeleton") ? "skeleton" : "zombie"); return mob == null || !place(p, mob) ? "Find clear ground nearby for your summon." : null; }
 /**
  * Validation is repeated here and a fresh mob is placed. Expiry is the current overworld game
  * time plus LIFETIME, so a time of 5000 gives 6200. The player's bond UUID is made once and
  * copied onto each summon. Drop chances are zeroed in every slot. The ACTIVE entry is written
  * only if the level accepts the entity, so a rejected spawn doesn't use up a slot.
  */
 public static void spawn(ServerPlayer p, String type) { if (validate(p, "summon_undead_" + type) != null) return; Mob mob = create(p, type); if (mob == null || !place(p, mob)) return; long until = p.f_8924_.m_129783_().m_46467_() + LIFETIME; mob.getPersistentData().m_128362_(OWNER, p.m_20148_()); mob.getPersistentData().m_128356_(UNTIL, until); if (!p.getPersistentData().m_128403_(BOND)) p.getPersistentData().m_128362_(BOND, UUID.randomUUID()); mob.getPersistentData().m_128362_(BOND, p.getPersistentData().m_128342_(BOND)); double bonus = bonus(SummonPowerCalculator.getSummoningSkill(p)); mob.getPersistentData().m_128347_("NarutoSummonBonus", bonus); SummonPowerCalculator.applyScaling(p, mob, SummonRegistry.get("undead_" + type)); mob.m_21530_(); mob.m_21553_(false); mob.m_6593_(Component.m_237113_(p.m_36316_().getName() + "'s " + type)); if (type.equals("skeleton")) mob.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_)); for (EquipmentSlot slot : EquipmentSlot.values()) mob.m_21409_(slot, 0); if (p.m_284548_().m_7967_(mob)) { CompoundTag active = p.getPersistentData().m_128469_(ACTIVE); active.m_128356_(mob.m_20148_().toString(), until); p.getPersistentData().m_128365_(ACTIVE, active); } }
 // A summon only lives while its owner is alive, its bond matches the owner's current bond and its time is not up.
 public static void tick(Mob mob) { ServerPlayer p = owner(mob); if (p == null || !p.m_6084_() || !p.getPersistentData().m_128403_(BOND) || !mob.getPersistentData().m_128403_(BOND) || !p.getPersistentData().m_128342_(BOND).equals(mob.getPersistentData().m_128342_(BOND)) || mob.m_9236_().m_7654_().m_129783_().m_46467_() >= mob.getPersistentData().m_128454_(UNTIL)) { if (p != null) p.getPersistentData().m_128469_(ACTIVE).m_128473_(mob.m_20148_().toString()); mob.m_146870_(); return; } if (mob.m_5448_() != null && !enemy(mob, mob.m_5448_())) mob.m_6710_(null); if (mob.m_20280_(p) > 2304) place(p, mob); }
 /**
  * The entities are copied into a list before discarding. The bond is then replaced, so any summon
  * this scan didn't reach fails the bond check in tick and discards itself when it next ticks.
  */
 public static void dismiss(ServerPlayer p) { for (ServerLevel level : p.f_8924_.m_129785_()) { ArrayList<Entity> entities = new ArrayList<>(); level.m_8583_().forEach(entities::add); for (Entity e : entities) if (owned(e) && e.getPersistentData().m_128342_(OWNER).equals(p.m_20148_())) e.m_146870_(); } p.getPersistentData().m_128473_(ACTIVE); p.getPersistentData().m_128362_(BOND, UUID.randomUUID()); }
 /**
  * Once a second (every 20 ticks), in the END phase, so a player who gains skill mid-session
  * learns both contracts without casting.
  */
 @SubscribeEvent public static void playerTick(TickEvent.PlayerTickEvent event) { if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer p && p.f_19797_ % 20 == 0) ensureKnown(p); }
 /**
  * Summons never outlive the owner's session.
  */
 @SubscribeEvent public static void logout(PlayerEvent.PlayerLoggedOutEvent e) { if (e.getEntity() instanceof ServerPlayer p) dismiss(p); }
 /**
  * owner only looks in the mob's own level, so summons left behind would lose their owner.
  * Dismissing prevents that.
  */
 @SubscribeEvent public static void dimension(PlayerEvent.PlayerChangedDimensionEvent e) { if (e.getEntity() instanceof ServerPlayer p) dismiss(p); }
 /**
  * A dying player loses every summon. A dying summon frees its slot in the owner's ACTIVE map.
  */
 @SubscribeEvent public static void dead(LivingDeathEvent e) { if (e.getEntity() instanceof ServerPlayer p) dismiss(p); else if (owned(e.getEntity())) { ServerPlayer owner = owner(e.getEntity()); if (owner != null) owner.getPersistentData().m_128469_(ACTIVE).m_128473_(e.getEntity().m_20148_().toString()); } }
 /**
  * Runs at HIGHEST priority so the cancel comes before other handlers. It blocks a summon's
  * attacks on non-enemies and blocks allies' attacks on a summon.
  */
 @SubscribeEvent(priority = EventPriority.HIGHEST) public static void protect(LivingAttackEvent e) { if (e.getSource().m_7639_() instanceof Mob mob && owned(mob) && !enemy(mob, e.getEntity())) e.setCanceled(true); if (e.getEntity() instanceof Mob mob && owned(mob) && e.getSource().m_7639_() != null && allied(mob, e.getSource().m_7639_())) e.setCanceled(true); }
 /**
  * The bonus is read from the projectile's own NBT and added to the hit. A projectile without the
  * key adds 0.
  */
 @SubscribeEvent public static void arrowDamage(LivingHurtEvent e) { if (e.getSource().m_7640_() instanceof Projectile shot && shot.m_19749_() instanceof UndeadSkeletonEntity) e.setAmount(e.getAmount() + (float) shot.getPersistentData().m_128459_("NarutoSummonArrowBonus")); }
}
