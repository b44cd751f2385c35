// Stand-in for Forge 47: net.minecraftforge.registries.tags.ITagManager, the tags of one registry (membership from the data packs, via TagKey.contains).
package net.minecraftforge.registries.tags;

import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.IForgeRegistry;

public class ITagManager<V> {
	private final IForgeRegistry<V> registry;

	public ITagManager(IForgeRegistry<V> registry) {
		this.registry = registry;
	}

	public ITag<V> getTag(TagKey<V> key) {
		return new ITag<>(key, registry);
	}
}
