/*
 * Assigns each UUID a numbered room in one dimension, saves that mapping with a layout version per
 * room, and builds each room's terrain in steps. prepare clears and floors the arena at once, then
 * queues a Build. The tick handler drives buildTick, which gives each queued Build a share of a
 * per-tick block budget until its sweep ends and the room's version is recorded. Only rooms and
 * versions are saved, so after a restart an unfinished room is queued again by its next prepare
 * call.
 */
package net.mcreator.naruto.kamui;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto")
public final class KamuiRooms extends SavedData {
	public static final ResourceKey<Level> DIMENSION = ResourceKey.m_135785_(Registries.f_256858_,
			new ResourceLocation("naruto", "kamui"));
	/**
	 * LAYOUT_VERSION is the value ready and prepare compare against; raising it makes every saved
	 * room rebuild on its next prepare.
	 */
	public static final int ARENA_RADIUS = 20, ROOM_RADIUS = 92, LAYOUT_VERSION = 3;
	/**
	 * Insertion order is kept so rooms are saved in the order their indices were handed out.
	 */
	private final Map<UUID, Integer> rooms = new LinkedHashMap<>();
	private final Map<UUID, Integer> versions = new HashMap<>();
	/**
	 * Guards against queueing a second Build for a room already being built.
	 */
	private final Set<UUID> pending = new HashSet<>();
	private final ArrayDeque<Build> builds = new ArrayDeque<>();
	/**
	 * Next unused index; load restores it as the highest saved index plus one, so indices are
	 * never reused.
	 */
	private int next;

	public static KamuiRooms get(MinecraftServer s) {
		return s.m_129783_().m_8895_().m_164861_(KamuiRooms::load, KamuiRooms::new, "naruto_kamui_rooms");
	}

	public static KamuiRooms load(CompoundTag t) {
		var r = new KamuiRooms();
		for (var raw : t.m_128437_("Rooms", 10)) {
			var c = (CompoundTag) raw;
			UUID id = c.m_128342_("Eye");
			r.rooms.put(id, c.m_128451_("Index"));
			// A missing Layout reads as 0, which counts as not ready.
			r.versions.put(id, c.m_128451_("Layout"));
			r.next = Math.max(r.next, c.m_128451_("Index") + 1);
		}
		return r;
	}

	@Override
	public CompoundTag m_7176_(CompoundTag t) {
		var s = new ListTag();
		rooms.forEach((id, i) -> {
			var c = new CompoundTag();
			c.m_128362_("Eye", id);
			c.m_128405_("Index", i);
			c.m_128405_("Layout", versions.getOrDefault(id, 0));
			s.add(c);
		});
		t.m_128365_("Rooms", s);
		return t;
	}

	/**
	 * A new UUID takes the next index, and the data is flagged as changed so the assignment is
	 * saved.
	 */
	public int index(UUID id) {
		return rooms.computeIfAbsent(id, ignored -> {
			m_77762_();
			return next++;
		});
	}

	/**
	 * Index 4097 gives column 1, row 1, so its centre is (256, 65, 256); the 256 stride keeps
	 * neighbouring builds, which reach 84 blocks out, from overlapping.
	 */
	public static BlockPos center(int index) {
		// Rooms are laid out on a 4096-wide grid with a 256-block stride.
		return new BlockPos(index % 4096 * 256, 65, index / 4096 * 256);
	}

	public BlockPos center(UUID id) {
		return center(index(id));
	}

	public boolean contains(UUID id, Vec3 p) {
		var c = center(id);
		// Non-finite coordinates are rejected first, since NaN would fail every comparison but
		// could slip past other checks elsewhere.
		return Double.isFinite(p.f_82479_) && Double.isFinite(p.f_82480_) && Double.isFinite(p.f_82481_)
				&& Math.abs(p.f_82479_ - c.m_123341_()) < ROOM_RADIUS
				&& Math.abs(p.f_82481_ - c.m_123343_()) < ROOM_RADIUS && p.f_82480_ >= 24 && p.f_82480_ < 192;
	}

	public Vec3 arrival(UUID id) {
		return Vec3.m_82539_(center(id));
	}

	public boolean ready(UUID id) {
		return versions.getOrDefault(id, 0) >= LAYOUT_VERSION;
	}

