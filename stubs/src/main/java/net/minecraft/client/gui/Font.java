// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.Font, a fixed 6 px per character and 9 px lines.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
	public static final int CHAR_WIDTH = 6;
	public final int lineHeight = 9;

	public int m_92895_(String text) {
		return text == null ? 0 : text.length() * CHAR_WIDTH;
	}

	public int m_92852_(Component text) {
		return m_92895_(text.getString());
	}

	public int m_92724_(FormattedCharSequence text) {
		return m_92895_(text.getString());
	}

	public String m_92834_(String text, int width) {
		int chars = Math.max(0, width / CHAR_WIDTH);
		return text.length() <= chars ? text : text.substring(0, chars);
	}

	/**
	 * Styles are dropped, because each line here is a plain string, whereas the real wrapper keeps
	 * each span's style.
	 */
	public List<FormattedCharSequence> m_92923_(Component text, int width) {
		int max = Math.max(1, width / CHAR_WIDTH);
		List<FormattedCharSequence> lines = new ArrayList<>();
		for (String paragraph : text.getString().split("\n", -1)) {
			StringBuilder line = new StringBuilder();
			for (String word : paragraph.split(" ")) {
				if (line.length() > 0 && line.length() + 1 + word.length() > max) {
					add(lines, line.toString());
					line.setLength(0);
				}
				if (line.length() > 0)
					line.append(' ');
				line.append(word);
				while (line.length() > max) {
					add(lines, line.substring(0, max));
					line.delete(0, max);
				}
			}
			add(lines, line.toString());
		}
		return lines;
	}

	private static void add(List<FormattedCharSequence> lines, String line) {
		lines.add(() -> line);
	}
}
