/*
 * Immutable description of an ability that a dojutsu grants through a linked jutsu id, built with
 * a Builder that validates and normalizes ids. isUnlocked combines the availability predicate with
 * DojutsuRegistry possession and a minimum level, while getJutsu resolves the jutsu through
 * JutsuRegistry on every call.
 */
package net.mcreator.naruto.dojutsu;

import java.util.function.Predicate;

import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.minecraft.world.entity.Entity;

public final class DojutsuAbilityDefinition {
    private final String id;
    private final String dojutsuId;
    private final String jutsuId;
    private final double minimumDojutsuLevel;
    private final int sortOrder;
    private final Predicate<Entity> available;
    private final String unlockDescription;

    private DojutsuAbilityDefinition(Builder builder) {
        this.id = builder.id; this.dojutsuId = builder.dojutsuId; this.jutsuId = builder.jutsuId;
        this.minimumDojutsuLevel = builder.minimumDojutsuLevel; this.sortOrder = builder.sortOrder;
        this.available = builder.available; this.unlockDescription = builder.unlockDescription;
    }

    /**
     * The Builder constructor checks and normalizes the ids; a blank or null id throws
     * IllegalArgumentException.
     */
    public static Builder builder(String id, String dojutsuId, String jutsuId) {
        return new Builder(id, dojutsuId, jutsuId);
    }

    public String getId() { return id; }
    public String getDojutsuId() { return dojutsuId; }
    public String getJutsuId() { return jutsuId; }
    public double getMinimumDojutsuLevel() { return minimumDojutsuLevel; }
    public int getSortOrder() { return sortOrder; }
    public JutsuDefinition getJutsu() { return JutsuRegistry.get(jutsuId); }

    /**
     * Needs the predicate to pass, the dojutsu to be registered and possessed, and its level to
     * reach the minimum; with the default 1.0, a level of 0.9 stays locked.
     */
    public boolean isUnlocked(Entity entity) {
        if (!isAvailable(entity)) return false;
        DojutsuDefinition dojutsu = DojutsuRegistry.get(dojutsuId);
        return dojutsu != null && dojutsu.isPossessed(entity)
                && dojutsu.getLevel(entity) >= minimumDojutsuLevel;
    }

    /**
     * A null entity is never available, so the predicate never receives null.
     */
    public boolean isAvailable(Entity entity) {
        return entity != null && available.test(entity);
    }

    public String getUnlockDescription() {
        // A blank custom text falls back to the minimum level, truncated to an int: a minimum of
        // 2.5 reads "Requires Dōjutsu Level 2".
        return unlockDescription.isBlank() ? "Requires Dōjutsu Level " + (int) minimumDojutsuLevel : unlockDescription;
    }

    public static final class Builder {
        private final String id, dojutsuId, jutsuId;
        private double minimumDojutsuLevel = 1.0D;
        private int sortOrder = 0;
        /**
         * By default every non-null entity is available.
         */
        private Predicate<Entity> available = entity -> true;
        private String unlockDescription = "";

        private Builder(String id, String dojutsuId, String jutsuId) {
            if (id == null || id.isBlank()) throw new IllegalArgumentException("Dojutsu ability id cannot be blank");
            if (dojutsuId == null || dojutsuId.isBlank()) {
                throw new IllegalArgumentException("Dojutsu id cannot be blank");
            }
            if (jutsuId == null || jutsuId.isBlank()) {
                throw new IllegalArgumentException("Linked jutsu id cannot be blank");
            }
            this.id = DojutsuDefinition.normalizeId(id);
            this.dojutsuId = DojutsuDefinition.normalizeId(dojutsuId);
            // The jutsu id is only trimmed and lower-cased rather than passed through normalizeId,
            // which matches the key getByJutsuId looks up.
            this.jutsuId = jutsuId.trim().toLowerCase();
        }

        public Builder minimumDojutsuLevel(double value) {
            // Negative minimums are clamped to 0, which any non-negative level meets.
            this.minimumDojutsuLevel = Math.max(0.0D, value); return this;
        }

        public Builder sortOrder(int sortOrder) {
            this.sortOrder = sortOrder; return this;
        }

        public Builder availableWhen(Predicate<Entity> value) {
            this.available = value; return this;
        }

        public Builder unlockDescription(String value) {
            this.unlockDescription = value; return this;
        }

        public DojutsuAbilityDefinition build() { return new DojutsuAbilityDefinition(this); }
    }
}
