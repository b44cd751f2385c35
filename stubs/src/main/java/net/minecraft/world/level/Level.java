// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.Level, a flat world (stone below y 64, air above) plus placed blocks and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
	public static final ResourceKey<Level> f_46428_ = OVERWORLD;
	public static final int SURFACE_Y = 64;
	public final boolean f_46443_;
	public final RandomSource random = RandomSource.m_216327_();
	private final ResourceKey<Level> dimension;
	private final Shared shared;
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final Map<UUID, Entity> byUuid = new HashMap<>();
	private final WorldBorder worldBorder = new WorldBorder();
	private final DamageSources damageSources = new DamageSources();

	protected Level(ResourceKey<Level> dimension, boolean clientSide) {
		this.dimension = dimension;
		this.f_46443_ = clientSide;
		this.shared = new Shared();
	}

	protected Level(Level shareBlocksWith, boolean clientSide) {
		this.dimension = shareBlocksWith.dimension;
		this.f_46443_ = clientSide;
		this.shared = shareBlocksWith.shared;
	}

	private static final class Shared {
		final Map<BlockPos, BlockState> blocks = new HashMap<>();
		final GameRules gameRules = new GameRules();
		long gameTime;
	}

	public boolean m_5776_() {
		return f_46443_;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	public ResourceKey<Level> dimension() {
		return m_46472_();
	}

	public RandomSource getRandom() {
		return random;
	}

	public long m_46467_() {
		return shared.gameTime;
	}

	public long getGameTime() {
		return m_46467_();
	}

	protected void advanceTime() {
		shared.gameTime++;
	}

	public GameRules getGameRules() {
		return shared.gameRules;
	}

	public Difficulty getDifficulty() {
		MinecraftServer server = m_7654_();
		// With no server this gives NORMAL; vanilla reads the difficulty from the level's own
		// data.
		return server == null ? Difficulty.NORMAL : server.getWorldData().getDifficulty();
	}

	public MinecraftServer m_7654_() {
		return null;
	}

	public MinecraftServer getServer() {
		return m_7654_();
	}

	public DamageSources m_269111_() {
		return damageSources;
	}

	public <T> HolderLookup<T> holderLookup(ResourceKey<? extends Registry<? extends T>> registry) {
		return new HolderLookup<T>() {
		};
	}

	// ---- blocks

	private static BlockState defaultState(BlockPos pos) {
		return pos.getY() < SURFACE_Y ? Blocks.f_50069_.m_49966_() : Blocks.f_50016_.m_49966_();
	}

	public BlockState m_8055_(BlockPos pos) {
		// Outside the build height this gives plain air, where vanilla gives void air.
		if (m_151570_(pos))
			return Blocks.f_50016_.m_49966_();
		BlockState placed = shared.blocks.get(pos);
		return placed != null ? placed : defaultState(pos);
	}

	/**
	 * The flags are ignored: no neighbour updates, lighting, block entities or client sync follow
	 * a change, unlike vanilla.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		if (m_151570_(pos) || m_8055_(pos) == state)
			return false;
		BlockPos key = pos.m_7949_();
		if (state == defaultState(key))
			shared.blocks.remove(key);
		else
			shared.blocks.put(key, state);
		return true;
	}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		return m_7731_(pos, state, flags);
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		return setBlock(pos, state, 3);
	}

	public boolean m_7471_(BlockPos pos, boolean isMoving) {
		return setBlock(pos, m_6425_(pos).m_76188_(), 3);
	}

	/**
	 * The drop flag is ignored: nothing drops and no break effect plays, unlike vanilla.
	 */
	public boolean m_46961_(BlockPos pos, boolean drop) {
		if (m_8055_(pos).m_60795_())
			return false;
		return setBlock(pos, m_6425_(pos).m_76188_(), 3);
	}

	public boolean m_46859_(BlockPos pos) {
		return m_8055_(pos).m_60795_();
	}

	public int getMinBuildHeight() {
		return -64;
	}

	public int m_141937_() {
		return getMinBuildHeight();
	}

	public int getMaxBuildHeight() {
		return 320;
	}

	public int m_151558_() {
		return getMaxBuildHeight();
	}

	public boolean m_151570_(BlockPos pos) {
		return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight();
	}

	public boolean isOutsideBuildHeight(BlockPos pos) {
		return m_151570_(pos);
	}

	public boolean m_46805_(BlockPos pos) {
		return !m_151570_(pos);
	}

	/**
	 * Every position counts as loaded, where vanilla asks the chunk source.
	 */
	public boolean hasChunkAt(BlockPos pos) {
		return true;
	}

	public void m_46865_(BlockPos pos) {
	}

	/**
	 * The heightmap type is ignored: all types give one above the highest non-air block, or the
	 * minimum build height for an empty column; over unchanged ground that is 64.
	 */
	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--)
			if (!m_8055_(new BlockPos(x, y, z)).m_60795_())
				return y + 1;
		return getMinBuildHeight();
	}

	public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
		return new BlockPos(pos.getX(), getHeight(type, pos.getX(), pos.getZ()), pos.getZ());
	}

	public WorldBorder m_6857_() {
		return worldBorder;
	}

	public WorldBorder getWorldBorder() {
		return m_6857_();
	}

	private boolean anyBlock(AABB box, Predicate<BlockState> test) {
		int x0 = (int) Math.floor(box.minX), x1 = (int) Math.ceil(box.maxX) - 1;
		int y0 = (int) Math.floor(box.minY), y1 = (int) Math.ceil(box.maxY) - 1;
		int z0 = (int) Math.floor(box.minZ), z1 = (int) Math.ceil(box.maxZ) - 1;
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				for (int z = z0; z <= z1; z++)
					if (test.test(m_8055_(new BlockPos(x, y, z))))
						return true;
		return false;
	}

	/**
	 * Only blocks count, each as a full cube; vanilla also tests real block shapes, colliding
	 * entities and the world border.
	 */
	public boolean m_45756_(Entity entity, AABB box) {
		return !anyBlock(box, BlockState::hasCollision);
	}

	public boolean noCollision(Entity entity, AABB box) {
		return m_45756_(entity, box);
	}

	public boolean m_45786_(Entity entity) {
		return m_45756_(entity, entity.m_20191_());
	}

	public boolean m_46855_(AABB box) {
		return anyBlock(box, state -> !state.m_60819_().m_76178_());
	}

	/**
	 * The block and fluid modes are ignored; the ray is sampled every 0.05 blocks against full
	 * cubes, so a hit point can sit up to 0.05 inside the block, where vanilla steps cell by cell
	 * against real shapes.
	 */
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.getFrom(), to = context.getTo(), delta = to.m_82546_(from);
		double length = delta.m_82553_();
		int steps = Math.max(1, (int) Math.ceil(length / 0.05));
		BlockPos previous = BlockPos.m_274446_(from);
		for (int i = 0; i <= steps; i++) {
			Vec3 point = from.m_82549_(delta.m_82490_((double) i / steps));
			BlockPos pos = BlockPos.m_274446_(point);
			if (m_8055_(pos).hasCollision()) {
				Direction face = Direction.UP;
				if (pos.getX() != previous.getX())
					face = pos.getX() > previous.getX() ? Direction.WEST : Direction.EAST;
				else if (pos.getY() != previous.getY())
					face = pos.getY() > previous.getY() ? Direction.DOWN : Direction.UP;
				else if (pos.getZ() != previous.getZ())
					face = pos.getZ() > previous.getZ() ? Direction.NORTH : Direction.SOUTH;
				return new BlockHitResult(point, face, pos, i == 0);
			}
			previous = pos;
		}
		Direction facing = Math.abs(delta.x) >= Math.abs(delta.y) && Math.abs(delta.x) >= Math.abs(delta.z) ? (delta.x > 0 ? Direction.EAST : Direction.WEST)
				: Math.abs(delta.y) >= Math.abs(delta.z) ? (delta.y > 0 ? Direction.UP : Direction.DOWN) : (delta.z > 0 ? Direction.SOUTH : Direction.NORTH);
		return BlockHitResult.m_82426_(to, facing, BlockPos.m_274446_(to));
	}

	public BlockHitResult clip(ClipContext context) {
		return m_45547_(context);
	}

	// ---- entities

	/** Puts an entity into this level's store without firing any event (the stand-in's own hook). */
	protected void addEntityDirect(Entity entity) {
		entity.setLevel(this);
		entities.put(entity.m_19879_(), entity);
		byUuid.put(entity.m_20148_(), entity);
	}

	/** Takes an entity out of this level's store (the stand-in's own hook). */
	protected void removeEntityDirect(Entity entity) {
		entities.remove(entity.m_19879_(), entity);
		byUuid.remove(entity.m_20148_(), entity);
	}

	/** Every entity in the store (a copy), removed ones included until the level drops them. */
	protected List<Entity> allEntities() {
		return new ArrayList<>(entities.values());
	}

	protected void dropRemovedEntities() {
		for (Entity e : allEntities())
			if (e.m_213877_())
				removeEntityDirect(e);
	}

	public boolean m_7967_(Entity entity) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		addEntityDirect(entity);
		return true;
	}

	public boolean addFreshEntity(Entity entity) {
		return m_7967_(entity);
	}

	public Entity m_6815_(int id) {
		Entity e = entities.get(id);
		return e == null || e.m_213877_() ? null : e;
	}

	protected Entity entityByUuid(UUID id) {
		Entity e = byUuid.get(id);
		return e == null || e.m_213877_() ? null : e;
	}

	public Player m_46003_(UUID id) {
		return entityByUuid(id) instanceof Player p ? p : null;
	}

	public List<? extends Player> m_6907_() {
		List<Player> players = new ArrayList<>();
		for (Entity e : entities.values())
			if (e instanceof Player p && !p.m_213877_())
				players.add(p);
		return players;
	}

	private static boolean intersects(AABB a, AABB b) {
		return a.minX < b.maxX && a.maxX > b.minX && a.minY < b.maxY && a.maxY > b.minY && a.minZ < b.maxZ && a.maxZ > b.minZ;
	}

	public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> found = new ArrayList<>();
		for (Entity e : allEntities())
			if (e != except && !e.m_213877_() && intersects(e.m_20191_(), box) && (filter == null || filter.test(e)))
				found.add(e);
		return found;
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity e : allEntities())
			if (type.isInstance(e) && !e.m_213877_() && intersects(e.m_20191_(), box) && (filter == null || filter.test(type.cast(e))))
				found.add(type.cast(e));
		return found;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return m_6443_(type, box, filter);
	}

	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		return m_6443_(type, box, e -> true);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return m_45976_(type, box);
	}

	public Player m_45930_(Entity entity, double distance) {
		Player nearest = null;
		double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
		for (Player p : m_6907_()) {
			double d = p.m_20280_(entity);
			if (p != entity && d < best) {
				best = d;
				nearest = p;
			}
		}
		return nearest;
	}

	// ---- explosions

	public Explosion m_254849_(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
		Explosion explosion = new Explosion(this, source, x, y, z, radius, false,
				interaction == ExplosionInteraction.NONE ? Explosion.BlockInteraction.KEEP : Explosion.BlockInteraction.DESTROY);
		if (ForgeEventFactory.onExplosionStart(this, explosion))
			return explosion;
		Vec3 centre = new Vec3(x, y, z);
		int r = (int) Math.ceil(radius);
		BlockPos c = BlockPos.m_274561_(x, y, z);
		// Blocks are chosen by a plain sphere: every non-air block within the radius whose
		// hardness is not negative, with no rays or blast resistance as in vanilla; bedrock's
		// hardness of -1 keeps it.
		for (int dx = -r; dx <= r; dx++)
			for (int dy = -r; dy <= r; dy++)
				for (int dz = -r; dz <= r; dz++) {
					BlockPos pos = c.m_7918_(dx, dy, dz);
					BlockState state = m_8055_(pos);
					if (dx * dx + dy * dy + dz * dz <= radius * radius && !state.m_60795_() && state.m_60800_(this, pos) >= 0.0F)
						explosion.m_46081_().add(pos);
				}
		double reach = radius * 2.0;
		List<Entity> affected = m_6249_(source, new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach),
				e -> e.m_20182_().m_82554_(centre) <= reach);
		ForgeEventFactory.onExplosionDetonate(this, explosion, affected, reach);
		// Damage follows vanilla's formula with full exposure and no knockback: radius 3 and an
		// entity 3 away give reach 6, impact 0.5 and (0.25 + 0.5) / 2 × 7 × 6 + 1 = 16.75.
		for (Entity e : affected) {
			double impact = 1.0 - e.m_20182_().m_82554_(centre) / reach;
			if (e instanceof LivingEntity && impact > 0)
				e.m_6469_(m_269111_().explosion(source, explosion.m_253049_()), (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
		}
		if (explosion.blockInteraction == Explosion.BlockInteraction.DESTROY)
			for (BlockPos pos : explosion.m_46081_())
				setBlock(pos, Blocks.f_50016_.m_49966_(), 3);
		return explosion;
	}

	public enum ExplosionInteraction {
		NONE, BLOCK
	}

	// ---- effects that only a person perceives: nothing happens

	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
	}

	public void m_46796_(int type, BlockPos pos, int data) {
	}
}
