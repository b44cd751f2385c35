// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal, only what the naruto mod uses (recorded, no AI runs).
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	protected final int randomInterval;
	protected final Predicate<LivingEntity> targetConditions;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, 10, mustSee, false, null);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
		super(mob, mustSee);
		this.targetType = targetType;
		this.randomInterval = randomInterval;
		this.targetConditions = selector;
	}

	@Override
	public boolean m_8036_() {
		return false;
	}
}
