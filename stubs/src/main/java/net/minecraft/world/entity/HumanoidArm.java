// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.HumanoidArm, only what the naruto mod uses.
package net.minecraft.world.entity;

public enum HumanoidArm {
	LEFT,
	RIGHT;

	public HumanoidArm getOpposite() {
		return this == LEFT ? RIGHT : LEFT;
	}
}
