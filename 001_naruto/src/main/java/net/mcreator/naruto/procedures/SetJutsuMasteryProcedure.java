/*
 * Passes the entity, jutsu id and mastery value unchanged to PlayerJutsuDataAccess.setMastery; the
 * private constructor leaves the static method as the only entry.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

public final class SetJutsuMasteryProcedure {
    private SetJutsuMasteryProcedure() {}

    public static void execute(Entity entity, String jutsuId, double mastery) {
        PlayerJutsuDataAccess.setMastery(entity, jutsuId, mastery);
    }
}
