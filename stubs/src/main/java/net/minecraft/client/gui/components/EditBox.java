// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.components.EditBox, a one-line text field; its text (or hint) is drawn as text.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	private int maxLength = 32;
	private int cursor;
	private int highlight;
	private Predicate<String> filter = s -> true;
	private Consumer<String> responder;
	private Component hint;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	public void m_94144_(String text) {
		if (!filter.test(text))
			return;
		value = text.length() > maxLength ? text.substring(0, maxLength) : text;
		cursor = highlight = value.length();
		changed();
	}

	public void setValue(String text) {
		m_94144_(text);
	}

	public String m_94155_() {
		return value;
	}

	public String getValue() {
		return m_94155_();
	}

	public void m_94164_(String text) {
		int start = Math.min(cursor, highlight), end = Math.max(cursor, highlight);
		int room = maxLength - value.length() + (end - start);
		String insert = text.length() > room ? text.substring(0, Math.max(0, room)) : text;
		String next = value.substring(0, start) + insert + value.substring(end);
		if (!filter.test(next))
			return;
		value = next;
		cursor = highlight = start + insert.length();
		changed();
	}

	public void insertText(String text) {
		m_94164_(text);
	}

	private void changed() {
		if (responder != null)
			responder.accept(value);
	}

	public void m_94199_(int length) {
		maxLength = length;
		if (value.length() > length) {
			value = value.substring(0, length);
			changed();
		}
		cursor = highlight = Math.min(cursor, value.length());
	}

	public void m_94153_(Predicate<String> filter) {
		this.filter = filter;
	}

	public void m_94151_(Consumer<String> responder) {
		this.responder = responder;
	}

	public void m_94182_(boolean bordered) {
	}

	public void m_94202_(int color) {
	}

	public void m_257771_(Component hint) {
		this.hint = hint;
	}

	public void m_94196_(int pos) {
		cursor = Math.max(0, Math.min(pos, value.length()));
	}

	public void m_94208_(int pos) {
		highlight = Math.max(0, Math.min(pos, value.length()));
	}

	public void m_94120_() {
	}

	private boolean canConsumeInput() {
		return f_93624_ && m_93696_();
	}

	@Override
	public boolean m_5534_(char c, int modifiers) {
		if (!canConsumeInput() || c < ' ' || c == 127)
			return false;
		if (f_93623_)
			m_94164_(Character.toString(c));
		return true;
	}

	@Override
	public boolean m_7933_(int key, int scancode, int modifiers) {
		if (!canConsumeInput())
			return false;
		// Only backspace, left and right are acted on here, while the real field also handles
		// delete, home, end, shift selection and clipboard shortcuts.
		if (key == 259 && f_93623_) {
			if (cursor != highlight)
				m_94164_("");
			else if (cursor > 0) {
				highlight = cursor - 1;
				m_94164_("");
			}
		} else if (key == 263)
			cursor = highlight = Math.max(0, cursor - 1);
		else if (key == 262)
			cursor = highlight = Math.min(value.length(), cursor + 1);
		return true;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		// The cursor is not moved to the click point here, unlike the real field.
		boolean inside = f_93624_ && mouseX >= m_252754_() && mouseY >= m_252907_() && mouseX < m_252754_() + width && mouseY < m_252907_() + height;
		m_93692_(inside);
		return inside;
	}

	@Override
	protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// The whole value is drawn from its start, with no scrolling, border, cursor or selection,
		// while the real field draws only the part that fits.
		if (value.isEmpty() && hint != null && !m_93696_())
			graphics.m_280614_(font, hint, m_252754_() + 4, m_252907_() + (height - 8) / 2, 0x707070, false);
		else
			graphics.m_280056_(font, value, m_252754_() + 4, m_252907_() + (height - 8) / 2, 0xE0E0E0, false);
	}
}
