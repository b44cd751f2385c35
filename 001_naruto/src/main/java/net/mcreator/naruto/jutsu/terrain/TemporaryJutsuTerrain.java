/*
 * Keeps a world-saved, insertion-ordered record of blocks that jutsu placed for a limited time,
 * and puts the earlier block back once each record expires. place checks the target, sets the
 * block, fires the Forge place event and records the previous and placed states with an expiry on
 * the overworld clock. cancelCast, absorbNear and expireAt only zero that expiry and leave the
 * restoring to cleanup, which the overworld's end-of-tick handler runs and which lifts living
 * occupants clear first. Cast wraps place with a per-cast count that stops once the caster leaves
 * the dimension or ChakraAbsorption reports the cast's token cancelled.
 */
package net.mcreator.naruto.jutsu.terrain;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.mcreator.naruto.dojutsu.ChakraAbsorption;
import net.mcreator.naruto.stats.StatCombatContext;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** World-saved record of temporarily placed blocks. An expired entry restores the previous state only
 *  if the block still holds the placed state or has become air. */
@Mod.EventBusSubscriber(modid = "naruto")
public final class TemporaryJutsuTerrain extends SavedData {
	/**
	 * Upper bound on stored entries; place refuses new positions once the map holds this many,
	 * though refreshing an existing entry still succeeds.
	 */
	public static final int MAX_BLOCKS = 65_536;
	/**
	 * Default quota for Cast; the two-argument constructor clamps custom limits to 1..16384
	 * instead.
	 */
	public static final int MAX_PER_CAST = 320;
	/**
	 * Keyed by dimension id plus packed position, so each block position holds at most one entry;
	 * LinkedHashMap keeps insertion order, which cleanup walks oldest first.
	 */
	private final Map<String, CompoundTag> entries = new LinkedHashMap<>();

	public static TemporaryJutsuTerrain get(MinecraftServer server) {
		// Always stored in the overworld's data storage, so every dimension shares this one record
		// under the name naruto_temporary_jutsu.
		return server.overworld().getDataStorage().computeIfAbsent(TemporaryJutsuTerrain::load, TemporaryJutsuTerrain::new, "naruto_temporary_jutsu");
	}

	public static TemporaryJutsuTerrain load(CompoundTag tag) {
		TemporaryJutsuTerrain data = new TemporaryJutsuTerrain();
		// List type 10 means compound tags; entries are re-keyed from their own Dimension and Pos
		// fields, so a later duplicate replaces an earlier one.
		for (var value : tag.getList("Blocks", 10)) {
			CompoundTag entry = (CompoundTag) value;
			data.entries.put(key(entry.getString("Dimension"), entry.getLong("Pos")), entry.copy());
		}
		return data;
	}

	@Override public CompoundTag save(CompoundTag tag) {
		ListTag blocks = new ListTag();
		// Copies are written so the saved list does not share tag objects with the live map.
		entries.values().forEach(entry -> blocks.add(entry.copy()));
		tag.put("Blocks", blocks);
		return tag;
	}

	/**
	 * For example, dimension minecraft:overworld with packed position 42 gives the key
	 * minecraft:overworld@42.
	 */
	private static String key(String dimension, long pos) { return dimension + '@' + pos; }
	private static String key(ServerLevel level, BlockPos pos) { return key(level.dimension().location().toString(), pos.asLong()); }
	public int size() { return entries.size(); }
	public boolean owns(ServerLevel level, BlockPos pos) { return entries.containsKey(key(level, pos)); }

	/** Expires every entry placed by the given cast so it is restored on the next cleanup. */
	public void cancelCast(UUID cast) {
		// Setting Until to 0 is enough because cleanup treats any value not greater than the
		// current game time as expired; the data is marked dirty even when no entry matched.
		for (var entry : entries.values())
			if (entry.hasUUID("Token") && entry.getUUID("Token").equals(cast))
				entry.putLong("Until", 0L);
		setDirty();
	}

	/** Expires entries near the player that the player does not own and returns the tokens of the casts
	 *  they belonged to. */
	public Set<UUID> absorbNear(ServerPlayer target, double radius) {
		HashSet<UUID> tokens = new HashSet<>();
		boolean changed = false;
		for (var entry : entries.values()) {
			// Skips entries in other dimensions and entries whose recorded Owner is the target;
			// entries without an Owner are never skipped by the owner check.
			if (!entry.getString("Dimension").equals(target.level().dimension().location().toString())
					|| entry.hasUUID("Owner") && entry.getUUID("Owner").equals(target.getUUID()))
				continue;
			// Distance runs from the block centre to one block above the player's feet and is
			// compared squared; with radius 4, a centre 3 blocks away (9 < 16) is expired, one
			// exactly 4 away (16) is not.
			if (Vec3.atCenterOf(BlockPos.of(entry.getLong("Pos")))
					.distanceToSqr(target.position().add(0, 1, 0)) >= radius * radius)
				continue;
			entry.putLong("Until", 0L);
			// Tokenless entries are still expired but add nothing to the returned set.
			if (entry.hasUUID("Token"))
				tokens.add(entry.getUUID("Token"));
			changed = true;
		}
		if (changed)
			setDirty();
		return tokens;
	}

