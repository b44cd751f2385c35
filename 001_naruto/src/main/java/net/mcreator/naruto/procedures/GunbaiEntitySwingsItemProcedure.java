/*
 * When the item is swung, only a Player runs the wind push ability; other entities and null do
 * nothing.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class GunbaiEntitySwingsItemProcedure {
   public static void execute(Entity entity) {
      if (entity != null) {
         if (entity instanceof Player) {
            WindPushAbilityProcedure.execute(entity);
         }

      }
   }
}
