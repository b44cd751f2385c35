// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal, targets the nearest suitable entity of a class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	protected final int randomInterval;
	protected final Predicate<LivingEntity> targetConditions;
	private LivingEntity found;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, 10, mustSee, false, null);
	}

	/**
	 * mustReach is ignored here; Minecraft demands a reachable target.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
		super(mob, mustSee);
		this.targetType = targetType;
		// The interval is used as given; Minecraft halves it, rounding up.
		this.randomInterval = randomInterval;
		this.targetConditions = selector;
	}

	/** Looks on one tick in randomInterval, at random: the nearest entity of the class within follow range that suits, is seen when it must be, and passes the condition. */
	@Override
	public boolean m_8036_() {
		if (randomInterval > 0 && mob.m_217043_().m_188503_(randomInterval) != 0)
			return false;
		double range = followDistance();
		found = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range), e -> mob.m_20280_(e) <= range * range && suitable(e)
				&& (!mustSee || mob.m_142582_(e)) && (targetConditions == null || targetConditions.test(e))).stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
		return found != null;
	}

	@Override
	public void m_8056_() {
		mob.m_6710_(found);
		super.m_8056_();
	}
}
