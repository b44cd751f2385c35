/*
 * Combines a caster's stats into one damage multiplier.
 */
package net.mcreator.naruto.jutsu;

import net.mcreator.naruto.stats.StatRules;

public final class JutsuDamageRules {
	private JutsuDamageRules() {
	}

	/**
	 * Starts at 1.1 when advanced and 1.0 otherwise, then adds StatRules bonuses. Only chakra
	 * above 100 counts, and release counts only above 1, scaled by 10. Mastery is capped at 100,
	 * so it adds at most 0.5. The total is capped at 4.5 when advanced and 4.0 otherwise.
	 */
	public static double multiplier(double level, double chakra, double skill, double control, double mastery, double release, boolean advanced) {
		double proficiency = Math.min(100.0, StatRules.nonNegative(mastery)) / 100.0;
		double result = (advanced ? 1.1 : 1.0) + StatRules.skillBonus(skill, 1.25) + StatRules.skillBonus(level, 0.5)
				+ StatRules.skillBonus(Math.max(0.0, StatRules.nonNegative(chakra) - 100.0), 0.65) + StatRules.skillBonus(control, 0.25)
				+ proficiency * 0.5 + StatRules.skillBonus(Math.max(0.0, StatRules.nonNegative(release) - 1.0) * 10.0, 0.6);
		return Math.min(advanced ? 4.5 : 4.0, result);
	}
}
