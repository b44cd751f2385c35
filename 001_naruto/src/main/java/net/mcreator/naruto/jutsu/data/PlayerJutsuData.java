/*
 * Holds one player's jutsu state: the ids of learned jutsu and summons, per-jutsu mastery, cast
 * counts, mastery targets and cooldown end ticks, plus three loadouts of nine slots and the index
 * of the selected loadout. Every id goes through normalizeId before it is stored or looked up, so
 * lookups ignore case and surrounding spaces. serializeNBT writes all of this state into one
 * CompoundTag, and deserializeNBT clears everything and rebuilds it from such a tag through the
 * clamping setters; copyFrom chains the two. The integer maps keep only positive values, and their
 * getters treat a missing key as zero.
 */
package net.mcreator.naruto.jutsu.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

public final class PlayerJutsuData {
	public static final int LOADOUT_COUNT = 3;
	public static final int SLOTS_PER_LOADOUT = 9;

	/**
	 * Insertion-ordered collections keep the order in which entries were added, so the serialized
	 * lists and compounds come out in a stable order.
	 */
	private final Set<String> knownJutsu = new LinkedHashSet<>();
	private final Set<String> knownSummons = new LinkedHashSet<>();
	private final Map<String, Double> mastery = new LinkedHashMap<>();
	private final Map<String, Integer> successfulCasts = new LinkedHashMap<>();
	private final Map<String, Integer> masteryTargets = new LinkedHashMap<>();
	private final Map<String, Long> cooldownEnds = new LinkedHashMap<>();
	/**
	 * Empty slots hold the empty string rather than null. clearLoadouts sets them in the
	 * constructor and again before each load.
	 */
	private final String[][] loadouts = new String[LOADOUT_COUNT][SLOTS_PER_LOADOUT];
	private int selectedLoadout = 0;

	public PlayerJutsuData() {
		clearLoadouts();
	}

	public boolean knows(String jutsuId) {
		return knownJutsu.contains(normalizeId(jutsuId));
	}

	/**
	 * Returns false for a blank or null id, and also for an id that is already known, because
	 * Set.add then reports no change.
	 */
	public boolean learn(String jutsuId) {
		String id = normalizeId(jutsuId);
		if (id.isEmpty())
			return false;
		return knownJutsu.add(id);
	}

	/**
	 * Removes every per-jutsu record and blanks each loadout slot that holds the id, even when the
	 * id was not known. The return value reports only whether the id was in the known set. Summons
	 * are left untouched.
	 */
	public boolean forget(String jutsuId) {
		String id = normalizeId(jutsuId);
		boolean removed = knownJutsu.remove(id);
		mastery.remove(id);
		successfulCasts.remove(id);
		masteryTargets.remove(id);
		cooldownEnds.remove(id);
		for (int loadout = 0; loadout < LOADOUT_COUNT; loadout++) {
			for (int slot = 0; slot < SLOTS_PER_LOADOUT; slot++) {
				if (id.equals(loadouts[loadout][slot]))
					loadouts[loadout][slot] = "";
			}
		}
		return removed;
	}

	public Set<String> getKnownJutsu() {
		return Collections.unmodifiableSet(knownJutsu);
	}

	public boolean knowsSummon(String summonId) {
		return knownSummons.contains(normalizeId(summonId));
	}

	public boolean learnSummon(String summonId) {
		String id = normalizeId(summonId);
		if (id.isEmpty())
			return false;
		return knownSummons.add(id);
	}

	public boolean forgetSummon(String summonId) {
		return knownSummons.remove(normalizeId(summonId));
	}

	public Set<String> getKnownSummons() {
		return Collections.unmodifiableSet(knownSummons);
	}

	public double getMastery(String jutsuId) {
		return mastery.getOrDefault(normalizeId(jutsuId), 0.0D);
	}

	public void setMastery(String jutsuId, double value) {
		String id = normalizeId(jutsuId);
		// Clamps the value to 0..100, so 150 stores 100 and -5 stores 0; a blank id is ignored.
		if (!id.isEmpty())
			mastery.put(id, Math.max(0.0D, Math.min(100.0D, value)));
	}

	public int getSuccessfulCasts(String jutsuId) {
		return successfulCasts.getOrDefault(normalizeId(jutsuId), 0);
	}

