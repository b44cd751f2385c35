/*
 * Carries a player's jutsu data as an NBT compound, tagged with an entity id, to the client, where
 * JutsuClientPacketHandler applies it after the packet is queued as work.
 */
package net.mcreator.naruto.network;

import java.util.function.Supplier;

import net.mcreator.naruto.client.JutsuClientPacketHandler;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record PlayerJutsuDataSyncPacket(int playerId, CompoundTag data) {
	public static void encode(PlayerJutsuDataSyncPacket packet, FriendlyByteBuf buffer) {
		buffer.m_130130_(packet.playerId());
		buffer.m_130079_(packet.data());
	}

	public static PlayerJutsuDataSyncPacket decode(FriendlyByteBuf buffer) {
		int playerId = buffer.m_130242_();
		CompoundTag data = buffer.m_130260_();
		// A null compound read from the buffer is replaced with an empty one, so the client
		// handler never receives null data.
		if (data == null)
			data = new CompoundTag();
		return new PlayerJutsuDataSyncPacket(playerId, data);
	}

	public static void handle(PlayerJutsuDataSyncPacket packet, Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context context = supplier.get();
		// DistExecutor runs the inner supplier only on the client dist, so a dedicated server
		// never loads the client handler class.
		context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
				() -> () -> JutsuClientPacketHandler.handlePlayerJutsuData(packet)));
		context.setPacketHandled(true);
	}
}
