/*
 * Turns English panel labels into translatable Components. "Join " and "Rival: " labels become
 * keyed templates carrying the rest of the text, and listed labels map to a key derived from the
 * label itself. Any other label stays literal.
 */
package net.mcreator.naruto.client;

import java.util.Locale;
import java.util.Set;

import net.minecraft.network.chat.Component;

public final class UiText {
	private static final Set<String> LABELS = Set.of("Board", "Active", "Records", "Learn", "Squad", "Players",
			"Missions", "Close", "Accept mission", "Confirm replacement", "Claim rewards", "Abandon",
			"Confirm failure", "Apply for promotion", "Practice technique", "Learn technique", "Invite to squad",
			"End rivalry", "Propose rivalry", "Create squad", "Confirm leave", "Disband squad", "Leave squad",
			"Search", "Search...", "Shinobi Card", "Mission Board", "< Back", "Edit Loadout", "Ninjutsu", "Dojutsu",
			"Summons", "Loadouts");

	private UiText() {}

	public static Component component(String label) {
		if (label.startsWith("Join "))
			return Component.m_237110_("gui.naruto.controls.join", label.substring(5));
		if (label.startsWith("Rival: "))
			return Component.m_237110_("gui.naruto.controls.rival", label.substring(7));
		// This is checked before LABELS because slugifying "Search..." would give "search", the
		// same key as "Search".
		if (label.equals("Search...")) return Component.m_237115_("gui.naruto.controls.search_hint");
		if (!LABELS.contains(label)) return Component.m_237113_(label);
		// Example: "< Back" lowercases to "< back", the first replace gives "_back" and the trim
		// gives "back", so the key is gui.naruto.controls.back.
		return Component.m_237115_("gui.naruto.controls."
				+ label.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_").replaceAll("^_|_$", ""));
	}

	public static String text(String label) {
		return component(label).getString();
	}
}
