// Stand-in for Minecraft 1.20.1: com.mojang.blaze3d.vertex.DefaultVertexFormat, only what the naruto mod uses.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
	public static final VertexFormat f_85813_ = new VertexFormat();
	public static final VertexFormat f_85819_ = new VertexFormat();
}
