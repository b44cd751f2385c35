/*
 * Formats the medical ninjutsu stat as a rounded whole number for the stat sheet, falling back to
 * a fresh PlayerVariables when the capability is absent.
 */
package net.mcreator.naruto.procedures;

import java.text.DecimalFormat;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class StatsheetreturnmedProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (new DecimalFormat("##")).format((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).medicalninjutsu);
	}
}
