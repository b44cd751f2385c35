/*
 * Listens for player respawn on the Forge event bus and reapplies stats through StatService.apply.
 * After that, it refills the player's health, except when the respawn follows leaving the End.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.stats.StatService;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SetStatsOnReSpawnProcedure {
	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		execute(event.getEntity());
		// This runs after apply, so the refill uses whatever max health the player has at that
		// moment. Non-ServerPlayer entities skip the refill.
		if (!event.isEndConquered() && event.getEntity() instanceof ServerPlayer player) {
			player.m_21153_(player.m_21233_());
		}
	}

	public static void execute(Entity entity) {
		StatService.apply(entity);
	}
}
