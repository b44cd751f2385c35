// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.WalkAnimationState, limb swing of a living entity.
package net.minecraft.world.entity;

public class WalkAnimationState {
	private float speedOld, speed, position;

	public void update(float target, float factor) {
		speedOld = speed;
		// Vanilla caps the target in its caller, not here.
		speed += (Math.min(target, 1.0F) - speed) * factor;
		position += speed;
	}

	public float m_267711_(float partial) {
		return speedOld + (speed - speedOld) * partial;
	}

	public float m_267590_(float partial) {
		return position - speed * (1.0F - partial);
	}
}
