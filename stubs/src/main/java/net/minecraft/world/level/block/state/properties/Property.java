// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.block.state.properties.Property, a named state property.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

/**
 * Equality is identity here; the real class compares name, value class and values.
 */
public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final Class<T> clazz;

	protected Property(String name, Class<T> clazz) {
		this.name = name;
		this.clazz = clazz;
	}

	public String getName() {
		return name;
	}

	public Class<T> getValueClass() {
		return clazz;
	}

	public abstract Collection<T> getPossibleValues();

	public String getName(T value) {
		return String.valueOf(value);
	}

	public abstract Optional<T> getValue(String value);

	public String toString() {
		return name;
	}
}
