// Stand-in for Minecraft 1.20.1: net.minecraft.client.renderer.texture.DynamicTexture, a texture made from an image in memory.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
	/**
	 * Ignores the image, which Minecraft uploads.
	 */
	public DynamicTexture(NativeImage pixels) {
	}
}
