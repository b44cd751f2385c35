// Stand-in for Minecraft 1.20.1: net.minecraft.client.KeyMapping; a press (setDown false -> true) counts one click.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.network.chat.Component;

public class KeyMapping {
	public static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
	private final String name;
	private final int keyCode;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this(name, InputConstants.Type.KEYSYM, keyCode, category);
	}

	public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
		this.name = name;
		this.keyCode = keyCode;
		ALL.put(name, this);
	}

	/**
	 * In Minecraft, setDown only stores the pressed state and clicks are counted separately when a
	 * key event arrives; here each press (false to true) also adds one click.
	 */
	public void m_7249_(boolean down) {
		if (down && !isDown)
			clickCount++;
		isDown = down;
	}

	public void setDown(boolean down) {
		m_7249_(down);
	}

	public boolean isDown() {
		return isDown;
	}

	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	public boolean consumeClick() {
		return m_90859_();
	}

	public String getName() {
		return name;
	}

	public int getKey() {
		return keyCode;
	}

	public boolean m_90832_(int keysym, int scancode) {
		return keyCode != -1 && keysym == keyCode;
	}

	public Component m_90863_() {
		String key = keyCode == -1 ? "Not bound" : keyCode >= 32 && keyCode < 127 ? String.valueOf((char) keyCode) : "Key " + keyCode;
		return Component.m_237113_(key);
	}
}
