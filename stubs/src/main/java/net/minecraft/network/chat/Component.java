// Stand-in for Minecraft 1.20.1: net.minecraft.network.chat.Component, only what the naruto mod uses.
// No language files: a translatable text reads as its key (with its arguments in parentheses).
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
	String getString();

	Style m_7383_();

	MutableComponent copy();

	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text, null, new Object[0]);
	}

	static MutableComponent literal(String text) {
		return m_237113_(text);
	}

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(null, key, new Object[0]);
	}

	static MutableComponent m_237110_(String key, Object... args) {
		return new MutableComponent(null, key, args);
	}

	static MutableComponent m_264568_(String key, String fallback) {
		return new MutableComponent(fallback, key, new Object[0]);
	}

	static MutableComponent m_237119_() {
		return m_237113_("");
	}
}
