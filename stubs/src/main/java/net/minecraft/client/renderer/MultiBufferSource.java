// Stand-in for Minecraft 1.20.1: net.minecraft.client.renderer.MultiBufferSource; buffers accept vertices and draw nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);

	class BufferSource implements MultiBufferSource {
		private final BufferBuilder builder = new BufferBuilder(256);

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			// Same builder for every type, unlike Minecraft's per-type buffers.
			return builder;
		}

		public void m_109911_() {
		}

		public void m_109912_(RenderType type) {
		}
	}
}
