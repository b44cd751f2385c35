/*
 * Regenerates chakra for each server player once per tick. Regeneration is skipped while the
 * Byakugou seal, chakra mode or a medical link is active, when chakra is already at max, or while
 * the player is sealed. It is also skipped when m_6084_ is false or m_5833_ is true. It counts
 * other players within one block on each axis whose chargingchakra flag is set. That count, the
 * player's own stats and m_20071_ feed ChakraRegenerationRules.perSecond. The result is split into
 * a per-tick amount and applied through ChakraRules.restore.
 */
package net.mcreator.naruto.procedures;

import java.util.List;

import net.mcreator.naruto.byakugou.ByakugouSeal;
import net.mcreator.naruto.chakra.ChakraEffects;
import net.mcreator.naruto.chakra.ChakraMode;
import net.mcreator.naruto.chakra.ChakraRegenerationRules;
import net.mcreator.naruto.chakra.ChakraRules;
import net.mcreator.naruto.medical.MedicalTechniques;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ChakraChargingProcProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase runs, so execute runs once per tick rather than twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (!(entity instanceof ServerPlayer player))
			return;

		player.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(playerVars -> {
			if (ByakugouSeal.active(player) || ChakraMode.active(player) || MedicalTechniques.linked(player) || playerVars.chakracurrent >= playerVars.chakramax || ChakraEffects.isSealed(player) || !player.m_6084_() || player.m_5833_()) {
				return;
			}

			// Nearby players who are charging chakra speed up regeneration
			int helpers = 0;
			// The box reaches 1.0 each way from the coordinates passed in, which onPlayerTick
			// takes from the player's own position.
			AABB assistArea = new AABB(x - 1.0, y - 1.0, z - 1.0, x + 1.0, y + 1.0, z + 1.0);
			List<Player> nearbyPlayers = player.m_9236_().m_6443_(Player.class, assistArea, other -> other != player);
			for (Player nearbyPlayer : nearbyPlayers) {
				// A player without the capability counts as not charging.
				if (nearbyPlayer.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(cap -> cap.chargingchakra).orElse(false)) {
					helpers++;
				}
			}

			double perSecondRegen = ChakraRegenerationRules.perSecond(playerVars.chakramax, playerVars.chakracontrollevel, playerVars.chargingchakra, player.m_20071_(), helpers);
			// Divides by 20 to get a per-tick amount, so a per-second value of 40 adds 2 each
			// tick.
			double regenPerTick = perSecondRegen / 20.0;

			// chakramax is passed to restore along with the current value and the per-tick gain.
			playerVars.chakracurrent = ChakraRules.restore(playerVars.chakracurrent, playerVars.chakramax, regenPerTick);
			playerVars.markSyncDirty();
		});
	}

}
