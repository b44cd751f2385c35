/*
 * Turns a caster's summoning skill into a summon's health and attack and writes them onto a
 * spawned entity. Skill comes from the player-variables capability. Each stat is its base value
 * plus per-skill growth times the skill, with the skill rounded down to the definition's step.
 * applyScaling computes both values before touching the entity.
 */
package net.mcreator.naruto.summon;

import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.stats.StatRules;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class SummonPowerCalculator {
    private SummonPowerCalculator() {}

    public static double getSummoningSkill(Entity caster) {
        if (caster == null)
            return 0.0D;
        // Entities without the capability count as skill 0.
        return caster.getCapability(NarutoModVariables.PLAYER_VARIABLES)
                .map(vars -> StatRules.nonNegative(vars.summoningninjutsu)).orElse(0.0D);
    }

    public static double getScaledHealth(Entity caster, SummonDefinition summon) {
        if (summon == null)
            return 0.0D;
        // With the undead skeleton entry (base 20, growth 0.1, step 10) and a skill of 37, this
        // gives 20 + 30 * 0.1 = 23; the result never drops below 1.
        return Math.max(1.0D, summon.getBaseHealth() + scalingSkill(caster, summon) * summon.getHealthPerSkill());
    }

    public static double getScaledAttack(Entity caster, SummonDefinition summon) {
        if (summon == null)
            return 0.0D;
        return Math.max(0.0D, summon.getBaseAttack() + scalingSkill(caster, summon) * summon.getAttackPerSkill());
    }

    public static boolean applyScaling(Entity caster, LivingEntity summonedEntity, SummonDefinition summon) {
        // Returns false only when an argument is null; a missing attribute instance is skipped,
        // and the method still returns true.
        if (caster == null || summonedEntity == null || summon == null)
            return false;
        double health = getScaledHealth(caster, summon);
        double attack = getScaledAttack(caster, summon);

        AttributeInstance maxHealth = summonedEntity.m_21051_(Attributes.f_22276_);
        // Health is applied only when the f_22276_ instance exists, and the same value is then
        // also passed to m_21153_ as a float.
        if (maxHealth != null) {
            maxHealth.m_22100_(health);
            summonedEntity.m_21153_((float) health);
        }

        AttributeInstance attackDamage = summonedEntity.m_21051_(Attributes.f_22281_);
        if (attackDamage != null)
            attackDamage.m_22100_(attack);

        return true;
    }

    // Rounds the skill down to whole steps when the summon defines a step size.
    private static double scalingSkill(Entity caster, SummonDefinition summon) {
        double skill = getSummoningSkill(caster);
        if (summon.getSkillStep() > 0.0D)
            return Math.floor(skill / summon.getSkillStep()) * summon.getSkillStep();
        return skill;
    }
}
