// Stand-in for Minecraft 1.20.1: net.minecraft.network.syncher.EntityDataAccessor, only what the naruto mod uses.
package net.minecraft.network.syncher;

/**
 * Has no equals or hashCode, so accessors compare by identity; vanilla compares them by id.
 */
public class EntityDataAccessor<T> {
	private final int id;
	private final EntityDataSerializer<T> serializer;

	public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
		this.id = id;
		this.serializer = serializer;
	}

	public int getId() {
		return id;
	}

	public EntityDataSerializer<T> getSerializer() {
		return serializer;
	}

	@Override
	public String toString() {
		return "<entity data: " + id + ">";
	}
}
