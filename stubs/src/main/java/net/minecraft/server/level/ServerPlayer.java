// Stand-in for Minecraft 1.20.1: net.minecraft.server.level.ServerPlayer, only what the naruto mod uses (no network connection).
package net.minecraft.server.level;

import java.util.function.BiConsumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.NetworkRegistry;

public class ServerPlayer extends Player {
	/** Where chat (false) and action-bar (true) lines for the connected client's player go; the host sets it. Null drops them, as do other players (no client). */
	public static BiConsumer<Component, Boolean> CLIENT_CHAT;

	public final MinecraftServer f_8924_;
	public final MinecraftServer server;
	public ServerGamePacketListenerImpl f_8906_;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, level.m_220360_(), 0.0F, profile);
		this.f_8924_ = server;
		this.server = server;
		this.f_8906_ = new ServerGamePacketListenerImpl(server, this);
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) level();
	}

	public ServerLevel serverLevel() {
		return m_284548_();
	}

	public int getPermissionLevel() {
		return server.getProfilePermissions(getGameProfile());
	}

	public boolean hasPermissions(int level) {
		return getPermissionLevel() >= level;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this::sendSystemMessage, position(), serverLevel(), getPermissionLevel(), getName().getString(), getDisplayName(), server, this);
	}

	// ---- messages to the client

	@Override
	public void m_213846_(Component message) {
		sendSystemMessage(message, false);
	}

	public void sendSystemMessage(Component message, boolean overlay) {
		if (CLIENT_CHAT != null && this == NetworkRegistry.getServerPlayer())
			CLIENT_CHAT.accept(message, overlay);
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		sendSystemMessage(message, actionBar);
	}

	// ---- rules

	public boolean m_7099_(Player other) {
		return server.m_129799_();
	}

	public boolean canHarmPlayer(Player other) {
		return m_7099_(other);
	}

	@Override
	public void m_6915_() {
		if (f_36096_ != f_36095_)
			f_36096_.m_6877_(this);
		super.m_6915_();
	}

	// ---- travel

	/** Same level: a plain teleport; another level: the player moves over and PlayerChangedDimensionEvent is posted. */
	public void m_8999_(ServerLevel destination, double x, double y, double z, float yRot, float xRot) {
		// Neither branch dismounts the player first, and a same-level move bypasses the
		// connection; Minecraft stops riding, then teleports through the connection, which waits
		// for the client to confirm.
		if (destination == level()) {
			moveTo(x, y, z, yRot, xRot);
			return;
		}
		ServerLevel from = serverLevel();
		moveToLevel(destination);
		moveTo(x, y, z, yRot, xRot);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.dimension(), destination.dimension()));
	}

	public void teleportTo(ServerLevel destination, double x, double y, double z, float yRot, float xRot) {
		m_8999_(destination, x, y, z, yRot, xRot);
	}

	private void moveToLevel(ServerLevel destination) {
		serverLevel().removePlayerImmediately(this, RemovalReason.CHANGED_DIMENSION);
		unsetRemoved();
		setLevel(destination);
		destination.addDuringTeleport(this);
	}

	@Override
	public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
		if (isRemoved() || destination == level())
			return null;
		ServerLevel from = serverLevel();
		ResourceKey<Level> fromKey = from.dimension();
		Entity placed = teleporter.placeEntity(this, from, destination, getYRot(), portal -> {
			moveToLevel(destination);
			return this;
		});
		if (placed != this)
			return placed;
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, fromKey, destination.dimension()));
		return this;
	}
}
