/*
 * Regeneration per second grows with reserve and control; charging uses a larger base, which water
 * and up to three helpers raise further.
 */
package net.mcreator.naruto.chakra;

import net.mcreator.naruto.stats.StatRules;

public final class ChakraRegenerationRules {
	private ChakraRegenerationRules() {
	}

	public static double perSecond(double maximum, double control, boolean charging, boolean inWater, int helpers) {
		double reserve = StatRules.nonNegative(maximum);
		if (charging) {
			// With 1000 max, in water, and 2 helpers, this is 2 + 12 + 2 + 3 = 19 before the
			// control bonus.
			double base = 2.0D + Math.min(18.0D, reserve * 0.012D) + (inWater ? 2.0D : 0.0D) + Math.max(0, Math.min(3, helpers)) * 1.5D;
			return base * (1.0D + StatRules.skillBonus(control, 3.0D));
		}
		return (0.25D + Math.min(1.75D, reserve * 0.0025D)) * (1.0D + StatRules.skillBonus(control, 2.0D));
	}
}
