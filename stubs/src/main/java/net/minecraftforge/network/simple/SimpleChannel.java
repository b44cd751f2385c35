// Stand-in for Forge 47: net.minecraftforge.network.simple.SimpleChannel; every message is encoded into a FriendlyByteBuf and decoded on the other side.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private record Codec<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> consumer, Optional<NetworkDirection> direction) {
	}

	private final ResourceLocation name;
	private final String version;
	private final Predicate<String> clientAccepted;
	private final Predicate<String> serverAccepted;
	private final Map<Integer, Codec<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, Codec<?>> byType = new HashMap<>();

	public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
		this.name = name;
		this.version = version;
		this.clientAccepted = clientAccepted;
		this.serverAccepted = serverAccepted;
	}

	public ResourceLocation getName() {
		return name;
	}

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
		registerMessage(index, type, encoder, decoder, consumer, Optional.empty());
	}

	public synchronized <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> consumer, Optional<NetworkDirection> direction) {
		if (index < 0 || index > 255)
			throw new IllegalArgumentException("Message index out of range: " + index);
		if (byIndex.containsKey(index))
			throw new IllegalArgumentException("Duplicate message index " + index + " on channel " + name + " (" + type.getName() + ")");
		if (byType.containsKey(type))
			throw new IllegalArgumentException("Duplicate message type " + type.getName() + " on channel " + name);
		Codec<M> codec = new Codec<>(index, type, encoder, decoder, consumer, direction);
		byIndex.put(index, codec);
		byType.put(type, codec);
	}

	@SuppressWarnings("unchecked")
	private <M> FriendlyByteBuf encode(M message) {
		Codec<M> codec = (Codec<M>) byType.get(message.getClass());
		if (codec == null)
			throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name + ": not registered");
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.writeByte(codec.index());
		codec.encoder().accept(message, buf);
		return buf;
	}

	@SuppressWarnings("unchecked")
	private <M> void receive(FriendlyByteBuf buf, NetworkEvent.Context context) {
		// Decoding runs at once on the sender's thread from the same buffer, while Forge delivers
		// the message over the connection and decodes it on the network thread.
		Codec<M> codec = (Codec<M>) byIndex.get((int) buf.readUnsignedByte());
		if (codec.direction().isPresent() && codec.direction().get() != context.getDirection())
			throw new IllegalStateException("Message " + codec.type().getName() + " on channel " + name + " received in the wrong direction " + context.getDirection());
		M message = codec.decoder().apply(buf);
		codec.consumer().accept(message, () -> context);
	}

	/**
	 * Forge checks accepted versions against the other side's version during the login handshake,
	 * but this stub tests the channel's own version on every send and throws.
	 */
	private void checkVersions() {
		if (!clientAccepted.test(version) || !serverAccepted.test(version))
			throw new IllegalStateException("Channel " + name + " refuses its own protocol version " + version);
	}

	/** Client to server: the handler runs with the host's server player as sender. */
	public <M> void sendToServer(M message) {
		FriendlyByteBuf buf = encode(message);
		ServerPlayer player = NetworkRegistry.getServerPlayer();
		if (player == null || !NetworkRegistry.isClientConnected())
			throw new IllegalStateException("Cannot send " + message.getClass().getName() + " to the server: the client is not connected");
		checkVersions();
		receive(buf, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, player));
	}

	/** Server to client: delivered only when the target reaches the connected client's player. */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		FriendlyByteBuf buf = encode(message);
		ServerPlayer player = NetworkRegistry.getServerPlayer();
		if (!NetworkRegistry.isClientConnected() || !target.reaches(player))
			return;
		checkVersions();
		receive(buf, new NetworkEvent.Context(target.getDirection(), null));
	}
}
