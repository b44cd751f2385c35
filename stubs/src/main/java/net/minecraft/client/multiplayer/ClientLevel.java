// Stand-in for Minecraft 1.20.1: net.minecraft.client.multiplayer.ClientLevel, the client's level; it shares the blocks of the server level of its dimension.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(Level serverLevel) {
		super(serverLevel, true);
	}

	public void m_104630_(int id, AbstractClientPlayer player) {
		m_104627_(id, player);
	}

	public void m_104627_(int id, Entity entity) {
		m_171642_(id, Entity.RemovalReason.DISCARDED);
		entity.m_20234_(id);
		addEntityDirect(entity);
	}

	public void m_171642_(int id, Entity.RemovalReason reason) {
		Entity entity = m_6815_(id);
		if (entity != null) {
			entity.m_142687_(reason);
			removeEntityDirect(entity);
		}
	}

	public Iterable<Entity> m_104735_() {
		return allEntities();
	}
}
