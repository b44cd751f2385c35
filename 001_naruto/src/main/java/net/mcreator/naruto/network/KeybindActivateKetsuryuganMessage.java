/*
 * Sends a key event as type and pressedms to the server, which for type 0 runs
 * KeybindActivateKetsuryuganOnKeyPressedProcedure for the sender. The buffer constructor reads the
 * ints in the order buffer writes them. handler queues pressAction on the main thread only when a
 * sending player exists, and registerMessage adds encoder, decoder and handler to the mod channel
 * at common setup.
 */
package net.mcreator.naruto.network;

import java.util.function.Supplier;

import net.mcreator.naruto.NarutoMod;
import net.mcreator.naruto.procedures.KeybindActivateKetsuryuganOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Registered on the mod bus so registerMessage receives the common setup event.
 */
@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD)
public record KeybindActivateKetsuryuganMessage(int type, int pressedms) {
	public KeybindActivateKetsuryuganMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readInt());
	}

	public static void buffer(KeybindActivateKetsuryuganMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(KeybindActivateKetsuryuganMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action is deferred to the main thread; with no sender, the packet is only marked
		// handled.
		if (context.getSender() != null) {
			context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		}
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		if (entity == null)
			return;
		// The key action runs only when the player's block position is loaded.
		if (!entity.m_9236_().m_46805_(entity.m_20183_()))
			return;
		// Any type other than 0, a release included, is ignored, so this key acts on press alone.
		if (type == 0)
			KeybindActivateKetsuryuganOnKeyPressedProcedure.execute(entity);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		NarutoMod.addNetworkMessage(KeybindActivateKetsuryuganMessage.class, KeybindActivateKetsuryuganMessage::buffer, KeybindActivateKetsuryuganMessage::new, KeybindActivateKetsuryuganMessage::handler);
	}
}
