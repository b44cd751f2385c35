/*
 * Fixed set of jutsu categories, each holding the readable name that getDisplayName returns in
 * place of the constant's own name.
 */
package net.mcreator.naruto.jutsu;

public enum JutsuCategory {
	NINJUTSU("Ninjutsu"),
	MEDICAL_NINJUTSU("Medical Ninjutsu"),
	TAIJUTSU("Taijutsu"),
	KINJUTSU("Kinjutsu"),
	SENJUTSU("Senjutsu"),
	KENJUTSU("Kenjutsu"),
	GENJUTSU("Genjutsu"),
	SHURIKENJUTSU("Shurikenjutsu"),
	SEALING_JUTSU("Sealing Jutsu"),
	SUMMONING_NINJUTSU("Summoning Ninjutsu");

	private final String displayName;

	JutsuCategory(final String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return this.displayName;
	}
}
