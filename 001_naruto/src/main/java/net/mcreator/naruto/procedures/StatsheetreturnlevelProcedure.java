/*
 * Formats the entity's stored ninja level for the stat sheet as a whole-number string with no
 * decimals, or returns "" for a null entity.
 */
package net.mcreator.naruto.procedures;

import java.text.DecimalFormat;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class StatsheetreturnlevelProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// When the capability is missing, orElseGet reads the field from a new PlayerVariables
		// instead; "##" rounds half-even, so 7.5 shows "8" and 6.5 shows "6".
		return (new DecimalFormat("##")).format((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ninjalevel);
	}
}
