package net.mcreator.naruto.clans;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.DoubleSupplier;

import net.mcreator.naruto.jutsu.NatureRelease;

/**
 * Pure chance model for the birth roll. No Minecraft types touch the profile / weight / pick
 * methods; callers supply the random source as a {@link DoubleSupplier}.
 */
public final class BirthRollRules {

    /**
     * Per-clan rarity, indexed by clan id. The weights sum to 10000, so clan 0 (4000) covers 40%.
     */
    private static final int[] CLAN_WEIGHTS =
            {4000, 10, 40, 150, 500, 250, 400, 350, 1400, 1200, 1000, 600, 100};
    private static final int CLAN_TOTAL = Arrays.stream(CLAN_WEIGHTS).sum();

    /** Rarity weight of {@code clan} (0–12). */
    public static int clanWeight(int clan) {
        // No bounds check: a clan outside 0–12 throws ArrayIndexOutOfBoundsException.
        return CLAN_WEIGHTS[clan];
    }

    /** Maps a uniform {@code [0,1)} value to a clan index (0 … 12) using {@link #CLAN_WEIGHTS}. */
    public static int clan(double u) {
        // Truncating to int maps u in [0,1) onto 0 … 9999; e.g. u = 0.4005 gives r = 4005, which
        // passes clan 0 (4000) and lands on clan 1 (weight 10).
        int r = (int) (u * CLAN_TOTAL);
        for (int id = 0; id < CLAN_WEIGHTS.length; id++) {
            r -= CLAN_WEIGHTS[id];
            if (r < 0) return id;
        }
        // Clan 12 is the last index, so this matches the loop's final bucket when rounding pushes
        // r past the table.
        return 12; // only reached for u >= 1
    }

    /** How a character's chakra system behaves, as per-roll inheritance probabilities. */
    public record Profile(
            double second, double third, double fourth, double fifth,
            double bloodline, double yin, double yang, double yinYang
    ) {
    }

    /** Per-clan probabilities for extra natures, a bloodline and Yin / Yang / Yin-Yang. */
    public static Profile profile(int clan) {
        return switch (clan) {
            case 1 -> new Profile(0.45, 0.25, 0.10, 0.05, 0.10, 0.40, 0.40, 0.02);
            case 2 -> new Profile(0.35, 0.18, 0.08, 0.03, 0.08, 0.30, 0.30, 0.01);
            case 5 -> new Profile(0.25, 0.12, 0.05, 0.02, 0.06, 0.05, 0.40, 0.0005);
            case 6 -> new Profile(0.12, 0.08, 0.03, 0.01, 0.03, 0.25, 0.03, 0.0001);
            case 7 -> new Profile(0.12, 0.08, 0.03, 0.01, 0.03, 0.05, 0.35, 0.0005);
            case 8 -> new Profile(0.08, 0.05, 0.02, 0.01, 0.02, 0.70, 0.03, 0.0001);
            case 9 -> new Profile(0.18, 0.10, 0.04, 0.02, 0.04, 0.04, 0.04, 0.0001);
            case 10 -> new Profile(0.08, 0.05, 0.02, 0.01, 0.02, 0.04, 0.08, 0.0001);
            case 11 -> new Profile(0.12, 0.08, 0.03, 0.01, 0.03, 0.04, 0.04, 0.0001);
            default -> new Profile(0.08, 0.05, 0.02, 0.01, 0.02, 0.03, 0.03, 0.0001);
        };
    }

    /**
     * Basic-element affinity weights, parallel to {@link #BASIC}{@code = [Fire, Wind, Lightning,
     * Earth, Water]}. All weights are positive, so every basic element stays reachable.
     */
    public static List<Integer> affinity(int clan) {
        return switch (clan) {
            case 5 -> List.of(1, 1, 1, 5, 5);
            case 6 -> List.of(8, 1, 3, 1, 1);
            case 7 -> List.of(1, 4, 3, 1, 2);
            case 9 -> List.of(5, 1, 1, 1, 1);
            case 11 -> List.of(1, 1, 7, 2, 1);
            case 12 -> List.of(1, 1, 1, 1, 7);
            default -> List.of(1, 1, 1, 1, 1);
        };
    }

    /** The basic-element order shared by {@link #affinity} and {@link #primary}. */
    public static final List<NatureRelease> BASIC = List.of(
            NatureRelease.FIRE, NatureRelease.WIND, NatureRelease.LIGHTNING,
            NatureRelease.EARTH, NatureRelease.WATER);

    /** Picks the primary element for {@code clan} weighted by its {@link #affinity}. */
    public static NatureRelease primary(int clan, DoubleSupplier rng) {
        return pick(BASIC, clan, rng);
    }

    private static NatureRelease pick(List<NatureRelease> pool, int clan, DoubleSupplier rng) {
        List<Integer> w = affinity(clan);
        // Each pool entry's weight is looked up by its position in BASIC, so the pool may be any
        // subset of BASIC in any order; an entry not in BASIC gives index -1 and throws.
        int total = pool.stream().mapToInt(n -> w.get(BASIC.indexOf(n))).sum();
        double r = rng.getAsDouble() * total;
        for (NatureRelease n : pool) {
            r -= w.get(BASIC.indexOf(n));
            if (r < 0) return n;
        }
        // Fallback for rounding when r never drops below zero; the last pool entry takes it.
        return pool.get(pool.size() - 1);
    }

