/*
 * Kunai right-click hands Player users to ThrowHeldItemProcedure. Other entities and null are
 * ignored.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class KunaiRightclickedProcedure {
    public static void execute(Entity entity) {
        if (entity == null) return;
        if (entity instanceof Player) {
            ThrowHeldItemProcedure.execute(entity);
        }
    }
}
