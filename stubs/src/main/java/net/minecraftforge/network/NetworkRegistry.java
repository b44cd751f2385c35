// Stand-in for Forge 47: net.minecraftforge.network.NetworkRegistry; keeps every channel and the one server player / client connection they deliver between.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
	private static final List<SimpleChannel> CHANNELS = new ArrayList<>();
	private static ServerPlayer serverPlayer;
	private static boolean clientConnected;

	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
		for (SimpleChannel c : CHANNELS)
			if (c.getName().equals(name))
				throw new IllegalArgumentException("Network channel " + name + " already registered.");
		SimpleChannel channel = new SimpleChannel(name, networkProtocolVersion.get(), clientAcceptedVersions, serverAcceptedVersions);
		CHANNELS.add(channel);
		return channel;
	}

	public static List<SimpleChannel> getChannels() {
		return Collections.unmodifiableList(CHANNELS);
	}

	/** Host: the player whose client is connected (messages to the server come from it). */
	public static void setServerPlayer(ServerPlayer player) {
		serverPlayer = player;
	}

	public static ServerPlayer getServerPlayer() {
		return serverPlayer;
	}

	/** Host: whether the client is connected, i.e. server-to-client messages are delivered. */
	public static void setClientConnected(boolean connected) {
		clientConnected = connected;
	}

	public static boolean isClientConnected() {
		return clientConnected;
	}
}
