// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.block.state.StateHolder, a state with property values.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S extends StateHolder<O, S>> {
	protected final O owner;
	private final Map<Property<?>, Comparable<?>> values;
	StateDefinition<O, S> definition;

	protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
	}

	public Map<Property<?>, Comparable<?>> getValues() {
		return values;
	}

	/** Property names and value names, for NbtUtils. */
	public Map<String, String> propertyValues() {
		Map<String, String> names = new LinkedHashMap<>();
		values.forEach((p, v) -> names.put(p.getName(), nameOf(p, v)));
		return names;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Comparable<T>> String nameOf(Property<T> property, Comparable<?> value) {
		return property.getName((T) value);
	}

	/** This state with one property set from its name and value name (unknown ones leave it as it is), for NbtUtils. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public S withPropertyValue(String name, String value) {
		Property property = definition.getProperty(name);
		if (property == null)
			return (S) this;
		Optional<? extends Comparable> parsed = property.getValue(value);
		return parsed.isPresent() ? (S) m_61124_(property, (Comparable) parsed.get()) : (S) this;
	}

	public boolean m_61138_(Property<?> property) {
		return values.containsKey(property);
	}

	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		Comparable<?> value = values.get(property);
		if (value == null)
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
		return property.getValueClass().cast(value);
	}

	public <T extends Comparable<T>> T getValue(Property<T> property) {
		return m_61143_(property);
	}

	public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
		if (!property.getPossibleValues().contains(value))
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return definition.lookup(changed);
	}

	public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) {
		return m_61124_(property, value);
	}

	public String toString() {
		// Prints values as {lit=true, ...} here; the real holder prints them as [lit=true,...],
		// without spaces.
		return owner + (values.isEmpty() ? "" : values.toString());
	}
}
