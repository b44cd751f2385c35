// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.ClipContext, a ray for Level.clip.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
	private final Vec3 from;
	private final Vec3 to;
	private final ClipContext.Block block;
	private final ClipContext.Fluid fluid;

	/**
	 * The entity is ignored here; vanilla builds a collision context from it.
	 */
	public ClipContext(Vec3 from, Vec3 to, ClipContext.Block block, ClipContext.Fluid fluid, Entity entity) {
		this.from = from;
		this.to = to;
		this.block = block;
		this.fluid = fluid;
	}

	public Vec3 getFrom() {
		return from;
	}

	public Vec3 getTo() {
		return to;
	}

	public ClipContext.Block block() {
		return block;
	}

	public ClipContext.Fluid fluid() {
		return fluid;
	}

	public enum Block {
		COLLIDER
	}

	public enum Fluid {
		NONE
	}
}
