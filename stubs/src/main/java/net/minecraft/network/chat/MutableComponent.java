// Stand-in for Minecraft 1.20.1: net.minecraft.network.chat.MutableComponent, only what the naruto mod uses.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.f_131099_;

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	private String ownText() {
		if (text != null)
			return text;
		if (args.length == 0)
			return key;
		StringBuilder b = new StringBuilder(key).append('(');
		for (int i = 0; i < args.length; i++)
			b.append(i == 0 ? "" : ", ").append(args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]));
		return b.append(')').toString();
	}

	@Override
	public String getString() {
		StringBuilder b = new StringBuilder(ownText());
		for (Component sibling : siblings)
			b.append(sibling.getString());
		return b.toString();
	}

	@Override
	public Style m_7383_() {
		return style;
	}

	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(Component sibling) {
		return m_7220_(sibling);
	}

	public MutableComponent m_130946_(String text) {
		return m_7220_(Component.m_237113_(text));
	}

	public MutableComponent m_130940_(ChatFormatting format) {
		style = style.m_131157_(format);
		return this;
	}

	@Override
	public MutableComponent copy() {
		MutableComponent copy = new MutableComponent(text, key, args);
		copy.style = style;
		for (Component sibling : siblings)
			copy.siblings.add(sibling.copy());
		return copy;
	}

	@Override
	public String toString() {
		// Returns the plain text, where Minecraft's toString gives a debug form listing contents,
		// siblings and style.
		return getString();
	}
}
