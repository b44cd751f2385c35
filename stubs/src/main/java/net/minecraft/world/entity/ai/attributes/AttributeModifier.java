// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.attributes.AttributeModifier, only what the naruto mod uses.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

/**
 * Unlike Minecraft, equals and hashCode are not overridden, so two modifiers with the same id are
 * not equal.
 */
public class AttributeModifier {
	private final UUID id;
	private final String name;
	private final double amount;
	private final Operation operation;

	public AttributeModifier(UUID id, String name, double amount, Operation operation) {
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}

	public AttributeModifier(String name, double amount, Operation operation) {
		this(UUID.randomUUID(), name, amount, operation);
	}

	public UUID getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public double m_22218_() {
		return amount;
	}

	public double getAmount() {
		return m_22218_();
	}

	public Operation m_22217_() {
		return operation;
	}

	public Operation getOperation() {
		return m_22217_();
	}

	@Override
	public String toString() {
		return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + name + "', id=" + id + "}";
	}

	public enum Operation {
		ADDITION,
		MULTIPLY_BASE,
		MULTIPLY_TOTAL
	}
}
