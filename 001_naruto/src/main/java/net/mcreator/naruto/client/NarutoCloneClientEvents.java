/*
 * On the client side of the mod event bus, binds the shadow clone entity type to
 * ShadowCloneRenderer and the limbo clone type to LimboCloneRenderer. Each renderer is built from
 * the context the event supplies.
 */
package net.mcreator.naruto.client;

import net.mcreator.naruto.init.NarutoCloneEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD, modid = "naruto")
public final class NarutoCloneClientEvents {

	/**
	 * Only static subscriber methods are used, so no instance is ever created.
	 */
	private NarutoCloneClientEvents() {
	}

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The raw EntityType cast lets the registered type be passed without its generic parameter
		// having to match the renderer's entity type.
		event.registerEntityRenderer((EntityType) NarutoCloneEntities.SHADOW_CLONE.get(), ShadowCloneRenderer::new);
		event.registerEntityRenderer((EntityType) NarutoCloneEntities.LIMBO_CLONE.get(), LimboCloneRenderer::new);
	}
}
