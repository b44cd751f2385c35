// Stand-in for Minecraft 1.20.1: net.minecraft.client.renderer.texture.TextureManager, keeps the dynamic textures.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
	private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();
	private final Map<String, Integer> counters = new HashMap<>();

	public ResourceLocation m_118490_(String name, DynamicTexture texture) {
		int n = counters.merge(name, 1, Integer::sum);
		ResourceLocation id = new ResourceLocation(String.format("dynamic/%s_%d", name, n));
		textures.put(id, texture);
		return id;
	}

	public void m_118513_(ResourceLocation id) {
		// Only forgets the id; Minecraft's also closes the texture.
		textures.remove(id);
	}
}
