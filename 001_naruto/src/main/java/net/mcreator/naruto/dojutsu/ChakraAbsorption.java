/*
 * Lets a player with an open Rinnegan window absorb chakra attacks. While the UNTIL tick lies
 * ahead, hits, effects, projectiles and explosions from others are cancelled, and tick() consumes
 * nearby chakra entities, terrain, burns and cloaks. Absorbing a cast puts its token in the shared
 * CANCELLED map for 1200 ticks and tells TemporaryJutsuTerrain and InfernalFields. Every handler
 * checks that map, so later hits from the same cast are blocked too. start() opens the window and
 * runs one tick at once; playerTick keeps ticking while UNTIL exists, and tick() removes it once
 * active() fails.
 */
package net.mcreator.naruto.dojutsu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.naruto.genjutsu.GenjutsuSystem;
import net.mcreator.naruto.infernal.InfernalFields;
import net.mcreator.naruto.jutsu.terrain.TemporaryJutsuTerrain;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.stats.StatCombatContext;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "naruto")
public final class ChakraAbsorption {
    /**
     * Persistent-data key holding the tick until which absorption stays open; its presence alone
     * makes playerTick call tick().
     */
    public static final String UNTIL = "rinneganAbsorbUntil";
    public static final double RANGE = 3.0D;
    private static final TagKey<EntityType<?>> JUTSU = TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge", "jutsu"));
    /**
     * Maps a cancelled cast token to its expiry tick; shared by all players, pruned when expired
     * and cleared when the server stops.
     */
    private static final Map<UUID, Long> CANCELLED = new HashMap<>();
    /**
     * Set by cancel() so now() still has a clock when the lifecycle hook returns no server.
     */
    private static MinecraftServer clockServer;
    private ChakraAbsorption() {}

