/*
 * Holds every jutsu definition in a global lookup that is built lazily. The first call to any
 * query triggers bootstrap, which fills the maps once through JutsuRegistryEntries.registerAll.
 * The definitions are indexed by id and by hand-sign string, and both maps keep registration order
 * for iteration.
 */
package net.mcreator.naruto.jutsu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JutsuRegistry {
	private static final Map<String, JutsuDefinition> BY_ID = new LinkedHashMap<>();

	private static final Map<String, JutsuDefinition> BY_SIGNS = new LinkedHashMap<>();

	private static boolean bootstrapped = false;

	private JutsuRegistry() {
	}

	/**
	 * The flag is set before registerAll runs, so a query made during registration returns at once
	 * instead of starting registration again.
	 */
	public static synchronized void bootstrap() {
		if (bootstrapped)
			return;
		bootstrapped = true;
		JutsuRegistryEntries.registerAll();
	}

	/**
	 * Ids and non-empty sign sequences must be unique, and a duplicate throws. Jutsu with empty
	 * signs are not put in the sign index, so any number of them can lack signs.
	 */
	public static synchronized JutsuDefinition register(JutsuDefinition definition) {
		if (definition == null)
			throw new IllegalArgumentException("Jutsu definition cannot be null");
		if (BY_ID.containsKey(definition.getId()))
			throw new IllegalStateException("Duplicate jutsu id: " + definition.getId());
		String signs = definition.getHandSigns();
		if (!signs.isEmpty() && BY_SIGNS.containsKey(signs))
			throw new IllegalStateException("Duplicate hand-sign sequence: " + signs);
		BY_ID.put(definition.getId(), definition);
		if (!signs.isEmpty())
			BY_SIGNS.put(signs, definition);
		return definition;
	}

	/**
	 * The id is trimmed and lowercased, so " Rasengan " and "rasengan" look up the same key.
	 */
	public static JutsuDefinition get(String id) {
		bootstrap();
		if (id == null)
			return null;
		return BY_ID.get(id.trim().toLowerCase());
	}

	public static JutsuDefinition getByHandSigns(String signs) {
		bootstrap();
		return BY_SIGNS.get(JutsuDefinition.normalizeSigns(signs));
	}

	public static Collection<JutsuDefinition> getAll() {
		bootstrap();
		return Collections.unmodifiableCollection(BY_ID.values());
	}

	public static List<JutsuDefinition> getByCategory(JutsuCategory category) {
		bootstrap();
		List<JutsuDefinition> result = new ArrayList<>();
		for (JutsuDefinition definition : BY_ID.values())
			if (definition.getCategory() == category)
				result.add(definition);
		return Collections.unmodifiableList(result);
	}

	public static List<JutsuDefinition> getByNature(NatureRelease nature) {
		bootstrap();
		List<JutsuDefinition> result = new ArrayList<>();
		for (JutsuDefinition definition : BY_ID.values())
			if (definition.getNatures().contains(nature))
				result.add(definition);
		return Collections.unmodifiableList(result);
	}
}
