// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.attributes.AttributeMap, a living entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

public class AttributeMap {
	private final AttributeSupplier supplier;
	private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}

	public AttributeInstance getInstance(Attribute attribute) {
		return instances.computeIfAbsent(attribute, supplier::createInstance);
	}

	public boolean hasAttribute(Attribute attribute) {
		return supplier.hasAttribute(attribute);
	}

	public double getValue(Attribute attribute) {
		AttributeInstance instance = getInstance(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute);
		return instance.getValue();
	}

	/**
	 * Creates an instance for every supplied attribute first, so save writes them all; Minecraft
	 * saves only the instances already made.
	 */
	public Collection<AttributeInstance> getInstances() {
		for (Attribute a : supplier.getBaseValues().keySet())
			getInstance(a);
		return instances.values();
	}

	public ListTag save() {
		ListTag list = new ListTag();
		for (AttributeInstance instance : getInstances())
			list.add(instance.save());
		return list;
	}

	/** Loads each saved attribute this map has, by name. */
	public void load(ListTag list) {
		for (AttributeInstance instance : getInstances())
			for (Tag t : list)
				if (instance.getAttribute().getDescriptionId().equals(((CompoundTag) t).getString("Name")))
					instance.load((CompoundTag) t);
	}
}