	public void setSuccessfulCasts(String jutsuId, int value) {
		String id = normalizeId(jutsuId);
		if (id.isEmpty())
			return;
		// Zero or a negative count removes the entry, and getSuccessfulCasts then reads it back as
		// 0, so the map and its saved tag hold no non-positive counts.
		if (value <= 0) {
			successfulCasts.remove(id);
		} else {
			successfulCasts.put(id, value);
		}
	}

	public int getMasteryTarget(String jutsuId) {
		return masteryTargets.getOrDefault(normalizeId(jutsuId), 0);
	}

	public void setMasteryTarget(String jutsuId, int value) {
		String id = normalizeId(jutsuId);
		if (id.isEmpty())
			return;
		if (value <= 0) {
			masteryTargets.remove(id);
		} else {
			masteryTargets.put(id, value);
		}
	}

	public long getCooldownEnd(String jutsuId) {
		return cooldownEnds.getOrDefault(normalizeId(jutsuId), 0L);
	}

	public void setCooldownEnd(String jutsuId, long endTick) {
		String id = normalizeId(jutsuId);
		if (id.isEmpty())
			return;
		// Follows the same removal rule as the counters: an end tick of 0 or less clears the
		// cooldown, and the getter then returns 0.
		if (endTick <= 0L) {
			cooldownEnds.remove(id);
		} else {
			cooldownEnds.put(id, endTick);
		}
	}

	public int getSelectedLoadout() {
		return selectedLoadout;
	}

	public void setSelectedLoadout(int selectedLoadout) {
		// Clamps instead of rejecting: -1 selects loadout 0 and 5 selects loadout 2.
		if (selectedLoadout < 0) {
			this.selectedLoadout = 0;
		} else if (selectedLoadout >= LOADOUT_COUNT) {
			this.selectedLoadout = LOADOUT_COUNT - 1;
		} else {
			this.selectedLoadout = selectedLoadout;
		}
	}

	/**
	 * Out-of-range indices return the empty string, which is also how an empty slot reads.
	 */
	public String getLoadoutSlot(int loadout, int slot) {
		if (!isValidLoadoutSlot(loadout, slot))
			return "";
		return loadouts[loadout][slot];
	}

	public void setLoadoutSlot(int loadout, int slot, String jutsuId) {
		if (!isValidLoadoutSlot(loadout, slot))
			return;
		// The id is normalized but not checked against knownJutsu, so any id can be placed in a
		// slot.
		loadouts[loadout][slot] = normalizeId(jutsuId);
	}

