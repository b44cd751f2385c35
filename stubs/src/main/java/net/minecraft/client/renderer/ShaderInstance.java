// Stand-in for Minecraft 1.20.1: net.minecraft.client.renderer.ShaderInstance (no shaders here).
package net.minecraft.client.renderer;

public class ShaderInstance {
}
