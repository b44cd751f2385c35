package net.mcreator.naruto;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.naruto.init.NarutoModBlocks;
import net.mcreator.naruto.init.NarutoModEntities;
import net.mcreator.naruto.init.NarutoModItems;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("naruto")
public class NarutoMod {
	public static final Logger LOGGER = LogManager.getLogger(NarutoMod.class);
	public static final String MODID = "naruto";

	/**
	 * The registers attach to the mod bus here, so their entries are created during registry
	 * events. Entries added after this would be missed.
	 */
	public NarutoMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		NarutoModBlocks.REGISTRY.register(bus);
		NarutoModItems.REGISTRY.register(bus);
		NarutoModEntities.REGISTRY.register(bus);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server must report the same version string, or the channel is refused. Change it
	 * whenever a message's wire format changes.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Each registered message takes the next id. Both sides must call addNetworkMessage in the
	 * same order, or ids map to different types.
	 */
	private static int messageID = 0;

	/**
	 * Registers one message type under the current id, then advances the counter so no two types
	 * share an id.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
