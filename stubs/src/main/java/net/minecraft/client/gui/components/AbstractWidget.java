// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.components.AbstractWidget, a positioned widget with a message.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
	private int x;
	private int y;
	protected int width;
	protected int height;
	private Component message;
	private Tooltip tooltip;
	private boolean focused;
	protected boolean isHovered;
	public boolean f_93623_ = true;
	public boolean f_93624_ = true;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		if (!f_93624_)
			return;
		// Hover here also needs the widget to be active, so an inactive widget never counts as
		// hovered, while the real widget tests only the bounds; tooltips are never shown.
		isHovered = isMouseOver(mouseX, mouseY);
		m_87963_(graphics, mouseX, mouseY, partialTick);
	}

	protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

	public boolean isMouseOver(double mouseX, double mouseY) {
		return f_93623_ && f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		if (f_93623_ && f_93624_ && button == 0 && isMouseOver(mouseX, mouseY)) {
			// No click sound is played here, unlike the real widget.
			onClick(mouseX, mouseY);
			return true;
		}
		return false;
	}

	public void onClick(double mouseX, double mouseY) {
	}

	public int m_252754_() {
		return x;
	}

	public int m_252907_() {
		return y;
	}

	public int m_5711_() {
		return width;
	}

	public int m_93694_() {
		return height;
	}

	public Component m_6035_() {
		return message;
	}

	public Component getMessage() {
		return m_6035_();
	}

	public void m_93666_(Component message) {
		this.message = message;
	}

	public void m_257544_(Tooltip tooltip) {
		this.tooltip = tooltip;
	}

	public Tooltip getTooltip() {
		return tooltip;
	}

	public boolean m_198029_() {
		return isHovered || focused;
	}

	public boolean isActive() {
		return f_93624_ && f_93623_;
	}

	@Override
	public void m_93692_(boolean focused) {
		this.focused = focused;
	}

	@Override
	public boolean m_93696_() {
		return focused;
	}
}
