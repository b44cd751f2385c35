// Stand-in for Minecraft 1.20.1: net.minecraft.network.syncher.SynchedEntityData, only what the naruto mod uses.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
	private final Entity entity;
	private final Map<Integer, Object> values = new HashMap<>();

	public SynchedEntityData(Entity entity) {
		this.entity = entity;
	}

	public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
		int id = -1;
		for (Class<?> c = owner.getSuperclass(); c != null && id < 0; c = c.getSuperclass())
			id = ID_COUNTS.getOrDefault(c, -1);
		// No cap on ids here; Minecraft throws once an id goes past 254.
		id = Math.max(id, ID_COUNTS.getOrDefault(owner, -1)) + 1;
		ID_COUNTS.put(owner, id);
		return new EntityDataAccessor<>(id, serializer);
	}

	public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
		if (values.containsKey(key.getId()))
			throw new IllegalArgumentException("Duplicate id value for " + key.getId() + "!");
		values.put(key.getId(), value);
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> key) {
		if (!values.containsKey(key.getId()))
			throw new IllegalArgumentException("Unknown data item " + key.getId() + " for " + entity.getClass().getSimpleName());
		return (T) values.get(key.getId());
	}

	public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
		// The serializer's copy is stored and no update hook runs, whereas Minecraft notifies the
		// entity through onSyncedDataUpdated and marks the entry dirty.
		if (!java.util.Objects.equals(value, m_135370_(key)))
			values.put(key.getId(), key.getSerializer().copy(value));
	}
}
