// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal, targets the mob's last attacker, unless it is of an ignored class.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Arrays;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
	private final Class<?>[] toIgnoreDamage;
	/** The time of the hurt last answered, so one hit starts the goal once. */
	private int answered;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
		this.toIgnoreDamage = toIgnoreDamage;
	}

	/** A new hurt by an attacker that suits, seen or not. */
	@Override
	public boolean m_8036_() {
		LivingEntity attacker = mob.m_21188_();
		// There is no universalAnger gamerule check here, unlike Minecraft.
		return attacker != null && mob.m_21213_() != answered && Arrays.stream(toIgnoreDamage).noneMatch(type -> type.isInstance(attacker)) && suitable(attacker);
	}

	@Override
	public void m_8056_() {
		mob.m_6710_(mob.m_21188_());
		answered = mob.m_21213_();
		super.m_8056_();
	}
}
