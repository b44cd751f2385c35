// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.attributes.DefaultAttributes, the attribute supplier of each entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

public class DefaultAttributes {
	private static Map<EntityType<?>, AttributeSupplier> vanilla;

	/**
	 * Only players and villagers have vanilla suppliers here; Minecraft has one per living type.
	 */
	private static synchronized Map<EntityType<?>, AttributeSupplier> vanilla() {
		if (vanilla == null) {
			vanilla = new HashMap<>();
			vanilla.put(EntityType.PLAYER, Player.createAttributes().build());
			vanilla.put(EntityType.f_20492_, Villager.createAttributes().build());
		}
		return vanilla;
	}

	/** The supplier registered through EntityAttributeCreationEvent, else the vanilla one; none is an error as in Minecraft. */
	public static AttributeSupplier getSupplier(EntityType<?> type) {
		AttributeSupplier supplier = EntityAttributeCreationEvent.getSupplier(type);
		if (supplier == null)
			supplier = vanilla().get(type);
		if (supplier == null)
			throw new IllegalStateException("Can't find attributes for " + type);
		return supplier;
	}
}
