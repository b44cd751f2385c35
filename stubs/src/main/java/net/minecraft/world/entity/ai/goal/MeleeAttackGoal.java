// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.goal.MeleeAttackGoal, walks the mob to its target through its navigation and hits it within reach once per attack interval.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
	private static final int ATTACK_INTERVAL = 20;
	protected final PathfinderMob mob;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	private int ticksUntilNextAttack;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
		m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = mob.m_5448_();
		return target != null && target.m_6084_();
	}

	/** Keeps on while the target lives and can be attacked and, unless it follows unseen, is seen. */
	@Override
	public boolean m_8045_() {
		// Minecraft goes on by path state or home range instead of by sight.
		LivingEntity target = mob.m_5448_();
		return m_8036_() && mob.m_6779_(target) && (followingTargetEvenIfNotSeen || mob.m_142582_(target));
	}

	@Override
	public void m_8056_() {
		ticksUntilNextAttack = 0;
	}

	@Override
	public void m_8041_() {
		mob.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		LivingEntity target = mob.m_5448_();
		if (target == null)
			return;
		mob.m_21573_().m_5624_(target, speedModifier);
		ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
		double reach = mob.getBbWidth() * 2.0;
		if (ticksUntilNextAttack == 0 && mob.m_20280_(target) <= reach * reach + target.getBbWidth()) {
			ticksUntilNextAttack = ATTACK_INTERVAL;
			mob.m_6674_(InteractionHand.MAIN_HAND);
			mob.m_7327_(target);
		}
	}
}
