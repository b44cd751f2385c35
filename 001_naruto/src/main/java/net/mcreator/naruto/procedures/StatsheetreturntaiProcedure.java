/*
 * Formats the taijutsu stat as a rounded whole-number string for display, using half-even
 * rounding, so 2.5 shows "2".
 */
package net.mcreator.naruto.procedures;

import java.text.DecimalFormat;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class StatsheetreturntaiProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (new DecimalFormat("##")).format((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).taijutsu);
	}
}
