/*
 * Wraps the per-entity jutsu capability in static read and write helpers for known jutsu, summons,
 * mastery, loadout slots and cooldowns. Reads fall back to an empty set, zero or "" when the
 * entity lacks the capability. Writes first reject a null entity or one where m_9236_().m_5776_()
 * holds, then change the data, then call sync, which sends the whole serialized data to that
 * ServerPlayer in a PlayerJutsuDataSyncPacket. Knowledge checks merge three sources: the
 * GenjutsuEntries.GENERAL set, the capability, and a legacy cloneshadowsingle player variable that
 * stands for shadow_clone.
 */
package net.mcreator.naruto.jutsu.data;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

import net.mcreator.naruto.dojutsu.DojutsuAbilityDefinition;
import net.mcreator.naruto.dojutsu.DojutsuAbilityRegistry;
import net.mcreator.naruto.genjutsu.GenjutsuEntries;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuProgressionManager;
import net.mcreator.naruto.jutsu.JutsuProgressionSettings;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.network.JutsuNetwork;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.network.PlayerJutsuDataSyncPacket;
import net.mcreator.naruto.summon.SummonDefinition;
import net.mcreator.naruto.summon.SummonPowerCalculator;
import net.mcreator.naruto.summon.SummonRegistry;
import net.mcreator.naruto.summon.UndeadSummons;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.PacketDistributor;

public final class PlayerJutsuDataAccess {

	private PlayerJutsuDataAccess() {
	}

	/**
	 * Returns empty for null; otherwise it resolves the capability, which is also empty for an
	 * entity that never had it attached, such as a non-player.
	 */
	public static Optional<PlayerJutsuData> get(Entity entity) {
		if (entity == null)
			return Optional.empty();
		return entity.getCapability(PlayerJutsuDataProvider.CAPABILITY).resolve();
	}

	/**
	 * The id is normalized first so that GENERAL, the stored set and the legacy check all compare
	 * the same form. GENERAL entries count as known for every entity, even one without the
	 * capability.
	 */
	public static boolean knowsJutsu(Entity entity, String jutsuId) {
		String id = PlayerJutsuData.normalizeId(jutsuId);
		if (GenjutsuEntries.GENERAL.contains(id))
			return true;
		if (get(entity).map(data -> data.knows(id)).orElse(false))
			return true;

		return legacyKnowsJutsu(entity, id);
	}

	/**
	 * Insertion order is kept: GENERAL entries first, then stored ids, then shadow_clone when only
	 * the legacy flag grants it. Duplicates collapse in the set.
	 */
	public static Set<String> getKnownJutsuIds(Entity entity) {
		Set<String> result = new LinkedHashSet<>();
		result.addAll(GenjutsuEntries.GENERAL);
		PlayerJutsuData data = get(entity).orElse(null);
		if (data != null)
			result.addAll(data.getKnownJutsu());
		if (legacyKnowsJutsu(entity, "shadow_clone"))
			result.add("shadow_clone");
		return result;
	}

	/**
	 * Only registered jutsu can be learned, and the stored id comes from the definition rather
	 * than the raw argument. The return value reports only whether the known set changed, while a
	 * sync also follows when progression initialization changed something.
	 */
	public static boolean learnJutsu(Entity entity, String jutsuId) {
		if (entity == null || entity.m_9236_().m_5776_())
			return false;
		JutsuDefinition definition = JutsuRegistry.get(jutsuId);
		if (definition == null)
			return false;
		boolean changed = get(entity).map(data -> data.learn(definition.getId())).orElse(false);
		boolean initialized = false;
		// knowsJutsu also passes for GENERAL and legacy ids, so initialization can run even when
		// learn returned false.
		if (entity instanceof ServerPlayer player && knowsJutsu(player, definition.getId())) {
			initialized = JutsuProgressionManager.ensureInitialized(player, definition);
			if (changed || initialized)
				sync(player);
		}
		return changed;
	}

