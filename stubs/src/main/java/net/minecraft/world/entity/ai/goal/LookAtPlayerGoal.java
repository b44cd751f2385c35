// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.goal.LookAtPlayerGoal, only what the naruto mod uses (it never starts: the mob stays idle).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
	protected final Mob mob;
	protected final Class<? extends LivingEntity> lookAtType;
	protected final float lookDistance;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
		this.mob = mob;
		this.lookAtType = lookAtType;
		this.lookDistance = lookDistance;
	}

	@Override
	public boolean m_8036_() {
		// This never starts; Minecraft's turns the mob toward nearby entities.
		return false;
	}
}
