// Stand-in for Minecraft 1.20.1: net.minecraft.network.chat.Style, the colour and bold flag of a text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Style {
	public static final Style f_131099_ = new Style(null, false);
	private final ChatFormatting color;
	private final boolean bold;

	private Style(ChatFormatting color, boolean bold) {
		this.color = color;
		this.bold = bold;
	}

	public ChatFormatting getColor() {
		return color;
	}

	public boolean m_131154_() {
		return bold;
	}

	public Style m_131157_(ChatFormatting format) {
		if (format == ChatFormatting.BOLD)
			return new Style(color, true);
		if (format == ChatFormatting.RESET)
			return f_131099_;
		// Formats other than bold, reset and those with a non-null m_126665_ leave the style
		// unchanged, so italic or underline are lost, which Minecraft's Style keeps.
		return format.m_126665_() != null ? new Style(format, bold) : this;
	}

	@Override
	public String toString() {
		return "Style{color=" + color + ", bold=" + bold + "}";
	}
}
