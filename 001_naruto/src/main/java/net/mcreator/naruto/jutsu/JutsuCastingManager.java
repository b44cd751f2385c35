/*
 * Decides whether a server player may cast a jutsu by running a fixed chain of checks and
 * returning the first failure found. If every check passes, it spends chakra, starts the cooldown,
 * runs the jutsu inside the stat and dojutsu combat contexts, and records progression, training
 * and missions. Every rejection except the Kamui coordinate prompt goes through fail, which
 * messages the player in red. A success shows an aqua summary line.
 */
package net.mcreator.naruto.jutsu;

import java.util.Locale;

import net.mcreator.naruto.chakra.ChakraRules;
import net.mcreator.naruto.clans.ClanAbilities;
import net.mcreator.naruto.dojutsu.DojutsuAbilityDefinition;
import net.mcreator.naruto.dojutsu.DojutsuAbilityRegistry;
import net.mcreator.naruto.dojutsu.DojutsuCombatContext;
import net.mcreator.naruto.dojutsu.DojutsuTraining;
import net.mcreator.naruto.dojutsu.MangekyouState;
import net.mcreator.naruto.dojutsu.RinneganCombat;
import net.mcreator.naruto.genjutsu.GenjutsuSystem;
import net.mcreator.naruto.infernal.InfernalTechniques;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.kamui.KamuiPacket;
import net.mcreator.naruto.kamui.KamuiTechniques;
import net.mcreator.naruto.medical.MedicalTechniques;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.JutsuVfxUtil;
import net.mcreator.naruto.procedures.SummonPlayerClonesConfiguredProcedure;
import net.mcreator.naruto.progression.ShinobiMissions;
import net.mcreator.naruto.receivers.BlackReceivers;
import net.mcreator.naruto.stats.StatCombatContext;
import net.mcreator.naruto.summon.UndeadSummons;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public final class JutsuCastingManager {
	private JutsuCastingManager() {
	}

	/**
	 * Builds a fresh definition on every call under the id "shadow_clone", so learned state and
	 * cooldown are shared with the ordinary shadow clone. The capacity check here asks for two
	 * clones, and tryCast then repeats the check with a request of one.
	 */
	public static JutsuCastResult tryCastDoubleClone(ServerPlayer player) {
		JutsuDefinition doubleClone = JutsuDefinition.builder("shadow_clone").name("Double Shadow Clone Jutsu").chakraCost(40.0).cooldownTicks(100)
				.cast(entity -> SummonPlayerClonesConfiguredProcedure.execute(entity, 2.0, 600.0, true, 0.35, 0.5)).build();
		if (!SummonPlayerClonesConfiguredProcedure.hasCapacity(player, 2)) {
			return fail(player, JutsuCastStatus.REQUIREMENT_FAILED, doubleClone, "Clone limit: 6 active clones.");
		}
		return tryCast(player, doubleClone);
	}

	/**
	 * If the registry lookup yields null, tryCast reports UNKNOWN_JUTSU.
	 */
	public static JutsuCastResult tryCastById(ServerPlayer player, String jutsuId) {
		return tryCast(player, JutsuRegistry.get(jutsuId));
	}

	public static JutsuCastResult tryCastByHandSigns(ServerPlayer player, String handSigns) {
		return tryCast(player, JutsuRegistry.getByHandSigns(handSigns));
	}

	/**
	 * Check order matters: cheap validators and learned or requirement checks come first, then
	 * target, clone capacity, chakra and cooldown. Nothing is spent until every check has passed.
	 */
	public static JutsuCastResult tryCast(ServerPlayer player, JutsuDefinition jutsu) {
		// A null player gets no message because fail needs a player to send it to.
		if (player == null || jutsu == null) {
			return new JutsuCastResult(JutsuCastStatus.UNKNOWN_JUTSU, null, "Unknown jutsu.");
		} else {
			// Normalizes the Mangekyou state before any validator reads the player.
			MangekyouState.normalize(player);
			String clanFailure = ClanAbilities.validate(player, jutsu.getId());
			if (clanFailure != null) {
				return fail(player, JutsuCastStatus.REQUIREMENT_FAILED, jutsu, clanFailure);
			} else {
				String rinneganFailure = RinneganCombat.validate(player, jutsu.getId());
				if (rinneganFailure != null) {
					return fail(player, JutsuCastStatus.REQUIREMENT_FAILED, jutsu, rinneganFailure);
				} else {
					String summonFailure = UndeadSummons.validate(player, jutsu.getId());
					if (summonFailure != null) {
						return fail(player, JutsuCastStatus.REQUIREMENT_FAILED, jutsu, summonFailure);
					} else {
						// Both validators always run, but a receiver failure is reported ahead of
						// a genjutsu failure.
						String illusionFailure = GenjutsuSystem.validate(player, jutsu.getId());
						String receiverFailure = BlackReceivers.validate(player, jutsu.getId());
						if (receiverFailure != null) {
							return fail(player, JutsuCastStatus.REQUIREMENT_FAILED, jutsu, receiverFailure);
						} else if (illusionFailure != null) {
							return fail(player, JutsuCastStatus.REQUIREMENT_FAILED, jutsu, illusionFailure);
						} else if (jutsu.requiresKnownJutsu() && !PlayerJutsuDataAccess.knowsJutsu(player, jutsu.getId())) {
							return fail(player, JutsuCastStatus.NOT_LEARNED, jutsu, "You have not learned " + jutsu.getName() + ".");
						} else {
							// Requirements are tested in list order, and only the first failing
							// one is reported.
							for (JutsuRequirement requirement : jutsu.getRequirements()) {
								if (!requirement.passes(player)) {
									return fail(player, JutsuCastStatus.REQUIREMENT_FAILED, jutsu, "Requires: " + requirement.getDescription());
								}
							}
							// Without the KamuiCoordinateCommit flag, this opens the coordinate
							// entry screen and returns directly, so no red message is sent and no
							// chakra or cooldown is spent.
							if (jutsu.getId().equals("kamui_coordinates") && !player.getPersistentData().m_128471_("KamuiCoordinateCommit")) {
								KamuiPacket.open(player);
								return new JutsuCastResult(JutsuCastStatus.REQUIREMENT_FAILED, jutsu, "Enter destination coordinates.");
							}
							String kamuiFailure = KamuiTechniques.validate(player, jutsu.getId());
							if (kamuiFailure != null) {
								return fail(player, JutsuCastStatus.REQUIREMENT_FAILED, jutsu, kamuiFailure);
							}
							String medicalFailure = MedicalTechniques.validate(player, jutsu.getId());
							if (medicalFailure != null) {
								return fail(player, JutsuCastStatus.REQUIREMENT_FAILED, jutsu, medicalFailure);
							}
							String infernalFailure = InfernalTechniques.validate(player, jutsu.getId());
							if (infernalFailure != null) {
								return fail(player, JutsuCastStatus.REQUIREMENT_FAILED, jutsu, infernalFailure);
							}
							// Progression is set up here, after the validators, so it happens even
							// when a later check such as chakra or cooldown rejects the cast.
							JutsuProgressionManager.ensureInitialized(player, jutsu);
							DojutsuAbilityDefinition ocularAbility = DojutsuAbilityRegistry.getByJutsuId(jutsu.getId());
							if (ocularAbility != null) {
								// A missing capability counts as not ready, so the ocular ability
								// is refused.
								boolean ocularReady = player.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(value -> DojutsuTraining.ready(player,
										value, ocularAbility.getDojutsuId())).orElse(false);
								if (!ocularReady) {
									return fail(player, JutsuCastStatus.REQUIREMENT_FAILED, jutsu, "Your dojutsu is exhausted. Rest before using its abilities.");
								}
							}
							// Targeted gentle fist techniques need an opponent in range
							boolean needsTarget = jutsu.getId().equals("eight_trigrams_sixty_four_palms") || jutsu.getId().equals("gentle_fist_chakra_point_strike")
									|| jutsu.getId().equals("gentle_step_twin_lion_fists");
							// The range is 14 blocks for twin lion fists and 11 blocks for the
							// other two targeted techniques; it is read only when needsTarget is
							// true.
							double range = jutsu.getId().equals("gentle_step_twin_lion_fists") ? 14.0 : 11.0;
							if (needsTarget && JutsuVfxUtil.target(player, range) == null) {
								return fail(player, JutsuCastStatus.REQUIREMENT_FAILED, jutsu, "No target in range. Aim at a nearby opponent.");
							} else {
								if (jutsu.getId().equals("shadow_clone") || jutsu.getId().equals("multi_shadow_clone")) {
									// Shadow clone asks room for 1 clone and multi shadow clone
									// asks room for 5.
									int requested = jutsu.getId().equals("shadow_clone") ? 1 : 5;
									if (!SummonPlayerClonesConfiguredProcedure.hasCapacity(player, requested)) {
										return fail(player, JutsuCastStatus.REQUIREMENT_FAILED, jutsu, "Clone limit: 6 active clones. Wait for your clones to disperse.");
									}
								}
								double effectiveChakraCost = JutsuProgressionManager.getEffectiveChakraCost(player, jutsu);
								// A missing capability reads as 0.0 chakra, so any positive cost
								// fails and a zero cost still passes.
								double currentChakra = player.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(value -> value.chakracurrent).orElse(0.0);
								if (currentChakra < effectiveChakraCost) {
									return fail(player, JutsuCastStatus.INSUFFICIENT_CHAKRA, jutsu, "Not enough chakra. Need " + formatNumber(effectiveChakraCost) + ".");
								} else {
									long remainingCooldownTicks = PlayerJutsuDataAccess.getRemainingCooldownTicks(player, jutsu.getId());
									if (remainingCooldownTicks > 0L) {
										// Ticks are converted to whole seconds rounding up.
										// Example: 25 ticks gives 1.25, which becomes "2s".
										double cooldownSeconds = Math.ceil((double) remainingCooldownTicks / 20.0);
										return fail(player, JutsuCastStatus.ON_COOLDOWN, jutsu, "Cooldown: " + formatNumber(cooldownSeconds) + "s");
									} else {
										// Chakra is drained only for a positive cost, clamped at
										// zero, and flagged for sync to the client.
										if (effectiveChakraCost > 0.0) {
											player.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(vars -> {
												vars.chakracurrent = Math.max(0.0, ChakraRules.drain(vars.chakracurrent, effectiveChakraCost));
												vars.markSyncDirty();
											});
										}

										// The cooldown and chakra cost are committed before the
										// jutsu runs, so a cast that fails partway has still paid
										// both.
										int effectiveCooldownTicks = JutsuProgressionManager.getEffectiveCooldownTicks(player, jutsu);
										PlayerJutsuDataAccess.startCooldown(player, jutsu.getId(), effectiveCooldownTicks, false);
										KamuiTechniques.stopPhase(player);
										// StatCombatContext wraps DojutsuCombatContext, which
										// wraps the jutsu's own cast.
										StatCombatContext.cast(player, jutsu, () -> DojutsuCombatContext.cast(player,
												jutsu.getId(), () -> jutsu.cast(player)));
										if (ocularAbility != null) {
											// Training is charged with the effective cost, not the
											// base cost from the definition.
											DojutsuTraining.abilityUsed(player, ocularAbility.getDojutsuId(), effectiveChakraCost);
										}

										JutsuProgressionManager.recordSuccessfulCast(player, jutsu, false);
										PlayerJutsuDataAccess.sync(player);
										ShinobiMissions.recordCast(player, jutsu.getId());
										// Example: an effective cost of 40 and 100 cooldown ticks
										// show as "Name | Chakra -40 | Cooldown 5s".
										player.m_5661_(Component.m_237113_(jutsu.getName() + " | Chakra -"
												+ formatNumber(effectiveChakraCost) + " | Cooldown " + formatNumber((double) effectiveCooldownTicks / 20.0) + "s").m_130940_(ChatFormatting.AQUA), true);
										return new JutsuCastResult(JutsuCastStatus.SUCCESS, jutsu, "Cast successful.");
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Sends the message in red through m_5661_ with true, and returns the same text in the result.
	 */
	private static JutsuCastResult fail(ServerPlayer player, JutsuCastStatus status, JutsuDefinition jutsu, String message) {
		player.m_5661_(Component.m_237113_(message).m_130940_(ChatFormatting.RED), true);
		return new JutsuCastResult(status, jutsu, message);
	}

	/**
	 * Whole values print without decimals, others with two, using Locale.ROOT for a dot separator.
	 * Example: 40.0 becomes "40" and 12.5 becomes "12.50".
	 */
	private static String formatNumber(double value) {
		return value == Math.rint(value) ? Long.toString((long) value) : String.format(Locale.ROOT, "%.2f", value);
	}
}
