/*
 * Carries one of three jutsu-menu actions from client to server: putting a jutsu in a loadout
 * slot, choosing the active loadout, or summoning by id. The static factories fix which fields
 * matter for each action. encode and decode move the fields through the buffer in the same order,
 * and handle runs the action on the server's work queue through PlayerJutsuDataAccess or
 * SummonByIdProcedure.
 */
package net.mcreator.naruto.network;

import java.util.function.Supplier;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.procedures.SummonByIdProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public final class JutsuGuiActionPacket {
	/**
	 * Action codes, as the factories below send them.
	 */
	private static final byte SET_SLOT = 0;
	private static final byte SELECT_LOADOUT = 1;
	private static final byte SUMMON = 2;
	private final byte action;
	/**
	 * SUMMON sends 0 here, and only SET_SLOT and SELECT_LOADOUT read it.
	 */
	private final int loadout;
	/**
	 * Only SET_SLOT reads this. selectLoadout sends -1 and summon sends 0.
	 */
	private final int slot;
	private final String jutsuId;

	private JutsuGuiActionPacket(byte action, int loadout, int slot, String jutsuId) {
		this.action = action;
		this.loadout = loadout;
		this.slot = slot;
		// Null ids become empty strings, so encode never writes null.
		this.jutsuId = jutsuId == null ? "" : jutsuId;
	}

	public static JutsuGuiActionPacket setSlot(int loadout, int slot, String jutsuId) {
		return new JutsuGuiActionPacket(SET_SLOT, loadout, slot, jutsuId);
	}

	public static JutsuGuiActionPacket selectLoadout(int loadout) {
		return new JutsuGuiActionPacket(SELECT_LOADOUT, loadout, -1, "");
	}

	public static JutsuGuiActionPacket summon(String jutsuId) {
		return new JutsuGuiActionPacket(SUMMON, 0, 0, jutsuId);
	}

	public static void encode(JutsuGuiActionPacket packet, FriendlyByteBuf buffer) {
		buffer.writeByte(packet.action);
		buffer.m_130130_(packet.loadout);
		// The slot is written shifted up by one, so selectLoadout's -1 goes out as 0. decode
		// subtracts one to restore it.
		buffer.m_130130_(packet.slot + 1);
		// The id length bound of 128 must match the one decode reads with.
		buffer.m_130072_(packet.jutsuId, 128);
	}

	public static JutsuGuiActionPacket decode(FriendlyByteBuf buffer) {
		// Arguments are evaluated left to right, matching encode's order: action, loadout, slot,
		// then id.
		return new JutsuGuiActionPacket(buffer.readByte(), buffer.m_130242_(), buffer.m_130242_() - 1, buffer.m_130136_(128));
	}

	public static void handle(JutsuGuiActionPacket packet, Supplier<NetworkEvent.Context> supplier) {
		NetworkEvent.Context context = supplier.get();
		context.enqueueWork(() -> {
			ServerPlayer player = context.getSender();
			if (player == null)
				return;
			// An action byte other than 0, 1 or 2 matches no case and is ignored.
			switch (packet.action) {
				case SET_SLOT -> PlayerJutsuDataAccess.setLoadoutSlot(player, packet.loadout, packet.slot, packet.jutsuId);
				case SELECT_LOADOUT -> PlayerJutsuDataAccess.setSelectedLoadout(player, packet.loadout);
				case SUMMON -> SummonByIdProcedure.execute(player, packet.jutsuId);
			}
		});
		context.setPacketHandled(true);
	}
}
