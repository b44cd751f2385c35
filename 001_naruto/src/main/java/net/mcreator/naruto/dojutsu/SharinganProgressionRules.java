/*
 * Computes one Sharingan stage-advancement step. Given a stage, a level and whether the one-time
 * early bonus has been spent, it returns the new stage and flag. Callers must store the returned
 * flag, or the early bonus could be granted again.
 */
package net.mcreator.naruto.dojutsu;

public final class SharinganProgressionRules {
    public static final int EARLY_LEVEL = 4;
    public static final int LATE_LEVEL = 9;
    public static final int MAX_LEVEL = 10;

    private SharinganProgressionRules() {}

    public record Progress(int stage, boolean earlyUsed) {}

    public static Progress advance(int stage, double level, boolean earlyUsed) {
        // Stages outside 1 to 3 are returned unchanged, flag included.
        if (stage < 1 || stage > 3) {
            return new Progress(stage, earlyUsed);
        }
        // The early bonus advances one stage only once; the late level lifts stage 2 to 3.
        if (Double.isFinite(level) && level >= EARLY_LEVEL && !earlyUsed) {
            stage = Math.min(3, stage + 1);
            earlyUsed = true;
        }
        // Example: stage 1 at level 9 with the bonus unused goes to 2 in the early step, then to 3
        // here, all in one call. NaN or infinite levels skip both steps.
        if (Double.isFinite(level) && level >= LATE_LEVEL && stage == 2) {
            stage = 3;
        }
        return new Progress(stage, earlyUsed);
    }
}
