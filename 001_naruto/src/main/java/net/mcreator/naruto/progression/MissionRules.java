/*
 * Pure mission-board and progression math with no world access. board builds a fixed set of offers
 * from a seeded Random keyed on the player UUID and the board epoch, so the same inputs always
 * give the same board. The remaining static methods turn a rank, bond, roll or combat stats into
 * grades, multipliers and scores, and Offer.title formats an offer for display using the shared
 * arrays.
 */
package net.mcreator.naruto.progression;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Pure contract rules separated from Minecraft mutation; every outcome comes
 * from the supplied seed or state.
 */
public final class MissionRules {
    /**
     * Grade integers throughout this class index GRADES, so 0 is "D" and 4 is "S".
     */
    public static final String[] GRADES = {"D", "C", "B", "A", "S"};
    /**
     * Index 0 and 1 are fixed board slots; board rotates through the nine kinds from index 2
     * onward.
     */
    public static final String[] KINDS = {"supply", "hunt", "practice", "recon", "patrol", "courier", "bounty", "raid", "defense", "escort", "recovery"};
    public static final String[] MATERIALS = {"logs", "cobblestone", "coal", "bread", "wool", "iron_ingot"};
    /** Length of one mission board cycle in ticks. */
    public static final long BOARD_TICKS = 12000L;

    public record Offer(String id, String kind, int grade, int variant, int target, int xp, int ryo, int minutes) {
        public String title() {
            String object = switch (kind) {
                // Variant is drawn in 0 to 59, and the modulo maps it onto the material or mob
                // list.
                case "supply" -> "Supply " + MATERIALS[variant % MATERIALS.length].replace('_', ' ');
                case "hunt" -> "Cull " + new String[]{"hostiles","zombies","skeletons","spiders"}[variant % 4];
                case "practice" -> "Field technique drills";
                case "recon" -> "Scout a distant outpost";
                case "patrol" -> "Patrol three checkpoints";
                case "courier" -> "Deliver a sealed dispatch";
                case "bounty" -> "Capture a rogue stronghold";
                case "raid" -> "Break a rogue encampment";
                case "defense" -> "Defend the rendezvous";
                case "escort" -> "Escort a stranded merchant";
                default -> "Recover stolen intelligence";
            };
            return GRADES[grade] + " rank: " + object;
        }
    }

    /**
     * Ranks map to the highest offerable grade: 0 to 1 give D, 2 to 3 give C, 4 gives B, 5 gives
     * A, 6 and above give S.
     */
    public static int maximumGrade(int rank) {
        if (rank >= 6) return 4; if (rank >= 5) return 3;
        if (rank >= 4) return 2; if (rank >= 2) return 1; return 0;
    }

    public static List<Offer> board(UUID id, long gameTime, int rank) {
        // floorDiv keeps the epoch correct for negative times, and every tick in the same
        // 12000-tick window shares one board.
        long epoch = Math.floorDiv(gameTime, BOARD_TICKS);
        // The seed combines the two UUID halves with the epoch times 7919. The Random calls below
        // run in a fixed order, and reordering or adding a call changes every generated board.
        Random random = new Random(id.getMostSignificantBits() ^ id.getLeastSignificantBits() ^ epoch * 7919L);
        List<Offer> offers = new ArrayList<>();
        int maxGrade = maximumGrade(rank);
        for (int slot = 0; slot < 14; slot++) {
            // Slot 0 always offers the player's top grade; other slots are uniform from 0 up to
            // it.
            int grade = slot == 0 ? maxGrade : random.nextInt(maxGrade + 1);
            // Slots 2 to 12 rotate by epoch: with epoch 3, slot 2 picks KINDS[2 + 3] = "courier".
            String kind = slot < 2 ? "supply" : KINDS[2 + (slot - 2 + Math.floorMod(epoch, 9)) % 9];
            if (slot == 13) kind = "hunt";
            int variant = random.nextInt(60);
            int target = switch (kind) {
                case "hunt" -> 5 + grade * 3;
                case "supply" -> 12 + grade * 8 + random.nextInt(3) * 4;
                case "practice" -> 12 + grade * 4;
                case "patrol" -> 3;
                case "bounty","recovery","escort","defense" -> 2 + grade;
                case "raid" -> 4 + grade * 2;
                default -> 1;
            };
            // Worked example, a grade 2 hunt: target 5 + 2 * 3 = 11, xp 35 + 4 * 25 + 22 = 157,
            // ryo 10 + 48 + slot % 3 * 3.
            int xp = 35 + grade * grade * 25 + target * 2;
            int ryo = 10 + grade * grade * 12 + slot % 3 * 3;
            offers.add(new Offer(epoch + ":" + slot, kind, grade, variant, target, xp, ryo, 20 + grade * 5));
        }
        // The returned list cannot be modified.
        return List.copyOf(offers);
    }

