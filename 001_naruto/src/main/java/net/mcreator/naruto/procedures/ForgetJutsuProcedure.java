package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

/**
 * Removes a jutsu from the player's known list.
 */
public final class ForgetJutsuProcedure {
    private ForgetJutsuProcedure() {}

    /**
     * Returns the data layer's result, which reports whether the jutsu was removed.
     */
    public static boolean execute(Entity entity, String jutsuId) {
        return PlayerJutsuDataAccess.forgetJutsu(entity, jutsuId);
    }
}
