// Stand-in for Minecraft 1.20.1: com.mojang.blaze3d.systems.RenderSystem; every call does nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
	}

	public static void blendFunc(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) {
	}

	public static void blendFuncSeparate(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst, GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) {
	}

	public static void enableDepthTest() {
	}

	public static void disableDepthTest() {
	}

	public static void depthMask(boolean mask) {
	}

	/**
	 * The color is dropped here, whereas the library stores it for getShaderColor to return.
	 */
	public static void setShaderColor(float r, float g, float b, float a) {
	}

	public static void setShaderTexture(int unit, ResourceLocation texture) {
	}

	public static void setShader(Supplier<ShaderInstance> shader) {
	}

	public static void clearColor(float r, float g, float b, float a) {
	}

	public static void clear(int mask, boolean checkError) {
	}
}
