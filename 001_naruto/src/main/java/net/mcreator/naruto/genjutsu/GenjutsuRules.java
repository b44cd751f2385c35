/*
 * Pure formulas for genjutsu contests, mostly driven by the gap between caster strength and victim
 * resistance.
 */
package net.mcreator.naruto.genjutsu;

import net.mcreator.naruto.dojutsu.MangekyouState;

public final class GenjutsuRules {
    private GenjutsuRules() {
    }

    public static double stat(double value) {
        // NaN, infinite and negative values all become 0.
        return Double.isFinite(value) ? Math.max(0.0D, value) : 0.0D;
    }

    public static int eyeBonus(double sharingan, double mangekyou, double rinnegan) {
        // Rinnegan is checked first, so it overrides any Sharingan stage.
        if (rinnegan > 0.0D) {
            return 350;
        }
        int stage = MangekyouState.variant(sharingan, mangekyou);
        if (stage == 10 || stage == 11) {
            return 200;
        }
        if (stage > 0) {
            return 150;
        }
        return sharingan > 0.0D ? 50 : 0;
    }

    public static double chance(double strength, double resistance, boolean dominance) {
        double difference = stat(strength) - stat(resistance);
        int needed = dominance ? 100 : 10;
        if (difference >= needed) {
            return 1.0D;
        }
        double complete = dominance ? 0.09D : 0.10D;
        // Only gaps below the threshold reach this line. With dominance, a gap of 55 gives 0.10 +
        // 5 × 0.09 = 0.55; without dominance the result is at most 0.10.
        return Math.max(0.0D, Math.min(0.95D, 0.10D + Math.floor(difference / 10.0D) * complete));
    }

    public static double strength(double strength, double resistance, boolean dominance) {
        // Below the threshold this runs from 0.25 to about 0.87.
        return stat(strength) - stat(resistance) >= (dominance ? 100 : 10) ? 1.0D
                : 0.25D + 0.65D * chance(strength, resistance, dominance);
    }

    public static double counterChance(double defense, double resistance, boolean sharingan) {
        // With defense 40, resistance 20 and Sharingan, this gives 0.25 + 0.55 = 0.80.
        return Math.max(0.05D, Math.min(1.0D, 0.25D + ((defense - resistance) + (sharingan ? 35 : 0)) / 100.0D));
    }

    public static boolean immobilizes(String effect) {
        return effect.equals("paralysis") || effect.equals("tsukuyomi")
                || effect.equals("perspective") || effect.equals("kotoamatsukami");
    }
}
