// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.GuiGraphics; text drawn is recorded in DRAWN, everything else draws nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
	public static final List<String> DRAWN = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public GuiGraphics(Minecraft minecraft) {
	}

	private static int text(Font font, String s, int x) {
		if (s != null && !s.isEmpty())
			DRAWN.add(s);
		return x + (font == null ? 0 : font.m_92895_(s));
	}

	public PoseStack m_280168_() {
		return pose;
	}

	public void m_280262_() {
	}

	public int m_280488_(Font font, String text, int x, int y, int color) {
		return text(font, text, x);
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		return text(font, text, x);
	}

	public int m_280430_(Font font, Component text, int x, int y, int color) {
		return text(font, text.getString(), x);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		return text(font, text.getString(), x);
	}

	public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
		return text(font, text.getString(), x);
	}

	public void m_280137_(Font font, String text, int x, int y, int color) {
		text(font, text, x);
	}

	public void m_280653_(Font font, Component text, int x, int y, int color) {
		text(font, text.getString(), x);
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
	}

	public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int texWidth, int texHeight) {
	}

	public void m_280588_(int x1, int y1, int x2, int y2) {
	}

	public void m_280618_() {
	}

	public void m_280557_(Font font, Component text, int x, int y) {
	}

	public void m_280245_(Font font, List<? extends FormattedCharSequence> lines, int x, int y) {
	}
}
