/*
 * Produces the entity's name with a clan surname in front, picked by comparing the clan player
 * variable against 0 through 12 in turn. The checks run top to bottom, and the first equal value
 * returns. For values 1 to 12 the result is the surname, one space, then the string from m_5446_.
 * Clan 0 and every unmatched value give that string alone. Each comparison performs its own
 * capability lookup. Where the entity has no such capability, a freshly constructed
 * PlayerVariables is read instead.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class NaturePageReturnNameProcedure {
	public static String execute(Entity entity) {
		// Null input short-circuits to an empty string, before any capability lookup.
		if (entity == null)
			return "";
		// Clan 0 means no surname, so only the entity's own name text is returned.
		if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan) == 0) {
			return entity.m_5446_().getString();
		} else if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan) == 1) {
			return "Ōtsutsuki" + (" " + entity.m_5446_().getString());
		} else if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan) == 2) {
			return "Hagoromo" + (" " + entity.m_5446_().getString());
		} else if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan) == 3) {
			return "Kaguya" + (" " + entity.m_5446_().getString());
		} else if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan) == 4) {
			return "Hyūga" + (" " + entity.m_5446_().getString());
		} else if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan) == 5) {
			return "Senju" + (" " + entity.m_5446_().getString());
		} else if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan) == 6) {
			// Worked case: clan 6 and a name text of Player produce "Uchiha Player".
			return "Uchiha" + (" " + entity.m_5446_().getString());
		} else if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan) == 7) {
			return "Uzumaki" + (" " + entity.m_5446_().getString());
		} else if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan) == 8) {
			return "Nara" + (" " + entity.m_5446_().getString());
		} else if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan) == 9) {
			return "Sarutobi" + (" " + entity.m_5446_().getString());
		} else if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan) == 10) {
			return "Aburame" + (" " + entity.m_5446_().getString());
		} else if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan) == 11) {
			return "Hatake" + (" " + entity.m_5446_().getString());
		} else if (((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan) == 12) {
			return "Chinoike" + (" " + entity.m_5446_().getString());
		} else {
			return entity.m_5446_().getString();
		}
	}
}
