/*
 * Turns key presses into jutsu input on the client, once per client tick, through two mutually
 * exclusive modes. In jutsu mode, sign keys 1–6 build a local digit string that is sent to the
 * server one sign at a time and then cast or cleared. In loadout mode, slot keys send cast-slot
 * packets and another key sends next-loadout packets. All state sits in static fields shared by
 * the tick handler, the mode setters and the public getters used for display. Keys of an inactive
 * mode are drained each tick so stale presses never fire later, and the selected hotbar slot is
 * pinned while either mode is on.
 */
package net.mcreator.naruto.client;

import net.mcreator.naruto.network.JutsuInputPacket;
import net.mcreator.naruto.network.JutsuLoadoutActionPacket;
import net.mcreator.naruto.network.JutsuNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class JutsuClientHandler {
	/**
	 * Age in ticks of the last sign at which an unfinished sequence counts as stale; see
	 * hasTimedOut.
	 */
	public static final int RESET_TICKS = 80;
	/**
	 * Longest sequence kept; a sign pressed when this many are stored starts a new sequence
	 * instead.
	 */
	public static final int MAX_SIGNS = 12;

	private static boolean jutsuModeActive = false;
	private static boolean loadoutModeActive = false;
	/**
	 * Entered signs as digit characters, e.g. "314"; emptied on cast, clear, timeout, mode change
	 * and reset.
	 */
	private static final StringBuilder CURRENT_SEQUENCE = new StringBuilder();
	/**
	 * Player tick of the last added sign, or -1 while the sequence is empty.
	 */
	private static int lastSignPlayerTick = -1;
	/**
	 * Hotbar slot captured when a mode is switched on and restored every tick by
	 * lockVanillaHotbar.
	 */
	private static int lockedHotbarSlot = 0;
	/**
	 * Slot index 0–8 and tick of the last loadout quick-cast, read by isLoadoutSlotFlashing; -1
	 * means none.
	 */
	private static int lastQuickCastSlot = -1;
	private static int lastQuickCastTick = -1;

	private JutsuClientHandler() {
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// Only the END phase is handled, so input is processed once per tick.
		if (event.phase != TickEvent.Phase.END)
			return;
		Minecraft mc = Minecraft.m_91087_();
		LocalPlayer player = mc.f_91074_;
		// With no local player, all mode and sequence state is dropped and queued presses are
		// thrown away, so nothing carries over to the next time a player exists.
		if (player == null) {
			resetClientState();
			drainAllMappings();
			return;
		}
		// Key presses made while a screen is open are discarded
		if (mc.f_91080_ != null) {
			drainAllMappings();
			return;
		}
		// Toggles are read before the mode branches, so a mode switched on this tick already
		// handles its keys in the same tick; each queued press flips the mode again.
		while (JutsuKeyMappings.TOGGLE_JUTSU_MODE.m_90859_())
			setJutsuMode(player, !jutsuModeActive, true);
		while (JutsuKeyMappings.TOGGLE_LOADOUT_MODE.m_90859_())
			setLoadoutMode(player, !loadoutModeActive, true);
		// Sign keys and loadout slot keys share default keys, so the group not in use is drained
		// to keep its queued presses from firing after a switch.
		if (jutsuModeActive) {
			lockVanillaHotbar(player);
			drainLoadoutMappings();
			// The timeout check runs before new signs are read, so a stale sequence is cleared,
			// with a message, before fresh input is added.
			checkClientTimeout(player);
			consumeSign(player, JutsuKeyMappings.SIGN_1, 1);
			consumeSign(player, JutsuKeyMappings.SIGN_2, 2);
			consumeSign(player, JutsuKeyMappings.SIGN_3, 3);
			consumeSign(player, JutsuKeyMappings.SIGN_4, 4);
			consumeSign(player, JutsuKeyMappings.SIGN_5, 5);
			consumeSign(player, JutsuKeyMappings.SIGN_6, 6);
			while (JutsuKeyMappings.CAST_JUTSU.m_90859_())
				castCurrentSequence(player);
			while (JutsuKeyMappings.CLEAR_SIGNS.m_90859_())
				clearSequence(player, true, true);
		} else if (loadoutModeActive) {
			lockVanillaHotbar(player);
			drainHandSignMappings();
			while (JutsuKeyMappings.NEXT_LOADOUT.m_90859_())
				JutsuNetwork.sendToServer(JutsuLoadoutActionPacket.nextLoadout());
			// Keys numbered 1–9 map to zero-based slot indexes 0–8 sent to the server.
			consumeLoadoutSlot(player, JutsuKeyMappings.LOADOUT_SLOT_1, 0);
			consumeLoadoutSlot(player, JutsuKeyMappings.LOADOUT_SLOT_2, 1);
			consumeLoadoutSlot(player, JutsuKeyMappings.LOADOUT_SLOT_3, 2);
			consumeLoadoutSlot(player, JutsuKeyMappings.LOADOUT_SLOT_4, 3);
			consumeLoadoutSlot(player, JutsuKeyMappings.LOADOUT_SLOT_5, 4);
			consumeLoadoutSlot(player, JutsuKeyMappings.LOADOUT_SLOT_6, 5);
			consumeLoadoutSlot(player, JutsuKeyMappings.LOADOUT_SLOT_7, 6);
			consumeLoadoutSlot(player, JutsuKeyMappings.LOADOUT_SLOT_8, 7);
			consumeLoadoutSlot(player, JutsuKeyMappings.LOADOUT_SLOT_9, 8);
		} else {
			drainInactiveMappings();
		}
	}

	/**
	 * Each queued press sends its own cast packet and records the slot and tick, so the slot can
	 * flash briefly.
	 */
	private static void consumeLoadoutSlot(LocalPlayer player, net.minecraft.client.KeyMapping mapping, int slot) {
		while (mapping.m_90859_()) {
			lastQuickCastSlot = slot;
			lastQuickCastTick = player.f_19797_;
			JutsuNetwork.sendToServer(JutsuLoadoutActionPacket.castSlot(slot));
		}
	}

	private static void consumeSign(LocalPlayer player, net.minecraft.client.KeyMapping mapping, int sign) {
		while (mapping.m_90859_())
			addSign(player, sign);
	}

	/**
	 * Appends one sign, starting over first if the old sequence timed out or is full, then sends
	 * only this sign to the server and shows the whole sequence. Example: with 12 signs stored,
	 * pressing 4 clears them and leaves "4".
	 */
	private static void addSign(LocalPlayer player, int sign) {
		// Only the range 1–6 used by the sign keys is accepted; other values are ignored.
		if (sign < 1 || sign > 6)
			return;
		// Starting over sends a clear packet but shows no message, since the new sequence is shown
		// right after.
		if (hasTimedOut(player))
			clearSequence(player, true, false);
		if (CURRENT_SEQUENCE.length() >= MAX_SIGNS)
			clearSequence(player, true, false);
		CURRENT_SEQUENCE.append(sign);
		lastSignPlayerTick = player.f_19797_;
		JutsuNetwork.sendToServer(JutsuInputPacket.sign(sign));
		showSequence(player);
	}

	/**
	 * A timed-out sequence is cleared instead of cast. The cast packet carries no signs itself;
	 * the signs went out one by one in addSign.
	 */
	private static void castCurrentSequence(LocalPlayer player) {
		if (hasTimedOut(player)) {
			clearSequence(player, true, true);
			return;
		}
		// An empty sequence sends nothing and only shows a hint.
		if (CURRENT_SEQUENCE.length() == 0) {
			player.m_5661_(Component.m_237113_("No hand signs entered.").m_130940_(ChatFormatting.GRAY), true);
			return;
		}
		String sequence = CURRENT_SEQUENCE.toString();
		JutsuNetwork.sendToServer(JutsuInputPacket.cast());
		player.m_5661_(
				Component.m_237113_("Casting: ").m_130940_(ChatFormatting.GRAY)
						.m_7220_(Component.m_237113_(formatSequence(sequence)).m_130940_(ChatFormatting.AQUA)),
				true);
		// Clears only the local copy; no clear packet follows the cast.
		clearLocalSequence();
	}

	/**
	 * Called every tick in jutsu mode, so a stale sequence is dropped even when no further key is
	 * pressed.
	 */
	private static void checkClientTimeout(LocalPlayer player) {
		if (CURRENT_SEQUENCE.length() == 0)
			return;
		if (!hasTimedOut(player))
			return;
		clearSequence(player, true, false);
		player.m_5661_(Component.m_237113_("Hand signs cleared.").m_130940_(ChatFormatting.DARK_GRAY), true);
	}

	/**
	 * True only for a non-empty sequence whose last sign is at least RESET_TICKS old. Example:
	 * with the last sign at tick 100, the gap at tick 179 is 79 and the sequence holds; at tick
	 * 180 the gap is 80 and it has timed out.
	 */
	private static boolean hasTimedOut(LocalPlayer player) {
		return CURRENT_SEQUENCE.length() != 0 && lastSignPlayerTick >= 0 && player.f_19797_ - lastSignPlayerTick >= RESET_TICKS;
	}

	/**
	 * tellServer sends a clear packet after the local reset; showMessage shows the cleared notice.
	 */
	private static void clearSequence(LocalPlayer player, boolean tellServer, boolean showMessage) {
		clearLocalSequence();
		if (tellServer)
			JutsuNetwork.sendToServer(JutsuInputPacket.clear());
		if (showMessage)
			player.m_5661_(Component.m_237113_("Hand signs cleared.").m_130940_(ChatFormatting.DARK_GRAY), true);
	}

	private static void clearLocalSequence() {
		CURRENT_SEQUENCE.setLength(0);
		lastSignPlayerTick = -1;
	}

	/**
	 * Switching jutsu mode on first switches loadout mode off silently, keeping the two exclusive;
	 * that inner call does not come back here because it passes false. The sequence is cleared
	 * locally and on the server whether the mode goes on or off.
	 */
	private static void setJutsuMode(LocalPlayer player, boolean enabled, boolean announce) {
		if (enabled && loadoutModeActive)
			setLoadoutMode(player, false, false);
		jutsuModeActive = enabled;
		clearLocalSequence();
		JutsuNetwork.sendToServer(JutsuInputPacket.clear());
		// The slot selected at switch-on becomes the one held by lockVanillaHotbar.
		if (enabled)
			lockedHotbarSlot = player.m_150109_().f_35977_;
		if (!announce)
			return;
		if (enabled) {
			player.m_5661_(Component.m_237113_("Jutsu Mode: ").m_130940_(ChatFormatting.GRAY)
					.m_7220_(Component.m_237113_("ON").m_130940_(ChatFormatting.GREEN)), true);
		} else {
			player.m_5661_(Component.m_237113_("Jutsu Mode: ").m_130940_(ChatFormatting.GRAY)
					.m_7220_(Component.m_237113_("OFF").m_130940_(ChatFormatting.RED)), true);
		}
	}

	/**
	 * Unlike setJutsuMode this keeps the sign sequence, though switching on from jutsu mode clears
	 * it through setJutsuMode(false).
	 */
	private static void setLoadoutMode(LocalPlayer player, boolean enabled, boolean announce) {
		if (enabled && jutsuModeActive)
			setJutsuMode(player, false, false);
		loadoutModeActive = enabled;
		if (enabled)
			lockedHotbarSlot = player.m_150109_().f_35977_;
		if (!announce)
			return;
		if (enabled) {
			player.m_5661_(Component.m_237113_("Jutsu Loadout Mode: ").m_130940_(ChatFormatting.GRAY)
					.m_7220_(Component.m_237113_("ON").m_130940_(ChatFormatting.AQUA)), true);
		} else {
			player.m_5661_(Component.m_237113_("Jutsu Loadout Mode: ").m_130940_(ChatFormatting.GRAY)
					.m_7220_(Component.m_237113_("OFF").m_130940_(ChatFormatting.RED)), true);
		}
	}

	// Keeps the number keys from switching the selected hotbar slot while signing or in loadout mode
	private static void lockVanillaHotbar(LocalPlayer player) {
		if (player.m_150109_().f_35977_ != lockedHotbarSlot)
			player.m_150109_().f_35977_ = lockedHotbarSlot;
	}

	private static void showSequence(LocalPlayer player) {
		player.m_5661_(Component.m_237113_("Hand Signs: ").m_130940_(ChatFormatting.GRAY)
				.m_7220_(Component.m_237113_(formatSequence(CURRENT_SEQUENCE.toString())).m_130940_(ChatFormatting.AQUA)), true);
	}

	/**
	 * Puts a space between characters, so "314" becomes "3 1 4"; an empty input gives an empty
	 * string.
	 */
	private static String formatSequence(String sequence) {
		StringBuilder output = new StringBuilder();
		for (int i = 0; i < sequence.length(); i++) {
			if (i > 0)
				output.append(" ");
			output.append(sequence.charAt(i));
		}
		return output.toString();
	}

	private static void drainInactiveMappings() {
		drainHandSignMappings();
		drainLoadoutMappings();
	}

	private static void drainHandSignMappings() {
		drain(JutsuKeyMappings.SIGN_1);
		drain(JutsuKeyMappings.SIGN_2);
		drain(JutsuKeyMappings.SIGN_3);
		drain(JutsuKeyMappings.SIGN_4);
		drain(JutsuKeyMappings.SIGN_5);
		drain(JutsuKeyMappings.SIGN_6);
		drain(JutsuKeyMappings.CAST_JUTSU);
		drain(JutsuKeyMappings.CLEAR_SIGNS);
	}

	private static void drainLoadoutMappings() {
		drain(JutsuKeyMappings.NEXT_LOADOUT);
		drain(JutsuKeyMappings.LOADOUT_SLOT_1);
		drain(JutsuKeyMappings.LOADOUT_SLOT_2);
		drain(JutsuKeyMappings.LOADOUT_SLOT_3);
		drain(JutsuKeyMappings.LOADOUT_SLOT_4);
		drain(JutsuKeyMappings.LOADOUT_SLOT_5);
		drain(JutsuKeyMappings.LOADOUT_SLOT_6);
		drain(JutsuKeyMappings.LOADOUT_SLOT_7);
		drain(JutsuKeyMappings.LOADOUT_SLOT_8);
		drain(JutsuKeyMappings.LOADOUT_SLOT_9);
	}

	/**
	 * Used when there is no player or a screen is open; it also drains the two toggle keys, which
	 * the other groups leave alone.
	 */
	private static void drainAllMappings() {
		drain(JutsuKeyMappings.TOGGLE_JUTSU_MODE);
		drain(JutsuKeyMappings.TOGGLE_LOADOUT_MODE);
		drainHandSignMappings();
		drainLoadoutMappings();
	}

	// Discards all queued clicks of the mapping
	private static void drain(net.minecraft.client.KeyMapping mapping) {
		while (mapping.m_90859_());
	}

	/**
	 * lockedHotbarSlot goes back to 0; it is replaced whenever a mode is switched on.
	 */
	private static void resetClientState() {
		jutsuModeActive = false;
		loadoutModeActive = false;
		clearLocalSequence();
		lockedHotbarSlot = 0;
		lastQuickCastSlot = -1;
		lastQuickCastTick = -1;
	}

	public static boolean isJutsuModeActive() {
		return jutsuModeActive;
	}

	public static boolean isLoadoutModeActive() {
		return loadoutModeActive;
	}

	/**
	 * Returns a new string, so callers cannot change the live sequence.
	 */
	public static String getCurrentSequence() {
		return CURRENT_SEQUENCE.toString();
	}

	/**
	 * True for the last quick-cast slot during the 7 ticks from the cast tick through 6 ticks
	 * after it. Example: a cast at tick 50 flashes at ticks 50–56 and stops at 57; a negative gap
	 * gives false.
	 */
	public static boolean isLoadoutSlotFlashing(LocalPlayer player, int slot) {
		if (player == null)
			return false;
		if (slot != lastQuickCastSlot)
			return false;
		if (lastQuickCastTick < 0)
			return false;
		int ticks = player.f_19797_ - lastQuickCastTick;
		return ticks >= 0 && ticks <= 6;
	}
}
