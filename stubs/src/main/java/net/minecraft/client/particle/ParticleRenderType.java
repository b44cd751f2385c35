// Stand-in for Minecraft 1.20.1: net.minecraft.client.particle.ParticleRenderType; nothing is drawn.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.Tesselator;

import net.minecraft.client.renderer.texture.TextureManager;

public interface ParticleRenderType {
	/**
	 * Does nothing here; Minecraft's sets up and draws particle batches.
	 */
	ParticleRenderType f_107431_ = new ParticleRenderType() {
		@Override
		public void m_6505_(BufferBuilder buffer, TextureManager textures) {
		}

		@Override
		public void m_6294_(Tesselator tesselator) {
		}
	};

	void m_6505_(BufferBuilder buffer, TextureManager textures);

	void m_6294_(Tesselator tesselator);
}
