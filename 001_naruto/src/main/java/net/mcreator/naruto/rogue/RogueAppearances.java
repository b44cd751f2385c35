/*
 * Holds the value lists rogue ninjas pick their looks from. Hair comes from a bundled JSON catalog
 * when the class loads, while skins and eyes are fixed. If the catalog cannot be read, class
 * initialization fails, and any use of this class fails with it.
 */
package net.mcreator.naruto.rogue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Appearance choices for rogue ninjas; hair styles are loaded from a bundled catalog. */
public final class RogueAppearances {
	public static final List<String> HAIR;

	static {
		try (InputStream input = RogueAppearances.class.getResourceAsStream("/assets/naruto/rogues/appearances.json")) {
			// getResourceAsStream returns null for a missing resource. Throwing turns that into
			// the same initialization error as a read failure.
			if (input == null) throw new IOException("Missing appearance catalog");
			// Expects a top-level object whose "hair" array holds plain strings. Other shapes
			// throw at load.
			JsonArray catalog = JsonParser.parseReader(new InputStreamReader(input, StandardCharsets.UTF_8))
				.getAsJsonObject().getAsJsonArray("hair");
			List<String> appearances = new ArrayList<>();
			for (JsonElement entry : catalog) appearances.add(entry.getAsString());
			// Stored as an unmodifiable copy.
			HAIR = List.copyOf(appearances);
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}
	public static final String[] SKINS =
		{ "beige", "bronze", "brown", "ebony", "espresso", "fair", "olive" };
	public static final List<String> EYES = List.of("red", "brown", "blue", "green", "amber", "gray", "cyan", "violet");

	private RogueAppearances() {
	}
}
