package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Decides whether the single shadow clone button is shown.
 */
public class SingleshadowclonedisplaybuttonProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A missing capability falls back to fresh PlayerVariables defaults, whatever their
		// cloneshadowsingle value is.
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).cloneshadowsingle == true) {
			return true;
		}
		return false;
	}
}