	/**
	 * Unlike learnJutsu, the raw id goes straight to the data with no registry check, and no
	 * progression state is touched.
	 */
	public static boolean forgetJutsu(Entity entity, String jutsuId) {
		if (entity == null || entity.m_9236_().m_5776_())
			return false;
		boolean changed = get(entity).map(data -> data.forget(jutsuId)).orElse(false);
		if (changed && entity instanceof ServerPlayer player)
			sync(player);
		return changed;
	}

	public static boolean knowsSummon(Entity entity, String summonId) {
		return get(entity).map(data -> data.knowsSummon(summonId)).orElse(false);
	}

	public static Set<String> getKnownSummonIds(Entity entity) {
		Set<String> result = new LinkedHashSet<>();
		get(entity).ifPresent(data -> result.addAll(data.getKnownSummons()));
		return result;
	}

	/**
	 * Summon ids are checked against SummonRegistry and stored in the registry's form; a sync
	 * follows only a real change.
	 */
	public static boolean learnSummon(Entity entity, String summonId) {
		if (entity == null || entity.m_9236_().m_5776_())
			return false;
		SummonDefinition summon = SummonRegistry.get(summonId);
		if (summon == null)
			return false;
		boolean changed = get(entity).map(data -> data.learnSummon(summon.getId())).orElse(false);
		if (changed && entity instanceof ServerPlayer player)
			sync(player);
		return changed;
	}

	public static boolean forgetSummon(Entity entity, String summonId) {
		if (entity == null || entity.m_9236_().m_5776_())
			return false;

		boolean changed = get(entity).map(data -> data.forgetSummon(summonId)).orElse(false);
		if (changed && entity instanceof ServerPlayer player)
			sync(player);
		return changed;
	}

	public static double getMastery(Entity entity, String jutsuId) {
		return get(entity).map(data -> data.getMastery(jutsuId)).orElse(0.0D);
	}