    /**
     * Rolls which chakra NATURES a character has for {@code clan}: always one basic element (clan-
     * weighted), then each further basic element (again clan-weighted) if its inherit-roll succeeds,
     * then independently-rolled base Yin / Yang / Yin-Yang.
     */
    public static Set<NatureRelease> natures(int clan, DoubleSupplier rng) {
        Profile p = profile(clan);
        int count = 1;
        // Inheritance is cumulative: each extra nature is tried only while the previous one
        // succeeded, so at most five basic elements and the first miss stops further rolls.
        for (double chance : new double[] {p.second(), p.third(), p.fourth(), p.fifth()}) {
            if (rng.getAsDouble() >= chance) break;
            count++;
        }
        EnumSet<NatureRelease> result = EnumSet.noneOf(NatureRelease.class);
        // Chosen elements are removed so later picks draw without repetition and the pool's
        // weights are renormalised over what remains.
        java.util.ArrayList<NatureRelease> remaining = new java.util.ArrayList<>(BASIC);
        for (int i = 0; i < count; i++) {
            NatureRelease chosen = pick(remaining, clan, rng);
            result.add(chosen);
            remaining.remove(chosen);
        }
        // Yin, Yang and Yin-Yang are rolled independently of each other and of the basic count,
        // always consuming three random draws.
        if (rng.getAsDouble() < p.yin()) result.add(NatureRelease.YIN);
        if (rng.getAsDouble() < p.yang()) result.add(NatureRelease.YANG);
        if (rng.getAsDouble() < p.yinYang()) {
            // Base Yin–Yang comes with both of its component releases.
            result.add(NatureRelease.YIN);
            result.add(NatureRelease.YANG);
            result.add(NatureRelease.YIN_YANG);
        }
        return Collections.unmodifiableSet(result);
    }

    /** A bloodline mix: the release, the natures it requires, and its base weight. */
    public record Mix(NatureRelease release, List<NatureRelease> parents, int weight) {
    }

    /** The bloodline mix table with base rarity weights — lower weight = rarer. */
    public static final List<Mix> MIXES = List.of(
            mix(NatureRelease.ICE, 10, NatureRelease.WIND, NatureRelease.WATER),
            mix(NatureRelease.WOOD, 1, NatureRelease.EARTH, NatureRelease.WATER),
            mix(NatureRelease.LAVA, 10, NatureRelease.EARTH, NatureRelease.FIRE),
            mix(NatureRelease.STORM, 10, NatureRelease.LIGHTNING, NatureRelease.WATER),
            mix(NatureRelease.BOIL, 12, NatureRelease.FIRE, NatureRelease.WATER),
            mix(NatureRelease.DUST, 1, NatureRelease.FIRE, NatureRelease.WIND, NatureRelease.EARTH),
            mix(NatureRelease.EXPLOSION, 10, NatureRelease.EARTH, NatureRelease.LIGHTNING),
            mix(NatureRelease.SCORCH, 10, NatureRelease.FIRE, NatureRelease.WIND),
            mix(NatureRelease.MAGNET, 10, NatureRelease.EARTH, NatureRelease.WIND),
            mix(NatureRelease.CRYSTAL, 4, NatureRelease.EARTH, NatureRelease.LIGHTNING),
            mix(NatureRelease.STEEL, 4, NatureRelease.EARTH, NatureRelease.FIRE),
            mix(NatureRelease.MUD, 12, NatureRelease.EARTH, NatureRelease.WATER),
            mix(NatureRelease.DARK, 3, NatureRelease.FIRE, NatureRelease.LIGHTNING),
            mix(NatureRelease.SWIFT, 4, NatureRelease.WIND, NatureRelease.LIGHTNING)
    );

    /**
     * Parents come after the weight as varargs, so a mix may need two or three natures.
     */
    private static Mix mix(NatureRelease r, int weight, NatureRelease... parents) {
        return new Mix(r, List.of(parents), weight);
    }

    /** The mixes whose parents are all contained in {@code natures}. */
    public static List<Mix> eligible(Set<NatureRelease> natures) {
        // Order follows MIXES, which the weighted pick in bloodline depends on.
        return MIXES.stream().filter(m -> natures.containsAll(m.parents())).toList();
    }

    /** Weight of {@code mix} for {@code clan}: Wood's rarity depends on the clan, every other mix
     *  uses its base {@link Mix#weight()}. */
    public static int mixWeight(Mix mix, int clan) {
        if (mix.release() == NatureRelease.WOOD) {
            // Wood weights by clan: 5 → 6, 2 → 3, 1 → 4, any other → 1; the base weight of 1 in
            // MIXES is not used for Wood.
            return clan == 5 ? 6 : clan == 2 ? 3 : clan == 1 ? 4 : 1;
        }
        return mix.weight();
    }

    /**
     * Clan-seeded bloodline roll: if any mix is eligible and the clan's bloodline chance hits, picks
     * one eligible mix weighted by {@link #mixWeight}; otherwise empty.
     */
    public static Optional<NatureRelease> bloodline(int clan, Set<NatureRelease> natures, DoubleSupplier rng) {
        List<Mix> eligible = eligible(natures);
        // The bloodline chance draw is consumed only when at least one mix is eligible; an empty
        // eligible list returns without touching rng.
        if (eligible.isEmpty() || rng.getAsDouble() >= profile(clan).bloodline()) return Optional.empty();
        int total = eligible.stream().mapToInt(m -> mixWeight(m, clan)).sum();
        double r = rng.getAsDouble() * total;
        for (Mix m : eligible) {
            r -= mixWeight(m, clan);
            if (r < 0) return Optional.of(m.release());
        }
        // Rounding fallback: the last eligible mix in MIXES order is returned.
        return Optional.of(eligible.get(eligible.size() - 1).release());
    }

    private BirthRollRules() {
    }
}
