// Stand-in for Minecraft 1.20.1: net.minecraft.server.level.ServerLevel, a server-side level that the host ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final ServerChunkCache chunkSource = new ServerChunkCache();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(dimension, false);
		this.server = server;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	public ServerLevel m_6018_() {
		return this;
	}

	public List<ServerPlayer> m_6907_() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Player p : super.m_6907_())
			if (p instanceof ServerPlayer sp)
				players.add(sp);
		return players;
	}

	public List<ServerPlayer> players() {
		return m_6907_();
	}

	/** One game tick: time advances, every entity but the players ticks, removed entities leave. */
	public void tick() {
		advanceTime();
		for (Entity e : allEntities())
			if (!(e instanceof ServerPlayer) && !e.m_213877_())
				e.m_8119_();
		dropRemovedEntities();
	}

	/** Adds a logged-in or respawned player (fires EntityJoinLevelEvent like any entity). */
	public void addNewPlayer(ServerPlayer player) {
		m_7967_(player);
	}

	public void addDuringTeleport(Entity entity) {
		m_7967_(entity);
	}

	public void removePlayerImmediately(ServerPlayer player, Entity.RemovalReason reason) {
		removeEntityDirect(player);
	}

	public Entity m_8791_(UUID id) {
		return entityByUuid(id);
	}

	public Iterable<Entity> m_8583_() {
		List<Entity> all = new ArrayList<>();
		for (Entity e : allEntities())
			if (!e.m_213877_())
				all.add(e);
		return all;
	}

	public Iterable<Entity> getAllEntities() {
		return m_8583_();
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public DimensionDataStorage getDataStorage() {
		return m_8895_();
	}

	public ServerChunkCache m_7726_() {
		return chunkSource;
	}

	/**
	 * Always (0, SURFACE_Y, 0) here; Minecraft reads the spawn point from the level's saved data.
	 */
	public BlockPos m_220360_() {
		return new BlockPos(0, SURFACE_Y, 0);
	}

	/**
	 * Sends nothing and always returns 0; Minecraft returns how many players the particle packet
	 * reached.
	 */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return 0;
	}
}