    /** Reward multiplier from the average bond, clamped to 0..100. */
    public static double bondBonus(double averageBond) {
        // A bond of 100 gives 1.25 and 0 gives 1.0; values outside that range are clamped first.
        return 1.0 + Math.max(0.0, Math.min(100.0, averageBond)) / 400.0;
    }

    /** Zero below a bond of 70, then rises linearly up to a cap of 0.85. */
    public static double lossChance(double bond) {
        // At bond 70 the chance jumps to 0.20. The slope then reaches about 0.85 at bond 100, so
        // the cap only matters for larger inputs.
        return bond < 70.0 ? 0.0 : Math.min(0.85, 0.20 + (bond - 70.0) * 0.0216666667);
    }

    /** Eye stage after an awakening roll; unchanged unless inherited and below stage 4. */
    public static int awakenedEye(int eye, boolean inherited, double roll, int variant) {
        if (!inherited || eye >= 4) return eye;
        // A first awakening gives stage 2 or 3 on a coin-flip roll.
        if (eye <= 0) return roll < 0.5 ? 2 : 3;
        if (eye < 3 && roll >= 0.45) return 3;
        // Reached by stage 3, or by stage 1 to 2 with roll below 0.45. The result is 4 to 11, and
        // floorMod keeps negative variants in range.
        return 4 + Math.floorMod(variant, 8);
    }

    /** Level required for the given next rank. */
    public static int promotionLevel(int nextRank) { return new int[]{0,5,12,21,32,46,63,85}[Math.max(0, Math.min(7, nextRank))]; }
    /**
     * Same clamping to ranks 0 to 7 as promotionLevel.
     */
    public static int promotionContracts(int nextRank) { return new int[]{0,4,10,20,35,55,85,125}[Math.max(0, Math.min(7, nextRank))]; }
    /**
     * Requires one grade below the next rank's top grade, never below 0; next rank 5 needs grade
     * 2.
     */
    public static int promotionGrade(int nextRank) { return Math.max(0, maximumGrade(nextRank) - 1); }

    /** Score from 0 to 100 built from speed and damage efficiency; grade does not affect it. */
    public static double performance(long elapsedTicks, long timeLimitTicks, double damageDealt, double damageTaken, int grade) {
        // Time is worth up to 40, and a limit of 0 is treated as 1 to avoid dividing by zero.
        double timeScore = 40.0 * (1.0 - Math.min(1.0, elapsedTicks / (double) Math.max(1L, timeLimitTicks)));
        // Efficiency also tops out at 40. For example, 30 dealt and 10 taken gives 40 * 40 / 60 ≈
        // 26.7; with half the time used that sums to 20 + 20 + 26.7 ≈ 66.7.
        double efficiency = 40.0 * (damageDealt + 10.0) / (damageDealt + damageTaken * 2.0 + 10.0);
        return Math.max(0.0, Math.min(100.0, 20 + timeScore + efficiency));
    }

    public static String performanceName(double score) {
        if (score >= 90) return "S"; if (score >= 75) return "A";
        // Thresholds step by 15 below 90, so the worked score of 66.7 rates "B".
        if (score >= 60) return "B"; if (score >= 45) return "C"; return "D";
    }

    private MissionRules() {}
}
