/*
 * Sends hand-sign input from client to server as two bytes, an action code and a value, and routes
 * it to JutsuSequenceManager. Only the sign action uses the value; cast and clear send zero.
 */
package net.mcreator.naruto.network;

import java.util.function.Supplier;

import net.mcreator.naruto.jutsu.JutsuSequenceManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public final class JutsuInputPacket {
	private static final byte ACTION_SIGN = 0;
	private static final byte ACTION_CAST = 1;
	private static final byte ACTION_CLEAR = 2;

	private final byte action;
	private final byte value;

	private JutsuInputPacket(byte action, byte value) {
		this.action = action;
		this.value = value;
	}

	public static JutsuInputPacket sign(int sign) {
		// The int is narrowed to a byte. For example, 3 stays 3 but 257 becomes 1, and the server
		// check below sees the narrowed value.
		return new JutsuInputPacket(ACTION_SIGN, (byte) sign);
	}

	public static JutsuInputPacket cast() {
		return new JutsuInputPacket(ACTION_CAST, (byte) 0);
	}

	public static JutsuInputPacket clear() {
		return new JutsuInputPacket(ACTION_CLEAR, (byte) 0);
	}

	public static void encode(JutsuInputPacket packet, FriendlyByteBuf buffer) {
		buffer.writeByte(packet.action);
		buffer.writeByte(packet.value);
	}

	public static JutsuInputPacket decode(FriendlyByteBuf buffer) {
		return new JutsuInputPacket(buffer.readByte(), buffer.readByte());
	}

	public static void handle(JutsuInputPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			// A packet without a sending player does nothing, though it is still marked handled
			// below.
			if (player == null)
				return;
			switch (packet.action) {
				case ACTION_SIGN -> {
					// Only signs 1 to 6 reach addSign. Zero, negative values and anything above 6
					// are dropped without a message.
					if (packet.value >= 1 && packet.value <= 6)
						JutsuSequenceManager.addSign(player, packet.value);
				}
				case ACTION_CAST -> JutsuSequenceManager.cast(player);
				case ACTION_CLEAR -> JutsuSequenceManager.clear(player);
			}
		});
		context.setPacketHandled(true);
	}
}
