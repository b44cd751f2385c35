// Stand-in for Minecraft 1.20.1: net.minecraft.client.gui.Gui; keeps the chat and action-bar messages the client receives.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;

public class Gui {
	protected final Minecraft minecraft;
	private final ChatComponent chat = new ChatComponent();
	public Component overlayMessage;
	public final List<Component> overlayMessages = new ArrayList<>();

	public Gui(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public ChatComponent getChat() {
		return chat;
	}

	/**
	 * The animate flag is ignored here, unlike the real Gui, which uses it to cycle the message's
	 * colour.
	 */
	public void setOverlayMessage(Component message, boolean animate) {
		overlayMessage = message;
		overlayMessages.add(message);
	}
}
