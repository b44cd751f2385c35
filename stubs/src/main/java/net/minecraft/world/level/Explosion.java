// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.Explosion, an explosion's centre, size, source and affected blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;

public class Explosion {
	final Level level;
	final Entity source;
	final double x;
	final double y;
	final double z;
	final float radius;
	final BlockInteraction blockInteraction;
	private final List<BlockPos> toBlow = new ArrayList<>();

	public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
		this.level = level;
		this.source = source;
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
		this.blockInteraction = blockInteraction;
	}

	public List<BlockPos> m_46081_() {
		return toBlow;
	}

	/**
	 * No primed-TNT case here, and a projectile's owner is returned even when not living, unlike
	 * vanilla.
	 */
	public Entity m_253049_() {
		if (source instanceof Projectile projectile)
			return projectile.m_19749_();
		return source instanceof LivingEntity ? source : null;
	}

	public enum BlockInteraction {
		KEEP, DESTROY
	}
}
