/*
 * One record carries every Kamui network message, with action choosing its meaning. From the
 * client, only action 1 (a coordinate warp request) is acted on. From the server, any action
 * except 1 goes to KamuiClient.receive, which the server uses for 0 (open with coordinates and
 * dimension), 2 (phase), 3 (warp succeeded) and 4 (flash). Both directions queue their work onto
 * the main thread.
 */
package net.mcreator.naruto.kamui;

import java.util.function.Supplier;

import net.mcreator.naruto.NarutoMod;
import net.mcreator.naruto.client.KamuiClient;
import net.mcreator.naruto.jutsu.JutsuCastingManager;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public record KamuiPacket(int action, double x, double y, double z, String label) {
	public static void encode(KamuiPacket p, FriendlyByteBuf b) {
		// Field order must match decode. The action is written as a byte and read unsigned, so
		// only values 0 to 255 survive the trip. The label is capped at 128 characters on both
		// sides.
		b.writeByte(p.action);
		b.writeDouble(p.x);
		b.writeDouble(p.y);
		b.writeDouble(p.z);
		b.m_130072_(p.label, 128);
	}

	public static KamuiPacket decode(FriendlyByteBuf b) {
		return new KamuiPacket(b.readUnsignedByte(), b.readDouble(), b.readDouble(),
				b.readDouble(), b.m_130136_(128));
	}

	public static void handle(KamuiPacket p, Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context context = supplier.get();
		if (context.getDirection() == NetworkDirection.PLAY_TO_SERVER) {
			ServerPlayer player = context.getSender();
			if (p.action == 1 && player != null)
				context.enqueueWork(() -> submit(player, p.x, p.y, p.z));
		} else if (context.getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
			if (p.action != 1) context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> KamuiClient.receive(p)));
		}
		context.setPacketHandled(true);
	}

	public static void submit(ServerPlayer player, double x, double y, double z) {
		// The request is dropped if Kamui is not active, if any coordinate is not finite, if |x|
		// or |z| is over 2.9999E07, or if Y is outside -2048 to 4096. From inside Kamui, the saved
		// return level is the target; otherwise the current level is. Kamui itself is refused.
		if (!KamuiTechniques.active(player) || !Double.isFinite(x) || !Double.isFinite(y) || !Double.isFinite(z)
				|| Math.abs(x) > 2.9999E07 || Math.abs(z) > 2.9999E07 || y < -2048
				|| y > 4096) return;
		ServerLevel level = KamuiTechniques.inside(player)
				? KamuiTechniques.anchorLevel(player, player.getPersistentData().m_128469_("NarutoKamuiReturn"))
				: player.m_284548_();
		if (level == null || level.m_46472_().equals(KamuiRooms.DIMENSION)) return;
		// The target is saved under "NarutoKamuiCoords" for the kamui_coordinates cast to use. The
		// commit flag lasts only for the cast, and finally removes it even if the cast throws.
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("Dimension", level.m_46472_().m_135782_().toString());
		tag.m_128347_("X", x);
		tag.m_128347_("Y", y);
		tag.m_128347_("Z", z);
		player.getPersistentData().m_128365_("NarutoKamuiCoords", tag);
		player.getPersistentData().m_128379_("KamuiCoordinateCommit", true);
		try {
			if (JutsuCastingManager.tryCastById(player,
					"kamui_coordinates").wasSuccessful())
				send(player, new KamuiPacket(3, 0, 0, 0, ""));
		} finally {
			player.getPersistentData().m_128473_("KamuiCoordinateCommit");
		}
	}

	private static void send(ServerPlayer p, KamuiPacket packet) {
		NarutoMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> p), packet);
	}

	public static void flash(ServerPlayer p) {
		send(p, new KamuiPacket(4, 0, 0, 0, ""));
	}

	public static void phase(ServerPlayer p, int ticks) {
		// x carries the tick count, y the current height and z a 0/1 gravity flag. When ticks > 0,
		// the flag is the saved "Was" value from "NarutoKamuiPhaseGravity"; otherwise it is the
		// current no-gravity state.
		send(p, new KamuiPacket(2, ticks, p.m_20186_(), ticks > 0
				? (p.getPersistentData().m_128469_("NarutoKamuiPhaseGravity").m_128471_("Was") ? 1 : 0)
				: (p.m_20068_() ? 1 : 0), ""));
	}

	public static void open(ServerPlayer p) {
		// Inside Kamui, the client gets the saved return location; outside, it gets the anchor.
		// Either way the dimension id travels in the label.
		CompoundTag tag = KamuiTechniques.inside(p) ? p.getPersistentData().m_128469_("NarutoKamuiReturn")
				: KamuiTechniques.anchor(p);
		send(p, new KamuiPacket(0, tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"),
				tag.m_128461_("Dimension")));
	}
}
