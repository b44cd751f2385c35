package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class MultishadowclonedisplaybuttonProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Entities without the capability read a default PlayerVariables, so the value reflects
		// the default cloneshadowmulti.
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).cloneshadowmulti) {
			return true;
		}
		return false;
	}

}
