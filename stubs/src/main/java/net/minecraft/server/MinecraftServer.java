// Stand-in for Minecraft 1.20.1: net.minecraft.server.MinecraftServer, a plain server the host constructs and drives.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.WorldData;
import net.minecraft.world.phys.Vec3;

public class MinecraftServer implements CommandSource {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();
	private final Map<UUID, Integer> permissionLevels = new HashMap<>();
	private final List<Component> consoleMessages = new ArrayList<>();
	private Difficulty difficulty = Difficulty.NORMAL;
	private final WorldData worldData = () -> difficulty;
	private int tickCount;

	public void addLevel(ServerLevel level) {
		levels.put(level.m_46472_(), level);
	}

	public ServerLevel m_129783_() {
		return levels.get(Level.OVERWORLD);
	}

	public ServerLevel overworld() {
		return m_129783_();
	}

	public ServerLevel m_129880_(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public ServerLevel getLevel(ResourceKey<Level> key) {
		return m_129880_(key);
	}

	public Iterable<ServerLevel> m_129785_() {
		return new ArrayList<>(levels.values());
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public PlayerList getPlayerList() {
		return m_6846_();
	}

	public WorldData getWorldData() {
		return worldData;
	}

	/**
	 * The forced flag and any difficulty lock are ignored and nothing is sent to players;
	 * Minecraft applies the change only when forced or unlocked.
	 */
	public void setDifficulty(Difficulty difficulty, boolean forced) {
		this.difficulty = difficulty;
	}

	/**
	 * Always true here; Minecraft returns the server's configured pvp setting.
	 */
	public boolean m_129799_() {
		return true;
	}

	/** Counts one server tick; the host ticks the levels and fires the tick events itself. */
	public void tickServer() {
		tickCount++;
	}

	public int getTickCount() {
		return tickCount;
	}

	public Commands getCommands() {
		return commands;
	}

	public CommandSourceStack createCommandSourceStack() {
		ServerLevel overworld = m_129783_();
		Vec3 spawn = overworld == null ? new Vec3(0, 0, 0) : Vec3.m_82539_(overworld.m_220360_());
		return new CommandSourceStack(this, spawn, overworld, 4, "Server", Component.m_237113_("Server"), this, null);
	}

	/**
	 * Always false; in Minecraft the dedicated or integrated server subclass gives the answer.
	 */
	public boolean isDedicatedServer() {
		return false;
	}

	public int getProfilePermissions(GameProfile profile) {
		return permissionLevels.getOrDefault(profile.getId(), 0);
	}

	/** The host's op list: sets the permission level (0-4) of a player. */
	public void setPermissionLevel(UUID player, int level) {
		permissionLevels.put(player, level);
	}

	public void sendSystemMessage(Component message) {
		consoleMessages.add(message);
	}

	public List<Component> getConsoleMessages() {
		return consoleMessages;
	}
}
