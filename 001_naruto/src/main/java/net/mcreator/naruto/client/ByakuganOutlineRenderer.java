package net.mcreator.naruto.client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Byakugan-only glow highlighting.
 *
 * <p>Only mobs and players within {@link #RANGE} blocks of the local player are given glow outlines.
 * Every glow override applied here is removed the same tick the condition ends.
 */
@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ByakuganOutlineRenderer {
    private static final double RANGE = 10.0D;
    private static final double RANGE_SQUARED = RANGE * RANGE;
    // Entity id -> original glow flag. Only accessed from the client tick event.
    private static final Map<Integer, Boolean> ORIGINAL_GLOW_STATE = new HashMap<>();
    /**
     * Level the stored ids belong to, because entity ids are only meaningful within one level.
     */
    private static ClientLevel trackedLevel;

    private ByakuganOutlineRenderer() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, in the END phase, after the world has ticked.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;
        Player player = minecraft.f_91074_;
        if (level == null || player == null) {
            // With no level there is nothing to restore, so the stored states are just dropped.
            ORIGINAL_GLOW_STATE.clear();
            trackedLevel = null;
            return;
        }

        // Dimension changes / world rebinds: forget stale entity ids from the previous level.
        if (trackedLevel != level) {
            ORIGINAL_GLOW_STATE.clear();
            trackedLevel = level;
        }

        boolean byakuganActive = player
                .getCapability(NarutoModVariables.PLAYER_VARIABLES)
                .map(variables -> variables.byakuganactive && !ClanClient.jammed())
                .orElse(false);
        // Turning the ability off, or being jammed, restores every stored glow flag in the same
        // tick.
        if (!byakuganActive) {
            restoreAll(level);
            return;
        }

        AABB searchBox = player.m_20191_().m_82400_(RANGE);
        Set<Integer> currentTargets = new HashSet<>();
        // The box is a cube, so isValidTarget also checks squared distance to keep the range
        // spherical.
        for (LivingEntity target : level.m_6443_(LivingEntity.class, searchBox, candidate -> isValidTarget(player, candidate))) {
            int id = target.m_19879_();
            currentTargets.add(id);
            // putIfAbsent keeps the flag seen before the first override by any handler, so forcing
            // glow on later ticks cannot overwrite the original.
            ORIGINAL_GLOW_STATE.putIfAbsent(id, ByakuganSightClientHandler.UNFORCED_GLOW_STATE.computeIfAbsent(target, Entity::m_146886_));
            target.m_146915_(true);
        }

        // Restore entities that fell out of range, died, or left the level.
        Iterator<Map.Entry<Integer, Boolean>> iterator = ORIGINAL_GLOW_STATE.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Boolean> entry = iterator.next();
            if (currentTargets.contains(entry.getKey())) {
                continue;
            }
            // An entity that has left the level resolves to null, and its entry is still removed.
            Entity stale = level.m_6815_(entry.getKey());
            if (stale != null) {
                stale.m_146915_(entry.getValue());
            }
            iterator.remove();
        }
    }

    private static boolean isValidTarget(Player player, LivingEntity candidate) {
        if (candidate == player || !candidate.m_6084_() || candidate.m_213877_()) {
            return false;
        }
        // Only mobs and players qualify, so other living entities such as armor stands never glow.
        if (!(candidate instanceof Mob) && !(candidate instanceof Player)) {
            return false;
        }
        return player.m_20280_(candidate) <= RANGE_SQUARED;
    }

    private static void restoreAll(ClientLevel level) {
        for (Map.Entry<Integer, Boolean> entry : ORIGINAL_GLOW_STATE.entrySet()) {
            Entity entity = level.m_6815_(entry.getKey());
            if (entity != null) {
                entity.m_146915_(entry.getValue());
            }
        }
        ORIGINAL_GLOW_STATE.clear();
    }
}
