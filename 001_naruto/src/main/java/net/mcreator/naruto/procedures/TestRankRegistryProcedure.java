/*
 * Turns the rank number in the entity's PLAYER_VARIABLES capability into a letter grade and title.
 * A null entity yields an empty string, and an entity without the capability is read through a new
 * default PlayerVariables.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class TestRankRegistryProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Each check refetches the capability. Rank 1 and rank 2 share the "Genin" title, and
		// ranks 3 and 4 share "Chūnin".
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rank == 0) {
			return "Unranked";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rank == 1) {
			return "D - Genin";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rank == 2) {
			return "C - Genin";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rank == 3) {
			return "C - Chūnin";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rank == 4) {
			return "B - Chūnin";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rank == 5) {
			return "A - Jōnin";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rank == 6) {
			return "S - Jōnin";
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rank == 7) {
			return "S+ - Kage";
		}
		// Any rank not exactly 0 through 7 falls back to "Unranked", the same text as rank 0.
		return "Unranked";
	}
}
