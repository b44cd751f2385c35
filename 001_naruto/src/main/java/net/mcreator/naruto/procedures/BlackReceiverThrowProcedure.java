/*
 * Forwards the entity to BlackReceivers.throwHeld and holds no logic of its own.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.receivers.BlackReceivers;
import net.minecraft.world.entity.Entity;

public final class BlackReceiverThrowProcedure {
   public static void execute(Entity entity) {
      BlackReceivers.throwHeld(entity);
   }
}
