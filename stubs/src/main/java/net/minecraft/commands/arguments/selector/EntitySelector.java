// Stand-in for Minecraft 1.20.1: net.minecraft.commands.arguments.selector.EntitySelector: a player name, UUID or @s/@p/@a/@e/@r.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntitySelector {
	private static final SimpleCommandExceptionType NOT_ALLOWED = new SimpleCommandExceptionType(Component.m_237113_("Selector not allowed"));
	private final String name;
	private final char kind;

	public EntitySelector(String name, char kind) {
		this.name = name;
		this.kind = kind;
	}

	public List<Entity> findEntities(CommandSourceStack source) throws CommandSyntaxException {
		if (kind != 0 && !source.m_6761_(2))
			throw NOT_ALLOWED.create();
		List<Entity> result = new ArrayList<>();
		List<ServerPlayer> players = source.m_81377_().getPlayerList().getPlayers();
		switch (kind) {
			case 0 -> {
				UUID id = uuid(name);
				for (ServerPlayer p : players)
					if (id != null ? p.getUUID().equals(id) : p.getGameProfile().getName().equalsIgnoreCase(name))
						result.add(p);
				if (result.isEmpty() && id != null)
					for (ServerLevel level : source.m_81377_().m_129785_())
						for (Entity e : level.getAllEntities())
							if (e.getUUID().equals(id))
								result.add(e);
			}
			case 's' -> {
				if (source.getEntity() != null)
					result.add(source.getEntity());
			}
			case 'a' -> result.addAll(players);
			case 'r' -> {
				if (!players.isEmpty())
					result.add(players.get(new java.util.Random().nextInt(players.size())));
			}
			case 'p' -> {
				Vec3 at = source.getPosition();
				players.stream().filter(p -> p.level() == source.getLevel()).min(Comparator.comparingDouble(p -> p.position().m_82557_(at))).ifPresent(result::add);
			}
			default -> {
				for (ServerLevel level : source.m_81377_().m_129785_())
					for (Entity e : level.getAllEntities())
						if (e.isAlive())
							result.add(e);
			}
		}
		return result;
	}

	public List<ServerPlayer> findPlayers(CommandSourceStack source) throws CommandSyntaxException {
		List<ServerPlayer> result = new ArrayList<>();
		for (Entity e : findEntities(source))
			if (e instanceof ServerPlayer p)
				result.add(p);
		return result;
	}

	private static UUID uuid(String text) {
		try {
			return text.length() == 36 ? UUID.fromString(text) : null;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
