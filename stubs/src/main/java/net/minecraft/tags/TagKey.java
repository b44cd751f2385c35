// Stand-in for Minecraft 1.20.1: net.minecraft.tags.TagKey, only what the naruto mod uses.
// Membership is read as a data pack would: data/<ns>/tags/<registry folder>/<path>.json on the classpath.
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
	private static final Map<String, Set<ResourceLocation>> LOADED = new ConcurrentHashMap<>();
	private final ResourceKey<? extends Registry<T>> registry;
	private final ResourceLocation location;

	private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		this.registry = registry;
		this.location = location;
	}

	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return m_203882_(registry, location);
	}

	public ResourceKey<? extends Registry<T>> registry() {
		return registry;
	}

	public ResourceLocation location() {
		return location;
	}

	/** True when the element with this registry id is in the tag (loaded once from the classpath's data packs). */
	public static boolean contains(TagKey<?> tag, ResourceLocation id) {
		return id != null && values(folder(tag.registry.location()), tag.location, new HashSet<>()).contains(id);
	}

	private static String folder(ResourceLocation registry) {
		return switch (registry.getPath()) {
			case "item", "block", "entity_type", "fluid", "game_event" -> registry.getPath() + "s";
			default -> registry.getPath();
		};
	}

	private static Set<ResourceLocation> values(String folder, ResourceLocation tag, Set<String> visiting) {
		String key = folder + "/" + tag;
		Set<ResourceLocation> known = LOADED.get(key);
		if (known != null)
			return known;
		Set<ResourceLocation> result = new HashSet<>();
		if (visiting.add(key)) {
			try {
				Enumeration<URL> files = TagKey.class.getClassLoader().getResources("data/" + tag.getNamespace() + "/tags/" + folder + "/" + tag.getPath() + ".json");
				while (files.hasMoreElements()) {
					try (InputStream in = files.nextElement().openStream()) {
						JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
						if (json.has("replace") && json.get("replace").getAsBoolean())
							result.clear();
						for (JsonElement value : json.getAsJsonArray("values")) {
							// An object entry gives only its id, and "required" is not read; ids
							// are never checked against a registry, where Minecraft leaves out a
							// tag whose required entry is missing.
							String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
							if (entry.startsWith("#"))
								result.addAll(values(folder, new ResourceLocation(entry.substring(1)), visiting));
							else
								result.add(new ResourceLocation(entry));
						}
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException("Cannot read tag " + key, e);
			}
		}
		Set<ResourceLocation> fixed = Set.copyOf(result);
		// Kept for the whole process; Minecraft rebinds tags on each data reload.
		LOADED.put(key, fixed);
		return fixed;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TagKey<?> t && t.registry.equals(registry) && t.location.equals(location);
	}

	@Override
	public int hashCode() {
		return registry.hashCode() * 31 + location.hashCode();
	}

	@Override
	public String toString() {
		return "TagKey[" + registry.location() + " / " + location + "]";
	}
}
