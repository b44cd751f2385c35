// Stand-in for Minecraft 1.20.1: net.minecraft.commands.CommandSource, where a command source's messages go.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface CommandSource {
	void sendSystemMessage(Component message);
}
