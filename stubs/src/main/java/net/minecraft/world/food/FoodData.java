// Stand-in for Minecraft 1.20.1: net.minecraft.world.food.FoodData, a player's hunger and natural regeneration (no starving).
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;

public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;
	private float exhaustionLevel;
	private int tickTimer;

	public int m_38702_() {
		return foodLevel;
	}

	public int getFoodLevel() {
		return m_38702_();
	}

	public void m_38705_(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		m_38705_(foodLevel);
	}

	public float getSaturationLevel() {
		return saturationLevel;
	}

	public void setSaturation(float saturation) {
		this.saturationLevel = saturation;
	}

	public void eat(int nutrition, float saturationModifier) {
		foodLevel = Math.min(nutrition + foodLevel, 20);
		saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
	}

	public boolean needsFood() {
		return foodLevel < 20;
	}

	/** Exhaustion past 4 takes saturation first, then a food point. */
	public void addExhaustion(float exhaustion) {
		exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F);
		while (exhaustionLevel > 4.0F) {
			exhaustionLevel -= 4.0F;
			// On Peaceful the game never takes a food point; this stub does.
			if (saturationLevel > 0.0F)
				saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
			else
				foodLevel = Math.max(foodLevel - 1, 0);
		}
	}

	/**
	 * With the naturalRegeneration rule on, a hurt player heals: at food 20 with saturation, every 10 ticks by a sixth of
	 * its saturation (at most 6), at food 18 or more, 1 health every 80 ticks; each heal adds exhaustion.
	 */
	public void tick(Player player) {
		boolean hurt = player.getHealth() > 0.0F && player.getHealth() < player.getMaxHealth();
		// No starving here; in the game food 0 deals starvation damage every 80 ticks.
		if (!hurt || !player.level().getGameRules().getBoolean(GameRules.RULE_NATURALREGENERATION) || foodLevel < 18) {
			tickTimer = 0;
		} else if (foodLevel >= 20 && saturationLevel > 0.0F) {
			if (++tickTimer >= 10) {
				float spent = Math.min(saturationLevel, 6.0F);
				player.heal(spent / 6.0F);
				addExhaustion(spent);
				tickTimer = 0;
			}
		} else if (++tickTimer >= 80) {
			player.heal(1.0F);
			addExhaustion(6.0F);
			tickTimer = 0;
		}
	}

	public void addAdditionalSaveData(CompoundTag tag) {
		tag.putInt("foodLevel", foodLevel);
		tag.m_128350_("foodSaturationLevel", saturationLevel);
		tag.m_128350_("foodExhaustionLevel", exhaustionLevel);
	}

	public void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("foodLevel")) {
			foodLevel = tag.getInt("foodLevel");
			saturationLevel = tag.m_128457_("foodSaturationLevel");
			exhaustionLevel = tag.m_128457_("foodExhaustionLevel");
		}
	}
}
