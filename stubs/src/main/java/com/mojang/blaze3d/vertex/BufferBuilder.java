// Stand-in for Minecraft 1.20.1: com.mojang.blaze3d.vertex.BufferBuilder; takes vertices and draws nothing.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
	public BufferBuilder(int capacity) {
	}

	public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
	}
}
