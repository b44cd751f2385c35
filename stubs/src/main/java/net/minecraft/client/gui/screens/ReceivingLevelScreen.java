// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.screens.ReceivingLevelScreen (the level-loading screen).
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class ReceivingLevelScreen extends Screen {
	public ReceivingLevelScreen() {
		super(Component.m_237113_(""));
	}
}
