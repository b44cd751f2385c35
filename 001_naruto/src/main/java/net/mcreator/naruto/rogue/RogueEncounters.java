/*
 * Spawns roaming rogue ninjas on the server tick, acting once every 1200 overworld ticks at the
 * end phase. It skips Peaceful and worlds with mob spawning off. Overworld rogues are capped at 24
 * in total. Each eligible player has a 16% chance to get one rogue 40 to 64 blocks away if fewer
 * rogues than their squad size plus one (at most 5) are within 96 blocks. The rogue's tier is
 * random up to the player's rank ceiling, and its stats come from RogueBalance.
 */
package net.mcreator.naruto.rogue;

import java.util.List;

import net.mcreator.naruto.entity.RogueNinjaEntity;
import net.mcreator.naruto.progression.MissionRules;
import net.mcreator.naruto.progression.ShinobiMissions;
import net.mcreator.naruto.progression.ShinobiWorldData;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/** Periodically spawns roaming rogue ninjas near overworld players. */
@Mod.EventBusSubscriber(modid = "naruto")
public final class RogueEncounters {
	@SubscribeEvent
	public static void tick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		// 1200 ticks is one minute at the normal 20 ticks per second.
		if (server == null || server.overworld().getGameTime() % 1200L != 0L)
			return;
		if (server.getWorldData().getDifficulty() == Difficulty.PEACEFUL)
			return;
		ServerLevel overworld = server.overworld();
		if (!overworld.getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING))
			return;
		// Counts every rogue in the overworld toward the global cap of 24.
		int global = 0;
		for (Entity entity : overworld.getAllEntities())
			if (entity instanceof RogueNinjaEntity)
				global++;
		if (global >= 24) return;
		for (ServerPlayer player : server.getPlayerList().getPlayers()) {
			if (player.level().dimension() != Level.OVERWORLD || player.isSpectator()
					|| player.isCreative() || !player.isAlive()
					|| player.getRandom().nextFloat() > 0.16F)
				continue;
			int group = Math.min(5, ShinobiWorldData.get(server).members(player.getUUID()).size() + 1);
			List<RogueNinjaEntity> near = overworld.getEntitiesOfClass(RogueNinjaEntity.class, player.getBoundingBox().inflate(96));
			// The local limit grows with the player's squad size.
			if (near.size() >= group) continue;
			double angle = player.getRandom().nextDouble() * Math.PI * 2;
			// The distance is 40 to 64 blocks, in a random direction.
			int distance = 40 + player.getRandom().nextInt(25);
			BlockPos spawn = ShinobiMissions.safeSurface(overworld, player.blockPosition().offset(
				(int) (Math.cos(angle) * distance), 0, (int) (Math.sin(angle) * distance)));
			// No safe surface at that spot skips this player.
			if (spawn == null) continue;
			RogueNinjaEntity rogue =
				RogueRegistry.ROGUE.get().create(overworld);
			if (rogue == null) {
				continue;
			}
			int ceiling = MissionRules.maximumGrade(ShinobiMissions.rank(player));
			// The tier is uniform from 0 to the ceiling, inclusive.
			int tier = player.getRandom().nextInt(ceiling + 1);
			rogue.initialize(tier, "");
			rogue.balance(RogueBalance.team(RogueBalance.nearbyTeam(player), tier));
			rogue.moveTo(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D, 0.0F, 0.0F);
			overworld.addFreshEntity(rogue);
			// Counting the new rogue keeps the global cap in force during the loop.
			if (++global >= 24) break;
		}
	}

	private RogueEncounters() {
	}
}
