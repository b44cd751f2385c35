/*
 * Collects hand signs for each player, keyed by UUID, and turns the finished sequence into a cast
 * attempt. addSign appends the digits 1 to 6, cast hands the string to JutsuCastingProcedure and
 * reports sequences it does not recognize, and logout drops the player's state. A sequence expires
 * after 80 ticks with no new input and restarts once it reaches 12 signs.
 */
package net.mcreator.naruto.jutsu;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.naruto.procedures.JutsuCastingProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class JutsuSequenceManager {
	private static final long RESET_TICKS = 80;
	private static final int MAX_SIGNS = 12;

	private static final Map<UUID, SequenceState> STATES = new HashMap<>();

	private JutsuSequenceManager() {
	}

	public static void addSign(ServerPlayer player, int sign) {
		if (player == null || sign < 1 || sign > 6)
			return;
		long currentTick = player.m_9236_().m_46467_();
		SequenceState state = STATES.computeIfAbsent(player.m_20148_(), id -> new SequenceState());
		if (state.hasTimedOut(currentTick))
			state.clear();
		// At 12 signs, the 13th sign starts a fresh sequence holding only itself.
		if (state.sequence.length() >= MAX_SIGNS)
			state.clear();
		state.sequence.append(sign);
		state.lastInputTick = currentTick;
	}

	public static void cast(ServerPlayer player) {
		if (player == null)
			return;
		SequenceState state = STATES.get(player.m_20148_());
		if (state == null || state.sequence.length() == 0)
			return;
		long currentTick = player.m_9236_().m_46467_();
		if (state.hasTimedOut(currentTick)) {
			state.clear();
			player.m_5661_(Component.m_237113_("Your hand signs expired.").m_130940_(ChatFormatting.DARK_GRAY), true);
			return;
		}
		// The state is cleared before execution, so a failed or throwing cast never leaves old
		// signs behind for the next attempt.
		String sequence = state.sequence.toString();
		state.clear();
		boolean recognized = JutsuCastingProcedure.execute(player, sequence);
		if (!recognized)
			player.m_5661_(Component.m_237113_("Unknown hand-sign sequence: ")
					.m_130940_(ChatFormatting.GRAY)
					.m_7220_(Component.m_237113_(formatSequence(sequence))
							.m_130940_(ChatFormatting.RED)), true);
	}

	public static void clear(ServerPlayer player) {
		if (player == null)
			return;
		SequenceState state = STATES.get(player.m_20148_());
		if (state != null)
			state.clear();
	}

	@SubscribeEvent
	public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		STATES.remove(event.getEntity().m_20148_());
	}

	private static String formatSequence(String sequence) {
		StringBuilder formatted = new StringBuilder();
		for (int index = 0; index < sequence.length(); index++) {
			if (index > 0)
				formatted.append(" ");
			formatted.append(sequence.charAt(index));
		}
		return formatted.toString();
	}

	private static final class SequenceState {
		private final StringBuilder sequence = new StringBuilder();
		private long lastInputTick = -1L;

		/**
		 * An empty sequence never times out. With the last input at tick 100, the sequence expires
		 * from tick 180 onward.
		 */
		private boolean hasTimedOut(long currentTick) {
			return sequence.length() > 0 && lastInputTick >= 0 && currentTick - lastInputTick >= RESET_TICKS;
		}

		private void clear() {
			sequence.setLength(0);
			lastInputTick = -1L;
		}
	}
}
