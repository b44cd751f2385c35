/*
 * Pure arithmetic shared by the stat code: clamping values, a diminishing skill bonus and turning
 * experience into levels.
 */
package net.mcreator.naruto.stats;

public final class StatRules {
	private StatRules() {
	}

	public static double nonNegative(double value) {
		return Double.isFinite(value) ? Math.max(0, value) : 0;
	}

	public static double skillBonus(double level, double maximum) {
		level = nonNegative(level);
		// The bonus rises toward maximum without reaching it; level 50 gives half of maximum, and
		// level 150 gives three quarters.
		return maximum * (level / (50 + level));
	}

	/**
	 * Level k costs requirement + 5(k-1), so n levels cost n*requirement + 2.5n(n-1). A binary
	 * search finds the largest n, up to 10000, that current experience covers. With requirement 10
	 * and 30 experience, two levels cost 25, so the result is 2 gained, 5 left and a next
	 * requirement of 20.
	 */
	public static Levels advance(double currentXp, double requirement) {
		currentXp = nonNegative(currentXp);
		// A requirement below 5 is raised to 5, which keeps every level cost positive.
		requirement = Math.max(5, nonNegative(requirement));
		int low = 0;
		int high = 10_000;
		while (low < high) {
			int candidate = (low + high + 1) / 2;
			double total = candidate * requirement + 2.5 * candidate * (candidate - 1);
			if (total <= currentXp)
				low = candidate;
			else
				high = candidate - 1;
		}
		double spent = low * requirement + 2.5 * low * (low - 1);
		return new Levels(low, Math.max(0, currentXp - spent), requirement + 5 * low);
	}

	public static boolean canSpend(double available, double currentStat, int amount) {
		return amount >= 1 && amount <= 100 && Double.isFinite(available) && Double.isFinite(currentStat) && available >= amount && currentStat >= 0;
	}

	public record Levels(int gained, double remainingXp, double nextRequirement) {
	}
}
