/*
 * Client-to-server message for the Mangekyou activation key, carrying a key event type and a
 * pressed time as two ints. It adds itself to NarutoMod during common setup on the mod event bus.
 * The buffer constructor and the buffer method read and write the two ints in the same order. On
 * the server, handler queues pressAction, which runs KeybindActivateMangekyouOnKeyPressedProcedure
 * only for type 0 and only when the m_46805_ check on the entity's m_20183_ passes.
 */
package net.mcreator.naruto.network;

import java.util.function.Supplier;

import net.mcreator.naruto.NarutoMod;
import net.mcreator.naruto.procedures.KeybindActivateMangekyouOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD)
public record KeybindActivateMangekyouMessage(int type, int pressedms) {
	public KeybindActivateMangekyouMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readInt());
	}

	public static void buffer(KeybindActivateMangekyouMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(KeybindActivateMangekyouMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Messages without a sending player are dropped before queuing, but they are still marked
		// handled.
		if (context.getSender() != null) {
			// getSender is read again inside the queued task, and pressAction returns early if it
			// is null.
			context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		}
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		if (entity == null)
			return;
		// Only type 0 has an effect. Any other type is accepted and ignored.
		if (type == 0) {
			if (entity.m_9236_().m_46805_(entity.m_20183_()))
				KeybindActivateMangekyouOnKeyPressedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		NarutoMod.addNetworkMessage(KeybindActivateMangekyouMessage.class, KeybindActivateMangekyouMessage::buffer, KeybindActivateMangekyouMessage::new,
				KeybindActivateMangekyouMessage::handler);
	}
}
