/*
 * Pairs each nature or release with a display label and a function that reads that release's level
 * from a player's variables, so a caller can ask any constant for its level without switching on
 * which constant it is. The level is read from the passed PlayerVariables on each call, and the
 * enum holds no per-player state.
 */
package net.mcreator.naruto.jutsu;

import java.util.function.ToDoubleFunction;

import net.mcreator.naruto.network.NarutoModVariables;

public enum NatureRelease {
	/**
	 * NONE reads nothing from the variables and returns 0.0 for any player.
	 */
	NONE("None", variables -> 0.0D),
	FIRE("Fire Release", variables -> variables.naturefire),
	WIND("Wind Release", variables -> variables.naturewind),
	LIGHTNING("Lightning Release", variables -> variables.naturelightning),
	EARTH("Earth Release", variables -> variables.natureearth),
	WATER("Water Release", variables -> variables.naturewater),
	YIN("Yin Release", variables -> variables.releaseyin),
	YANG("Yang Release", variables -> variables.releaseyang),
	YIN_YANG("Yin-Yang Release", variables -> variables.releaseyinyang),
	ICE("Ice Release", variables -> variables.transformationreleaseice),
	WOOD("Wood Release", variables -> variables.transformationreleasewood),
	LAVA("Lava Release", variables -> variables.transformationreleaselava),
	STORM("Storm Release", variables -> variables.transformationreleasestorm),
	BOIL("Boil Release", variables -> variables.transformationreleaseboil),
	DUST("Dust Release", variables -> variables.transformationreleasedust),
	EXPLOSION("Explosion Release", variables -> variables.transformationreleaseexplosion),
	SCORCH("Scorch Release", variables -> variables.transformationreleasescorch),
	MAGNET("Magnet Release", variables -> variables.transformationreleasemagnet),
	CRYSTAL("Crystal Release", variables -> variables.transformationreleasecrystal),
	STEEL("Steel Release", variables -> variables.transformationreleasesteel),
	MUD("Mud Release", variables -> variables.transformationreleasemud),
	DARK("Dark Release", variables -> variables.transformationreleasedark),
	SWIFT("Swift Release", variables -> variables.transformationreleaseswift);

	private final String displayName;
	/**
	 * Reads one double field from the player variables each time getLevel calls it; the result is
	 * not cached.
	 */
	private final ToDoubleFunction<NarutoModVariables.PlayerVariables> levelReader;

	NatureRelease(String displayName, ToDoubleFunction<NarutoModVariables.PlayerVariables> levelReader) {
		this.displayName = displayName;
		this.levelReader = levelReader;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Calls the constant's reader; for example, WATER.getLevel(vars) returns vars.naturewater as
	 * it stands at the moment of the call.
	 */
	public double getLevel(NarutoModVariables.PlayerVariables vars) {
		return levelReader.applyAsDouble(vars);
	}
}