    /**
     * Uses the current server, falling back to clockServer, and returns 0 when neither is known.
     */
    private static long now() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) { server = clockServer; }
        return server == null ? 0L : server.m_129783_().m_46467_();
    }

    /**
     * True only for a ServerPlayer that passes two state checks, whose UNTIL tick is ahead of its
     * level's clock, and whose capability shows rinneganactive, a positive rinnegan value and
     * DojutsuTraining.ready; a missing capability gives false.
     */
    public static boolean active(LivingEntity entity) {
        return entity instanceof ServerPlayer p && p.m_6084_() && !p.m_5833_() && p.getPersistentData().m_128454_(UNTIL) > p.m_9236_().m_46467_() && p.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v -> {
            return v.rinneganactive && v.rinnegan > 0.0D && DojutsuTraining.ready(p, v, "rinnegan");
        }).orElse(false);
    }

    /**
     * A null or unknown token is never cancelled; the overload without arguments checks the token
     * of the current StatCombatContext cast, giving false when there is none.
     */
    public static boolean cancelled(UUID token) { return token != null && CANCELLED.getOrDefault(token, 0L) > now(); }
    public static boolean cancelled() { StatCombatContext.Cast cast = StatCombatContext.current(); return cast != null && cancelled(cast.token()); }

    /**
     * Marks the token cancelled for 20 * 60 = 1200 ticks and tells terrain and infernal fields to
     * drop that cast; cancelling again refreshes the expiry.
     */
    public static void cancel(ServerPlayer p, UUID token) {
        if (token == null) { return; }
        clockServer = p.f_8924_;
        CANCELLED.put(token, now() + 20 * 60L);
        TemporaryJutsuTerrain.get(p.f_8924_).cancelCast(token);
        InfernalFields.get(p.f_8924_).cancelCast(p.f_8924_, token);
    }

    /**
     * Storing the tick in NarutoAbsorbPulse limits the particle burst to once per tick per player,
     * however many absorptions happen in that tick.
     */
    private static void pulse(ServerPlayer p) {
        long tick = p.m_9236_().m_46467_();
        if (p.getPersistentData().m_128454_("NarutoAbsorbPulse") == tick) { return; }
        p.getPersistentData().m_128356_("NarutoAbsorbPulse", tick);
        p.m_284548_().m_8767_(ParticleTypes.f_123789_, p.m_20185_(), p.m_20186_() + 1.0D, p.m_20189_(), 16, 1.0D, 0.8D, 1.0D, 0.04D);
    }

    /**
     * Always true while the current cast is cancelled; otherwise true only if the victim is active
     * and is not the caster, in which case the current cast's token is cancelled.
     */
    public static boolean absorb(Entity caster, LivingEntity victim) {
        if (cancelled()) { return true; }
        if (!active(victim) || caster == victim) { return false; }
        ServerPlayer p = (ServerPlayer)victim;
        StatCombatContext.Cast cast = StatCombatContext.current();
        if (cast != null) { cancel(p, cast.token()); }
        pulse(p);
        return true;
    }

    // Entities in the jutsu tag or carrying jutsu NBT count as chakra.
    private static boolean chakra(Entity entity) { return entity.m_6095_().m_204039_(JUTSU) || entity.getPersistentData().m_128441_("NarutoStatCategory") || entity.getPersistentData().m_128471_("NarutoJutsuAttack"); }

    /**
     * Opens a 100-tick window and backdates the terrain stamp by 4, so the first tick() scans
     * terrain at once.
     */
    public static void start(ServerPlayer p) { p.getPersistentData().m_128356_(UNTIL, p.m_9236_().m_46467_() + 100L); p.getPersistentData().m_128356_("NarutoAbsorbTerrainTick", p.m_9236_().m_46467_() - 4L); tick(p); }

    public static void tick(ServerPlayer p) {
        if (!active(p)) { p.getPersistentData().m_128473_(UNTIL); return; }
        consumeBurn(p, p);
        for (Entity e : p.m_284548_().m_6249_(p, p.m_20191_().m_82400_(RANGE), ChakraAbsorption::chakra)) {
            // The player's own projectiles and entities whose NarutoStatCaster is this player are
            // skipped, so the absorber's own jutsu survive.
            if (e instanceof Projectile shot && shot.m_19749_() == p || e.getPersistentData().m_128403_("NarutoStatCaster") && e.getPersistentData().m_128342_("NarutoStatCaster").equals(p.m_20148_())) { continue; }
            if (e.getPersistentData().m_128403_("NarutoJutsuToken")) { cancel(p, e.getPersistentData().m_128342_("NarutoJutsuToken")); }
            e.m_146870_();
            pulse(p);
        }
        // Terrain and infernal fields are scanned at most every 4 ticks: with the stamp at 100,
        // the next scan runs at tick 104, and each terrain token it returns is cancelled.
        if (p.getPersistentData().m_128454_("NarutoAbsorbTerrainTick") + 4L <= p.m_9236_().m_46467_()) { p.getPersistentData().m_128356_("NarutoAbsorbTerrainTick", p.m_9236_().m_46467_()); for (UUID token : TemporaryJutsuTerrain.get(p.f_8924_).absorbNear(p, RANGE)) { cancel(p, token); } InfernalFields.get(p.f_8924_).absorbNear(p, RANGE); }
        // Every living entity in range, the player included, loses foreign Amaterasu burns; any
        // entity other than the player also loses a Kagutsuchi cloak and that cloak's token.
        for (LivingEntity victim : p.m_284548_().m_6443_(LivingEntity.class, p.m_20191_().m_82400_(RANGE), LivingEntity::m_6084_)) {
            CompoundTag data = victim.getPersistentData(); consumeBurn(p, victim);
            if (victim != p && data.m_128441_("NarutoKagutsuchiCloak")) { CompoundTag cloak = data.m_128469_("NarutoKagutsuchiCloak"); if (cloak.m_128403_("Token")) { cancel(p, cloak.m_128342_("Token")); } data.m_128473_("NarutoKagutsuchiCloak"); pulse(p); }
        }
        p.m_20095_();
        if (GenjutsuSystem.affected(p)) { GenjutsuSystem.clear(p); }
        // Expired tokens are pruned every 20 ticks of this player's tick count, in addition to the
        // level-tick pruning.
        if ((p.f_19797_ % 20) == 0) { CANCELLED.entrySet().removeIf(entry -> entry.getValue() <= now()); }
    }

    /**
     * Only a burn whose Owner is someone other than p is consumed; a burn without an Owner or
     * owned by p stays.
     */
    private static void consumeBurn(ServerPlayer p, LivingEntity victim) {
        CompoundTag data = victim.getPersistentData(); CompoundTag burn = data.m_128469_("NarutoAmaterasu");
        if (!burn.m_128403_("Owner") || burn.m_128342_("Owner").equals(p.m_20148_())) { return; }
        if (burn.m_128403_("Token")) { cancel(p, burn.m_128342_("Token")); }
        data.m_128473_("NarutoAmaterasu"); victim.m_20095_(); pulse(p);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void attack(LivingAttackEvent event) {
        LivingEntity victim = event.getEntity(); Entity direct = event.getSource().m_7640_();
        // An attack during a cancelled cast, or from an entity whose own token is cancelled, is
        // cancelled for every victim, not only for absorbers.
        if (cancelled() || direct != null && direct.getPersistentData().m_128403_("NarutoJutsuToken") && cancelled(direct.getPersistentData().m_128342_("NarutoJutsuToken"))) { event.setCanceled(true); return; }
        if (!active(victim)) { return; }
        StatCombatContext.Cast cast = StatCombatContext.current();
        // Only casts from someone else or chakra-based attackers are absorbed.
        if (!((cast != null && !cast.owner().equals(victim.m_20148_()))
                || (direct != null && chakra(direct))))
            return;
        if (cast != null) { cancel((ServerPlayer)victim, cast.token()); }
        if (direct != null && direct.getPersistentData().m_128403_("NarutoJutsuToken")) { cancel((ServerPlayer)victim, direct.getPersistentData().m_128342_("NarutoJutsuToken")); }
        event.setCanceled(true); pulse((ServerPlayer)victim);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void effect(MobEffectEvent.Applicable event) {
        StatCombatContext.Cast cast = StatCombatContext.current();
        // Effects whose type passes m_19486_ are never denied; other effects are denied during a
        // cancelled cast, or when an active entity is hit by someone else's cast.
        if (event.getEffectInstance().m_19544_().m_19486_() || !(cancelled() || (cast != null && !cast.owner().equals(event.getEntity().m_20148_()) && active(event.getEntity())))) return;
        if (event.getEntity() instanceof ServerPlayer p && cast != null) cancel(p, cast.token());
        event.setResult(Event.Result.DENY);
    }

    /**
     * Runs only at the END phase and only while UNTIL exists, so idle players cost one key lookup.
     */
    @SubscribeEvent public static void playerTick(TickEvent.PlayerTickEvent event) { if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer p && p.getPersistentData().m_128441_(UNTIL)) tick(p); }

    /**
     * Clearing UNTIL on logout means a rejoining player has to start the window again.
     */
    @SubscribeEvent public static void logout(PlayerEvent.PlayerLoggedOutEvent event) { event.getEntity().getPersistentData().m_128473_(UNTIL); }

    @SubscribeEvent public static void levelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level) || CANCELLED.isEmpty()) return;
        // Pruning runs only in the Level.f_46428_ dimension, every 20 ticks, instead of once for
        // each level.
        if (level.m_46472_() == Level.f_46428_ && level.m_46467_() % 20L == 0L) CANCELLED.entrySet().removeIf(entry -> entry.getValue() <= now());
        ArrayList<Entity> remove = new ArrayList<>();
        // Entities are collected first and removed afterwards, so the level's entity iteration is
        // not changed during the loop.
        for (Entity entity : level.m_8583_()) if (entity.getPersistentData().m_128403_("NarutoJutsuToken") && cancelled(entity.getPersistentData().m_128342_("NarutoJutsuToken"))) remove.add(entity);
        remove.forEach(Entity::m_146870_);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void impact(ProjectileImpactEvent event) {
        // Only chakra projectiles that strike an active living target are handled; all others pass
        // untouched.
        if (!chakra(event.getProjectile()) || !(event.getRayTraceResult() instanceof EntityHitResult hit) || !(hit.m_82443_() instanceof LivingEntity target) || !active(target)) return;
        ServerPlayer p = (ServerPlayer)target; CompoundTag data = event.getProjectile().getPersistentData();
        if (data.m_128403_("NarutoJutsuToken")) { cancel(p, data.m_128342_("NarutoJutsuToken")); }
        event.setCanceled(true); event.getProjectile().m_146870_(); pulse(p);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void explosion(ExplosionEvent.Detonate event) {
        Entity source = event.getExplosion().m_253049_(); StatCombatContext.Cast context = StatCombatContext.current();
        // An explosion is considered only during a cast or when its source is a chakra entity.
        if (context == null && (source == null || !chakra(source))) return;
        // Iterates over a copy because the affected list is cleared inside the loop.
        for (Entity entity : List.copyOf(event.getAffectedEntities())) {
            if (!(entity instanceof ServerPlayer p) || !active(p) || (context != null && context.owner().equals(p.m_20148_()))) continue;
            if (context != null) cancel(p, context.token());
            if (source != null && source.getPersistentData().m_128403_("NarutoJutsuToken"))
                cancel(p, source.getPersistentData().m_128342_("NarutoJutsuToken"));
            // The first active player found empties both the entity and block lists, which shields
            // everyone caught in the blast; then the loop stops.
            event.getAffectedEntities().clear(); event.getAffectedBlocks().clear(); pulse(p); break;
        }
    }

    /**
     * Drops the tokens and the server reference so they do not carry over into a later server run
     * in the same JVM.
     */
    @SubscribeEvent public static void stopped(ServerStoppedEvent event) { CANCELLED.clear(); clockServer = null; }
}
