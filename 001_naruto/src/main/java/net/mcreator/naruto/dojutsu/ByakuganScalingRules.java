/*
 * Pure static formulas that turn eye, level, Byakugan and skill stats into a capped damage
 * multiplier and a seal duration in ticks.
 */
package net.mcreator.naruto.dojutsu;

import net.mcreator.naruto.stats.StatRules;

public final class ByakuganScalingRules {
    private ByakuganScalingRules() {}

    public static double damageMultiplier(double eye, double level, double byakugan, double taijutsu, double chakra, double seals) {
        double stat = 1.0 + StatRules.skillBonus(taijutsu, 0.75) + StatRules.skillBonus(chakra, 0.50)
                + StatRules.skillBonus(seals, 0.35);
        // With eye 1, level 0 and byakugan 0, every eye and log factor equals 1, so the result is
        // 1.15 times stat, then capped at 5.75.
        double boosted = 1.15 * (1.0 + 0.13 * Math.max(0.0, StatRules.nonNegative(eye) - 1.0))
                * (1.0 + 0.17 * Math.log1p(StatRules.nonNegative(level)))
                * (1.0 + 0.07 * Math.log1p(StatRules.nonNegative(byakugan))) * stat;
        return Math.min(5.75, boosted);
    }

    public static int chakraSealTicks(double chakra, double seals) {
        return (int) Math.round(120.0 * (1.0 + StatRules.skillBonus(chakra, 0.35)
                + StatRules.skillBonus(seals, 0.65)));
    }
}
