// Stand-in for Minecraft 1.20.1: com.mojang.blaze3d.vertex.Tesselator; draws nothing.
package com.mojang.blaze3d.vertex;

public class Tesselator {
	private static final Tesselator INSTANCE = new Tesselator();
	private final BufferBuilder builder = new BufferBuilder(256);

	public static Tesselator m_85913_() {
		return INSTANCE;
	}

	public BufferBuilder m_85915_() {
		return builder;
	}

	public void m_85914_() {
	}
}
