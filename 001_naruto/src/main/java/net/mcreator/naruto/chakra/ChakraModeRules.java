/*
 * Turns chakra control into mode timing: higher control stretches the charge interval from 5
 * toward 20 ticks and lowers each cost from 3 toward 1.
 */
package net.mcreator.naruto.chakra;

import net.mcreator.naruto.stats.StatRules;

public final class ChakraModeRules {
	private ChakraModeRules() {
	}

	public static int interval(double control) {
		double safe = StatRules.nonNegative(control);
		return 5 + (int) Math.round(15.0D * (safe / (safe + 30.0D)));
	}

	public static double cost(double control) {
		return 1.0D + 2.0D / (1.0D + StatRules.nonNegative(control) / 25.0D);
	}

	/**
	 * Cost scaled to 20 ticks; control 0 gives 3 * 20 / 5 = 12.
	 */
	public static double perSecond(double control) {
		return cost(control) * 20.0D / interval(control);
	}
}
