// Stand-in for Forge 47: net.minecraftforge.registries.ForgeRegistry, the working registry behind IForgeRegistry.
package net.minecraftforge.registries;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private static final List<String> ORDER = List.of("fluid", "mob_effect", "block", "entity_type", "item", "particle_type", "menu", "creative_mode_tab");
	private static final Map<ResourceLocation, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();
	private final ResourceKey<Registry<V>> key;
	private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
	private final ITagManager<V> tags = new ITagManager<>(this);

	private ForgeRegistry(ResourceKey<Registry<V>> key) {
		this.key = key;
	}

	/** The registry of that name, made on first use. */
	@SuppressWarnings("unchecked")
	static synchronized <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
		return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key.location(), k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
	}

	/** Every registry, vanilla order first (fluids, effects, blocks, entity types, items, ...), then the rest as made. */
	static synchronized List<ForgeRegistry<?>> all() {
		List<ForgeRegistry<?>> list = new ArrayList<>(REGISTRIES.values());
		list.sort((a, b) -> Integer.compare(rank(a), rank(b)));
		return list;
	}

	private static int rank(ForgeRegistry<?> r) {
		int i = r.getRegistryName().getNamespace().equals("minecraft") ? ORDER.indexOf(r.getRegistryName().getPath()) : -1;
		return i < 0 ? ORDER.size() : i;
	}

	@Override
	public ResourceKey<Registry<V>> getRegistryKey() {
		return key;
	}

	@Override
	public ResourceLocation getRegistryName() {
		return key.location();
	}

	@Override
	public synchronized void register(ResourceLocation name, V value) {
		if (value == null)
			throw new NullPointerException("Can not register a null value: " + name + " in " + getRegistryName());
		if (byKey.containsKey(name))
			throw new IllegalStateException("Duplicate registration " + name + " in " + getRegistryName());
		if (byValue.containsKey(value))
			throw new IllegalStateException("The object " + value + " has already been registered as " + byValue.get(value) + " in " + getRegistryName());
		byKey.put(name, value);
		byValue.put(value, name);
	}

	@Override
	public synchronized boolean containsKey(ResourceLocation name) {
		ForgeRegistries.bootstrap();
		return byKey.containsKey(name);
	}

	@Override
	public synchronized boolean containsValue(V value) {
		return byValue.containsKey(value);
	}

	@Override
	public synchronized V getValue(ResourceLocation name) {
		ForgeRegistries.bootstrap();
		// An unknown name always gives null here, even for items or blocks, unlike Forge, which
		// gives a defaulted registry's default value, such as air.
		return byKey.get(name);
	}

	@Override
	public synchronized ResourceLocation getKey(V value) {
		// An unregistered value gives null, unlike Forge, which gives the default key in a
		// defaulted registry.
		return byValue.get(value);
	}

	@Override
	public synchronized Set<ResourceLocation> getKeys() {
		ForgeRegistries.bootstrap();
		return Collections.unmodifiableSet(new LinkedHashSet<>(byKey.keySet()));
	}

	@Override
	public synchronized Collection<V> getValues() {
		ForgeRegistries.bootstrap();
		return Collections.unmodifiableList(new ArrayList<>(byKey.values()));
	}

	@Override
	public synchronized Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
		ForgeRegistries.bootstrap();
		Set<Map.Entry<ResourceKey<V>, V>> set = new LinkedHashSet<>();
		byKey.forEach((k, v) -> set.add(new AbstractMap.SimpleImmutableEntry<>(ResourceKey.create(key, k), v)));
		return set;
	}

	@Override
	public ITagManager<V> tags() {
		return tags;
	}

	@Override
	public Iterator<V> iterator() {
		return getValues().iterator();
	}

	@Override
	public String toString() {
		return "Registry[" + getRegistryName() + "]";
	}
}
