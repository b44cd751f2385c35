/*
 * Holds the tuning numbers and pure formulas for eye training. XP gain turns into levels,
 * per-player stamina turns into a fatigue rate, fatigue moves up while an eye is active and down
 * while it rests, and technique strain is scaled from a base cost. All methods are static and
 * stateless. The stamina baseline and the proficiency factor feed both the fatigue rate and the
 * exertion scaling, so a longer baseline or a higher level lowers both.
 */
package net.mcreator.naruto.dojutsu;

import java.util.UUID;

public final class DojutsuTrainingRules {
  public static final int MAX_LEVEL = 5;
  public static final double PASSIVE_XP = 0.25;
  public static final double HIT_XP = 3.0;
  public static final double ABILITY_HIT_XP = 6.0;
  public static final double KILL_XP = 15.0;
  public static final double ABILITY_KILL_XP = 30.0;
  public static final double RECOVERY_PER_SECOND = 2.0;

  public static final double EXHAUSTED = 100.0;
  /**
   * Works out to 25.0, a quarter of the exhausted cap.
   */
  public static final double REACTIVATION_FATIGUE = EXHAUSTED / 4.0;

  public static final int MIN_STAMINA_SECONDS = 120;
  public static final int MAX_STAMINA_SECONDS = 300;

  private DojutsuTrainingRules() {
  }

  public static boolean permanent(String eye) {
    return "rinnegan".equals(eye);
  }

  public static double requiredXp(int level) {
    // Levels below 1 cost the same as level 1, so level 0 and level 1 both need 100 XP.
    return 100.0 * Math.max(1, level);
  }

  public record Training(int level, double xp) {
  }

  public static Training gain(double level, double xp, double amount) {
    return gain(level, xp, amount, MAX_LEVEL);
  }

  /**
   * The level is truncated and raised to at least 1, and negative XP or amounts count as zero.
   * Example: level 1, xp 50, amount 180 gives 230, which pays 100 to reach level 2 and leaves 130
   * (less than 200), so the result is (2, 130).
   */
  public static Training gain(double level, double xp, double amount, int maximum) {
    int next = Math.max(1, (int) level);
    double remainder = Math.max(0.0, xp) + Math.max(0.0, amount);

    while (next < maximum && remainder >= requiredXp(next))
      remainder -= requiredXp(next++);
    // XP left over at the maximum level is discarded rather than carried.
    return new Training(next, next >= maximum ? 0.0 : remainder);
  }

  public static double upkeep(String eye, double level) {
    double base = switch (eye) {
      case "byakugan" -> 0.75;
      case "rinnegan" -> 2.0;
      default -> 1.0;
    };

    // Each level past 1 adds 15% to the divisor, so a default eye at level 5 costs 1.0 / 1.6 =
    // 0.625.
    return base / (1.0 + 0.15 * Math.max(0.0, level - 1.0));
  }

  public static double fatigue(double current, boolean active) {
    return fatigue(current, active, 1.0, 210.0);
  }

  // Per-player stamina in [MIN_STAMINA_SECONDS, MAX_STAMINA_SECONDS], derived from the UUID.
  public static double beginnerStamina(UUID player) {
    // floorMod keeps negative hash codes non-negative, and the modulus 181 yields 0..180, so
    // results run from 120 to 300 and stay the same for a given UUID.
    return MIN_STAMINA_SECONDS + Math.floorMod(player.hashCode(), MAX_STAMINA_SECONDS - MIN_STAMINA_SECONDS + 1);
  }

  private static double baseline(double seconds) {
    // NaN or infinite input falls back to the 210-second default before clamping.
    if (!Double.isFinite(seconds))
      seconds = 210.0;
    return Math.max(MIN_STAMINA_SECONDS, Math.min(MAX_STAMINA_SECONDS, seconds));
  }

  public static double proficiencyFactor(double level) {
    if (!Double.isFinite(level))
      level = 1.0;
    // Levels are clamped to 1..10, so the factor runs from 1.0 to 3.25. Level 5 gives 2.0.
    return 1.0 + 0.25 * (Math.max(1.0, Math.min(10.0, level)) - 1.0);
  }

  public static double enduranceSeconds(double level, double beginnerSeconds) {
    return baseline(beginnerSeconds) * proficiencyFactor(level);
  }

  public static double fatiguePerSecond(double level, double beginnerSeconds) {
    // With a 210-second baseline at level 1 this is 100/210 ≈ 0.476 per second, so exhaustion
    // comes after exactly the endurance time.
    return EXHAUSTED / enduranceSeconds(level, beginnerSeconds);
  }

  public static double fatigue(double current, boolean active, double level, double beginnerSeconds) {
    return addFatigue(current, active ? fatiguePerSecond(level, beginnerSeconds)
        : -RECOVERY_PER_SECOND);
  }

  public static double addFatigue(double current, double amount) {
    if (!Double.isFinite(current))
      current = 0.0;
    // Non-finite fatigue restarts from 0, and the result always stays within 0..100.
    return Math.max(0.0, Math.min(EXHAUSTED, current + amount));
  }

  public static double exertion(double base, double level, double beginnerSeconds) {
    // The cost scales with the square root of the inverse stamina and proficiency ratio. A base of
    // 10 at 210 s and level 1 stays 10, while at level 5 it becomes 10·√0.5 ≈ 7.07.
    return base * Math.sqrt((210.0 / baseline(beginnerSeconds)) / proficiencyFactor(level));
  }

  public static boolean mangekyouTechnique(String id) {
    return id != null && (id.equals("tsukuyomi") || id.equals("kotoamatsukami")
        || id.equals("koto_mark") || id.equals("amaterasu") || id.startsWith("amaterasu_")
        || id.startsWith("kagutsuchi_") || id.startsWith("kamui_"));
  }

  public static double mangekyouStrain(String id, double authoredCost, double level,
      double beginnerSeconds, boolean eternal) {
    // Extinguishing has a fixed base of 6. Other techniques start at 22 and add 0.18 per authored
    // cost point, capped at 42, so a cost of 50 gives 31. Eternal eyes then take 60% of the
    // result.
    double base = "amaterasu_extinguish".equals(id) ? 6.0 : Math.min(42.0, 22.0 + Math.max(0.0, authoredCost) * 0.18);
    return exertion(base, level, beginnerSeconds) * (eternal ? 0.6 : 1.0);
  }
}
