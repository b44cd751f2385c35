/*
 * Keeps a per-thread record of which player and eye are casting, which code inside an action can
 * read through current(). run nests calls by saving and restoring the outer value, and capture
 * carries the value into a deferred Runnable.
 */
package net.mcreator.naruto.dojutsu;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public final class DojutsuCombatContext {
    public record Cast(UUID player, String eye) {}

    private static final ThreadLocal<Cast> CURRENT = new ThreadLocal<>();

    private DojutsuCombatContext() {}

    public static Cast current() {
        return CURRENT.get();
    }

    public static void cast(ServerPlayer player, String jutsuId, Runnable action) {
        DojutsuAbilityDefinition ability = DojutsuAbilityRegistry.getByJutsuId(jutsuId);
        // An unknown jutsu id runs the action with no cast set, which hides any outer cast for its
        // duration.
        run(ability == null ? null : new Cast(player.m_20148_(), ability.getDojutsuId()), action);
    }

    public static void run(Cast cast, Runnable action) {
        Cast previous = CURRENT.get();
        CURRENT.set(cast);
        try {
            action.run();
        } finally {
            if (previous == null) CURRENT.remove(); else CURRENT.set(previous);
        }
    }

    public static Runnable capture(Runnable action) {
        Cast captured = CURRENT.get();
        return () -> run(captured, action);
    }
}
