// Stand-in for Brigadier: com.mojang.brigadier.tree.ArgumentCommandNode, a typed argument of a command.
package com.mojang.brigadier.tree;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
	private final String name;
	private final ArgumentType<T> type;
	private final SuggestionProvider<S> suggestions;

	public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement, SuggestionProvider<S> suggestions) {
		super(command, requirement);
		this.name = name;
		this.type = type;
		this.suggestions = suggestions;
	}

	public ArgumentType<T> getType() {
		return type;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void parse(StringReader reader, CommandContextBuilder<S> context) throws CommandSyntaxException {
		// Stores the bare value and records no node or range, whereas Brigadier wraps it in a
		// ParsedArgument and calls withNode.
		context.withArgument(name, type.parse(reader));
	}
}