	public ServerLevel prepare(MinecraftServer s, UUID id) {
		ServerLevel l = s.m_129880_(DIMENSION);
		if (l == null)
			throw new IllegalStateException("Kamui dimension is unavailable");
		// Returns early when the room is already current or its build is queued, so repeat calls
		// do no work.
		if (versions.getOrDefault(id, 0) >= LAYOUT_VERSION || pending.contains(id))
			return l;
		var c = center(id);
		// The arena core is cleared right away; the surrounding terrain is built over later ticks.
		for (int x = -12; x <= 12; x++)
			for (int z = -12; z <= 12; z++)
				for (int y = 0; y <= 12; y++) {
					var p = c.m_7918_(x, y, z);
					var s0 = l.m_8055_(p);
					if (s0.m_60713_(Blocks.f_50752_) || s0.m_60713_(Blocks.f_50735_) || s0.m_60713_(Blocks.f_50386_))
						l.m_7731_(p, Blocks.f_50016_.m_49966_(), 2);
				}
		for (int x = -ARENA_RADIUS; x <= ARENA_RADIUS; x++)
			for (int z = -ARENA_RADIUS; z <= ARENA_RADIUS; z++)
				for (int y = -3; y <= -1; y++) {
					var p = c.m_7918_(x, y, z);
					// Positions with a block entity are skipped here and in Build.step, leaving
					// such blocks untouched.
					if (l.m_7702_(p) == null)
						l.m_7731_(
								p, y == -1 ? Blocks.f_50470_.m_49966_() : Blocks.f_50069_.m_49966_(), 2);
				}
		// pending, the queue and the flag change together, so buildTick finds the room marked
		// pending for as long as its Build is queued.
		pending.add(id);
		builds.add(new Build(l, id, c));
		m_77762_();
		return l;
	}

	private static final class Build {
		final ServerLevel l;
		final UUID id;
		final BlockPos c;
		int x = -84, z = -84, y = -8;

		Build(ServerLevel l, UUID id, BlockPos c) {
			this.l = l;
			this.id = id;
			this.c = c;
		}

		/**
		 * Sweeps a 169 by 169 area with 22 layers (y from -8 to 13), one block per unit of quota,
		 * resuming from the saved x, z, y; returns true once x passes 84.
		 */
		boolean step(int quota) {
			while (quota-- > 0 && x <= 84) {
				int surface = surface(x, z);
				var p = c.m_7918_(x, y, z);
				if (l.m_7702_(p) == null) {
					var before = l.m_8055_(p);
					if (before.m_60795_()
							|| before.m_60713_(Blocks.f_50069_) || before.m_60713_(Blocks.f_50470_)) {
						// Only air and the terrain's own blocks are replaced, so placed blocks survive.
						BlockState s = y > surface ? Blocks.f_50016_.m_49966_()
								: (y == surface ? Blocks.f_50470_ : Blocks.f_50069_).m_49966_();
						if (!before.equals(s))
							l.m_7731_(p, s, 2);
					}
				}
				if (++y > 13) {
					y = -8;
					if (++z > 84) {
						z = -84;
						x++;
					}
				}
			}
			return x > 84;
		}
	}

	/**
	 * Terrain height relative to the room center: level inside the arena and along the axes,
	 * elsewhere ramping with distance from the arena towards a per-tile height.
	 */
	public static int surface(int x, int z) {
		if (Math.abs(x) <= ARENA_RADIUS && Math.abs(z) <= ARENA_RADIUS)
			return -1;
		int tx = Math.floorDiv(x + 84, 12), tz = Math.floorDiv(z + 84, 12);
		// For x = 25, z = -50: tx = 9, tz = 2, height = -5 + 243 mod 19 = 10; ring = 30, so the
		// result is -1 + 11 = 10.
		int height = -5 + Math.floorMod(tx * 17 + tz * 31 + tx / 2 * 7, 19);
		if (Math.abs(x) <= 2 || Math.abs(z) <= 2)
			return -1;
		int ring = Math.max(Math.abs(x), Math.abs(z)) - ARENA_RADIUS;
		// Just outside the arena the ground rises or falls by one per block of ring, capped at
		// four below and at height + 1 above.
		return -1 + Math.max(-Math.min(4, ring),
				Math.min(height + 1, Math.max(0, ring)));
	}

	public void buildTick() {
		int quota = 8192;
		while (quota > 0 && !builds.isEmpty()) {
			var b = builds.remove();
			// At most 2048 blocks per Build per call, so up to four rooms progress each tick out
			// of the 8192 budget.
			int work = Math.min(2048, quota);
			quota -= work;
			if (b.step(work)) {
				versions.put(b.id, LAYOUT_VERSION);
				pending.remove(b.id);
				m_77762_();
			} else
				builds.add(b);
		}
	}

	@SubscribeEvent
	public static void tick(TickEvent.LevelTickEvent e) {
		// Running only at the end of one level's tick makes buildTick run once per server tick.
		if (e.phase == TickEvent.Phase.END && e.level instanceof ServerLevel l && l.m_46472_() == Level.f_46428_)
			get(l.m_7654_()).buildTick();
	}
}
