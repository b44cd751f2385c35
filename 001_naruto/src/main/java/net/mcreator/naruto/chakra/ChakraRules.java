/*
 * Clamped chakra arithmetic: negative amounts count as zero, drain stops at zero, and restore adds
 * nothing beyond the maximum.
 */
package net.mcreator.naruto.chakra;

public final class ChakraRules {
	private ChakraRules() {
	}

	/**
	 * The part above the maximum, so 120 of 100 gives 20.
	 */
	public static double surplus(double current, double maximum) {
		return Math.max(0.0D, current - Math.max(0.0D, maximum));
	}

	public static double restore(double current, double maximum, double amount) {
		return current + Math.min(Math.max(0.0D, amount), Math.max(0.0D, maximum - current));
	}

	public static double drain(double current, double amount) {
		return Math.max(0.0D, current - Math.max(0.0D, amount));
	}
}
