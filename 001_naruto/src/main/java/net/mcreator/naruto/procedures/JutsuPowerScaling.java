/*
 * Turns a player's stored stats into damage multipliers for jutsu. Each multiplier reads
 * capability variables through getVars and collects non-negative stats, including per-jutsu
 * mastery, through stats(). It then either multiplies logarithmic factors and clamps the product,
 * or passes the values to JutsuDamageRules or ByakuganScalingRules. registryDamageTuning is
 * separate: it rescales an authored base damage toward the registry's damage for the jutsu.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.dojutsu.ByakuganScalingRules;
import net.mcreator.naruto.jutsu.JutsuDamageRules;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.NatureRelease;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public final class JutsuPowerScaling {

    private JutsuPowerScaling() {
    }

    public static double generalMultiplier(Entity entity, String jutsuId) {
        Stats stats = stats(entity, jutsuId);
        // For example, ninja level 10, chakra max 1000 and mastery 0 give 1 + 0.14·ln 11 ≈ 1.336
        // and 1 + 0.09·ln 11 ≈ 1.216, which multiply to about 1.62.
        double v = 1.0D
                * logFactor(stats.ninjaLevel, 0.14D)
                * chakraFactor(stats.chakraMax, 0.09D)
                * masteryFactor(stats.mastery, 0.06D);
        // The result is kept between 1 and 4, so weak stats never shrink damage below 1.
        return clamp(v, 1.0D, 4.0D);
    }

    public static double natureMultiplier(Entity entity, NatureRelease nature, String jutsuId) {
        Stats stats = stats(entity, jutsuId);
        double release = getNatureLevel(entity, nature);
        // This call and transformationMultiplier's differ only in the release level they read and
        // the final flag, which is false here and true there.
        return JutsuDamageRules.multiplier(stats.ninjaLevel, stats.chakraMax, stats.ninjutsu,
                getVars(entity).chakracontrollevel, stats.mastery, release, false);
    }

    public static double transformationMultiplier(Entity entity, String releaseKey, String jutsuId) {
        Stats stats = stats(entity, jutsuId);
        double release = getTransformationLevel(entity, releaseKey);
        return JutsuDamageRules.multiplier(stats.ninjaLevel, stats.chakraMax, stats.ninjutsu,
                getVars(entity).chakracontrollevel, stats.mastery, release, true);
    }

    public static double dojutsuMultiplier(Entity entity, String dojutsuKey, String jutsuId) {
        Stats stats = stats(entity, jutsuId);
        // A null dojutsuKey throws a NullPointerException at toLowerCase; unknown keys fall to
        // 1.0.
        return switch (dojutsuKey.toLowerCase()) {
            case "sharingan", "mangekyou" -> {
                // "mangekyou" also reads the sharingan level, so both keys share one formula.
                double level = getDojutsuLevel(entity, "sharingan");
                // Each level above 1 adds 12%; for example level 3 gives 1.18 × 1.24 ≈ 1.46 before
                // the stat factors.
                double v = 1.18D
                        * (1.0D + 0.12D * Math.max(0.0D, level - 1.0D))
                        * logFactor(stats.ninjaLevel, 0.16D)
                        * chakraFactor(stats.chakraMax, 0.10D)
                        * masteryFactor(stats.mastery, 0.065D);
                yield clamp(v, 1.18D, 5.50D);
            }
            case "byakugan" -> {
                var vars = getVars(entity);
                yield ByakuganScalingRules.damageMultiplier(
                        vars.byakuganlevel,
                        stats.ninjaLevel,
                        stats.mastery,
                        vars.taijutsu,
                        vars.chakracontrollevel,
                        vars.sealingjutsu
                );
            }
            case "ketsuryugan" -> {
                double level = getDojutsuLevel(entity, "ketsuryugan");
                double v = 1.35D
                        * (1.0D + 0.15D * Math.max(0.0D, level - 1.0D))
                        * logFactor(stats.ninjaLevel, 0.19D)
                        * chakraFactor(stats.chakraMax, 0.13D)
                        * masteryFactor(stats.mastery, 0.075D);
                yield clamp(v, 1.35D, 7.00D);
            }
            case "rinnegan" -> rinneganMultiplier(entity, stats);
            default -> 1.0D;
        };
    }

    public static double rinneganMultiplier(Entity entity, String jutsuId) {
        return rinneganMultiplier(entity, stats(entity, jutsuId));
    }

    private static double rinneganMultiplier(Entity entity, Stats stats) {
        var vars = getVars(entity);
        // A rinnegan level below 1 counts as 1, so the level term is never below 1.
        double level = Math.max(1.0D, vars.rinneganlevel);
        // The variant bonus uses the rounded rinnegan value; only 3 and 4 raise it.
        double variant = switch ((int) Math.round(vars.rinnegan)) {
            case 3 -> 1.15D;
            case 4 -> 1.25D;
            default -> 1.0D;
        };
        // sixpath adds a logarithmic bonus, for example sixpath 1 gives 1 + 0.10·ln 2 ≈ 1.069.
        double six = 1.0D + 0.10D * Math.log1p(Math.max(0.0D, vars.sixpath));
        double v = 1.65D
                * (1.0D + 0.20D * Math.max(0.0D, level - 1.0D))
                * variant
                * six
                * logFactor(stats.ninjaLevel, 0.24D)
                * chakraFactor(stats.chakraMax, 0.18D)
                * masteryFactor(stats.mastery, 0.080D);
        return clamp(v, 1.65D, 10.00D);
    }

    public static double registryDamageTuning(String jutsuId, double authoredBaseDamage) {
        // A null id or a non-positive base returns 1.0 before any registry lookup, which also
        // avoids dividing by zero.
        if (jutsuId == null || authoredBaseDamage <= 0.0D)
            return 1.0D;
        JutsuDefinition definition = JutsuRegistry.get(jutsuId);
        if (definition == null)
            return 1.0D;
        // The result is registry damage divided by the authored base; for example 12 / 8 = 1.5,
        // and a negative registry damage gives 0.
        return Math.max(0.0D, definition.getDamage() / authoredBaseDamage);
    }

    public static double getNatureLevel(Entity entity, NatureRelease nature) {
        var vars = getVars(entity);
        // Any release other than these five gives level 0.
        return switch (nature) {
            case FIRE -> vars.naturefire;
            case WIND -> vars.naturewind;
            case LIGHTNING -> vars.naturelightning;
            case EARTH -> vars.natureearth;
            case WATER -> vars.naturewater;
            default -> 0.0D;
        };
    }

    public static double getTransformationLevel(Entity entity, String releaseKey) {
        var vars = getVars(entity);
        // An unknown key gives 0; a null key throws at toLowerCase.
        return switch (releaseKey.toLowerCase()) {
            case "ice" -> vars.transformationreleaseice;
            case "wood" -> vars.transformationreleasewood;
            case "lava" -> vars.transformationreleaselava;
            case "storm" -> vars.transformationreleasestorm;
            case "boil" -> vars.transformationreleaseboil;
            case "dust" -> vars.transformationreleasedust;
            case "explosion" -> vars.transformationreleaseexplosion;
            case "scorch" -> vars.transformationreleasescorch;
            case "magnet" -> vars.transformationreleasemagnet;
            case "crystal" -> vars.transformationreleasecrystal;
            case "steel" -> vars.transformationreleasesteel;
            case "mud" -> vars.transformationreleasemud;
            case "dark" -> vars.transformationreleasedark;
            case "swift" -> vars.transformationreleaseswift;
            default -> 0.0D;
        };
    }

    public static double getDojutsuLevel(Entity entity, String dojutsuKey) {
        var vars = getVars(entity);
        return switch (dojutsuKey.toLowerCase()) {
            case "sharingan" -> vars.sharinganlevel;
            case "mangekyou" -> vars.sharinganlevel;
            case "byakugan" -> vars.byakuganlevel;
            case "ketsuryugan" -> vars.ketsuryuganlevel;
            case "rinnegan" -> vars.rinneganlevel;
            default -> 0.0D;
        };
    }

    private static Stats stats(Entity entity, String jutsuId) {
        var vars = getVars(entity);
        // Mastery is 0 when either the entity or the id is null; every stat is then raised to at
        // least 0, so the log factors never see negative input.
        double mastery = entity == null || jutsuId == null
                ? 0.0D
                : PlayerJutsuDataAccess.getMastery(entity, jutsuId);
        return new Stats(
                Math.max(0.0D, vars.ninjalevel),
                Math.max(0.0D, vars.chakramax),
                Math.max(0.0D, vars.ninjutsu),
                Math.max(0.0D, mastery)
        );
    }

    private static NarutoModVariables.PlayerVariables getVars(Entity entity) {
        // A null entity or a missing capability yields a fresh PlayerVariables, so callers get
        // default values instead of null.
        if (entity == null)
            return new NarutoModVariables.PlayerVariables();
        return entity.getCapability(NarutoModVariables.PLAYER_VARIABLES)
                .orElseGet(NarutoModVariables.PlayerVariables::new);
    }

    private static double logFactor(double value, double coefficient) {
        return 1.0D + coefficient * Math.log1p(Math.max(0.0D, value));
    }

    private static double chakraFactor(double chakraMax, double coefficient) {
        // Chakra is scaled by 1/100 before the log, so chakra max 100 gives ln 2 and 1000 gives ln
        // 11.
        return 1.0D + coefficient * Math.log1p(Math.max(0.0D, chakraMax) / 100.0D);
    }

    private static double masteryFactor(double mastery, double coefficient) {
        return 1.0D + coefficient * Math.log1p(Math.max(0.0D, mastery));
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private record Stats(double ninjaLevel, double chakraMax, double ninjutsu, double mastery) {
    }
}
