/*
 * Turns the clan number stored in the entity's PLAYER_VARIABLES capability into a display name. A
 * null entity yields an empty string. An entity without the capability is read through a freshly
 * built default PlayerVariables.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class TestClanRegistryProcedure {
	/**
	 * Each comparison fetches the capability again; the result is the same for every check, since
	 * nothing changes between them.
	 */
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Only exact matches to 0 through 12 select a name; a clan of 0 and the final fallthrough
		// both read "Clanless".
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 0) {
			return "Clanless";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 1) {
			return "Ōtsutsuki Clan";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 2) {
			return "Hagoromo Clan";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 3) {
			return "Kaguya Clan";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 4) {
			return "Hyūga Clan";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 5) {
			return "Senju Clan";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 6) {
			return "Uchiha Clan";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 7) {
			return "Uzumaki Clan";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 8) {
			return "Nara Clan";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 9) {
			return "Sarutobi Clan";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 10) {
			return "Aburame Clan";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 11) {
			return "Hatake Clan";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 12) {
			return "Chinoike Clan";
		}
		// Any clan value outside the listed cases, negative or above 12, ends here.
		return "Clanless";
	}
}
