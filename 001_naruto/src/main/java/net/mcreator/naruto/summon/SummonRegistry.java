/*
 * Keeps summon definitions keyed by normalized id in registration order, and fills itself from
 * SummonRegistryEntries on the first lookup.
 */
package net.mcreator.naruto.summon;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SummonRegistry {
    private static final Map<String, SummonDefinition> BY_ID = new LinkedHashMap<>();
    private static boolean bootstrapped = false;

    private SummonRegistry() {}

    public static synchronized void bootstrap() {
        if (bootstrapped)
            return;
        // The flag is set before registerAll runs, so a failure part way through leaves a partial
        // registry that later calls do not refill.
        bootstrapped = true;
        SummonRegistryEntries.registerAll();
    }

    public static synchronized SummonDefinition register(SummonDefinition definition) {
        if (definition == null)
            throw new IllegalArgumentException("Summon definition cannot be null");
        // Duplicate ids are rejected, so a second run of registerAll would throw; the bootstrapped
        // flag prevents that.
        if (BY_ID.containsKey(definition.getId()))
            throw new IllegalStateException("Duplicate summon id: " + definition.getId());
        BY_ID.put(definition.getId(), definition);
        return definition;
    }

    public static SummonDefinition get(String id) {
        bootstrap();
        return id == null ? null : BY_ID.get(SummonDefinition.normalizeId(id));
    }

    public static Collection<SummonDefinition> getAll() {
        bootstrap();
        // A read-only view in registration order, not a copy.
        return Collections.unmodifiableCollection(BY_ID.values());
    }
}
