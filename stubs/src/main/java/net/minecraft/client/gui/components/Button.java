// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.components.Button; its label is drawn as text.
package net.minecraft.client.gui.components;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class Button extends AbstractWidget {
	public static final CreateNarration f_252438_ = Supplier::get;
	protected final OnPress onPress;

	/**
	 * The narration function is dropped here, while the real button keeps it for screen-reader
	 * text.
	 */
	protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	public static Builder m_253074_(Component message, OnPress onPress) {
		return new Builder(message, onPress);
	}

	public void onPress() {
		onPress.onPress(this);
	}

	@Override
	public void onClick(double mouseX, double mouseY) {
		onPress();
	}

	@Override
	protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// Only the label is drawn, as centred text, while the real button also draws its
		// background and scrolls a label too wide to fit.
		graphics.m_280653_(Minecraft.m_91087_().f_91062_, m_6035_(), m_252754_() + width / 2, m_252907_() + (height - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
	}

	@FunctionalInterface
	public interface OnPress {
		void onPress(Button button);
	}

	@FunctionalInterface
	public interface CreateNarration {
		MutableComponent createNarrationMessage(Supplier<MutableComponent> defaultMessage);
	}

	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private Tooltip tooltip;
		private int x;
		private int y;
		private int width = 150;
		private int height = 20;

		public Builder(Component message, OnPress onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public Builder m_252987_(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder m_257505_(Tooltip tooltip) {
			this.tooltip = tooltip;
			return this;
		}

		public Button m_253136_() {
			Button button = new Button(x, y, width, height, message, onPress, f_252438_);
			button.m_257544_(tooltip);
			return button;
		}
	}
}
