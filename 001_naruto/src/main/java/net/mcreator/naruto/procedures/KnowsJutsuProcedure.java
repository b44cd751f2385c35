/*
 * Thin wrapper that answers whether the entity knows a jutsu id, delegating entirely to
 * PlayerJutsuDataAccess.knowsJutsu.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

public final class KnowsJutsuProcedure {
    private KnowsJutsuProcedure() {
    }

    public static boolean execute(Entity entity, String jutsuId) {
        return PlayerJutsuDataAccess.knowsJutsu(entity, jutsuId);
    }
}
