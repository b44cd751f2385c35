/*
 * On the client side of the mod event bus, binds the thrown held item entity type to
 * ThrownHeldItemRenderer. Nothing else is registered here.
 */
package net.mcreator.naruto.client;

import net.mcreator.naruto.init.NarutoThrownItemEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD, modid = "naruto")
public final class NarutoThrownItemClientEvents {

	/**
	 * Only the static subscriber is used, so construction is blocked.
	 */
	private NarutoThrownItemClientEvents() {
	}

	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The raw cast frees the registered type from matching the renderer's generic entity type.
		event.registerEntityRenderer((EntityType) NarutoThrownItemEntities.THROWN_HELD_ITEM.get(), ThrownHeldItemRenderer::new);
	}
}
