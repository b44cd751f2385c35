/*
 * Turns the five Infernal technique ids into two kinds of registry entries: Mangekyou abilities
 * through DojutsuAbilityRegistry and S-rank ninjutsu through JutsuRegistry. Both paths treat an id
 * starting with "kagutsuchi" as needing the stricter possession check,
 * InfernalTechniques.possesses with true. Every jutsu casts by passing its own id to
 * InfernalTechniques.cast.
 */
package net.mcreator.naruto.infernal;

import net.mcreator.naruto.dojutsu.DojutsuAbilityDefinition;
import net.mcreator.naruto.dojutsu.DojutsuAbilityRegistry;
import net.mcreator.naruto.dojutsu.MangekyouState;
import net.mcreator.naruto.jutsu.JutsuCategory;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.JutsuRequirement;
import net.mcreator.naruto.jutsu.TechniqueRank;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/** Registers the Infernal techniques as jutsu and as Mangekyou abilities. */
public final class InfernalJutsuEntries {
	/**
	 * Order matters: registerAll names entries by index and registerAbilities derives sort order
	 * from the index.
	 */
	public static final String[] IDS = {"amaterasu", "amaterasu_flame_field", "amaterasu_extinguish",
			"kagutsuchi_spikes", "kagutsuchi_flame_cloak"};

	private InfernalJutsuEntries() {}

	/**
	 * Registers all five ids under "mangekyou" with minimum level 0, so availability rests only on
	 * the possession check.
	 */
	public static void registerAbilities() {
		for (int index = 0; index < IDS.length; index++) {
			String id = IDS[index];
			boolean kagutsuchi = id.startsWith("kagutsuchi");
			// Sort order steps by ten from 60, giving 60 for "amaterasu" and 100 for
			// "kagutsuchi_flame_cloak".
			DojutsuAbilityRegistry.register(DojutsuAbilityDefinition
					.builder(id, "mangekyou", id)
					.minimumDojutsuLevel(0.0)
					.sortOrder(60 + index * 10)
					.availableWhen(player -> InfernalTechniques.possesses(player, kagutsuchi))
					.unlockDescription(kagutsuchi ? "Sasuke Mangekyou Sharingan"
							: "Itachi or Sasuke Mangekyou Sharingan")
					.build());
		}
	}

	/**
	 * Arguments after the description are chakra cost, cooldown ticks and damage; extinguish and
	 * the cloak register zero damage.
	 */
	public static void registerAll() {
		register(IDS[0], "Amaterasu",
				"Ignites the opponent in your line of sight with black flames for eight seconds.", 55, 180, 6);
		register(IDS[1], "Amaterasu - Flame Field",
				"Ignites a temporary field around a visible opponent. Black flames burn enemies entering it.",
				70, 240, 4);
		register(IDS[2], "Amaterasu - Extinguish",
				"Extinguishes all of your black flames and ends your flame cloak, including unloaded flames.",
				8, 20, 0);
		register(IDS[3], "Inferno Style - Kagutsuchi Spikes",
				"Sasuke shapes a wave of black flame spikes in front of him. The flames linger briefly.",
				65, 200, 8);
		register(IDS[4], "Inferno Style - Kagutsuchi Flame Cloak",
				"Sasuke surrounds himself with black flames for six seconds, burning nearby enemies "
						+ "and reducing incoming combat damage by 35%.", 50, 240, 0);
	}

	/**
	 * Every entry shares the same icon, empty hand signs and S rank, and does not need to be known
	 * beforehand.
	 */
	private static void register(String id, String name, String description, int cost, int cooldown,
			int damage) {
		boolean kagutsuchi = id.startsWith("kagutsuchi");
		// The requirement also needs the player-variables capability to report an active
		// Mangekyou; a player without that capability fails it.
		JutsuRegistry.register(JutsuDefinition.builder(id)
				.name(name).description(description).handSigns("")
				.category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(cost)
				.cooldownTicks(cooldown).damage(damage)
				.icon(new ResourceLocation("naruto", "textures/item/amaterasu.png"))
				.requiresKnownJutsu(false)
				.require(JutsuRequirement.custom(kagutsuchi
						? "Active Sasuke Mangekyou Sharingan" : "Active Itachi or Sasuke Mangekyou Sharingan",
						player -> InfernalTechniques.possesses(player, kagutsuchi)
								&& player.getCapability(NarutoModVariables.PLAYER_VARIABLES)
										.map(MangekyouState::active).orElse(false)))
				.cast(entity -> {
					// Non-player casters do nothing; a player's cast is routed by the captured id.
					if (entity instanceof ServerPlayer player)
						InfernalTechniques.cast(player, id);
				}).build());
	}
}
