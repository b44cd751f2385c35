package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

/**
 * This decides whether the double shadow clone button is shown.
 */
public class DoubleshadowclonedisplaybuttonProcedure {
	public static boolean execute(Entity entity) {
		// A null entity hides the button. If the capability is absent, the default PlayerVariables
		// is read instead.
		if (entity == null)
			return false;
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElse(new NarutoModVariables.PlayerVariables())).cloneshadowdouble) {
			return true;
		}
		return false;
	}
}
