/*
 * Static registry of dojutsu abilities, indexed both by ability id and by linked jutsu id, and
 * filled lazily by bootstrap on the first lookup. Lookups normalize their keys the same way the
 * Builder does, and the list queries return sorted, read-only lists.
 */
package net.mcreator.naruto.dojutsu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public final class DojutsuAbilityRegistry {
    private static final Map<String, DojutsuAbilityDefinition> BY_ID = new LinkedHashMap<>();
    private static final Map<String, DojutsuAbilityDefinition> BY_JUTSU_ID = new LinkedHashMap<>();
    private static boolean bootstrapped = false;

    private DojutsuAbilityRegistry() {}
    /**
     * The flag is set before registerAll runs, so a lookup made during registration returns at
     * once instead of recursing into bootstrap.
     */
    public static synchronized void bootstrap() {
        if (bootstrapped) return;
        bootstrapped = true;
        DojutsuAbilityRegistryEntries.registerAll();
    }

    /**
     * Rejects a repeated ability id and a jutsu already linked to another ability, so each jutsu
     * maps to at most one ability; nothing is stored when either check throws.
     */
    public static synchronized DojutsuAbilityDefinition register(DojutsuAbilityDefinition definition) {
        if (definition == null) throw new IllegalArgumentException("Dojutsu ability definition cannot be null");
        if (BY_ID.containsKey(definition.getId())) {
            throw new IllegalStateException("Duplicate dojutsu ability id: " + definition.getId());
        }
        if (BY_JUTSU_ID.containsKey(definition.getJutsuId())) {
            throw new IllegalStateException("Jutsu is already assigned to a dojutsu ability: "
                    + definition.getJutsuId());
        }
        BY_ID.put(definition.getId(), definition);
        BY_JUTSU_ID.put(definition.getJutsuId(), definition);
        return definition;
    }

    public static DojutsuAbilityDefinition get(String id) {
        bootstrap();
        // A null id gives null rather than being normalized.
        return id == null ? null : BY_ID.get(DojutsuDefinition.normalizeId(id));
    }

    public static DojutsuAbilityDefinition getByJutsuId(String jutsuId) {
        bootstrap();
        return jutsuId == null ? null : BY_JUTSU_ID.get(jutsuId.trim().toLowerCase());
    }

    public static List<DojutsuAbilityDefinition> getByDojutsu(String dojutsuId) {
        bootstrap();
        String id = DojutsuDefinition.normalizeId(dojutsuId);
        List<DojutsuAbilityDefinition> result = new ArrayList<>();
        for (DojutsuAbilityDefinition ability : BY_ID.values()) {
            if (ability.getDojutsuId().equals(id)) result.add(ability);
        }
        // Ties in sortOrder are broken by the jutsu name ignoring case, or by the ability id when
        // the jutsu is not registered; for example, two order-0 abilities named "b" and "A" come
        // out as A, then b.
        result.sort(Comparator.comparingInt(DojutsuAbilityDefinition::getSortOrder)
                .thenComparing(ability -> ability.getJutsu() == null
                        ? ability.getId() : ability.getJutsu().getName(),
                String.CASE_INSENSITIVE_ORDER));
        return Collections.unmodifiableList(result);
    }

    public static List<DojutsuAbilityDefinition> getUnlocked(Entity entity) {
        bootstrap();
        List<DojutsuAbilityDefinition> result = new ArrayList<>();
        for (DojutsuAbilityDefinition ability : BY_ID.values()) {
            if (ability.isUnlocked(entity)) result.add(ability);
        }
        // Only sortOrder is compared here; abilities with equal orders keep registration order
        // because List.sort is stable.
        result.sort(Comparator.comparingInt(DojutsuAbilityDefinition::getSortOrder));
        return Collections.unmodifiableList(result);
    }
}
