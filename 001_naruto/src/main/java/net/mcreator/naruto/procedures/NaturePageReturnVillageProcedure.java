/*
 * Maps the clan player variable to a surname and returns it in front of the entity's name. Clans 1
 * to 12 each have one surname, separated from the name by a space. Clan 0 and all other values
 * return the name text unchanged. The capability is looked up anew in each condition. If it is not
 * present, the fallback PlayerVariables instance decides the clan, so the output then follows
 * whatever clan that new object holds.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class NaturePageReturnVillageProcedure {
	public static String execute(Entity entity) {
		// With no entity there is no name to read, so an empty string is returned.
		if (entity == null)
			return "";
		// A clan of 0 skips the prefix entirely and returns just the name text.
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
			// For example, clan 6 with name text Player returns "Uchiha Player", with exactly one
			// space between the parts.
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
