// Stand-in for Minecraft 1.20.1: net.minecraft.util.FormattedCharSequence, only what the naruto mod uses.
// The stand-in keeps the plain text of a line so that drawn text can be recorded.
package net.minecraft.util;

public interface FormattedCharSequence {
	FormattedCharSequence f_13691_ = () -> "";

	String getString();

	static FormattedCharSequence m_13714_(String text, net.minecraft.network.chat.Style style) {
		// Style is dropped here; Minecraft keeps it for each character.
		return () -> text;
	}
}
