// Stand-in for Minecraft 1.20.1: net.minecraft.client.renderer.GameRenderer, only the shader getters the naruto mod uses (no shaders here).
package net.minecraft.client.renderer;

public class GameRenderer {
	public static ShaderInstance m_172817_() {
		return null;
	}

	public static ShaderInstance m_172820_() {
		return null;
	}
}
