package net.mcreator.naruto.dojutsu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.Entity;

/**
 * Central registry for dojutsu metadata.
 */
public final class DojutsuRegistry {
    /**
     * Insertion-ordered, so getAll returns definitions in registration order.
     */
    private static final Map<String, DojutsuDefinition> BY_ID = new LinkedHashMap<>();
    private static boolean bootstrapped = false;

    private DojutsuRegistry() {
    }

    /** Registers built-in definitions once; calling it more than once is harmless. */
    public static synchronized void bootstrap() {
        // The flag is set before registering so that lookups made during registration return
        // through the guard instead of recursing.
        if (bootstrapped) return;
        bootstrapped = true;
        // Dojutsu definitions are registered before abilities, so abilities can refer to eye ids
        // that already exist.
        DojutsuRegistryEntries.registerAll();
        DojutsuAbilityRegistry.bootstrap();
    }

    /** Registers a definition under its canonical id; duplicate ids are rejected. */
    public static synchronized DojutsuDefinition register(DojutsuDefinition definition) {
        if (definition == null) {
            throw new IllegalArgumentException("Dojutsu definition cannot be null");
        }
        // Ids are already normalised by the builder, so "Rinnegan" and "rinnegan" collide here.
        if (BY_ID.containsKey(definition.getId())) {
            throw new IllegalStateException("Duplicate dojutsu id: " + definition.getId());
        }
        BY_ID.put(definition.getId(), definition);
        return definition;
    }

    /** Looks up a dojutsu by id, ignoring surrounding whitespace and letter case. */
    public static DojutsuDefinition get(String id) {
        // Every read path bootstraps first, so callers never need to initialise the registry
        // themselves.
        bootstrap();
        if (id == null) return null;
        return BY_ID.get(DojutsuDefinition.normalizeId(id));
    }

    /** All registered dojutsu definitions in registration order. */
    public static Collection<DojutsuDefinition> getAll() {
        bootstrap();
        return Collections.unmodifiableCollection(BY_ID.values());
    }

    /** Snapshot of definitions currently possessed by the supplied player entity. */
    public static List<DojutsuDefinition> getPossessed(Entity entity) {
        bootstrap();
        List<DojutsuDefinition> result = new ArrayList<>();
        for (DojutsuDefinition definition : BY_ID.values()) {
            if (definition.isPossessed(entity)) result.add(definition);
        }
        // Possessed eyes are sorted by display name ignoring case, unlike getAll which keeps
        // registration order.
        result.sort(Comparator.comparing(DojutsuDefinition::getName, String.CASE_INSENSITIVE_ORDER));
        return Collections.unmodifiableList(result);
    }
}