	/**
	 * A registered jutsu on a ServerPlayer goes through JutsuProgressionManager.setMastery with a
	 * final argument of true and returns there. Any other case writes the raw value straight into
	 * the data without a sync.
	 */
	public static void setMastery(Entity entity, String jutsuId, double value) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		JutsuDefinition jutsu = JutsuRegistry.get(jutsuId);
		if (entity instanceof ServerPlayer player && jutsu != null) {
			JutsuProgressionManager.setMastery(player, jutsu, value, true);
			return;
		}
		get(entity).ifPresent(data -> data.setMastery(jutsuId, value));
	}

	public static int getSuccessfulCasts(Entity entity, String jutsuId) {
		return get(entity).map(data -> data.getSuccessfulCasts(jutsuId)).orElse(0);
	}

	public static int getMasteryTarget(Entity entity, String jutsuId) {
		return get(entity).map(data -> data.getMasteryTarget(jutsuId)).orElse(0);
	}

	/**
	 * Example: a target of 20 with 12 casts gives 8, and 25 casts give 0 through the max. A target
	 * of 0 or less, which is also the default without the capability, gives 0.
	 */
	public static int getRemainingMasteryCasts(Entity entity, String jutsuId) {
		int target = getMasteryTarget(entity, jutsuId);
		int casts = getSuccessfulCasts(entity, jutsuId);
		if (target <= 0)
			return 0;
		return Math.max(0, target - casts);
	}

	/**
	 * The checks run in a fixed order. An empty id, which clears a slot, passes. Undead abilities
	 * need a Summoning skill of at least 10 and a known summon. GENERAL entries pass, and
	 * unregistered ids fail. Dojutsu abilities depend only on their own unlock, and every other id
	 * must be known and meet LOADOUT_MASTERY_REQUIRED.
	 */
	public static boolean canEquipInLoadout(Entity entity, String jutsuId) {
		String id = PlayerJutsuData.normalizeId(jutsuId);
		if (id.isEmpty())
			return true;
		if (UndeadSummons.isAbility(id)) {
			// the summon id follows the undead ability prefix
			return SummonPowerCalculator.getSummoningSkill(entity) >= 10.0D
					&& knowsSummon(entity, id.substring(7));
		}
		if (GenjutsuEntries.GENERAL.contains(id))
			return true;
		if (JutsuRegistry.get(id) == null)
			return false;
		DojutsuAbilityDefinition dojutsuAbility = DojutsuAbilityRegistry.getByJutsuId(id);
		if (dojutsuAbility != null)
			return dojutsuAbility.isUnlocked(entity);
		if (!knowsJutsu(entity, id))
			return false;
		return getMastery(entity, id) >= JutsuProgressionSettings.LOADOUT_MASTERY_REQUIRED;
	}

	public static String getLoadoutSlot(Entity entity, int loadout, int slot) {
		return get(entity).map(data -> data.getLoadoutSlot(loadout, slot)).orElse("");
	}

	/**
	 * Follows the same gates as canEquipInLoadout, but reports each failure through
	 * sendLoadoutFailure and stores the id on success. GENERAL and undead abilities return true
	 * early even without the capability, while the final path returns false in that case.
	 */
	public static boolean setLoadoutSlot(Entity entity, int loadout, int slot, String jutsuId) {
		if (entity == null || entity.m_9236_().m_5776_() || !PlayerJutsuData.isValidLoadoutSlot(loadout, slot))
			return false;

		String id = PlayerJutsuData.normalizeId(jutsuId);
		if (!id.isEmpty()) {
			JutsuDefinition jutsu = JutsuRegistry.get(id);
			if (jutsu == null) {
				sendLoadoutFailure(entity, "That ability is not registered.");
				return false;
			}
			// GENERAL ids must still be registered, because the registry check above runs first.
			if (GenjutsuEntries.GENERAL.contains(id)) {
				get(entity).ifPresent(data -> data.setLoadoutSlot(loadout, slot, id));
				if (entity instanceof ServerPlayer player)
					sync(player);
				return true;
			}
			if (UndeadSummons.isAbility(id)) {
				if (!canEquipInLoadout(entity, id)) {
					sendLoadoutFailure(entity, "Unlock the undead contract at Summoning 10 first.");
					return false;
				}
				get(entity).ifPresent(data -> data.setLoadoutSlot(loadout, slot, id));
				if (entity instanceof ServerPlayer player)
					sync(player);
				return true;
			}
			DojutsuAbilityDefinition dojutsuAbility = DojutsuAbilityRegistry.getByJutsuId(id);
			if (dojutsuAbility != null && !dojutsuAbility.isUnlocked(entity)) {
				sendLoadoutFailure(entity, "You have not unlocked " + jutsu.getName() + ".");
				return false;
			}
			if (dojutsuAbility == null && !knowsJutsu(entity, id)) {
				sendLoadoutFailure(entity, "You have not learned " + jutsu.getName() + ".");
				return false;
			}
			// This runs before the mastery read below so that the read sees any state
			// ensureInitialized sets up; dojutsu abilities skip it.
			if (dojutsuAbility == null && entity instanceof ServerPlayer player)
				JutsuProgressionManager.ensureInitialized(player, jutsu);
			// A dojutsu ability that passed its unlock check counts as 100 here instead of using
			// its stored mastery.
			double mastery = dojutsuAbility != null ? 100.0D : getMastery(entity, id);
			if (mastery < JutsuProgressionSettings.LOADOUT_MASTERY_REQUIRED) {
				sendLoadoutFailure(entity, jutsu.getName() + " requires 75% proficiency for a loadout. Current: "
						+ formatPercent(mastery) + "%.");
				return false;
			}
		}

		Optional<PlayerJutsuData> optional = get(entity);
		if (optional.isEmpty())
			return false;
		optional.get().setLoadoutSlot(loadout, slot, id);
		if (entity instanceof ServerPlayer player)
			sync(player);
		return true;
	}

	public static int getSelectedLoadout(Entity entity) {
		return get(entity).map(PlayerJutsuData::getSelectedLoadout).orElse(0);
	}

	/**
	 * A ServerPlayer is synced on every call, whether or not the stored value changed.
	 */
	public static void setSelectedLoadout(Entity entity, int loadout) {
		if (entity == null || entity.m_9236_().m_5776_())
			return;
		get(entity).ifPresent(data -> data.setSelectedLoadout(loadout));
		if (entity instanceof ServerPlayer player)
			sync(player);
	}

	/**
	 * Time comes from getServerGameTime for a ServerPlayer and from the entity's own level
	 * otherwise. Example: an end of 1200 at time 1150 leaves 50 ticks, and any end at or before
	 * now gives 0.
	 */
	public static long getRemainingCooldownTicks(Entity entity, String jutsuId) {
		Optional<PlayerJutsuData> optional = get(entity);
		if (optional.isEmpty() || entity == null)
			return 0L;
		long now = entity instanceof ServerPlayer player ? getServerGameTime(player) : entity.m_9236_().m_46467_();
		long end = optional.get().getCooldownEnd(jutsuId);
		return Math.max(0L, end - now);
	}

	public static void startCooldown(ServerPlayer player, String jutsuId, int cooldownTicks) {
		startCooldown(player, jutsuId, cooldownTicks, true);
	}

	/**
	 * A zero or negative duration stores an end of 0, which getRemainingCooldownTicks reads as no
	 * cooldown; otherwise the end is the time plus the duration, for example 1000 + 100 = 1100.
	 * With synchronize set to false, callers can make several changes before a single sync.
	 */
	public static void startCooldown(ServerPlayer player, String jutsuId, int cooldownTicks, boolean synchronize) {
		if (player == null)
			return;
		long end = cooldownTicks <= 0 ? 0L : getServerGameTime(player) + cooldownTicks;
		get(player).ifPresent(data -> data.setCooldownEnd(jutsuId, end));
		if (synchronize)
			sync(player);
	}

	/**
	 * Sends the full serialized data, tagged with the player's m_19879_() value, only to that
	 * player. Nothing is sent if the capability is absent.
	 */
	public static void sync(ServerPlayer player) {
		if (player == null)
			return;
		get(player).ifPresent(data -> JutsuNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
				new PlayerJutsuDataSyncPacket(player.m_19879_(), data.serializeNBT())));
	}

	/**
	 * Copies the legacy shadow_clone flag into the capability, then runs ensureInitialized for
	 * every registered id from getKnownJutsuIds, GENERAL entries included. Returns true if any
	 * step changed something.
	 */
	public static boolean importLegacyKnownJutsu(ServerPlayer player) {
		if (player == null)
			return false;
		boolean changed = false;
		if (legacyKnowsJutsu(player, "shadow_clone"))
			changed = get(player).map(data -> data.learn("shadow_clone")).orElse(false);

		for (String id : getKnownJutsuIds(player)) {
			JutsuDefinition jutsu = JutsuRegistry.get(id);
			if (jutsu != null && JutsuProgressionManager.ensureInitialized(player, jutsu))
				changed = true;
		}
		return changed;
	}

	private static void sendLoadoutFailure(Entity entity, String text) {
		if (entity instanceof ServerPlayer player)
			player.m_5661_(Component.m_237113_(text)
					.m_130940_(ChatFormatting.RED), true);
	}

	/**
	 * Clamps to 0..100 and prints one decimal with a dot under Locale.ROOT, so 62.34 becomes
	 * "62.3" and 130 becomes "100.0".
	 */
	private static String formatPercent(double value) {
		return String.format(Locale.ROOT, "%.1f", Math.max(0.0D, Math.min(100.0D, value)));
	}

	/**
	 * shadow_clone is the only id with a legacy source, the cloneshadowsingle player variable; any
	 * other id, or a null entity, gives false.
	 */
	private static boolean legacyKnowsJutsu(Entity entity, String jutsuId) {
		if ("shadow_clone".equals(jutsuId) && entity != null) {
			return entity.getCapability(NarutoModVariables.PLAYER_VARIABLES)
					.map(vars -> vars.cloneshadowsingle)
					.orElse(false);
		}
		return false;
	}

	/**
	 * Reads time from m_20194_().m_129783_() when m_20194_() is non-null, and from the player's
	 * m_9236_() otherwise. startCooldown and getRemainingCooldownTicks both use this method, so
	 * for a ServerPlayer the stored end and the later read share one clock.
	 */
	private static long getServerGameTime(ServerPlayer player) {
		if (player.m_20194_() != null)
			return player.m_20194_().m_129783_().m_46467_();
		return player.m_9236_().m_46467_();
	}
}
