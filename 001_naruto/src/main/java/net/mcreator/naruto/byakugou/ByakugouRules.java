/*
 * Pure arithmetic for the Byakugo seal: turns maximum chakra into a strength level and chakra
 * control into a per-second upkeep cost, passing each input through StatRules.nonNegative first.
 */
package net.mcreator.naruto.byakugou;

import net.mcreator.naruto.stats.StatRules;

public final class ByakugouRules {

	public static final double CHAKRA_PER_STRENGTH_LEVEL = 1000.0D;
	public static final double CHAKRA_PER_HEALTH_POINT = 10.0D;
	public static final double CHAKRA_PER_FOOD_POINT = 5.0D;
	public static final int FOOD_PER_SECOND = 2;

	public static final double BASE_UPKEEP = 10.0D;
	public static final double MINIMUM_UPKEEP = 1.0D;
	public static final double CONTROL_FOR_MINIMUM = 100.0D;

	private ByakugouRules() {
	}

	/**
	 * Falls in a straight line from 10 at control 0 to 1 at control 100, and stays at 1 beyond
	 * that; for example, control 50 gives ratio 0.5 and 10 - 9 * 0.5 = 5.5.
	 */
	public static double upkeep(double controlLevel) {
		double ratio = Math.min(1.0D, StatRules.nonNegative(controlLevel) / CONTROL_FOR_MINIMUM);
		return BASE_UPKEEP - (BASE_UPKEEP - MINIMUM_UPKEEP) * ratio;
	}

	/**
	 * One level per full 1000 maximum chakra, floored, so 2500 gives 2.
	 */
	public static int strengthLevel(double maximumChakra) {
		return (int) Math.floor(StatRules.nonNegative(maximumChakra) / CHAKRA_PER_STRENGTH_LEVEL);
	}

}
