/*
 * When Forge fires EntityAttributeCreationEvent on the mod bus, supplies an attribute set for both
 * clone types, pairing each registered type with the builder from its entity class's
 * createAttributes().
 */
package net.mcreator.naruto.init;

import net.mcreator.naruto.entity.LimboCloneEntity;
import net.mcreator.naruto.entity.ShadowCloneEntity;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Attribute registration for the clone entities registered in
 * {@link NarutoCloneEntities}.
 */
@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class NarutoCloneEntityEvents {

	private NarutoCloneEntityEvents() {}

	@SubscribeEvent
	public static void createAttributes(EntityAttributeCreationEvent event) {
		// get() resolves here because this event fires after the entity registry is filled.
		event.put(NarutoCloneEntities.SHADOW_CLONE.get(),
				ShadowCloneEntity.createAttributes().m_22265_());
		event.put(NarutoCloneEntities.LIMBO_CLONE.get(),
				LimboCloneEntity.createAttributes().m_22265_());
	}
}
