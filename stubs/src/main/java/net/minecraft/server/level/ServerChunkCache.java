// Stand-in for Minecraft 1.20.1: net.minecraft.server.level.ServerChunkCache; chunk tracking and packets do nothing here.
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
	public void m_8385_(ServerPlayer player) {
	}

	public void m_8394_(Entity entity, Packet<?> packet) {
	}
}
