/*
 * Steps the rinnegan player variable through 0, 1, 2, 3 and 4, then wraps back to 0, advancing one
 * step per call. Afterwards it sets rinneganlevel to 2 and rinneganactive to true. A null entity
 * is ignored.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class MadaraRinneganRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each branch reads the capability again. If the capability is absent, orElseGet supplies
		// a new PlayerVariables to test, but the ifPresent write then does nothing. A value
		// outside 0 to 4 matches no branch and stays as it is. Example: 2 becomes 3, and 4 becomes
		// 0.
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rinnegan == 0) {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.rinnegan = 1;
				capability.markSyncDirty();
			});
		} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rinnegan == 1) {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.rinnegan = 2;
				capability.markSyncDirty();
			});
		} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rinnegan == 2) {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.rinnegan = 3;
				capability.markSyncDirty();
			});
		} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rinnegan == 3) {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.rinnegan = 4;
				capability.markSyncDirty();
			});
		} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rinnegan == 4) {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				capability.rinnegan = 0;
				capability.markSyncDirty();
			});
		}
		// This runs whichever branch matched, including none, so an out-of-range rinnegan value
		// still ends with rinneganactive true.
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
			capability.rinneganlevel = 2;
			capability.rinneganactive = true;
			capability.markSyncDirty();
		});
	}

}
