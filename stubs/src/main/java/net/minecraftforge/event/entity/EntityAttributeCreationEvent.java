// Stand-in for Forge 47: net.minecraftforge.event.entity.EntityAttributeCreationEvent (mod bus); the default attributes of each entity type.
package net.minecraftforge.event.entity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class EntityAttributeCreationEvent extends Event implements IModBusEvent {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();
	private final Map<EntityType<?>, AttributeSupplier> added = new HashMap<>();

	public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
		// Rejects only a type already put on this event; Forge also rejects a type that already
		// has vanilla default attributes.
		if (added.containsKey(entity))
			throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
		added.put(entity, map);
		SUPPLIERS.put(entity, map);
	}

	/** What was put for that type, or null. */
	public static AttributeSupplier getSupplier(EntityType<?> type) {
		return SUPPLIERS.get(type);
	}

	public static Map<EntityType<?>, AttributeSupplier> getSuppliers() {
		return Collections.unmodifiableMap(SUPPLIERS);
	}
}
