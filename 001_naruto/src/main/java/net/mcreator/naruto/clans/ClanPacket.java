/*
 * Carries one kind string of at most 32 characters together with a tag, and a null tag decodes as
 * an empty one. On the client, received packets are queued to the main thread and handed to
 * ClanClient.receive; packets arriving in any other direction are only marked as handled. The
 * static helpers build the payloads and send them either to one player or to everyone tracking an
 * entity.
 */
package net.mcreator.naruto.clans;

import java.util.function.Supplier;

import net.mcreator.naruto.NarutoMod;
import net.mcreator.naruto.client.ClanClient;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public record ClanPacket(String kind, CompoundTag data)
{
	public static void encode(ClanPacket p, FriendlyByteBuf b)
	{
		b.m_130072_(p.kind, 32);
		b.m_130079_(p.data);
	}

	public static ClanPacket decode(FriendlyByteBuf b)
	{
		String kind = b.m_130136_(32);
		CompoundTag tag = b.m_130260_();
		return new ClanPacket(kind, tag == null ? new CompoundTag() : tag);
	}

	public static void handle(ClanPacket p, Supplier<NetworkEvent.Context> s)
	{
		NetworkEvent.Context c = s.get();
		if (c.getDirection() == NetworkDirection.PLAY_TO_CLIENT)
			c.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClanClient.receive(p.kind, p.data)));
		c.setPacketHandled(true);
	}

	public static void send(ServerPlayer p, String kind, CompoundTag data)
	{
		NarutoMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> p), new ClanPacket(kind, data.m_6426_()));
	}

	public static void body(ServerPlayer p, String mode, int ticks)
	{
		CompoundTag data = new CompoundTag();
		data.m_128405_("Entity", p.m_19879_());
		data.m_128359_("Mode", mode);
		data.m_128405_("Ticks", ticks);
		NarutoMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> p), new ClanPacket("body", data));
	}

	/**
	 * Goes to the victim and everyone tracking it, and also straight to the owner. An owner id of
	 * -1 tells clients to remove the tether.
	 */
	public static void tether(ServerPlayer owner, LivingEntity victim, String kind, int ticks)
	{
		CompoundTag data = new CompoundTag();
		data.m_128405_("Owner", owner == null ? -1 : owner.m_19879_());
		data.m_128405_("Target", victim.m_19879_());
		data.m_128359_("Kind", kind);
		data.m_128405_("Ticks", ticks);
		ClanPacket packet = new ClanPacket("tether", data);
		NarutoMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> victim), packet);
		if (owner != null)
			send(owner, "tether", data);
	}
}
