/*
 * Owns the SimpleChannel for the jutsu packets, registers its four message types once, and gives
 * the client typed sendToServer helpers. Both the client and server accept checks use
 * PROTOCOL_VERSION::equals, so a peer reporting a different string is rejected.
 */
package net.mcreator.naruto.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class JutsuNetwork {
	private static final String PROTOCOL_VERSION = "4";
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("naruto", "jutsu"), () -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	private static boolean registered = false;

	private JutsuNetwork() {
	}

	/**
	 * Synchronized together with the registered flag, so concurrent callers register the messages
	 * only once. Later calls return at once.
	 */
	public static synchronized void register() {
		if (registered)
			return;

		// Ids are given out in registration order starting at 0. Both sides must register the same
		// classes in this sequence for the ids to line up.
		int packetId = 0;
		CHANNEL.registerMessage(packetId++, JutsuInputPacket.class, JutsuInputPacket::encode, JutsuInputPacket::decode, JutsuInputPacket::handle);
		CHANNEL.registerMessage(packetId++, PlayerJutsuDataSyncPacket.class, PlayerJutsuDataSyncPacket::encode, PlayerJutsuDataSyncPacket::decode,
				PlayerJutsuDataSyncPacket::handle);
		CHANNEL.registerMessage(packetId++, JutsuGuiActionPacket.class, JutsuGuiActionPacket::encode, JutsuGuiActionPacket::decode, JutsuGuiActionPacket::handle);
		CHANNEL.registerMessage(packetId++, JutsuLoadoutActionPacket.class, JutsuLoadoutActionPacket::encode, JutsuLoadoutActionPacket::decode,
				JutsuLoadoutActionPacket::handle);
		// The flag is set only after all four registrations have succeeded.
		registered = true;
	}

	public static void sendToServer(JutsuInputPacket packet) {
		CHANNEL.sendToServer(packet);
	}

	public static void sendToServer(JutsuGuiActionPacket packet) {
		CHANNEL.sendToServer(packet);
	}

	public static void sendToServer(JutsuLoadoutActionPacket packet) {
		CHANNEL.sendToServer(packet);
	}
}
