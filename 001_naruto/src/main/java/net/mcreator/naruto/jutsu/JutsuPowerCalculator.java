/*
 * Works out a caster's damage for a jutsu by trying special cases in a fixed order. A clan
 * technique is checked first, then an infernal technique, then a Byakugan ocular ability, and only
 * then does the jutsu's first nature choose a general, elemental or transformation multiplier.
 * Each result is the base damage times a multiplier, rounded to two decimals. The class also
 * offers helpers for the caster's chakra pool, and it forwards cost and cooldown lookups to
 * JutsuProgressionManager.
 */
package net.mcreator.naruto.jutsu;

import java.util.Locale;

import net.mcreator.naruto.clans.ClanTechniques;
import net.mcreator.naruto.dojutsu.DojutsuAbilityDefinition;
import net.mcreator.naruto.dojutsu.DojutsuAbilityRegistry;
import net.mcreator.naruto.infernal.InfernalTechniques;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.JutsuPowerScaling;
import net.mcreator.naruto.stats.StatCombatContext;
import net.mcreator.naruto.stats.StatRules;
import net.minecraft.world.entity.Entity;

public final class JutsuPowerCalculator {
	private JutsuPowerCalculator() {
	}

	public static double getScaledDamage(Entity caster, String jutsuId) {
		JutsuDefinition jutsu = JutsuRegistry.get(jutsuId);
		return getScaledDamage(caster, jutsu);
	}

	public static double getScaledDamage(Entity caster, JutsuDefinition jutsu) {
		// An unknown jutsu, or one with zero or negative base damage, always scores 0 before any
		// scaling is looked up.
		if (jutsu == null)
			return 0.0;
		double baseDamage = Math.max(0.0, jutsu.getDamage());
		if (baseDamage <= 0.0)
			return 0.0;
		// Clan techniques also get a skill bonus for the jutsu's category; an entity without
		// player variables gets a bonus of 0, which leaves the factor at 1.0.
		if (ClanTechniques.get(jutsu.getId()) != null)
			return roundTwoDecimals(baseDamage * ClanTechniques.scale(caster, jutsu.getId())
					* (1.0 + caster
							.getCapability(NarutoModVariables.PLAYER_VARIABLES)
							.map(vars -> StatRules.skillBonus(StatCombatContext.skill(vars, jutsu.getCategory()),
									0.5))
							.orElse(0.0)));
		if (InfernalTechniques.isTechnique(jutsu.getId()))
			return roundTwoDecimals(baseDamage * InfernalTechniques.power(caster, jutsu.getId()));

		DojutsuAbilityDefinition ocularAbility = DojutsuAbilityRegistry.getByJutsuId(jutsu.getId());
		if (ocularAbility != null && ocularAbility.getDojutsuId().equals("byakugan"))
			return roundTwoDecimals(
					baseDamage * JutsuPowerScaling.dojutsuMultiplier(caster, "byakugan", jutsu.getId()));

		// Check for nature, otherwise use general multiplier
		NatureRelease nature = jutsu.getNatures().stream().findFirst().orElse(NatureRelease.NONE);
		double multiplier;
		if (nature == NatureRelease.NONE)
			multiplier = JutsuPowerScaling.generalMultiplier(caster, jutsu.getId());
		else if (nature == NatureRelease.FIRE || nature == NatureRelease.WATER || nature == NatureRelease.EARTH
				|| nature == NatureRelease.WIND || nature == NatureRelease.LIGHTNING)
			multiplier = JutsuPowerScaling.natureMultiplier(caster, nature, jutsu.getId());
		else {
			// Any other nature is scaled as a transformation
			multiplier = JutsuPowerScaling.transformationMultiplier(caster, nature.name().toLowerCase(Locale.ROOT),
					jutsu.getId());
		}

		return roundTwoDecimals(baseDamage * multiplier);
	}

	public static double getChakraDamageMultiplier(Entity caster) {
		double maxChakra = getMaxChakra(caster);
		// The ratio never drops below 1, so a caster below the baseline gets 1 raised to the
		// exponent, which is exactly 1.0.
		double ratio = Math.max(1.0, maxChakra / JutsuProgressionSettings.DAMAGE_CHAKRA_BASELINE);
		return Math.pow(ratio, JutsuProgressionSettings.DAMAGE_CHAKRA_EXPONENT);
	}

	public static double getMaxChakra(Entity caster) {
		if (caster == null)
			return 0;
		// An entity without player variables counts as 0, and a negative maximum is raised to 0.
		return caster.getCapability(NarutoModVariables.PLAYER_VARIABLES)
				.map(vars -> Math.max(0.0, vars.chakramax)).orElse(0.0);
	}

	public static double getEffectiveChakraCost(Entity caster, String jutsuId) {
		return JutsuProgressionManager.getEffectiveChakraCost(caster, JutsuRegistry.get(jutsuId));
	}

	public static int getEffectiveCooldownTicks(Entity caster, String jutsuId) {
		return JutsuProgressionManager.getEffectiveCooldownTicks(caster, JutsuRegistry.get(jutsuId));
	}

	private static double roundTwoDecimals(double value) {
		// For example, 3.14159 becomes 314.159, rounds to 314, and gives back 3.14.
		return Math.round(value * 100.0) / 100.0;
	}
}
