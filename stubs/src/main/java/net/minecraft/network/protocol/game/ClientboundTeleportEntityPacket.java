// Stand-in for Minecraft 1.20.1: net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket, only what the naruto mod uses.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/**
 * Ignores the entity; the vanilla packet records the entity's id, position and rotation.
 */
public class ClientboundTeleportEntityPacket implements Packet<ClientGamePacketListener> {
	public ClientboundTeleportEntityPacket(Entity entity) {
	}
}
