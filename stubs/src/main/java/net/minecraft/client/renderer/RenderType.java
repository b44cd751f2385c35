// Stand-in for Minecraft 1.20.1: net.minecraft.client.renderer.RenderType, a named render layer (nothing is drawn).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
	private static final RenderType CUTOUT = new RenderType("cutout");
	private static final RenderType TRANSLUCENT = new RenderType("translucent");
	private final String name;

	private RenderType(String name) {
		this.name = name;
	}

	public static RenderType m_110463_() {
		return CUTOUT;
	}

	public static RenderType m_110466_() {
		return TRANSLUCENT;
	}

	/**
	 * A new, unequal object each call; Minecraft caches one per texture.
	 */
	public static RenderType m_110431_(ResourceLocation texture) {
		return new RenderType("armor_cutout_no_cull:" + texture);
	}

	public static RenderType m_110446_(ResourceLocation texture) {
		return new RenderType("entity_solid:" + texture);
	}

	public static RenderType m_110458_(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull:" + texture);
	}

	public static RenderType m_110473_(ResourceLocation texture) {
		return new RenderType("entity_translucent:" + texture);
	}

	@Override
	public String toString() {
		return name;
	}
}
