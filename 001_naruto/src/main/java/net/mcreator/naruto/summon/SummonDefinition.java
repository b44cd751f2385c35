/*
 * Holds one immutable summon entry built through its nested Builder: a normalized id, display text
 * and icon, a minimum summoning skill, base stats with per-skill growth and an optional step size,
 * plus the action run on summon. The Builder clamps or defaults every input, so build() always
 * yields a usable definition. SummonPowerCalculator reads the stat getters, and canSummon asks it
 * for the caster's skill.
 */
package net.mcreator.naruto.summon;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Definition of a summon: its display data, the summoning skill it requires, how its stats scale
 * with that skill and the action run by {@link #summon(Entity)}.
 */
public final class SummonDefinition {
    private final String id;
    private final String name;
    private final String description;
    private final ResourceLocation icon;
    private final double minimumSummoningSkill;
    private final double baseHealth;
    private final double healthPerSkill;
    private final double baseAttack;
    private final double attackPerSkill;
    private final Consumer<Entity> summonAction;
    private final double skillStep;

    /**
     * Copies the builder's fields as they stand, so later setter calls on the same builder do not
     * change a definition already built.
     */
    private SummonDefinition(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.description = builder.description;
        this.icon = builder.icon;
        this.minimumSummoningSkill = builder.minimumSummoningSkill;
        this.baseHealth = builder.baseHealth;
        this.healthPerSkill = builder.healthPerSkill;
        this.baseAttack = builder.baseAttack;
        this.attackPerSkill = builder.attackPerSkill;
        this.summonAction = builder.summonAction;
        this.skillStep = builder.skillStep;
    }

    public static Builder builder(String id) {
        return new Builder(id);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ResourceLocation getIcon() {
        return icon;
    }

    public double getMinimumSummoningSkill() {
        return minimumSummoningSkill;
    }

    public double getBaseHealth() {
        return baseHealth;
    }

    public double getHealthPerSkill() {
        return healthPerSkill;
    }

    public double getBaseAttack() {
        return baseAttack;
    }

    public double getAttackPerSkill() {
        return attackPerSkill;
    }

    public double getSkillStep() {
        return skillStep;
    }

    /**
     * A null caster has skill 0 in SummonPowerCalculator, so it passes only when the minimum is 0;
     * with a minimum of 10, a skill of 9.9 fails and 10 passes.
     */
    public boolean canSummon(Entity caster) {
        return SummonPowerCalculator.getSummoningSkill(caster) >= minimumSummoningSkill;
    }

    /**
     * Runs the stored action directly and does not call canSummon, so callers that need the skill
     * gate must check it first; without a builder action this does nothing.
     */
    public void summon(Entity caster) {
        summonAction.accept(caster);
    }

    public static final class Builder {
        private final String id;
        private String name;
        /**
         * These defaults hold when a setter is never called: an empty description, the paper icon,
         * no skill requirement, 20 health, 2 attack, no growth, no step and an action that does
         * nothing.
         */
        private String description = "";
        private ResourceLocation icon = new ResourceLocation("minecraft", "textures/item/paper.png");
        private double minimumSummoningSkill = 0.0D;
        private double baseHealth = 20.0D;
        private double healthPerSkill = 0.0D;
        private double baseAttack = 2.0D;
        private double attackPerSkill = 0.0D;
        private double skillStep = 0.0D;
        private Consumer<Entity> summonAction = caster -> {};

        private Builder(String id) {
            // The id is trimmed and lowercased for lookups, but the default name keeps the raw
            // argument, so builder(" Fox ") gives id "fox" and name " Fox " until name() is
            // called.
            if (id == null || id.isBlank())
                throw new IllegalArgumentException("Summon id cannot be blank");
            this.id = SummonDefinition.normalizeId(id);
            this.name = id;
        }

        public Builder name(String value) {
            // A null name falls back to the normalized id, not to the raw argument used as the
            // constructor default.
            this.name = value == null ? id : value;
            return this;
        }

        public Builder description(String value) {
            this.description = value == null ? "" : value;
            return this;
        }

        public Builder icon(ResourceLocation value) {
            if (value != null)
                this.icon = value;
            return this;
        }

        public Builder minimumSummoningSkill(double value) {
            this.minimumSummoningSkill = Math.max(0.0D, value);
            return this;
        }

        public Builder baseHealth(double value) {
            // Health has a floor of 1, while the other numeric setters floor at 0, so
            // baseHealth(-5) stores 1.
            this.baseHealth = Math.max(1.0D, value);
            return this;
        }

        public Builder healthPerSkill(double value) {
            this.healthPerSkill = Math.max(0.0D, value);
            return this;
        }

        public Builder baseAttack(double value) {
            this.baseAttack = Math.max(0.0D, value);
            return this;
        }

        public Builder attackPerSkill(double value) {
            this.attackPerSkill = Math.max(0.0D, value);
            return this;
        }

        public Builder skillStep(double value) {
            this.skillStep = Math.max(0.0D, value);
            return this;
        }

        public Builder summon(Consumer<Entity> value) {
            if (value != null)
                this.summonAction = value;
            return this;
        }

        public SummonDefinition build() {
            return new SummonDefinition(this);
        }
    }

    /**
     * Shared by the Builder and SummonRegistry.get, so lookups match regardless of case or
     * surrounding spaces; null maps to an empty string.
     */
    public static String normalizeId(String value) {
        return value == null ? "" : value.trim().toLowerCase();
    }
}
