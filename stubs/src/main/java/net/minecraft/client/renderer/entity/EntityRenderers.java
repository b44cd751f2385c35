// Stand-in for Minecraft 1.20.1: net.minecraft.client.renderer.entity.EntityRenderers, the registered renderer factories.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class EntityRenderers {
	public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

	public static Map<EntityType<?>, EntityRenderer<?>> createEntityRenderers(EntityRendererProvider.Context context) {
		Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
		PROVIDERS.forEach((type, provider) -> {
			try {
				renderers.put(type, provider.create(context));
			} catch (Exception e) {
				throw new IllegalArgumentException("Failed to create model for " + type, e);
			}
		});
		// The map is mutable here; Minecraft returns an immutable one.
		return renderers;
	}

	public static Map<String, EntityRenderer<? extends Player>> createPlayerRenderers(EntityRendererProvider.Context context) {
		Map<String, EntityRenderer<? extends Player>> skins = new LinkedHashMap<>();
		skins.put("default", new PlayerRenderer(context, false));
		skins.put("slim", new PlayerRenderer(context, true));
		return skins;
	}
}
