/*
 * Tuning constants for jutsu progression. These are the mastery threshold for loadout use, the
 * mastery and prodigy reductions, the range of the prodigy target factor, and, per technique rank,
 * the bounds for how many casts mastery takes. A null rank is treated as UNRANKED.
 */
package net.mcreator.naruto.jutsu;

public final class JutsuProgressionSettings {
	public static final double LOADOUT_MASTERY_REQUIRED = 75.0D;

	public static final double MASTERY_MAX_CHAKRA_COST_REDUCTION = 0.20D;
	public static final double MASTERY_MAX_COOLDOWN_REDUCTION = 0.15D;

	public static final double PRODIGY_CHAKRA_COST_MULTIPLIER = 0.85D;
	public static final double PRODIGY_COOLDOWN_MULTIPLIER = 0.85D;
	public static final double PRODIGY_MASTERY_MIN_FACTOR = 0.50D;
	public static final double PRODIGY_MASTERY_MAX_FACTOR = 0.75D;

	public static final double DAMAGE_CHAKRA_BASELINE = 100.0D;
	public static final double DAMAGE_CHAKRA_EXPONENT = 0.42D;

	private JutsuProgressionSettings() {
	}

	/**
	 * Each rank's minimum is below its maximum in getMaximumMasteryCasts, which keeps the nextInt
	 * bound in generateMasteryTarget positive.
	 */
	public static int getMinimumMasteryCasts(TechniqueRank rank) {
		TechniqueRank safeRank = rank == null ? TechniqueRank.UNRANKED : rank;
		return switch (safeRank) {
		case UNRANKED -> 100;
		case E -> 125;
		case D -> 150;
		case C -> 225;
		case B -> 325;
		case A -> 500;
		case S -> 800;
		case S_PLUS -> 1200;
		};
	}

	public static int getMaximumMasteryCasts(TechniqueRank rank) {
		TechniqueRank safeRank = rank == null ? TechniqueRank.UNRANKED : rank;
		return switch (safeRank) {
		case UNRANKED -> 125;
		case E -> 160;
		case D -> 200;
		case C -> 300;
		case B -> 450;
		case A -> 700;
		case S -> 1100;
		case S_PLUS -> 1600;
		};
	}
}
