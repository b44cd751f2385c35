// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.LightningBolt, only what the naruto mod uses (it lasts two ticks).
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
	private boolean visualOnly;
	private ServerPlayer cause;
	private int life = 2;

	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(type, level);
	}

	public void m_20874_(boolean visualOnly) {
		this.visualOnly = visualOnly;
	}

	public boolean isVisualOnly() {
		return visualOnly;
	}

	public void m_20879_(ServerPlayer cause) {
		this.cause = cause;
	}

	public ServerPlayer getCause() {
		return cause;
	}

	@Override
	public void m_8119_() {
		baseTick();
		// Unlike vanilla, there is no fire, sound, extra flash or damage to nearby entities; the
		// bolt only counts down and is discarded.
		if (--life < 0 && !level().isClientSide())
			discard();
	}
}
