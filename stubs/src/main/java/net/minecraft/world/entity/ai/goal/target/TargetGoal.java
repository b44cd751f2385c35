// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.goal.target.TargetGoal, base of the target goals: keeps the mob's target while it stays attackable, within follow range and seen.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
	/** Ticks a target may stay out of sight before a goal that must see it lets it go. */
	private static final int UNSEEN_MEMORY = 60;
	protected final Mob mob;
	protected final boolean mustSee;
	private int unseenTicks;

	public TargetGoal(Mob mob, boolean mustSee) {
		this.mob = mob;
		this.mustSee = mustSee;
		m_7021_(EnumSet.of(Flag.TARGET));
	}

	protected double followDistance() {
		return mob.getAttributeValue(Attributes.f_22277_);
	}

	/** A living entity the mob may attack: not itself, attackable and not allied. */
	protected boolean suitable(LivingEntity target) {
		return target != null && target != mob && mob.m_6779_(target) && !mob.m_7307_(target);
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = mob.m_5448_();
		if (!suitable(target) || mob.m_20280_(target) > followDistance() * followDistance())
			return false;
		if (mustSee)
			unseenTicks = mob.m_142582_(target) ? 0 : unseenTicks + 1;
		// Minecraft halves the 60 to 30 goal ticks before letting go.
		return unseenTicks <= UNSEEN_MEMORY;
	}

	@Override
	public void m_8056_() {
		unseenTicks = 0;
	}

	@Override
	public void m_8041_() {
		mob.m_6710_(null);
	}
}
