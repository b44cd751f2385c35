// Stand-in for Minecraft 1.20.1: com.mojang.blaze3d.vertex.VertexFormat, only what the naruto mod uses.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
	public enum Mode {
		QUADS
	}
}
