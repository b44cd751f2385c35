/*
 * Lists technique ranks in ascending order, each with a display label and a numeric level from 0
 * (UNRANKED) to 7 (S_PLUS).
 */
package net.mcreator.naruto.jutsu;

public enum TechniqueRank {
	UNRANKED("Unranked", 0),
	E("E Rank", 1),
	D("D Rank", 2),
	C("C Rank", 3),
	B("B Rank", 4),
	A("A Rank", 5),
	S("S Rank", 6),
	S_PLUS("S+ Rank", 7);

	private final String displayName;
	private final int level;

	TechniqueRank(String displayName, int level) {
		this.displayName = displayName;
		this.level = level;
	}

	public String getDisplayName() {
		return displayName;
	}

	public int getLevel() {
		return level;
	}
}
