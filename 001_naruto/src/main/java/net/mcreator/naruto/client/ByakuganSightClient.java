package net.mcreator.naruto.client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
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
 * Byakugan client highlighting.
 *
 * <p>
 * Mirrors {@link NarutoModVariables.PlayerVariables#byakuganactive} visually on the local client.  When
 * active, loaded mobs and players within {@link #SIGHT_RANGE} are given temporary glow outlines.  When
 * the player deactivates Byakugan, those temporary outlines are removed and original glow state is
 * restored; on a level change the tracked state is simply forgotten.
 */
@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ByakuganSightClient {
    private static final double SIGHT_RANGE = 32.0D;
    private static final double SIGHT_RANGE_SQUARED = SIGHT_RANGE * SIGHT_RANGE;

    // Entity id -> original glow state. Only accessed from the client tick event.
    private static final Map<Integer, Boolean> ORIGINAL_GLOW_STATE = new HashMap<>();
    /**
     * Tracks whether outlines were applied last tick, so restoreAll only runs when there may be
     * state to undo.
     */
    private static boolean active = false;
    private static ClientLevel trackedLevel = null;

    private ByakuganSightClient() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END)
            return;

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        LocalPlayer player = mc.f_91074_;
        if (level == null || player == null) {
            // With no level or player there is nothing to restore, so the state is simply reset.
            active = false;
            ORIGINAL_GLOW_STATE.clear();
            trackedLevel = null;
            return;
        }

        // Dimension changes / world rebinds: forget stale entity ids from the previous level.
        if (trackedLevel != level) {
            active = false;
            ORIGINAL_GLOW_STATE.clear();
            trackedLevel = level;
        }

        boolean byakuganActive = player
                .getCapability(NarutoModVariables.PLAYER_VARIABLES)
                .map(variables -> variables.byakuganactive && !ClanClient.jammed())
                .orElse(false);

        if (!byakuganActive) {
            // Skips the restore pass on idle ticks when nothing was ever highlighted.
            if (active || !ORIGINAL_GLOW_STATE.isEmpty()) {
                restoreAll(level);
            }
            active = false;
            return;
        }

        active = true;
        updateOutlines(level, player);
    }

    private static void updateOutlines(ClientLevel level, LocalPlayer player) {
        // The box is inflated by 32 on every side, and the exact radius check happens in
        // isValidTarget.
        AABB searchBox = player.m_20191_().m_82400_(SIGHT_RANGE);
        Set<Integer> currentTargets = new HashSet<>();

        for (LivingEntity target : level.m_6443_(LivingEntity.class, searchBox,
                candidate -> isValidTarget(player, candidate))) {
            int id = target.m_19879_();
            currentTargets.add(id);
            // Only the first sighting records the original flag, taken from before any handler
            // forced it, so re-applying glow each tick keeps the true original.
            ORIGINAL_GLOW_STATE.putIfAbsent(id, ByakuganSightClientHandler.UNFORCED_GLOW_STATE.computeIfAbsent(target, Entity::m_146886_));
            target.m_146915_(true);
        }

        // Restore entities that are out of range, died, or left the level.
        var iterator = ORIGINAL_GLOW_STATE.entrySet().iterator();
        while (iterator.hasNext()) {
            var entry = iterator.next();
            if (currentTargets.contains(entry.getKey()))
                continue;
            Entity stale = level.m_6815_(entry.getKey());
            if (stale != null) {
                stale.m_146915_(entry.getValue());
            }
            iterator.remove();
        }
    }

    private static boolean isValidTarget(LocalPlayer player, LivingEntity candidate) {
        if (candidate == player || !candidate.m_6084_() || candidate.m_213877_())
            return false;
        if (!(candidate instanceof Mob) && !(candidate instanceof Player))
            return false;
        // Compares squared distances, so the range is a 32-block sphere around the player.
        return player.m_20280_(candidate) <= SIGHT_RANGE_SQUARED;
    }

    private static void restoreAll(ClientLevel level) {
        for (var entry : ORIGINAL_GLOW_STATE.entrySet()) {
            Entity entity = level.m_6815_(entry.getKey());
            if (entity != null) {
                entity.m_146915_(entry.getValue());
            }
        }
        ORIGINAL_GLOW_STATE.clear();
    }
}
