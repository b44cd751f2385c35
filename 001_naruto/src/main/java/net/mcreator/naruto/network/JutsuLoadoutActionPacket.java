/*
 * Handles two hotbar-style requests from the client: casting the jutsu in a slot of the selected
 * loadout, and moving to the next loadout. Both run on the server's work queue, and only for a
 * sender that passes m_6084_. A cast looks the slot up through PlayerJutsuDataAccess, checks the
 * id against JutsuRegistry, then hands off to JutsuCastingManager. Failures and loadout changes
 * are reported back through m_5661_.
 */
package net.mcreator.naruto.network;

import java.util.function.Supplier;

import net.mcreator.naruto.jutsu.JutsuCastingManager;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public final class JutsuLoadoutActionPacket {
	private static final byte ACTION_CAST_SLOT = 0;
	private static final byte ACTION_NEXT_LOADOUT = 1;

	private final byte action;
	/**
	 * Holds the slot index for a cast, and 0 for nextLoadout.
	 */
	private final int value;

	private JutsuLoadoutActionPacket(byte action, int value) {
		this.action = action;
		this.value = value;
	}

	public static JutsuLoadoutActionPacket castSlot(int slot) {
		return new JutsuLoadoutActionPacket(ACTION_CAST_SLOT, slot);
	}

	public static JutsuLoadoutActionPacket nextLoadout() {
		return new JutsuLoadoutActionPacket(ACTION_NEXT_LOADOUT, 0);
	}

	public static void encode(JutsuLoadoutActionPacket packet, FriendlyByteBuf buffer) {
		buffer.writeByte(packet.action);
		buffer.m_130130_(packet.value);
	}

	public static JutsuLoadoutActionPacket decode(FriendlyByteBuf buffer) {
		return new JutsuLoadoutActionPacket(buffer.readByte(), buffer.m_130242_());
	}

	public static void handle(JutsuLoadoutActionPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			if (player == null)
				return;
			// Requests from a sender that fails m_6084_ are dropped before either action runs.
			if (!player.m_6084_())
				return;
			switch (packet.action) {
				case ACTION_CAST_SLOT -> castSlot(player, packet.value);
				case ACTION_NEXT_LOADOUT -> nextLoadout(player);
			}
		});
		context.setPacketHandled(true);
	}

	private static void castSlot(ServerPlayer player, int slot) {
		// Slots run from 0 to 8. A value outside that range does nothing and sends no message.
		if (slot < 0 || slot >= 9)
			return;
		int loadout = PlayerJutsuDataAccess.getSelectedLoadout(player);
		String jutsuId = PlayerJutsuDataAccess.getLoadoutSlot(player, loadout, slot);
		if (jutsuId == null || jutsuId.isEmpty()) {
			// Messages count slots from one, so slot 0 is shown as Slot 1.
			player.m_5661_(Component.m_237113_("Jutsu Slot " + (slot + 1) + " is empty.").m_130940_(ChatFormatting.GRAY),
					true);
			return;
		}
		// An id that is set but not found in the registry gets a red message instead of a cast
		// attempt.
		if (JutsuRegistry.get(jutsuId) == null) {
			player.m_5661_(Component.m_237113_("Unknown jutsu in Slot " + (slot + 1) + ".").m_130940_(ChatFormatting.RED),
					true);
			return;
		}
		JutsuCastingManager.tryCastById(player, jutsuId);
	}

	private static void nextLoadout(ServerPlayer player) {
		int current = PlayerJutsuDataAccess.getSelectedLoadout(player);
		// Loadouts cycle through 0, 1 and 2. From 2, (2 + 1) % 3 wraps back to 0.
		int next = (current + 1) % 3;
		PlayerJutsuDataAccess.setSelectedLoadout(player, next);
		// The number is shown counting from one, so loadout 0 reads as Jutsu Loadout 1.
		player.m_5661_(Component.m_237113_("Jutsu Loadout " + (next + 1)).m_130940_(ChatFormatting.AQUA), true);
	}
}
