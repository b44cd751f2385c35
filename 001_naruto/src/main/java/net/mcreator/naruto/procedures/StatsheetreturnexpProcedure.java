/*
 * Builds a "current/max" ninja experience string, each number passed through
 * StatFormatting.compact. A null entity gives an empty string, and a missing capability falls back
 * to a new PlayerVariables.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.stats.StatFormatting;
import net.minecraft.world.entity.Entity;

public class StatsheetreturnexpProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return StatFormatting.compact((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ninjaexpcurrent) + "/"
				+ StatFormatting.compact((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ninjaexpmax);
	}
}
