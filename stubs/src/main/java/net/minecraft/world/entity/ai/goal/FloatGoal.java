// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.goal.FloatGoal, only what the naruto mod uses (it never starts: the mob stays idle).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
	protected final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
	}

	@Override
	public boolean m_8036_() {
		return false;
	}
}
