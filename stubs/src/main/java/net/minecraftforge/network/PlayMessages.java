// Stand-in for Forge 47: net.minecraftforge.network.PlayMessages, the entity spawn message (carries the entity's additional spawn data).
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

public class PlayMessages {
	public static class SpawnEntity implements Packet<ClientGamePacketListener> {
		private final Entity entity;
		private final FriendlyByteBuf buf;

		public SpawnEntity(Entity entity) {
			this.entity = entity;
			// Forge's message also encodes the entity's type, id, UUID, position and motion, but
			// this stub keeps only the entity reference.
			this.buf = new FriendlyByteBuf(Unpooled.buffer());
			if (entity instanceof IEntityAdditionalSpawnData data)
				data.writeSpawnData(buf);
		}

		public Entity getEntity() {
			return entity;
		}

		public FriendlyByteBuf getAdditionalData() {
			return buf;
		}
	}
}
