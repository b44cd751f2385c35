/*
 * Formulas for medical jutsu: heal scaling, shield absorption and healing-link chakra upkeep.
 */
package net.mcreator.naruto.medical;

import net.mcreator.naruto.stats.StatRules;

public final class MedicalRules {
    private MedicalRules() {
    }

    /**
     * Mastery is clamped to 0..100, and a non-finite value counts as 0, so mastery 100 multiplies
     * the heal by 1.25.
     */
    public static double healing(double base, double medical, double mastery) {
        double boundedMastery = Double.isFinite(mastery) ? Math.max(0.0, Math.min(100.0, mastery)) : 0.0;
        return Math.max(0.0, base) * (1.0 + StatRules.skillBonus(medical, 0.5)) * (1.0 + boundedMastery / 400.0);
    }

    /**
     * Incoming 10 with capacity 4 gives min(6, 4) = 4.
     */
    public static double preventedDamage(double incoming, double capacity) {
        if (!Double.isFinite(incoming) || !Double.isFinite(capacity)) {
            return 0.0;
        }
        return Math.min(Math.max(0.0, incoming) * 0.6, Math.max(0.0, capacity));
    }

    /**
     * Control 0 costs 2.5; control 30 costs 1.75.
     */
    public static double linkUpkeep(double chakraControl) {
        double control = StatRules.nonNegative(chakraControl);
        return 1.0 + 1.5 / (1.0 + control / 30.0);
    }
}