	/** Expires the entry at the position if it recorded the expected placed state. */
	public void expireAt(ServerLevel level, BlockPos pos, BlockState expected) {
		CompoundTag entry = entries.get(key(level, pos));
		// The comparison is against the serialized placed state, so a different state of the same
		// block does not match.
		if (entry != null && entry.getCompound("Placed").equals(NbtUtils.writeBlockState(expected))) {
			entry.putLong("Until", 0L);
			setDirty();
		}
	}

	/** Ordinary natural terrain that terrain placements may replace. */
	public static boolean natural(BlockState state) {
		return state.is(Blocks.DIRT) || state.is(Blocks.GRASS_BLOCK) || state.is(Blocks.STONE)
				|| state.is(Blocks.DEEPSLATE) || state.is(Blocks.COARSE_DIRT)
				|| state.is(Blocks.ROOTED_DIRT) || state.is(Blocks.GRAVEL)
				|| state.is(Blocks.SAND) || state.is(Blocks.CLAY)
				|| state.is(Blocks.MUD) || state.is(Blocks.TUFF)
				|| state.is(Blocks.ANDESITE) || state.is(Blocks.DIORITE) || state.is(Blocks.GRANITE);
	}

	/**
	 * Returns true when a block was newly placed or an existing entry was refreshed, false for
	 * every refusal. Nothing happens off the server or for a dead caster, and positions in
	 * unloaded chunks, outside build height or the world border, or holding a block entity are
	 * refused.
	 */
	public boolean place(Entity caster, BlockPos raw, BlockState placed, int ticks, boolean proofNaturalTerrain) {
		if (!(caster.level() instanceof ServerLevel level) || !caster.isAlive())
			return false;
		// A mutable position that the caller keeps changing cannot alter the one keyed and placed
		// here.
		BlockPos pos = raw.immutable();
		if (!level.hasChunkAt(pos) || level.isOutsideBuildHeight(pos) || !level.getWorldBorder().isWithinBounds(pos) || level.getBlockEntity(pos) != null)
			return false;
		String key = key(level, pos);
		CompoundTag existing = entries.get(key);
		BlockState current = level.getBlockState(pos);
		if (existing != null) {
			// Only refresh a duration when the world still exactly matches this maintained record.
			if (!current.equals(NbtUtils.readBlockState(level.holderLookup(Registries.BLOCK), existing.getCompound("Placed"))))
				return false;
			// A repeated placement can extend the expiry but never shorten it; duration is clamped
			// to 1..600 ticks, so 0 ticks still lasts 1 tick and 10000 lasts 600.
			existing.putLong("Until", Math.max(existing.getLong("Until"), level.getServer().overworld().getGameTime() + Math.max(1, Math.min(600, ticks))));
			setDirty();
			return true;
		}
		// A new placement needs a target that differs from the placed state, free capacity, and a
		// target that is air, replaceable, or natural terrain when proofNaturalTerrain is set; any
		// target holding fluid, waterlogged blocks included, is refused.
		if (current.equals(placed) || entries.size() >= MAX_BLOCKS
				|| !(current.isAir() || current.canBeReplaced() || proofNaturalTerrain && natural(current))
				|| !current.getFluidState().isEmpty())
			return false;
		// Fluid placements next to lava are refused.
		if (!placed.getFluidState().isEmpty())
			for (Direction direction : Direction.values())
				if (level.getFluidState(pos.relative(direction)).is(FluidTags.LAVA))
					return false;
		// Solid placements are refused while a living, non-spectator entity occupies the block.
		if (!placed.getCollisionShape(level, pos).isEmpty()
				&& !level.getEntitiesOfClass(LivingEntity.class, new AABB(pos),
						entity -> entity.isAlive() && !entity.isSpectator()).isEmpty())
			return false;
		// The snapshot captures the prior block before setBlock, so the place event sees what was
		// there.
		BlockSnapshot snapshot = BlockSnapshot.create(level.dimension(), level, pos);
		// The block is set before the place event fires; a cancelled event restores the previous state.
		if (!level.setBlock(pos, placed, 3))
			return false;
		if (ForgeEventFactory.onBlockPlace(caster, snapshot, Direction.UP)) {
			level.setBlock(pos, current, 3);
			return false;
		}
		CompoundTag tag = new CompoundTag();
		tag.putString("Dimension", level.dimension().location().toString());
		tag.putLong("Pos", pos.asLong());
		tag.put("Before", NbtUtils.writeBlockState(current));
		tag.put("Placed", NbtUtils.writeBlockState(placed));
		// Token, Owner and Jutsu are recorded only while a StatCombatContext cast is current;
		// without them cancelCast never matches the entry and absorbNear returns no token for it.
		StatCombatContext.Cast cast = StatCombatContext.current();
		if (cast != null) {
			tag.putUUID("Token", cast.token());
			tag.putUUID("Owner", cast.owner());
			tag.putString("Jutsu", cast.jutsu());
		}
		// Expiry uses the overworld game time, the same clock tick passes to cleanup; a 100-tick
		// request at time 5000 sets Until to 5100.
		tag.putLong("Until", level.getServer().overworld().getGameTime() + Math.max(1, Math.min(600, ticks)));
		entries.put(key, tag);
		setDirty();
		return true;
	}

