// Stand-in for Minecraft 1.20.1: net.minecraft.commands.CommandSourceStack, only what the naruto mod uses.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack implements SharedSuggestionProvider {
	private static final SimpleCommandExceptionType NOT_PLAYER = new SimpleCommandExceptionType(Component.m_237113_("A player is required to run this command here"));
	private final CommandSource source;
	private final Vec3 position;
	private final ServerLevel level;
	private final int permissionLevel;
	private final String textName;
	private final Component displayName;
	private final MinecraftServer server;
	private final Entity entity;

	public CommandSourceStack(CommandSource source, Vec3 position, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, Entity entity) {
		this.source = source;
		this.position = position;
		this.level = level;
		this.permissionLevel = permissionLevel;
		this.textName = textName;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
	}

	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	public Entity getEntity() {
		return entity;
	}

	public ServerPlayer getPlayer() {
		return entity instanceof ServerPlayer player ? player : null;
	}

	public ServerPlayer m_81375_() throws CommandSyntaxException {
		if (entity instanceof ServerPlayer player)
			return player;
		throw NOT_PLAYER.create();
	}

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		return m_81375_();
	}

	public ServerLevel getLevel() {
		return level;
	}

	public MinecraftServer m_81377_() {
		return server;
	}

	public Vec3 getPosition() {
		return position;
	}

	public String getTextName() {
		return textName;
	}

	public Component getDisplayName() {
		return displayName;
	}

	/**
	 * Ignores broadcastToAdmins and always sends; Minecraft's can stay silent and also informs
	 * operators.
	 */
	public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
		source.sendSystemMessage(message.get());
	}

	public void sendFailure(Component message) {
		// Always sends, with no acceptsFailure or silent check as in Minecraft's.
		source.sendSystemMessage(message.copy().m_130940_(ChatFormatting.RED));
	}
}
