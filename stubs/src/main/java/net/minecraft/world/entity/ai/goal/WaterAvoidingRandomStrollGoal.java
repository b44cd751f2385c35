// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal, only what the naruto mod uses (it never starts: the mob stays idle).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;

	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
	}

	@Override
	public boolean m_8036_() {
		// This never starts; Minecraft's wanders while avoiding water.
		return false;
	}
}
