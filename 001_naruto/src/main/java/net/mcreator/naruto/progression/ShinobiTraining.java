/*
 * Decides whether a technique is shown to a player. It must require known jutsu, be owned by the
 * player's clan and have every nature above level zero, and a technique with no natures passes
 * that last check.
 */
package net.mcreator.naruto.progression;

import net.mcreator.naruto.clans.ClanTechniques;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.network.NarutoModVariables;

public final class ShinobiTraining {

	public static boolean visible(JutsuDefinition technique, NarutoModVariables.PlayerVariables player) {
		return technique.requiresKnownJutsu() && ClanTechniques.owned(technique.getId(), player.clan)
				&& technique.getNatures().stream().allMatch(nature -> nature.getLevel(player) > 0);
	}

	private ShinobiTraining() {
	}
}
