/*
 * Builds a display string that puts a clan surname in front of the entity's name, chosen by the
 * integer clan field of its player variables. Clan 0, and any value outside 1 to 12, gives the
 * name alone. Each value from 1 to 12 maps to one fixed surname joined to the name by a single
 * space. Every branch fetches the capability again. When the capability is absent, a new
 * PlayerVariables object supplies the clan value, so the result then depends on that object's
 * clan.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class NaturePageReturnAgeProcedure {
	public static String execute(Entity entity) {
		// A null entity yields an empty string rather than a name.
		if (entity == null)
			return "";
		// Clan 0 returns the text of the component from m_5446_ with no prefix and no leading
		// space.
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
			// Example: clan 6 with a name of Player gives "Uchiha Player"; the space comes from
			// the inner concatenation.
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
