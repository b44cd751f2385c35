/*
 * Sends a hand-sign sequence to JutsuCastingManager for a server player and reports whether the
 * sequence was recognised.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuCastResult;
import net.mcreator.naruto.jutsu.JutsuCastingManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class JutsuCastingProcedure {
    private JutsuCastingProcedure() {
    }

    public static boolean execute(Entity entity, String sequence) {
        if (entity instanceof ServerPlayer player) {
            JutsuCastResult result = JutsuCastingManager.tryCastByHandSigns(player, sequence);
            // This returns the recognition flag only, whatever else the result holds; any entity
            // that is not a ServerPlayer gives false.
            return result.wasRecognized();
        }
        return false;
    }
}
