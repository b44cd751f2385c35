/*
 * Carries a key press from client to server and, for type 0, opens the Statsheet menu for the
 * sending player. The record's two ints are written by buffer and read back by the buffer
 * constructor in the same order, so the two must change together. registerMessage hands that
 * encoder, decoder and handler to NarutoMod.addNetworkMessage during common setup, and handler
 * then queues pressAction for the sender.
 */
package net.mcreator.naruto.network;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.mcreator.naruto.NarutoMod;
import net.mcreator.naruto.world.inventory.StatsheetMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD)
public record StatPageOpenMessage(int type, int pressedms) {
	public StatPageOpenMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readInt());
	}

	public static void buffer(StatPageOpenMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(StatPageOpenMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		if (context.getSender() != null) {
			// enqueueWork defers pressAction to the server's main thread, where the player and
			// level are handled; a packet with no sender queues nothing.
			context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		}
		// The packet is marked handled whether or not any work was queued.
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		if (entity == null)
			return;
		// The key action runs only when the player's block position is loaded.
		if (!entity.m_9236_().m_46805_(entity.m_20183_()))
			return;
		// Opened on the server only, the same way the clone menu is opened.
		if (type == 0 && entity instanceof ServerPlayer _ent) {
			// The same position is passed to openScreen and written into the buffer the
			// server-side menu reads, so the StatsheetMenu on each side gets equal x, y and z.
			BlockPos _bpos = _ent.m_20183_();
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Statsheet");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// A fresh buffer holding only the position is built here because the
					// StatsheetMenu constructor reads a BlockPos from its extra data.
					return new StatsheetMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		NarutoMod.addNetworkMessage(StatPageOpenMessage.class, StatPageOpenMessage::buffer, StatPageOpenMessage::new, StatPageOpenMessage::handler);
	}
}
