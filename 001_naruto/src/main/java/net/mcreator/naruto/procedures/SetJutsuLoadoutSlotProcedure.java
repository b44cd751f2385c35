package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

/**
 * Sets one slot of a jutsu loadout to the given jutsu id.
 */
public final class SetJutsuLoadoutSlotProcedure {
    /**
     * Static access only.
     */
    private SetJutsuLoadoutSlotProcedure() {}

    /**
     * Fractional loadout and slot values are cut to whole numbers by the int cast, so 1.9 becomes
     * 1; the result is whatever setLoadoutSlot returns.
     */
    public static boolean execute(Entity entity, double loadout, double slot, String jutsuId) {
        return PlayerJutsuDataAccess.setLoadoutSlot(entity, (int) loadout, (int) slot, jutsuId);
    }
}
