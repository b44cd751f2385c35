// Stand-in for Forge 47: net.minecraftforge.client.event.EntityRenderersEvent, renderer, layer-definition and layer registration.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
		public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) {
			EntityModelSet.DEFINITIONS.put(layer, supplier);
		}
	}

	public static class RegisterRenderers extends EntityRenderersEvent {
		/**
		 * Building this event empties the shared provider map, so each new event starts from
		 * nothing; Forge's event clears nothing.
		 */
		public RegisterRenderers() {
			EntityRenderers.PROVIDERS.clear();
		}

		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
			EntityRenderers.PROVIDERS.put(type, provider);
		}
	}

	public static class AddLayers extends EntityRenderersEvent {
		private final Map<String, EntityRenderer<? extends Player>> skins;
		private final Map<EntityType<?>, EntityRenderer<?>> renderers;

		public AddLayers(Map<String, EntityRenderer<? extends Player>> skins, Map<EntityType<?>, EntityRenderer<?>> renderers) {
			this.skins = skins;
			this.renderers = renderers;
		}

		public Set<String> getSkins() {
			return skins.keySet();
		}

		public EntityRenderer<? extends Player> getSkin(String name) {
			return skins.get(name);
		}

		public EntityRenderer<?> getRenderer(EntityType<?> type) {
			return renderers.get(type);
		}
	}
}
