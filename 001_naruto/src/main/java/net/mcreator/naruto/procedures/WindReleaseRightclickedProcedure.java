/*
 * Sets the entity's naturewind to 1, even when it was higher, and marks the capability for sync;
 * null entities are skipped.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class WindReleaseRightclickedProcedure {
	public static void execute(Entity entity) {
if(entity==null ) return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
    capability.naturewind = 1;
capability.markSyncDirty();
});
	}
}
