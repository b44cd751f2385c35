package net.mcreator.naruto.jutsu;

import java.util.function.Predicate;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;

/**
 * Pairs a readable condition with a predicate over a server player, so the requirement shown to
 * the player and the check itself come from the same factory arguments. Each factory reads the
 * player-variables capability, and a missing capability makes the check fail. formatNumber writes
 * whole-number thresholds without a decimal.
 */
public final class JutsuRequirement {
	private final String description;
	private final Predicate<ServerPlayer> checker;

	private JutsuRequirement(String description, Predicate<ServerPlayer> checker) {
		this.description = description;
		this.checker = checker;
	}

	public String getDescription() {
		return description;
	}

	public boolean passes(ServerPlayer player) {
		return checker.test(player);
	}

	public static JutsuRequirement nature(NatureRelease nature, double minimumLevel) {
		return new JutsuRequirement(nature.getDisplayName() + " >= " + formatNumber(minimumLevel),
				player -> player.getCapability(NarutoModVariables.PLAYER_VARIABLES)
						.map(vars -> nature.getLevel(vars) >= minimumLevel).orElse(false));
	}

	public static JutsuRequirement skill(JutsuSkill skill, double minimumLevel) {
		return new JutsuRequirement(skill.getDisplayName() + " >= " + formatNumber(minimumLevel),
				player -> player.getCapability(NarutoModVariables.PLAYER_VARIABLES)
						.map(vars -> skill.getLevel(vars) >= minimumLevel).orElse(false));
	}

	public static JutsuRequirement minimumPlayerRank(double minimumRank) {
		return new JutsuRequirement("Player rank >= " + formatNumber(minimumRank),
				player -> player.getCapability(NarutoModVariables.PLAYER_VARIABLES)
						.map(vars -> vars.rank >= minimumRank).orElse(false));
	}

	/**
	 * When mustBeActive is false, only the level is checked. When it is true, the dojutsu must
	 * also be currently active.
	 */
	public static JutsuRequirement dojutsu(DojutsuType dojutsu, double minimumLevel, boolean mustBeActive) {
		String text = dojutsu.getDisplayName() + " >= " + formatNumber(minimumLevel)
				+ (mustBeActive ? " and active" : "");
		return new JutsuRequirement(text,
				player -> player.getCapability(NarutoModVariables.PLAYER_VARIABLES)
						.map(vars -> dojutsu.getLevel(vars) >= minimumLevel && (!mustBeActive || dojutsu.isActive(vars)))
						.orElse(false));
	}

	public static JutsuRequirement custom(String description, Predicate<ServerPlayer> checker) {
		return new JutsuRequirement(description, checker);
	}

	/**
	 * Shows 2.0 as "2" and 2.5 as "2.5" in requirement text.
	 */
	private static String formatNumber(double value) {
		if (value == Math.rint(value))
			return Integer.toString((int) value);
		return Double.toString(value);
	}
}
