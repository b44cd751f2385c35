/*
 * Tracks how many successful casts each player has made of each jutsu and turns that count into a
 * mastery percentage that unlocks loadout use and reduces chakra cost and cooldown. Per-player
 * data comes from PlayerJutsuDataAccess and holds three values per jutsu id: a cast target, a cast
 * count and a stored mastery. ensureInitialized sets these up and repairs them, and
 * recordSuccessfulCast and setMastery run it before writing. The getters read the stored values
 * without changing anything, and sync is sent only when a caller asks for it.
 */
package net.mcreator.naruto.jutsu;

import java.util.Random;

import net.mcreator.naruto.dojutsu.DojutsuTrainingRules;
import net.mcreator.naruto.jutsu.data.PlayerJutsuData;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.stats.StatCombatContext;
import net.mcreator.naruto.stats.StatRules;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class JutsuProgressionManager {
	private static final long TARGET_SEED_SALT = 5638878734884752433L;

	private static final long PRODIGY_SEED_SALT = 5787775625830291761L;

	private JutsuProgressionManager() {
	}

	/**
	 * Returns true if anything was written. A missing target is generated once and then kept, so a
	 * later change in prodigy status does not change a stored target. An old mastery with no casts
	 * is turned back into a cast count: with target 200 and mastery 37.5, the count becomes
	 * round(75) = 75. Counts above the target are capped, and the stored mastery is then
	 * recomputed from casts/target.
	 */
	public static boolean ensureInitialized(ServerPlayer player, JutsuDefinition jutsu) {
		if (player == null || jutsu == null)
			return false;

		PlayerJutsuData data = PlayerJutsuDataAccess.get(player).orElse(null);
		if (data == null)
			return false;

		String jutsuId = jutsu.getId();
		boolean changed = false;

		int target = data.getMasteryTarget(jutsuId);
		if (target <= 0) {
			target = generateMasteryTarget(player, jutsu);
			data.setMasteryTarget(jutsuId, target);
			changed = true;
		}

		double oldMastery = clampMastery(data.getMastery(jutsuId));
		int casts = Math.max(0, data.getSuccessfulCasts(jutsuId));

		if (casts <= 0 && oldMastery > 0.0D) {
			casts = oldMastery >= 100.0D ? target : (int) Math.round(target * (oldMastery / 100.0D));
			casts = Math.max(0, Math.min(target, casts));
			data.setSuccessfulCasts(jutsuId, casts);
			changed = true;
		}

		if (casts > target) {
			casts = target;
			data.setSuccessfulCasts(jutsuId, casts);
			changed = true;
		}

		double calculatedMastery = calculateMastery(casts, target);
		if (Math.abs(calculatedMastery - oldMastery) > 0.0001D) {
			data.setMastery(jutsuId, calculatedMastery);
			changed = true;
		}

		return changed;
	}

	/**
	 * The base target is uniform over [min, max] for the jutsu's rank: for rank C, nextInt(76)
	 * gives 225 to 300. For a prodigy it is scaled by a factor in [0.50, 0.75), so 250 × 0.6
	 * becomes 150, and it is never below 1. Seeds are fixed per player and jutsu, so the same
	 * inputs always give the same target.
	 */
	public static int generateMasteryTarget(ServerPlayer player, JutsuDefinition jutsu) {
		int minimum = JutsuProgressionSettings.getMinimumMasteryCasts(jutsu.getTechniqueRank());
		int maximum = JutsuProgressionSettings.getMaximumMasteryCasts(jutsu.getTechniqueRank());

		Random targetRandom = createStableRandom(player, jutsu, TARGET_SEED_SALT);
		int normalTarget = minimum + targetRandom.nextInt(maximum - minimum + 1);

		if (!isProdigy(player))
			return normalTarget;

		Random prodigyRandom = createStableRandom(player, jutsu, PRODIGY_SEED_SALT);
		double factor = JutsuProgressionSettings.PRODIGY_MASTERY_MIN_FACTOR + prodigyRandom.nextDouble()
				* (JutsuProgressionSettings.PRODIGY_MASTERY_MAX_FACTOR
						- JutsuProgressionSettings.PRODIGY_MASTERY_MIN_FACTOR);
		return Math.max(1, (int) Math.round(normalTarget * factor));
	}

	/**
	 * Once casts reach the target, nothing more is counted. The messages fire only on the cast
	 * that crosses a threshold: with target 200, going from cast 149 to 150 moves mastery from
	 * 74.5 to 75 and unlocks loadout use.
	 */
	public static void recordSuccessfulCast(ServerPlayer player, JutsuDefinition jutsu, boolean synchronize) {
		if (player == null || jutsu == null)
			return;

		ensureInitialized(player, jutsu);
		PlayerJutsuData data = PlayerJutsuDataAccess.get(player).orElse(null);
		if (data == null)
			return;

		String jutsuId = jutsu.getId();
		int target = data.getMasteryTarget(jutsuId);
		if (target <= 0)
			return;

		// Mastery is recomputed from the count instead of being read back, so the crossing checks
		// do not depend on a stored value that may be out of date.
		int beforeCasts = Math.max(0, data.getSuccessfulCasts(jutsuId));
		double beforeMastery = calculateMastery(beforeCasts, target);

		if (beforeCasts < target) {
			int afterCasts = beforeCasts + 1;
			double afterMastery = calculateMastery(afterCasts, target);

			data.setSuccessfulCasts(jutsuId, afterCasts);
			data.setMastery(jutsuId, afterMastery);

			if (beforeMastery < JutsuProgressionSettings.LOADOUT_MASTERY_REQUIRED
					&& afterMastery >= JutsuProgressionSettings.LOADOUT_MASTERY_REQUIRED) {
				player.m_213846_(
						Component.m_237113_(jutsu.getName() + " reached 75% proficiency. Loadout use unlocked.")
								.m_130940_(ChatFormatting.AQUA));
			}

			if (beforeMastery < 100.0D && afterMastery >= 100.0D) {
				player.m_213846_(
						Component.m_237113_(jutsu.getName() + " has been mastered.").m_130940_(ChatFormatting.GOLD));
			}
		}

		if (synchronize)
			PlayerJutsuDataAccess.sync(player);
	}

	/**
	 * Sets mastery directly and writes a matching cast count: 40% of target 300 gives 120 casts.
	 * At 100% the count equals the target exactly, which avoids any rounding shortfall.
	 */
	public static void setMastery(ServerPlayer player, JutsuDefinition jutsu, double mastery, boolean synchronize) {
		if (player == null || jutsu == null)
			return;

		ensureInitialized(player, jutsu);
		PlayerJutsuData data = PlayerJutsuDataAccess.get(player).orElse(null);
		if (data == null)
			return;

		double clamped = clampMastery(mastery);
		int target = data.getMasteryTarget(jutsu.getId());
		int casts = target <= 0 ? 0 : (int) Math.round(target * (clamped / 100.0D));
		if (clamped >= 100.0D)
			casts = target;

		data.setSuccessfulCasts(jutsu.getId(), Math.max(0, casts));
		data.setMastery(jutsu.getId(), clamped);

		if (synchronize)
			PlayerJutsuDataAccess.sync(player);
	}

	public static int getSuccessfulCasts(Entity entity, String jutsuId) {
		return PlayerJutsuDataAccess.get(entity).map(data -> data.getSuccessfulCasts(jutsuId)).orElse(0);
	}

	public static int getMasteryTarget(Entity entity, String jutsuId) {
		return PlayerJutsuDataAccess.get(entity).map(data -> data.getMasteryTarget(jutsuId)).orElse(0);
	}

	/**
	 * Returns 0 when no target exists yet, so an uninitialized jutsu never reports negative or
	 * bogus remaining casts.
	 */
	public static int getRemainingCasts(Entity entity, String jutsuId) {
		int target = getMasteryTarget(entity, jutsuId);
		int casts = getSuccessfulCasts(entity, jutsuId);
		if (target <= 0)
			return 0;
		return Math.max(0, target - casts);
	}

	/**
	 * The multipliers stack. A base cost of 50 at 50% mastery gives a mastery multiplier of 0.9,
	 * so 45, and a prodigy pays 38.25 before the control and specialization reductions. Mangekyou
	 * techniques start from 1.3 times their listed cost.
	 */
	public static double getEffectiveChakraCost(Entity entity, JutsuDefinition jutsu) {
		if (jutsu == null)
			return 0.0D;

		double baseCost = Math.max(0.0D, jutsu.getChakraCost());
		if (DojutsuTrainingRules.mangekyouTechnique(jutsu.getId())) {
			baseCost *= 1.3D;
		}
		if (baseCost <= 0.0D)
			return 0.0D;

		double mastery = clampMastery(PlayerJutsuDataAccess.getMastery(entity, jutsu.getId()));
		double masteryMultiplier = 1.0D - (JutsuProgressionSettings.MASTERY_MAX_CHAKRA_COST_REDUCTION
				* (mastery / 100.0D));
		double prodigyMultiplier = isProdigy(entity) ? JutsuProgressionSettings.PRODIGY_CHAKRA_COST_MULTIPLIER : 1.0D;
		double control = entity == null ? 0.0D : entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v -> v.chakracontrollevel).orElse(0.0D);
		double controlMultiplier = 1.0D - StatRules.skillBonus(control, 0.20D);
		double specialization = entity == null ? 0.0D : entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v -> StatCombatContext.skill(v, jutsu.getCategory())).orElse(0.0D);
		double specializationMultiplier = 1.0D - StatRules.skillBonus(specialization, 0.10D);
		return roundUpTwoDecimals(baseCost * masteryMultiplier * prodigyMultiplier * controlMultiplier * specializationMultiplier);
	}

	/**
	 * Full mastery cuts the cooldown by 15%: 100 ticks becomes 85, and 72.25 for a prodigy, which
	 * rounds up to 73. The result is at least 1 tick whenever the base cooldown is positive.
	 */
	public static int getEffectiveCooldownTicks(Entity entity, JutsuDefinition jutsu) {
		if (jutsu == null)
			return 0;

		int baseCooldown = Math.max(0, jutsu.getCooldownTicks());
		if (baseCooldown <= 0)
			return 0;

		double mastery = clampMastery(PlayerJutsuDataAccess.getMastery(entity, jutsu.getId()));
		double masteryMultiplier = 1.0D - (JutsuProgressionSettings.MASTERY_MAX_COOLDOWN_REDUCTION
				* (mastery / 100.0D));
		double prodigyMultiplier = isProdigy(entity) ? JutsuProgressionSettings.PRODIGY_COOLDOWN_MULTIPLIER : 1.0D;
		return Math.max(1, (int) Math.ceil(baseCooldown * masteryMultiplier * prodigyMultiplier));
	}

	/**
	 * The checks go from the highest threshold down, so each mastery value falls into exactly one
	 * stage.
	 */
	public static String getProgressStage(Entity entity, String jutsuId) {
		double mastery = clampMastery(PlayerJutsuDataAccess.getMastery(entity, jutsuId));
		if (mastery >= 100.0D)
			return "Mastered";
		if (mastery >= JutsuProgressionSettings.LOADOUT_MASTERY_REQUIRED)
			return "Proficient";
		if (mastery >= 50.0D)
			return "Practiced";
		if (mastery >= 25.0D)
			return "Familiar";
		return "Learning";
	}

	/**
	 * Returns false when the entity has no player-variables capability.
	 */
	public static boolean isProdigy(Entity entity) {
		if (entity == null)
			return false;
		return entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(vars -> vars.prodigy).orElse(false);
	}

	public static double calculateMastery(int successfulCasts, int target) {
		if (target <= 0)
			return 0.0D;
		return clampMastery(100.0D * Math.max(0, successfulCasts) / target);
	}

	private static double clampMastery(double mastery) {
		return Math.max(0.0D, Math.min(100.0D, mastery));
	}

	/**
	 * The tiny epsilon stops float noise from adding a cent: 38.2500000001 × 100 would otherwise
	 * round up to 38.26.
	 */
	private static double roundUpTwoDecimals(double value) {
		return Math.ceil((value * 100.0D) - 0.0000001D) / 100.0D;
	}

	/**
	 * Mixes the UUID halves, the jutsu id hash, the rank name hash and a salt into one seed. The
	 * two salts keep the target draw and the prodigy factor draw independent.
	 */
	private static Random createStableRandom(ServerPlayer player, JutsuDefinition jutsu, long salt) {
		long seed = player.m_20148_().getMostSignificantBits();
		seed ^= Long.rotateLeft(player.m_20148_().getLeastSignificantBits(), 19);
		seed ^= ((long) jutsu.getId().hashCode()) << 32;
		seed ^= jutsu.getTechniqueRank() == null ? 0L
				: ((long) jutsu.getTechniqueRank().name().hashCode()) << 1;
		seed ^= salt;
		return new Random(seed);
	}
}