	public void copyFrom(PlayerJutsuData other) {
		// Round-trips through a new tag, so this object ends up with its own collections and
		// array, and everything it held before is replaced.
		deserializeNBT(other.serializeNBT());
	}

	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		ListTag knownList = new ListTag();
		for (String id : knownJutsu)
			knownList.add(StringTag.m_129297_(id));
		tag.m_128365_("KnownJutsu", knownList);
		ListTag knownSummonList = new ListTag();
		for (String id : knownSummons)
			knownSummonList.add(StringTag.m_129297_(id));
		tag.m_128365_("KnownSummons", knownSummonList);
		CompoundTag masteryTag = new CompoundTag();
		for (Map.Entry<String, Double> entry : mastery.entrySet())
			masteryTag.m_128347_(entry.getKey(), entry.getValue().doubleValue());
		tag.m_128365_("Mastery", masteryTag);
		CompoundTag successfulCastsTag = new CompoundTag();
		for (Map.Entry<String, Integer> entry : successfulCasts.entrySet())
			successfulCastsTag.m_128405_(entry.getKey(), entry.getValue().intValue());
		tag.m_128365_("SuccessfulCasts", successfulCastsTag);
		CompoundTag masteryTargetsTag = new CompoundTag();
		for (Map.Entry<String, Integer> entry : masteryTargets.entrySet())
			masteryTargetsTag.m_128405_(entry.getKey(), entry.getValue().intValue());
		tag.m_128365_("MasteryTargets", masteryTargetsTag);
		CompoundTag cooldownTag = new CompoundTag();
		for (Map.Entry<String, Long> entry : cooldownEnds.entrySet())
			cooldownTag.m_128356_(entry.getKey(), entry.getValue().longValue());
		tag.m_128365_("CooldownEnds", cooldownTag);
		ListTag loadoutList = new ListTag();
		for (int loadout = 0; loadout < LOADOUT_COUNT; loadout++) {
			CompoundTag loadoutTag = new CompoundTag();
			for (int slot = 0; slot < SLOTS_PER_LOADOUT; slot++)
				loadoutTag.m_128359_("Slot" + slot, loadouts[loadout][slot]);
			loadoutList.add(loadoutTag);
		}
		tag.m_128365_("Loadouts", loadoutList);
		tag.m_128405_("SelectedLoadout", selectedLoadout);
		return tag;
	}

	public void deserializeNBT(CompoundTag tag) {
		// Clearing first means that keys missing from the tag leave their fields empty rather than
		// keeping old values.
		knownJutsu.clear();
		knownSummons.clear();
		mastery.clear();
		successfulCasts.clear();
		masteryTargets.clear();
		cooldownEnds.clear();
		clearLoadouts();
		ListTag knownList = tag.m_128437_("KnownJutsu", 8);
		for (int i = 0; i < knownList.size(); i++) {
			String id = normalizeId(knownList.m_128778_(i));
			// Skips entries that normalize to empty, and ids that differ only by case or spaces
			// merge into one.
			if (!id.isEmpty())
				knownJutsu.add(id);
		}
		ListTag knownSummonList = tag.m_128437_("KnownSummons", 8);
		for (int i = 0; i < knownSummonList.size(); i++) {
			String id = normalizeId(knownSummonList.m_128778_(i));
			if (!id.isEmpty())
				knownSummons.add(id);
		}
		CompoundTag masteryTag = tag.m_128469_("Mastery");
		// Uses the setters, so loaded values get the same clamping and positive-only filtering as
		// live updates.
		for (String key : masteryTag.m_128431_())
			setMastery(key, masteryTag.m_128459_(key));
		CompoundTag successfulCastsTag = tag.m_128469_("SuccessfulCasts");
		for (String key : successfulCastsTag.m_128431_())
			setSuccessfulCasts(key, successfulCastsTag.m_128451_(key));
		CompoundTag masteryTargetsTag = tag.m_128469_("MasteryTargets");
		for (String key : masteryTargetsTag.m_128431_())
			setMasteryTarget(key, masteryTargetsTag.m_128451_(key));
		CompoundTag cooldownTag = tag.m_128469_("CooldownEnds");
		for (String key : cooldownTag.m_128431_())
			cooldownEnds.put(normalizeId(key), cooldownTag.m_128454_(key));
		ListTag loadoutList = tag.m_128437_("Loadouts", 10);
		// Reads at most three loadouts; extra entries are ignored, and loadouts missing from the
		// list stay empty after clearLoadouts.
		for (int loadout = 0; loadout < Math.min(loadoutList.size(), LOADOUT_COUNT); loadout++) {
			CompoundTag loadoutTag = loadoutList.m_128728_(loadout);
			for (int slot = 0; slot < SLOTS_PER_LOADOUT; slot++)
				loadouts[loadout][slot] = normalizeId(loadoutTag.m_128461_("Slot" + slot));
		}
		// Uses setSelectedLoadout, so an out-of-range saved index is clamped into 0..2.
		setSelectedLoadout(tag.m_128451_("SelectedLoadout"));
	}

	private void clearLoadouts() {
		for (int loadout = 0; loadout < LOADOUT_COUNT; loadout++) {
			for (int slot = 0; slot < SLOTS_PER_LOADOUT; slot++)
				loadouts[loadout][slot] = "";
		}
	}

	/**
	 * True only for loadout 0..2 and slot 0..8.
	 */
	public static boolean isValidLoadoutSlot(int loadout, int slot) {
		return loadout >= 0 && loadout < LOADOUT_COUNT && slot >= 0 && slot < SLOTS_PER_LOADOUT;
	}

	public static String normalizeId(String jutsuId) {
		if (jutsuId == null)
			return "";
		// Trims and then lower-cases the id, so " Fireball " becomes "fireball"; null becomes the
		// empty string, which the callers treat as no id.
		return jutsuId.trim().toLowerCase();
	}
}
