// Stand-in for Minecraft 1.20.1: net.minecraft.commands.arguments.EntityArgument, only what the naruto mod uses.
package net.minecraft.commands.arguments;

import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<EntitySelector> {
	private static final SimpleCommandExceptionType TOO_MANY = new SimpleCommandExceptionType(Component.m_237113_("Only one player is allowed, but the provided selector allows more than one"));
	private static final SimpleCommandExceptionType ONLY_PLAYERS = new SimpleCommandExceptionType(Component.m_237113_("Only players may be affected by this command, but the provided selector includes entities"));
	private static final SimpleCommandExceptionType NO_PLAYERS = new SimpleCommandExceptionType(Component.m_237113_("No player was found"));
	private static final SimpleCommandExceptionType INVALID_NAME = new SimpleCommandExceptionType(Component.m_237113_("Invalid name or UUID"));
	private final boolean single;
	private final boolean playersOnly;

	private EntityArgument(boolean single, boolean playersOnly) {
		this.single = single;
		this.playersOnly = playersOnly;
	}

	public static EntityArgument m_91466_() {
		return new EntityArgument(true, true);
	}

	public static EntityArgument m_91470_() {
		return new EntityArgument(false, true);
	}

	public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		List<ServerPlayer> players = context.getArgument(name, EntitySelector.class).findPlayers(context.getSource());
		if (players.size() != 1)
			throw (players.isEmpty() ? NO_PLAYERS : TOO_MANY).create();
		return players.get(0);
	}

	public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		List<ServerPlayer> players = context.getArgument(name, EntitySelector.class).findPlayers(context.getSource());
		if (players.isEmpty())
			throw NO_PLAYERS.create();
		return players;
	}

	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		if (reader.canRead() && reader.peek() == '@') {
			reader.skip();
			char kind = reader.canRead() ? reader.read() : ' ';
			if ("spaer".indexOf(kind) < 0) {
				reader.setCursor(start);
				throw new CommandSyntaxException(Component.m_237113_("Unknown selector type '@" + kind + "'"), reader.getString(), start);
			}
			if (single && (kind == 'a' || kind == 'e')) {
				reader.setCursor(start);
				throw TOO_MANY.createWithContext(reader);
			}
			if (playersOnly && kind == 'e') {
				reader.setCursor(start);
				throw ONLY_PLAYERS.createWithContext(reader);
			}
			// Selector arguments in brackets, such as @a[limit=1], are not read here, unlike
			// Minecraft's.
			return new EntitySelector(null, kind);
		}
		// Reads up to a space, with no quoted strings as Minecraft's readString allows.
		while (reader.canRead() && reader.peek() != ' ')
			reader.skip();
		String text = reader.getString().substring(start, reader.getCursor());
		// A name over 16 characters passes only at length 36, unparsed; Minecraft's instead
		// accepts what UUID.fromString parses.
		if (text.isEmpty() || text.length() > 16 && text.length() != 36) {
			reader.setCursor(start);
			throw INVALID_NAME.createWithContext(reader);
		}
		return new EntitySelector(text, (char) 0);
	}
}
