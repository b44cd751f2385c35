/*
 * Registers the Kamui techniques in two places. Each id in KamuiTechniques.IDS becomes a mangekyou
 * dojutsu ability, gated by possessing the eye. Six S-rank ninjutsu definitions also need an
 * active Mangekyou, and each one passes its own id to KamuiTechniques.cast.
 */
package net.mcreator.naruto.kamui;

import net.mcreator.naruto.dojutsu.DojutsuAbilityDefinition;
import net.mcreator.naruto.dojutsu.DojutsuAbilityRegistry;
import net.mcreator.naruto.dojutsu.MangekyouState;
import net.mcreator.naruto.jutsu.JutsuCategory;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.JutsuRequirement;
import net.mcreator.naruto.jutsu.TechniqueRank;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public final class KamuiJutsuEntries {
	public static void registerAbilities() {
		// Sort order starts at 120 and rises by one per id, so abilities appear in IDS order.
		// Example: the third id gets 122.
		int order = 120;
		for (String id : KamuiTechniques.IDS)
			DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder(id, "mangekyou", id)
					.minimumDojutsuLevel(0)
					.sortOrder(order++)
					.availableWhen(KamuiTechniques::possesses)
					.unlockDescription("Obito Mangekyou Sharingan")
					.build());
	}

	public static void registerAll() {
		// The two trailing numbers are chakra cost and cooldown in ticks. Example: 240 ticks is
		// twelve seconds at 20 ticks per second.
		add("kamui_intangibility", "Kamui - Intangibility",
				"Phase through attacks and walls horizontally for six seconds. Costs six chakra per second; attacking or casting ends phasing.",
				30, 240);
		add("kamui_teleport", "Kamui - Teleport",
				"Warp to a safe standing location in your gaze, up to 24 blocks away.", 25, 60);
		add("kamui_target", "Kamui - Warp Opponent",
				"Send a visible opponent within 24 blocks to your eye's private room. Inside your room, aim at a captive to release them.",
				55, 180);
		add("kamui_absorb", "Kamui - Absorb Attack",
				"Aim at an incoming projectile within 32 blocks and send it to your private space. Absorbed attacks dissipate there.",
				20, 40);
		add("kamui_dimension", "Kamui - Dimension Travel",
				"Enter your eye's private room, or return to your saved location outside it.", 40, 100);
		add("kamui_coordinates", "Kamui - Coordinate Warp",
				"Enter X, Y and Z to warp within your current world. From Kamui, uses your saved outside world. Destination must be safe.",
				65, 200);
	}

	private static void add(String id, String name, String description, int cost, int cooldown) {
		// Every entry shares the same icon and has no hand signs. None needs to be learned first,
		// because requiresKnownJutsu is false.
		JutsuRegistry.register(JutsuDefinition.builder(id)
				.name(name).description(description)
				.handSigns("")
				.category(JutsuCategory.NINJUTSU)
				.techniqueRank(TechniqueRank.S)
				.chakraCost(cost).cooldownTicks(cooldown)
				.requiresKnownJutsu(false)
				.icon(new ResourceLocation("naruto", "textures/item/kamui.png"))
				.require(JutsuRequirement.custom("Active Obito Mangekyou Sharingan",
						e -> KamuiTechniques.possesses(e) && MangekyouState.active(e)))
				.cast(e -> {
					// The lambda keeps the id from add, so each entry sends its own technique to
					// cast. Non-player casters do nothing.
					if (e instanceof ServerPlayer p) KamuiTechniques.cast(p, id);
				})
				.build());
	}
}
