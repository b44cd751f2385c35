// Stand-in for Minecraft 1.20.1: net.minecraft.commands.Commands, only what the naruto mod uses.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	/**
	 * Registers no commands, unlike Minecraft's, which adds the built-in ones here.
	 */
	public Commands() {
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return m_82127_(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	public int performPrefixedCommand(CommandSourceStack source, String command) {
		command = command.startsWith("/") ? command.substring(1) : command;
		try {
			return dispatcher.execute(dispatcher.parse(command, source));
		} catch (CommandSyntaxException e) {
			source.sendFailure(e.getRawMessage() instanceof Component c ? c : Component.m_237113_(e.getRawMessage().getString()));
			if (e.getContext() != null)
				source.sendFailure(Component.m_237113_(e.getContext()));
			return 0;
		} catch (RuntimeException e) {
			e.printStackTrace();
			source.sendFailure(Component.m_237113_("An unexpected error occurred trying to execute that command"));
			return 0;
		}
	}
}
