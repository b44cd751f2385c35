// Stand-in for Brigadier: com.mojang.brigadier.context.CommandContextBuilder, the context filled while a line is parsed.
package com.mojang.brigadier.context;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.Command;

public class CommandContextBuilder<S> {
	private final S source;
	private final Map<String, Object> arguments = new LinkedHashMap<>();
	private Command<S> command;
	private int nodes;

	public CommandContextBuilder(S source) {
		this.source = source;
	}

	public S getSource() {
		return source;
	}

	public CommandContextBuilder<S> withArgument(String name, Object value) {
		arguments.put(name, value);
		return this;
	}

	/**
	 * Here each call counts as one parsed node, whereas Brigadier counts nodes only through
	 * withNode and withCommand just sets the command.
	 */
	public CommandContextBuilder<S> withCommand(Command<S> command) {
		this.command = command;
		nodes++;
		return this;
	}

	public boolean hasNodes() {
		return nodes > 0;
	}

	public Command<S> getCommand() {
		return command;
	}

	public CommandContextBuilder<S> copy() {
		CommandContextBuilder<S> copy = new CommandContextBuilder<>(source);
		copy.arguments.putAll(arguments);
		copy.command = command;
		copy.nodes = nodes;
		return copy;
	}

	public CommandContext<S> build(String input) {
		return new CommandContext<>(source, input, new LinkedHashMap<>(arguments), command);
	}
}
