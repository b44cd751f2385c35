/*
 * Lists the jutsu skills, and each one maps to a level field in the player variables through a
 * reader function. JutsuRequirement.skill uses getLevel to compare against a threshold.
 * CHAKRA_CONTROL reads the same chakracontrollevel field that the chakra cost calculation uses.
 */
package net.mcreator.naruto.jutsu;

import java.util.function.ToDoubleFunction;

import net.mcreator.naruto.network.NarutoModVariables;

public enum JutsuSkill {
	NINJUTSU("Ninjutsu", v -> v.ninjutsu), MEDICAL_NINJUTSU("Medical Ninjutsu", v -> v.medicalninjutsu), TAIJUTSU(
			"Taijutsu", v -> v.taijutsu), KINJUTSU("Kinjutsu", v -> v.kinjutsu), SENJUTSU(
					"Senjutsu", v -> v.senjutsu), KENJUTSU("Kenjutsu", v -> v.kenjutsu), GENJUTSU("Genjutsu", v -> v.genjutsu), SHURIKENJUTSU("Shurikenjutsu",
							v -> v.shurikenjutsu), SEALING_JUTSU("Sealing Jutsu", v -> v.sealingjutsu), SUMMONING_NINJUTSU("Summoning Ninjutsu", v -> v.summoningninjutsu), CHAKRA_CONTROL(
									"Chakra Control", v -> v.chakracontrollevel);
	private final String displayName;
	private final ToDoubleFunction<NarutoModVariables.PlayerVariables> levelReader;

	JutsuSkill(String displayName, ToDoubleFunction<NarutoModVariables.PlayerVariables> levelReader) {
		this.displayName = displayName;
		this.levelReader = levelReader;
	}

	public String getDisplayName() {
		return displayName;
	}

	public double getLevel(NarutoModVariables.PlayerVariables vars) {
		return levelReader.applyAsDouble(vars);
	}
}
