/*
 * Applies server sync packets on the client. Each handler resolves the named entity, using the
 * local player when its id matches and otherwise looking the id up in the client level, then loads
 * the sent data into that entity's capability.
 */
package net.mcreator.naruto.client;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataProvider;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.network.PlayerJutsuDataSyncPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

public final class JutsuClientPacketHandler {
	public static void handleCharacterData(NarutoModVariables.PlayerVariablesSyncMessage message) {
		Minecraft mc = Minecraft.m_91087_();
		// Does nothing until both a player and a level exist and the message carries data.
		if (mc.f_91074_ == null || mc.f_91073_ == null || message.data() == null) return;

		Entity target = mc.f_91074_.m_19879_() == message.player()
			? mc.f_91074_
			: mc.f_91073_.m_6815_(message.player());
		if (target == null) return;

		target.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(cap -> {
			// Copies by serializing the sent data and deserializing it into the existing
			// capability; an entity without the capability is left unchanged.
			cap.deserializeNBT(message.data().serializeNBT());
		});
	}

	private JutsuClientPacketHandler() {
	}

	public static void handlePlayerJutsuData(PlayerJutsuDataSyncPacket packet) {
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91073_ == null)
			return;
		// Unlike handleCharacterData, only a level is required; without a local player the id is
		// looked up in the level.
		Entity target = minecraft.f_91074_ != null && minecraft.f_91074_.m_19879_() == packet.playerId()
				? minecraft.f_91074_
				: minecraft.f_91073_.m_6815_(packet.playerId());
		if (target == null)
			return;
		target.getCapability(PlayerJutsuDataProvider.CAPABILITY).ifPresent(data -> data.deserializeNBT(packet.data()));
	}
}
