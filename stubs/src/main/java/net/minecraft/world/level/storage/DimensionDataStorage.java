// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.storage.DimensionDataStorage, the SavedData of one level by name.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final Map<String, CompoundTag> saved = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		SavedData data = cache.get(name);
		if (data == null) {
			// Reads from an in-memory map instead of the level's data file, and removes the entry
			// once it is loaded.
			CompoundTag tag = saved.remove(name);
			data = tag != null ? load.apply(tag.getCompound("data")) : create.get();
			cache.put(name, data);
		}
		return (T) data;
	}

	public <T extends SavedData> T computeIfAbsent(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		return m_164861_(load, create, name);
	}

	public void save() {
		cache.forEach((name, data) -> {
			if (data.isDirty()) {
				CompoundTag tag = new CompoundTag();
				tag.put("data", data.save(new CompoundTag()));
				saved.put(name, tag);
				data.setDirty(false);
			}
		});
	}

	public Map<String, CompoundTag> savedTags() {
		return saved;
	}
}
