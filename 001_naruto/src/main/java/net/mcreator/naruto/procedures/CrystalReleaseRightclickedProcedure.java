/*
 * Sets the crystal transformation release flag on the entity's player variables to 1 and marks
 * them for sync; a null entity is ignored.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class CrystalReleaseRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.transformationreleasecrystal = (double) 1;
			capability.markSyncDirty();
		});
	}
}
