/*
 * Builds the filter tabs for a technique browser and decides whether one technique passes the
 * selected tab and a search text. Filter ids carry a prefix that matches reads back: category:,
 * eye: and clan:, or a bare nature name, all or general.
 */
package net.mcreator.naruto.client;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.mcreator.naruto.clans.ClanTechniques;
import net.mcreator.naruto.dojutsu.DojutsuAbilityDefinition;
import net.mcreator.naruto.dojutsu.DojutsuAbilityRegistry;
import net.mcreator.naruto.dojutsu.DojutsuDefinition;
import net.mcreator.naruto.dojutsu.DojutsuRegistry;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.NatureRelease;
import net.minecraft.resources.ResourceLocation;

public final class JutsuBrowseFilters {
	private JutsuBrowseFilters() {}

	public record Filter(String id, String name, ResourceLocation icon) {}

	/**
	 * Order is fixed: all, medical, then each nature except NONE that at least one entry has, in
	 * enum order, then general. After those come one eye tab per distinct dojutsu and one clan tab
	 * per distinct clan, in entry order. LinkedHashSet.add returns false for repeats, which drops
	 * duplicates; an eye missing from DojutsuRegistry is still recorded, so later entries skip it
	 * as well.
	 */
	public static List<Filter> choices(List<JutsuDefinition> entries) {
		ArrayList<Filter> result = new ArrayList<>();
		result.add(new Filter("all", "All techniques", new ResourceLocation("minecraft", "textures/item/book.png")));
		result.add(new Filter("category:MEDICAL_NINJUTSU", "Medical Jutsu", new ResourceLocation("naruto", "textures/item/medicalstyleicon.png")));
		for (NatureRelease nature : NatureRelease.values()) if (nature != NatureRelease.NONE) {
			Optional<JutsuDefinition> example = entries.stream().filter(j -> j.getNatures().contains(nature)).findFirst();
			if (example.isPresent()) result.add(new Filter(nature.name(), nature.getDisplayName(), natureIcon(nature)));
		}
		if (entries.stream().anyMatch(j -> j.getNatures().isEmpty() || j.getNatures().contains(NatureRelease.NONE)))
			result.add(new Filter("general", "No elemental release", new ResourceLocation("minecraft", "textures/item/paper.png")));
		LinkedHashSet<String> eyes = new LinkedHashSet<>();
		for (JutsuDefinition j : entries) { DojutsuAbilityDefinition a = DojutsuAbilityRegistry.getByJutsuId(j.getId()); if (a != null && eyes.add(a.getDojutsuId())) { DojutsuDefinition eye = DojutsuRegistry.get(a.getDojutsuId()); if (eye != null) result.add(new Filter("eye:" + eye.getId(), eye.getName(), eye.getIcon())); } }
		LinkedHashSet<Integer> clans = new LinkedHashSet<>();
		for (JutsuDefinition j : entries) { ClanTechniques.Technique t = ClanTechniques.get(j.getId()); if (t != null && clans.add(t.clan())) result.add(new Filter("clan:" + t.clan(), ClanTechniques.name(t.clan()) + " clan", ClanTechniques.icon(t.clan()))); }
		return result;
	}

	/**
	 * Lowercases the nature name and drops underscores, so a constant ABC_DEF maps to
	 * textures/item/abcdefstyleicon.png.
	 */
	public static ResourceLocation natureIcon(NatureRelease nature) { return nature == NatureRelease.NONE ? new ResourceLocation("minecraft", "textures/item/paper.png") : new ResourceLocation("naruto", "textures/item/" + nature.name().toLowerCase(Locale.ROOT).replace("_", "") + "styleicon.png"); }

	/**
	 * Prefixed selections overwrite type with their own test. The else belongs only to the eye
	 * check, so the nature loop also runs for category and clan selections, where no nature name
	 * can equal the prefixed id. The query is stripped and lowercased, and an empty query matches
	 * every technique.
	 */
	public static boolean matches(JutsuDefinition j, String selected, String query) {
		boolean type = selected.equals("all") || (selected.equals("general") && (j.getNatures().isEmpty() || j.getNatures().contains(NatureRelease.NONE)));
		if (selected.startsWith("category:")) type = selected.equals("category:" + j.getCategory().name());
		if (selected.startsWith("clan:")) { ClanTechniques.Technique t = ClanTechniques.get(j.getId()); type = t != null && selected.equals("clan:" + t.clan()); }
		if (selected.startsWith("eye:")) { DojutsuAbilityDefinition a = DojutsuAbilityRegistry.getByJutsuId(j.getId()); type = a != null && selected.equals("eye:" + a.getDojutsuId()); }
		else for (NatureRelease nature : j.getNatures()) if (selected.equals(nature.name())) type = true;
		String searchable = j.getName() + " " + j.getDescription() + " " + j.getCategory().getDisplayName() + " " + j.getId();
		for (NatureRelease n : j.getNatures()) searchable += " " + n.getDisplayName();
		return type && searchable.toLowerCase(Locale.ROOT).contains(query.strip().toLowerCase(Locale.ROOT));
	}
}