	/**
	 * Handles at most 512 expired entries per call; unexpired entries, missing levels, unloaded
	 * chunks, blocked restorations and dropped bad dimension ids do not count, and all but the
	 * last stay for a later pass.
	 */
	public void cleanup(MinecraftServer server, long now) {
		int processed = 0;
		var iterator = entries.entrySet().iterator();
		while (iterator.hasNext() && processed < 512) {
			var entry = iterator.next();
			CompoundTag tag = entry.getValue();
			if (tag.getLong("Until") > now)
				continue;
			ResourceLocation id = ResourceLocation.tryParse(tag.getString("Dimension"));
			if (id == null) {
				// An unparsable dimension id can never be restored; drop the entry.
				iterator.remove();
				setDirty();
				continue;
			}
			ServerLevel level = server.getLevel(ResourceKey.create(Registries.DIMENSION, id));
			BlockPos pos = BlockPos.of(tag.getLong("Pos"));
			if (level == null || !level.hasChunkAt(pos))
				continue;
			BlockState current = level.getBlockState(pos);
			BlockState maintained = NbtUtils.readBlockState(level.holderLookup(Registries.BLOCK), tag.getCompound("Placed"));
			BlockState before = NbtUtils.readBlockState(level.holderLookup(Registries.BLOCK), tag.getCompound("Before"));
			// If something else replaced the block with any state other than the placed one or
			// air, the entry is dropped without touching the world.
			if (current.equals(maintained) || current.isAir()) {
				// Lift living occupants out before restoring a solid state; retry later if one cannot be freed.
				if (!before.getCollisionShape(level, pos).isEmpty()) {
					var occupants = level.getEntitiesOfClass(LivingEntity.class, new AABB(pos),
							candidate -> candidate.isAlive() && !candidate.isSpectator());
					boolean blocked = false;
					for (LivingEntity occupant : occupants) {
						boolean freed = false;
						// Tries lifts of 1 to 12 blocks and takes the first collision-free one;
						// players move through teleportTo, other entities through setPos.
						for (int lift = 1; lift <= 12; lift++) {
							if (!level.noCollision(occupant, occupant.getBoundingBox().move(0, lift, 0))) continue;
							if (occupant instanceof ServerPlayer player) player.teleportTo(player.getX(), player.getY() + lift, player.getZ());
							else occupant.setPos(occupant.getX(), occupant.getY() + lift, occupant.getZ());
							freed = true;
							break;
						}
						if (!freed) blocked = true;
					}
					if (blocked) {
						// A blocked restoration is retried 20 ticks later.
						tag.putLong("Until", now + 20L);
						setDirty();
						continue;
					}
				}
				level.setBlock(pos, before, 3);
			}
			// Reached both for restored entries and for entries whose block was changed by
			// something else.
			iterator.remove();
			processed++;
			setDirty();
		}
	}

	@SubscribeEvent public static void tick(TickEvent.LevelTickEvent event) {
		// Filtering to the overworld's END phase runs cleanup once per server tick, with that
		// level's game time as now.
		if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel level && level.dimension() == Level.OVERWORLD)
			get(level.getServer()).cleanup(level.getServer(), level.getGameTime());
	}

	/** Per-cast placement quota that stops once the caster changes dimension or the cast is absorbed. */
	public static final class Cast {
		private final Entity caster;
		/**
		 * The level at construction; put stops once caster.level() returns a different level
		 * object.
		 */
		private final Level dimension;
		private final int limit;
		private final UUID token;
		private int placed;

		public Cast(Entity caster) { this(caster, MAX_PER_CAST); }

		public Cast(Entity caster, int limit) {
			this.caster = caster;
			this.dimension = caster.level();
			// A limit of 0 becomes 1 and 20000 becomes 16384.
			this.limit = Math.max(1, Math.min(16_384, limit));
			StatCombatContext.Cast active = StatCombatContext.current();
			// Token of the surrounding cast, or null when none is current; checked through
			// ChakraAbsorption.cancelled on every put.
			this.token = active == null ? null : active.token();
		}

		public boolean put(BlockPos pos, BlockState state, int ticks, boolean proofNaturalTerrain) {
			// The count only increments after place succeeds, and refreshes of existing entries
			// count too; ++placed > 0 stays true because placed is below limit before the
			// increment.
			return caster.level() == dimension && !ChakraAbsorption.cancelled(token)
					&& placed < limit && caster.level() instanceof ServerLevel level
					&& get(level.getServer()).place(caster, pos, state, ticks, proofNaturalTerrain) && ++placed > 0;
		}
	}
}
