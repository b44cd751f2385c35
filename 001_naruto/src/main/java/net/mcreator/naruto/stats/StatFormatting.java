/*
 * Formats a stat briefly: negative or non-finite values show as 0, so 1500 becomes "1.5k", 2500000
 * "2.5M" and 999.9 "999".
 */
package net.mcreator.naruto.stats;

import java.util.Locale;

public final class StatFormatting {
	private StatFormatting() {
	}

	public static String compact(double value) {
		value = StatRules.nonNegative(value);
		if (value >= 1_000_000)
			return String.format(Locale.ROOT, "%.1fM", value / 1_000_000);
		if (value >= 1_000)
			return String.format(Locale.ROOT, "%.1fk", value / 1_000);
		return Long.toString((long) value);
	}
}
