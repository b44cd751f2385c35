/*
 * Returns the entity's chakracurrent and chakramax as "current/max" with no decimals, using a
 * fresh PlayerVariables when the capability is absent. For example, 37.6 and 100 give "38/100". A
 * null entity yields an empty string.
 */
package net.mcreator.naruto.procedures;

import java.text.DecimalFormat;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class RenderChakraLevelProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##")
				.format((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).chakracurrent) + "/"
				+ new DecimalFormat("##").format((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).chakramax);
	}
}
