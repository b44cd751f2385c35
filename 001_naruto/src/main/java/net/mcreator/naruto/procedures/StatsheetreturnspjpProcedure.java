/*
 * Builds the stat sheet's points label by joining skill points and jutsu points with a slash, each
 * passed through StatFormatting.compact.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.stats.StatFormatting;
import net.minecraft.world.entity.Entity;

public class StatsheetreturnspjpProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The capability is looked up separately for each side, so both numbers come from the same
		// entity's variables or from two fresh defaults.
		return StatFormatting.compact((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ninjaskillpoints) + "/" + StatFormatting.compact((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ninjajutsupoints);
	}
}
