/*
 * Holds one eye's display data plus three accessors that pull its level, active flag and
 * possession flag out of a player's NarutoModVariables.PlayerVariables capability. Instances are
 * made only through Builder, which normalizes the id and swaps missing parts for defaults, so the
 * getters never see a null accessor. The entity queries fall back to 0.0 or false when the entity
 * is null or lacks the capability, so callers such as DojutsuRegistry.getPossessed can pass any
 * entity.
 */
package net.mcreator.naruto.dojutsu;

import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Value object describing one canonical dojutsu.
 *
 * <p>Its level, activation and possession getters read the player-variable capability.</p>
 */
public final class DojutsuDefinition {
    /**
     * id is always the trimmed lowercase form produced by normalizeId, so registry lookups with
     * other casing or spacing still match.
     */
    private final String id;
    private final String name;
    private final String description;
    private final ResourceLocation icon;
    /**
     * None of the three accessors is ever null, because Builder starts them at constant defaults
     * and ignores null replacements.
     */
    private final ToDoubleFunction<NarutoModVariables.PlayerVariables> levelGetter;
    private final Predicate<NarutoModVariables.PlayerVariables> activeGetter;
    private final Predicate<NarutoModVariables.PlayerVariables> possessionGetter;

    private DojutsuDefinition(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.description = builder.description;
        this.icon = builder.icon;
        this.levelGetter = builder.levelGetter;
        this.activeGetter = builder.activeGetter;
        this.possessionGetter = builder.possessionGetter;
    }

    /** Starts definition construction. */
    public static Builder builder(String id) {
        return new Builder(id);
    }

    /** Canonical lowercase identifier. */
    public String getId() {
        return this.id;
    }

    /** Player-facing name. */
    public String getName() {
        return this.name;
    }

    /** Player-facing description. */
    public String getDescription() {
        return this.description;
    }

    /** Texture shown by interface elements. */
    public ResourceLocation getIcon() {
        return this.icon;
    }

    /** Returns this dojutsu's proficiency for the supplied player entity. */
    public double getLevel(Entity entity) {
        // A null entity and an entity without the player-variable capability both yield 0.0, the
        // same value as a real zero level.
        if (entity == null) return 0.0D;
        return entity.getCapability(NarutoModVariables.PLAYER_VARIABLES)
                .map(v -> this.levelGetter.applyAsDouble(v))
                .orElse(0.0D);
    }

    /** True while the player has this eye active. */
    public boolean isActive(Entity entity) {
        if (entity == null) return false;
        return entity.getCapability(NarutoModVariables.PLAYER_VARIABLES)
                .map(v -> this.activeGetter.test(v))
                .orElse(false);
    }

    /** True when the player currently possesses this eye. */
    public boolean isPossessed(Entity entity) {
        if (entity == null) return false;
        return entity.getCapability(NarutoModVariables.PLAYER_VARIABLES)
                .map(v -> this.possessionGetter.test(v))
                .orElse(false);
    }

    /** Fluent builder keeping dojutsu definitions readable. */
    public static final class Builder {
        private final String id;
        private String name;
        private String description = "";
        /**
         * Unless icon() is given a non-null location, every definition shows this shared paper
         * texture.
         */
        private ResourceLocation icon = new ResourceLocation("minecraft", "textures/item/paper.png");
        private ToDoubleFunction<NarutoModVariables.PlayerVariables> levelGetter = v -> 0.0D;
        private Predicate<NarutoModVariables.PlayerVariables> activeGetter = v -> false;
        private Predicate<NarutoModVariables.PlayerVariables> possessionGetter = v -> false;

        private Builder(String id) {
            // Blank means empty or whitespace only, so builder("  ") fails here instead of
            // producing an empty id.
            if (id == null || id.isBlank()) {
                throw new IllegalArgumentException("Dojutsu id cannot be blank");
            }
            this.id = DojutsuDefinition.normalizeId(id);
            // name starts as the raw argument, not the normalized id. For example, builder("
            // Rinnegan ") gets id "rinnegan" but name " Rinnegan " until name() is called.
            this.name = id;
        }

        public Builder name(String name) {
            // A null name falls back to the normalized id rather than the original spelling.
            this.name = name == null ? this.id : name;
            return this;
        }

        public Builder description(String description) {
            this.description = description == null ? "" : description;
            return this;
        }

        public Builder icon(ResourceLocation icon) {
            // This setter and the three accessor setters below keep the current value when given
            // null.
            if (icon != null) this.icon = icon;
            return this;
        }

        public Builder level(ToDoubleFunction<NarutoModVariables.PlayerVariables> levelGetter) {
            if (levelGetter != null) this.levelGetter = levelGetter;
            return this;
        }

        public Builder active(Predicate<NarutoModVariables.PlayerVariables> activeGetter) {
            if (activeGetter != null) this.activeGetter = activeGetter;
            return this;
        }

        public Builder possessed(Predicate<NarutoModVariables.PlayerVariables> possessionGetter) {
            if (possessionGetter != null) this.possessionGetter = possessionGetter;
            return this;
        }

        public DojutsuDefinition build() {
            return new DojutsuDefinition(this);
        }
    }

    /** Canonical lookup normalization shared by callers and the registry. */
    public static String normalizeId(String id) {
        // For example, "  Sharingan " becomes "sharingan". null becomes "", which never matches a
        // registered id because Builder rejects blank ids.
        return id == null ? "" : id.trim().toLowerCase();
    }
}
