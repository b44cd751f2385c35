// Stand-in for Minecraft 1.20.1: net.minecraft.world.phys.EntityHitResult, only what the naruto mod uses.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
	private final Entity entity;

	public EntityHitResult(Entity entity) {
		this(entity, entity.position());
	}

	public EntityHitResult(Entity entity, Vec3 location) {
		super(location);
		this.entity = entity;
	}

	public Entity m_82443_() {
		return entity;
	}

	public Entity getEntity() {
		return m_82443_();
	}

	@Override
	public Type m_6662_() {
		return Type.ENTITY;
	}
}
