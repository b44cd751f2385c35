// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.GuiGraphics; text drawn is recorded in DRAWN with where it lands (unless the scissor box cuts it off), everything else draws nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
	public static final List<Text> DRAWN = new ArrayList<>();
	private final PoseStack pose = new PoseStack();
	private int[] scissor;

	/** A text drawn, at its top-left corner on the screen (the pose's translation applied). */
	public record Text(String text, int x, int y) {
	}

	public GuiGraphics(Minecraft minecraft) {
	}

	private int text(Font font, String s, int x, int y) {
		if (s != null && !s.isEmpty()) {
			Vector3f at = pose.m_85850_().m_252922_().transformPosition(x, y, 0, new Vector3f());
			int ax = Math.round(at.x), ay = Math.round(at.y);
			// A text counts as drawn only if its top-left corner falls in the box, while the real
			// scissor clips pixels, so a partly covered text would show in part there.
			if (scissor == null || ax >= scissor[0] && ay >= scissor[1] && ax < scissor[2] && ay < scissor[3])
				DRAWN.add(new Text(s, ax, ay));
		}
		return x + width(font, s);
	}

	private static int width(Font font, String s) {
		return font == null ? 0 : font.m_92895_(s);
	}

	public PoseStack m_280168_() {
		return pose;
	}

	public void m_280262_() {
	}

	public int m_280488_(Font font, String text, int x, int y, int color) {
		return text(font, text, x, y);
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		return text(font, text, x, y);
	}

	public int m_280430_(Font font, Component text, int x, int y, int color) {
		return text(font, text.getString(), x, y);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		return text(font, text.getString(), x, y);
	}

	public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
		return text(font, text.getString(), x, y);
	}

	/** Centred on x. */
	public void m_280137_(Font font, String text, int x, int y, int color) {
		text(font, text, x - width(font, text) / 2, y);
	}

	public void m_280653_(Font font, Component text, int x, int y, int color) {
		m_280137_(font, text.getString(), x, y, color);
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
	}

	public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int texWidth, int texHeight) {
	}

	/**
	 * Only one box is kept: a nested call replaces the outer one and m_280618_ clears it outright,
	 * whereas the real class stacks boxes and intersects them.
	 */
	public void m_280588_(int x1, int y1, int x2, int y2) {
		scissor = new int[] { x1, y1, x2, y2 };
	}

	public void m_280618_() {
		scissor = null;
	}

	public void m_280557_(Font font, Component text, int x, int y) {
	}

	public void m_280245_(Font font, List<? extends FormattedCharSequence> lines, int x, int y) {
	}
}
