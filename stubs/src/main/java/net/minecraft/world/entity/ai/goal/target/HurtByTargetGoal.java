// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal, only what the naruto mod uses (recorded, no AI runs).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
	private final Class<?>[] toIgnoreDamage;

	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
		this.toIgnoreDamage = toIgnoreDamage;
	}

	@Override
	public boolean m_8036_() {
		return false;
	}
}
