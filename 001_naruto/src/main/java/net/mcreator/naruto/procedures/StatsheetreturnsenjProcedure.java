/*
 * Formats the senjutsu stat as a rounded whole-number string for the stat sheet, or "" when the
 * entity is null.
 */
package net.mcreator.naruto.procedures;

import java.text.DecimalFormat;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class StatsheetreturnsenjProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (new DecimalFormat("##")).format((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).senjutsu);
	}
}
