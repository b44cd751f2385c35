/*
 * On every login, execute checks the player's beginning flag: a player who already has it goes
 * through CharacterBirth.repairExisting, while one without it gets the flag, a random chakramax
 * bonus and a StatsRandomizerProcedure roll.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.clans.CharacterBirth;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ChakraRandomizerProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event.getEntity().m_9236_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		// Only server players are handled; any other entity does nothing.
		if (entity instanceof ServerPlayer player)
			player.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				if (capability.beginning) {
					CharacterBirth.repairExisting(player);
				} else {
					// Setting beginning before the rolls means every later login takes the repair
					// branch instead of rolling again.
					capability.beginning = true;
					// The bonus comes from m_188503_ with argument 1001 on the player's own random
					// source and is added to the existing chakramax.
					capability.chakramax = capability.chakramax + (double) player.m_217043_().m_188503_(1001);
					capability.markSyncDirty();
					StatsRandomizerProcedure.execute(world, player);
				}
			});
	}
}
