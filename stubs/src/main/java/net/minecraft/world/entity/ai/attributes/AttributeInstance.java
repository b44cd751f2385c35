// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.attributes.AttributeInstance, only what the naruto mod uses.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

public class AttributeInstance {
	private final Attribute attribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Set<UUID> permanent = new HashSet<>();
	private double baseValue;

	public AttributeInstance(Attribute attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	public Attribute getAttribute() {
		return attribute;
	}

	public double m_22115_() {
		return baseValue;
	}

	public double getBaseValue() {
		return m_22115_();
	}

	public void m_22100_(double value) {
		baseValue = value;
	}

	public void setBaseValue(double value) {
		m_22100_(value);
	}

	public AttributeModifier m_22111_(UUID id) {
		return modifiers.get(id);
	}

	public AttributeModifier getModifier(UUID id) {
		return m_22111_(id);
	}

	/**
	 * A live view of the map; Minecraft returns an immutable copy.
	 */
	public Collection<AttributeModifier> getModifiers() {
		return modifiers.values();
	}

	private void add(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.getId(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
	}

	public void m_22125_(AttributeModifier modifier) {
		add(modifier);
	}

	public void addTransientModifier(AttributeModifier modifier) {
		m_22125_(modifier);
	}

	public void m_22118_(AttributeModifier modifier) {
		add(modifier);
		permanent.add(modifier.getId());
	}

	public void addPermanentModifier(AttributeModifier modifier) {
		m_22118_(modifier);
	}

	public void m_22120_(UUID id) {
		modifiers.remove(id);
		permanent.remove(id);
	}

	public void removeModifier(UUID id) {
		m_22120_(id);
	}

	public boolean isPermanent(UUID id) {
		return permanent.contains(id);
	}

	/**
	 * Recomputed on each call; Minecraft caches the value and recomputes only after a modifier or
	 * the base value changes.
	 */
	public double m_22135_() {
		double added = baseValue;
		for (AttributeModifier m : modifiers.values())
			if (m.getOperation() == AttributeModifier.Operation.ADDITION)
				added += m.getAmount();
		double value = added;
		for (AttributeModifier m : modifiers.values())
			if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE)
				value += added * m.getAmount();
		for (AttributeModifier m : modifiers.values())
			if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL)
				value *= 1.0 + m.getAmount();
		return attribute.sanitizeValue(value);
	}

	public double getValue() {
		return m_22135_();
	}

	/** The base value and the permanent modifiers (transient ones are not saved). */
	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		// Saved under the description id; Minecraft saves the attribute's registry name here
		// instead.
		tag.putString("Name", attribute.getDescriptionId());
		tag.putDouble("Base", baseValue);
		ListTag list = new ListTag();
		for (UUID id : permanent) {
			AttributeModifier m = modifiers.get(id);
			CompoundTag mod = new CompoundTag();
			mod.putUUID("UUID", id);
			mod.putString("Name", m.getName());
			mod.putDouble("Amount", m.getAmount());
			mod.putInt("Operation", m.getOperation().ordinal());
			list.add(mod);
		}
		tag.put("Modifiers", list);
		return tag;
	}

	public void load(CompoundTag tag) {
		baseValue = tag.getDouble("Base");
		for (Tag t : tag.getList("Modifiers", 10)) {
			CompoundTag mod = (CompoundTag) t;
			removeModifier(mod.getUUID("UUID"));
			addPermanentModifier(new AttributeModifier(mod.getUUID("UUID"), mod.getString("Name"), mod.getDouble("Amount"), AttributeModifier.Operation.values()[mod.getInt("Operation")]));
		}
	}
}
