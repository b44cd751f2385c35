/*
 * At the END phase of each client tick, while the local player's capability has `byakuganactive`
 * set, `ClanClient` reports no jam and the player passes `m_6084_`, glow is forced on every living
 * entity within 32 blocks. Each entity's prior flag is recorded by UUID. When an entity drops out
 * of that set, or the condition fails, the recorded flag is written back and the entry removed.
 * `UNFORCED_GLOW_STATE` is shared with the other outline classes so that each of them records the
 * pre-forced flag. `shouldGlow` repeats the checks for a single entity without touching any state.
 */
package net.mcreator.naruto.client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ByakuganSightClientHandler {

    private static final double SIGHT_RADIUS = 32.0;

    /**
     * Both switches are false, so `isValidTarget` keeps non-player entities and always rejects the
     * local player.
     */
    private static final boolean PLAYERS_ONLY = false;

    private static final boolean INCLUDE_SELF = false;

    /**
     * Keyed by UUID, unlike the entity-id maps of the other outline classes. Each value is the
     * flag to write back once the entity stops being highlighted.
     */
    private static final Map<UUID, Boolean> ORIGINAL_GLOW_STATE = new HashMap<>();

    /**
     * The flag each entity had before any of the Byakugan outline handlers forced its glow, shared
     * by all of them, so the one that runs second does not record the forced glow as original.
     */
    static final Map<Entity, Boolean> UNFORCED_GLOW_STATE = new WeakHashMap<>();

    private ByakuganSightClientHandler() {
        // Static-only event subscriber.
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END)
            return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;

        // With no level, `clearAll` cannot find any entity, because `findLoadedEntity` returns
        // null, so entries are dropped without being restored. With a level but no player, flags
        // are restored.
        if (player == null || mc.f_91073_ == null) {
            clearAll(mc);
            return;
        }

        boolean byakuganActive = player
                .getCapability(NarutoModVariables.PLAYER_VARIABLES, null)
                .map(vars -> vars.byakuganactive && !ClanClient.jammed())
                .orElse(false);

        // Deactivation, jamming and a player failing `m_6084_` all restore every tracked flag on
        // the same tick.
        if (!byakuganActive || !player.m_6084_()) {
            clearAll(mc);
            return;
        }

        updateHighlights(mc, player);
    }

    private static void updateHighlights(Minecraft mc, LocalPlayer player) {
        // 32 * 32 = 1024 is compared with `m_20280_`. The `m_82400_` box is only a prefilter, and
        // its corners lie beyond 32, so this test trims them.
        double radiusSq = SIGHT_RADIUS * SIGHT_RADIUS;

        AABB area = player.m_20191_().m_82400_(SIGHT_RADIUS);

        Set<UUID> activeThisTick = new HashSet<>();

        // ---------------------------------------------------------
        // Highlight loaded candidate entities in range.
        // ---------------------------------------------------------
        for (LivingEntity target : mc.f_91073_.m_6443_(
                LivingEntity.class,
                area,
                candidate -> isValidTarget(player, candidate, radiusSq))) {
            UUID uuid = target.m_20148_();
            activeThisTick.add(uuid);

            // The original flag is recorded only on the first sighting, and taken from before any
            // handler forced it, so neither later ticks nor the other handlers store the forced value.
            ORIGINAL_GLOW_STATE.putIfAbsent(uuid, UNFORCED_GLOW_STATE.computeIfAbsent(target, Entity::m_142038_));

            // Glow is set on every tick, not only at first sighting, so if the flag is cleared in
            // between it is forced again on the next tick.
            target.m_146915_(true);
        }

        // ---------------------------------------------------------
        // Restore outlines for entities no longer in sight.
        // ---------------------------------------------------------
        Set<UUID> remove = new HashSet<>();

        // Removals are collected and applied after the loop, because removing from the `HashMap`
        // during this for-each over `entrySet` would throw `ConcurrentModificationException`.
        for (Map.Entry<UUID, Boolean> entry : ORIGINAL_GLOW_STATE.entrySet()) {
            if (activeThisTick.contains(entry.getKey()))
                continue;

            // An entity that is no longer loaded cannot be restored, but its entry is still
            // removed so the map does not keep growing.
            Entity entity = findLoadedEntity(mc, entry.getKey());

            if (entity != null) {
                entity.m_146915_(entry.getValue());
            }

            remove.add(entry.getKey());

        }

        for (UUID uuid : remove) {
            ORIGINAL_GLOW_STATE.remove(uuid);
        }
    }

    /**
     * Returns true only for a living entity in the client's current level, other than the local
     * player, that passes `m_6084_` and fails `m_213877_`, lies within 32 blocks, and only while
     * the player's Byakugan is on, unjammed and the player passes `m_6084_`. Unlike
     * `isValidTarget`, it also checks the level and `m_213877_`.
     */
    public static boolean shouldGlow(Minecraft mc, Entity entity) {
        if (mc == null || mc.f_91073_ == null || mc.f_91074_ == null)
            return false;
        if (entity == null || entity.m_9236_() != mc.f_91073_)
            return false;
        if (!(entity instanceof LivingEntity living))
            return false;
        LocalPlayer player = mc.f_91074_;
        if (!living.m_6084_() || living.m_213877_())
            return false;
        if (entity == player)
            return false;
        boolean on = player.getCapability(NarutoModVariables.PLAYER_VARIABLES, null)
                .map(vars -> vars.byakuganactive && !ClanClient.jammed()).orElse(false);
        if (!on || !player.m_6084_())
            return false;
        return player.m_20280_(entity) <= SIGHT_RADIUS * SIGHT_RADIUS;
    }

    private static boolean isValidTarget(
            LocalPlayer player,
            LivingEntity target,
            double radiusSq
    ) {
        if (!target.m_6084_())
            return false;

        if (!INCLUDE_SELF && target == player)
            return false;

        if (PLAYERS_ONLY && !(target instanceof Player))
            return false;

        return player.m_20280_(target) <= radiusSq;
    }

    /**
     * Leaves `UNFORCED_GLOW_STATE` untouched, so an entity's first pre-forced flag stays cached
     * for as long as the entity object is strongly referenced elsewhere.
     */
    private static void clearAll(Minecraft mc) {
        for (Map.Entry<UUID, Boolean> entry : ORIGINAL_GLOW_STATE.entrySet()) {
            Entity entity = findLoadedEntity(mc, entry.getKey());

            if (entity != null) {
                entity.m_146915_(entry.getValue());
            }
        }

        ORIGINAL_GLOW_STATE.clear();
    }

    /**
     * A linear scan of `m_104735_`, run once per stale entry, so its cost grows with the number of
     * entities in the level.
     */
    private static Entity findLoadedEntity(Minecraft mc, UUID uuid) {
        if (mc.f_91073_ == null)
            return null;

        for (Entity entity : mc.f_91073_.m_104735_()) {
            if (entity.m_20148_().equals(uuid)) {
                return entity;
            }
        }

        return null;
    }
}
