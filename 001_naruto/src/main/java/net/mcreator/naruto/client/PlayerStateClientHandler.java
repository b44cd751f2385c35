/*
 * When the client replaces its player through ClientPlayerNetworkEvent.Clone, copies the mod's
 * player variables and jutsu data from the old player to the new one. The copy goes through each
 * capability's NBT serialize and deserialize pair. The old player's capabilities are revived only
 * for the copy and invalidated afterwards.
 */
package net.mcreator.naruto.client;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataProvider;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT)
public final class PlayerStateClientHandler {
	@SubscribeEvent
	public static void changedPlayer(ClientPlayerNetworkEvent.Clone event) {
		final var old = event.getOldPlayer();
		final var replacement = event.getNewPlayer();
		// Skips the copy entirely when m_6084_ is false for the old player.
		if (!old.m_6084_()) return;
		// The old capabilities must be revived before reading; the finally block invalidates them
		// again even if a copy throws.
		old.reviveCaps();
		try {
			// If either player lacks a capability, that capability is silently not copied; the two
			// copies are independent.
			old.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(before ->
					replacement.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(after ->
							after.deserializeNBT(before.serializeNBT().m_6426_())));
			old.getCapability(PlayerJutsuDataProvider.CAPABILITY).ifPresent(before ->
					replacement.getCapability(PlayerJutsuDataProvider.CAPABILITY).ifPresent(after ->
							after.deserializeNBT(before.serializeNBT().m_6426_())));
		} finally {
			old.invalidateCaps();
		}
	}
}
