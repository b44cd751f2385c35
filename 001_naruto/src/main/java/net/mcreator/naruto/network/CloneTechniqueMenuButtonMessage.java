/*
 * Sends a clone menu button press together with a block position to the server, where the button
 * id selects one of three SetShadowClone procedures for the player. The four ints go out and come
 * back in the order buttonId, x, y, z. handler queues handleButtonAction on the main thread only
 * when a sending player exists, and always marks the packet handled. registerMessage adds encoder,
 * decoder and handler to the mod channel during common setup.
 */
package net.mcreator.naruto.network;

import java.util.function.Supplier;

import net.mcreator.naruto.NarutoMod;
import net.mcreator.naruto.procedures.SetShadowCloneMultiProcedure;
import net.mcreator.naruto.procedures.SetShadowClonedoubleProcedure;
import net.mcreator.naruto.procedures.SetShadowClonesingleProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Subscribed on the mod bus so registerMessage is called at common setup.
 */
@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD)
public record CloneTechniqueMenuButtonMessage(int buttonId, int x, int y, int z) {
	public CloneTechniqueMenuButtonMessage(FriendlyByteBuf buffer) {
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	/**
	 * This order must match the four reads in the buffer constructor above.
	 */
	public static void buffer(CloneTechniqueMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonId);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(CloneTechniqueMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// A packet with no sending player is dropped without running any procedure.
		if (context.getSender() != null) {
			context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonId, message.x, message.y, message.z));
		}
		context.setPacketHandled(true);
	}

	/**
	 * Button ids follow CloneTechniqueMenuScreen: 0 is the multi button, 1 double, 2 single.
	 */
	public static void handleButtonAction(Player entity, int buttonId, int x, int y, int z) {
		// Unlike the key messages, the loaded check uses the x, y, z sent in the packet rather
		// than the player's own position; a null player also stops here.
		if (entity == null || !entity.m_9236_().m_46805_(new BlockPos(x, y, z)))
			return;
		// The position is not passed on: each procedure receives only the player, and ids outside
		// 0 to 2 match no branch.
		if (buttonId == 0)
			SetShadowCloneMultiProcedure.execute(entity);
		if (buttonId == 1)
			SetShadowClonedoubleProcedure.execute(entity);
		if (buttonId == 2)
			SetShadowClonesingleProcedure.execute(entity);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		NarutoMod.addNetworkMessage(CloneTechniqueMenuButtonMessage.class, CloneTechniqueMenuButtonMessage::buffer, CloneTechniqueMenuButtonMessage::new,
				CloneTechniqueMenuButtonMessage::handler);
	}
}
