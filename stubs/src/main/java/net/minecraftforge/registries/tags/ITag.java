// Stand-in for Forge 47: net.minecraftforge.registries.tags.ITag, the registry values in one tag.
package net.minecraftforge.registries.tags;

import java.util.Iterator;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Forge's ITag is an interface that also declares isBound and getRandomElement, which this class
 * lacks.
 */
public class ITag<V> implements Iterable<V> {
	private final TagKey<V> key;
	private final IForgeRegistry<V> registry;

	ITag(TagKey<V> key, IForgeRegistry<V> registry) {
		this.key = key;
		this.registry = registry;
	}

	public TagKey<V> getKey() {
		return key;
	}

	public boolean contains(V value) {
		return TagKey.contains(key, registry.getKey(value));
	}

	public Stream<V> stream() {
		return registry.getValues().stream().filter(this::contains);
	}

	public boolean isEmpty() {
		return stream().findAny().isEmpty();
	}

	@Override
	public Iterator<V> iterator() {
		return stream().iterator();
	}
}
