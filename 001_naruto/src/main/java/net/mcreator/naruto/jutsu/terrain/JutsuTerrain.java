/*
 * Builds temporary terrain shapes for jutsu ids on the server side. cast picks a target point and
 * a lifetime, then hands off to a shape builder. Each builder records blocks through one
 * TemporaryJutsuTerrain.Cast. Many builders stage their layers over later ticks through later, so
 * the shape grows. Grand wood ids are passed whole to GrandWoodTerrain.
 */
package net.mcreator.naruto.jutsu.terrain;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.JutsuVfxUtil;
import net.mcreator.naruto.stats.StatRules;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public final class JutsuTerrain {
	private JutsuTerrain() {
	}

	/**
	 * Default reach in blocks for an id; cast uses it to place the aim point when there is no
	 * target, and any unlisted id gets 30.
	 */
	public static double range(String id) {
		return switch (id) {
					case "water_bullet" -> 24.0;
					case "water_prison" -> 18.0;
					case "water_severing_wave" -> 34.0;
					case "wood_dragon" -> 45.0;
					case "steel_blades" -> 18.0;
					case "steel_projectile" -> 28.0;
					case "magnet_body_control" -> 22.0;
					case "earth_flow_river" -> 20.0;
					case "earthcoffin" -> 18.0;
					case "bottomless_mud_hole" -> 22.0;
					case "conserving_bee_twin_blades", "gold_dust_imperial_funeral" -> 26.0;
					case "demonic_mirroring_ice_crystals" -> 20.0;
					case "ice_swallow_snow_storm", "gods_crossings" -> 28.0;
					case "jade_crystal_prison" -> 24.0;
					default -> 30.0;
				};
	}

	/**
	 * Runs only on a ServerLevel. Without a target, aim is range(id) blocks along the caster's
	 * normalised look vector. An id matched by no case places nothing.
	 */
	public static void cast(Entity caster, String id, LivingEntity target) {
		if (!(caster.m_9236_() instanceof ServerLevel level))
			return;
		var cast = new TemporaryJutsuTerrain.Cast(caster);
		Vec3 origin = caster.m_20182_();
		Vec3 forward = JutsuVfxUtil.flatLook(caster);
		Vec3 right = JutsuVfxUtil.right(forward);
		Vec3 aim = target != null ? target.m_20182_() : origin.m_82549_(caster.m_20154_().m_82541_().m_82490_(range(id)));
		// Shared 140-tick base lifetime; earthpit recomputes with base 100 and grand wood ids use
		// their own bases.
		int life = lifetime(caster, id, 140);
		if (GrandWoodTerrain.handles(id)) {
			GrandWoodTerrain.cast(caster, id, target, lifetime(caster, id, switch (id) {
				case "deep_forest_emergence" -> 400;
				case "wood_human" -> 360;
				case "wood_locking_wall" -> 300;
				default -> 180;
			}));
			return;
		}

		switch (id) {
			case "water_dragon_bullet" -> dragon(level, cast, caster, aim.m_82520_(0, 1, 0), "water", 16, 12);
			case "water_bullet" -> bolt(level, cast, caster, aim.m_82520_(0, 1, 0), "water", 10, 1);
			case "water_shark_bullet" -> dragon(level, cast, caster, aim.m_82520_(0, 1, 0), "water", 14, 10);
			// Target-only ids build nothing when target is null; the water prison cage leaves a
			// 3x3x3 hollow that fillWater fills exactly.
			case "water_prison" -> {
				if (target != null) {
					cage(cast, aim, "water_shell", life);
					fillWater(cast, aim, life);
				}
			}
			// Two walls: a 4-high water_shell wall 3 blocks ahead and a 3-high water wall one
			// block further out.
			case "water_formation_wall" -> {
				wall(level, cast, origin.m_82549_(forward.m_82490_(3)), right, 3, 4, "water_shell", life);
				wall(level, cast, origin.m_82549_(forward.m_82490_(4)), right, 3, 3, "water", life);
			}
			case "exploding_water_colliding_wave" -> wave(level, cast, origin, forward, right, "water", 12, 3, 3, 20);
			case "water_severing_wave" -> bolt(level, cast, caster, aim.m_82520_(0, 1, 0), "water", 14, 0);
			case "steel_blades" -> {
				for (int i = -1; i <= 1; i++)
					bolt(level, cast, caster, aim.m_82549_(right.m_82490_(i)).m_82520_(0, 1, 0), "steel", 10, 0);
			}
			case "steel_projectile" -> bolt(level, cast, caster, aim.m_82520_(0, 1, 0), "steel", 12, 1);
			case "steel_shield" -> wall(level, cast, origin.m_82549_(forward.m_82490_(2)), right, 2, 3, "steel", life);
			case "magnet_body_control" -> {
				if (target != null)
					cage(cast, aim, "steel", life);
			}
			case "earth_flow_river", "bottomless_mud_hole" -> {
				if (target != null)
					ground(cast, aim, 3, "mud", life);
			}
			case "earthcoffin" -> {
				if (target != null)
					cage(cast, aim, "stone", life);
			}
			case "earthdragon" -> dragon(level, cast, caster, aim.m_82520_(0, 1, 0), "earth", 16, 40);
			case "earthpit" -> pit(level, cast, target != null ? aim : origin.m_82549_(forward.m_82490_(5)), 3,
					lifetime(caster, id, 100));
			case "mudwall" -> wall(level, cast, origin.m_82549_(forward.m_82490_(3)), right, 2, 3, "mud", life);
			case "mud_landslide" -> wave(level, cast, origin, forward, right, "mud", 12, 2, 2, 40);
			case "mud_doll" -> guardian(level, cast, origin.m_82549_(forward.m_82490_(4)), right, "mud", life);
			case "muddy_water_wall" -> wall(level, cast, origin.m_82549_(forward.m_82490_(3)), right, 3, 3, "mud", life);
			case "crystal_encampment_wall" -> wall(level, cast, origin.m_82549_(forward.m_82490_(3)), right, 3, 4, "crystal",
					life);
			case "ice_rock_dome" -> dome(cast, origin, "ice", life);
			case "ice_swallow_snow_storm" -> {
				for (int i = -1; i <= 1; i++)
					bolt(level, cast, caster, aim.m_82549_(right.m_82490_(i)).m_82520_(0, 1, 0), "ice", 12, 0);
			}
			case "ice_wolf_fang_avalanche" -> wave(level, cast, origin, forward, right, "ice", 12, 2, 2, 30);
			case "demonic_mirroring_ice_crystals" -> mirrors(cast, aim, "ice", life);
			case "jade_crystal_prison" -> {
				if (target != null)
					cage(cast, aim, "crystal", life);
			}
			case "jade_crystal_labyrinth" -> labyrinth(level, cast, aim, "crystal", life);
			case "rubber_wall" -> wall(level, cast, origin.m_82549_(forward.m_82490_(3)), right, 3, 4, "obsidian", life);
			case "scorching_stream_rock" -> bolt(level, cast, caster, aim.m_82520_(0, 1, 0), "magma", 12, 1);
			case "melting_apparition" -> wave(level, cast, origin, forward, right, "magma", 12, 2, 2, 50);
			case "conserving_bee_twin_blades", "gold_dust_imperial_funeral" -> {
				if (id.equals("conserving_bee_twin_blades")) {
					bolt(level, cast, caster, aim.m_82549_(right).m_82520_(0, 1, 0), "steel", 12, 0);
					bolt(level, cast, caster, aim.m_82546_(right).m_82520_(0, 1, 0), "steel", 12, 0);
				} else if (target != null)
					cage(cast, aim, "gold", life);
			}
			case "gods_crossings" -> spikes(level, cast, origin, forward, right, "crystal", life);
		}
	}

	/**
	 * Scales base by 1 + skill bonus from chakra control + mastery share. Mastery goes through
	 * StatRules.nonNegative and is capped at 100, so it adds at most 0.25; with skill bonus B,
	 * mastery 40 gives round(140 * (1.10 + B)). A caster without the capability counts as control
	 * 0.
	 */
	private static int lifetime(Entity caster, String id, int base) {
		double control = caster.getCapability(NarutoModVariables.PLAYER_VARIABLES)
				.map(s -> s.chakracontrollevel)
				.orElse(0.0);
		double mastery = PlayerJutsuDataAccess.getMastery(caster, id);
		return (int) Math.round(base * (1.0 + StatRules.skillBonus(control, 0.25)
				+ Math.min(100.0, StatRules.nonNegative(mastery)) * 0.0025));
	}

	/**
	 * Tick 0 runs the task at once in the caller's thread, so a shape's first layer exists before
	 * cast returns; later ticks go through JutsuVfxUtil.schedule.
	 */
	private static void later(ServerLevel level, int tick, Runnable task) {
		if (tick == 0)
			task.run();
		else
			JutsuVfxUtil.schedule(level, tick, task);
	}

	/**
	 * Snaps a fractional position to its containing block and records it with the flag false.
	 */
	private static void put(TemporaryJutsuTerrain.Cast cast, Vec3 pos, String material, int life) {
		cast.put(BlockPos.m_274446_(pos), JutsuBlocks.state(material), life, false);
	}

	/**
	 * Layer n is scheduled at tick 2n, so height 4 rises over ticks 0, 2, 4, 6. Lateral steps of
	 * 0.5 give 13 samples for halfWidth 3, and neighbouring samples can land in the same block.
	 */
	private static void wall(ServerLevel level, TemporaryJutsuTerrain.Cast cast, Vec3 center, Vec3 right,
			int halfWidth, int height, String material, int life) {
		for (int layer = 0; layer < height; layer++) {
			int y = layer;
			later(level, layer * 2, () -> {
				for (double lateral = -halfWidth; lateral <= halfWidth; lateral += 0.5)
					put(cast, center.m_82549_(right.m_82490_(lateral)).m_82520_(0, y, 0), material, life);
			});
		}
	}

	/**
	 * Trunk grows one block per tick. At tick height a 3x3 leaf layer covers the top trunk block
	 * and one leaf sits above it.
	 */
	private static void tree(ServerLevel level, TemporaryJutsuTerrain.Cast cast, Vec3 base, int height, int life) {
		for (int y = 0; y < height; y++) {
			int layer = y;
			later(level, y, () -> put(cast, base.m_82520_(0, layer, 0), "wood", life));
		}
		later(level, height, () -> {
			for (int x = -1; x <= 1; x++)
				for (int z = -1; z <= 1; z++)
					put(cast, base.m_82520_(x, height - 1, z), "leaves", life);
			put(cast, base.m_82520_(0, height, 0), "leaves", life);
		});
	}

	/**
	 * Seven layers, one every 2 ticks. Layers 0 and 1 are two legs one step either side. Layers 2
	 * to 6 are three wide, and layer 4 also gets a 7-wide row of arms.
	 */
	private static void guardian(ServerLevel level, TemporaryJutsuTerrain.Cast cast, Vec3 center, Vec3 right,
			String material, int life) {
		for (int y = 0; y < 7; y++) {
			int layer = y;
			later(level, y * 2, () -> {
				if (layer < 2) {
					put(cast, center.m_82549_(right).m_82520_(0, layer, 0), material, life);
					put(cast, center.m_82546_(right).m_82520_(0, layer, 0), material, life);
				} else
					for (int x = -1; x <= 1; x++)
						put(cast, center.m_82549_(right.m_82490_(x)).m_82520_(0, layer, 0), material, life);
				if (layer == 4)
					for (int x = -3; x <= 3; x++)
						put(cast, center.m_82549_(right.m_82490_(x)).m_82520_(0, layer, 0), material, life);
			});
		}
	}

	/**
	 * 5x5 footprint from y -1 to 3, keeping only outer columns, the floor and the roof. That
	 * leaves the 3x3x3 interior at y 0..2 open. Only the floor row passes true as the last put
	 * argument.
	 */
	private static void cage(TemporaryJutsuTerrain.Cast cast, Vec3 center, String material, int life) {
		BlockPos base = BlockPos.m_274446_(center);
		for (int x = -2; x <= 2; x++)
			for (int z = -2; z <= 2; z++)
				for (int y = -1; y <= 3; y++)
					if (Math.abs(x) == 2 || Math.abs(z) == 2 || y == -1 || y == 3)
						cast.put(base.m_7918_(x, y, z), JutsuBlocks.state(material), life, y == -1);
	}

	private static void fillWater(TemporaryJutsuTerrain.Cast cast, Vec3 center, int life) {
		BlockPos base = BlockPos.m_274446_(center);
		for (int x = -1; x <= 1; x++)
			for (int z = -1; z <= 1; z++)
				for (int y = 0; y < 3; y++)
					cast.put(base.m_7918_(x, y, z), JutsuBlocks.state("water"), life, false);
	}

	/**
	 * Keeps offsets whose squared distance is 7 to 12, a hollow shell. (3,0,0) and (0,3,0) give 9
	 * and are placed; the centre gives 0 and (1,1,1) gives 3, so both stay empty.
	 */
	private static void dome(TemporaryJutsuTerrain.Cast cast, Vec3 center, String material, int life) {
		BlockPos base = BlockPos.m_274446_(center);
		for (int x = -3; x <= 3; x++)
			for (int z = -3; z <= 3; z++)
				for (int y = 0; y <= 3; y++) {
					int dist = x * x + y * y + z * z;
					if (dist >= 7 && dist <= 12)
						cast.put(base.m_7918_(x, y, z), JutsuBlocks.state(material), life, false);
				}
	}

	/**
	 * Eight 3-high pillars at 45-degree steps on a radius-3 circle around center.
	 */
	private static void mirrors(TemporaryJutsuTerrain.Cast cast, Vec3 center, String material, int life) {
		for (int i = 0; i < 8; i++) {
			double angle = Math.PI * i / 4;
			Vec3 pos = center.m_82520_(Math.cos(angle) * 3, 0, Math.sin(angle) * 3);
			for (int y = 0; y < 3; y++)
				put(cast, pos.m_82520_(0, y, 0), material, life);
		}
	}

	/**
	 * Cage plus two 3-high walls along z = -4 and x = 4, each nine offsets minus -1 and 2, leaving
	 * two gaps per wall.
	 */
	private static void labyrinth(ServerLevel level, TemporaryJutsuTerrain.Cast cast, Vec3 center, String material,
			int life) {
		cage(cast, center, material, life);
		for (int i = -4; i <= 4; i++) {
			if (i == -1 || i == 2)
				continue;
			for (int y = 0; y < 3; y++) {
				put(cast, center.m_82520_(i, y, -4), material, life);
				put(cast, center.m_82520_(4, y, i), material, life);
			}
		}
	}

	/**
	 * Disc one block below center's block; with <= the radius-3 disc covers 29 cells, including
	 * the four axis tips at distance 3.
	 */
	private static void ground(TemporaryJutsuTerrain.Cast cast, Vec3 center, int radius, String material, int life) {
		BlockPos base = BlockPos.m_274446_(center).m_7495_();
		for (int x = -radius; x <= radius; x++)
			for (int z = -radius; z <= radius; z++)
				if (x * x + z * z <= radius * radius)
					cast.put(base.m_7918_(x, 0, z), JutsuBlocks.state(material), life, true);
	}

	/**
	 * Places air in three layers going down from the block below center, at ticks 0, 3 and 6. The
	 * strict < drops the axis tips, so radius 3 clears 25 cells per layer.
	 */
	private static void pit(ServerLevel level, TemporaryJutsuTerrain.Cast cast, Vec3 center, int radius, int life) {
		BlockPos base = BlockPos.m_274446_(center).m_7495_();
		for (int depth = 0; depth < 3; depth++) {
			int layer = depth;
			later(level, depth * 3, () -> {
				for (int x = -radius; x <= radius; x++)
					for (int z = -radius; z <= radius; z++)
						if (x * x + z * z < radius * radius)
							cast.put(base.m_7918_(x, -layer, z), Blocks.f_50016_.m_49966_(), life, true);
			});
		}
	}

	/**
	 * Five rows 3, 5, 7, 9 and 11 blocks ahead, one every 2 ticks. Each row has spikes 2 blocks
	 * apart at lateral -2, 0 and 2. Heights are 2 + row % 3, giving 2, 3, 4, 2, 3.
	 */
	private static void spikes(ServerLevel level, TemporaryJutsuTerrain.Cast cast, Vec3 origin, Vec3 forward, Vec3 right,
			String material, int life) {
		for (int row = 0; row < 5; row++) {
			int forwardRow = row;
			later(level, row * 2, () -> {
				for (int lateral = -1; lateral <= 1; lateral++) {
					int height = 2 + forwardRow % 3;
					for (int y = 0; y < height; y++)
						put(cast, origin.m_82549_(forward.m_82490_(3 + forwardRow * 2)).m_82549_(right.m_82490_(lateral * 2)).m_82520_(0, y,
								0), material, life);
				}
			});
		}
	}

	/**
	 * The front moves one block per tick, from 3 blocks ahead to 3 + length - 1. Each step fills a
	 * (2*halfWidth+1)-wide, height-tall slab.
	 */
	private static void wave(ServerLevel level, TemporaryJutsuTerrain.Cast cast, Vec3 origin, Vec3 forward, Vec3 right,
			String material, int length, int halfWidth, int height, int life) {
		for (int i = 0; i < length; i++) {
			int step = i;
			later(level, i, () -> {
				Vec3 front = origin.m_82549_(forward.m_82490_(3 + step));
				for (int lateral = -halfWidth; lateral <= halfWidth; lateral++)
					for (int y = 0; y < height; y++)
						put(cast, front.m_82549_(right.m_82490_(lateral)).m_82520_(0, y, 0), material, life);
			});
		}
	}

	/**
	 * Ray trace from start toward desired that stops at the first block collider and ignores
	 * fluids; the hit point, or desired itself if nothing is hit, becomes the shape's end.
	 */
	private static Vec3 end(ServerLevel level, Entity caster, Vec3 start, Vec3 desired) {
		return level.m_45547_(new ClipContext(start, desired, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster))
				.m_82450_();
	}

	/**
	 * length+1 points from 1.5 blocks in front of the eyes to the traced end, one per tick at
	 * fraction step/length. Each block is recorded with a fixed lifetime of 6 rather than the life
	 * of other shapes. A positive trunk adds one block above and one to the right of the look
	 * direction.
	 */
	private static void bolt(ServerLevel level, TemporaryJutsuTerrain.Cast cast, Entity caster, Vec3 desired,
			String material, int length, int trunk) {
		Vec3 start = caster.m_146892_().m_82549_(caster.m_20154_().m_82490_(1.5));
		Vec3 end = end(level, caster, start, desired);
		for (int i = 0; i <= length; i++) {
			int step = i;
			later(level, i, () -> {
				Vec3 pos = start.m_165921_(end, (double) step / length);
				put(cast, pos, material, 6);
				if (trunk > 0) {
					put(cast, pos.m_82520_(0, 1, 0), material, 6);
					put(cast, pos.m_82549_(JutsuVfxUtil.right(caster.m_20154_())), material, 6);
				}
			});
		}
	}

	private static void dragon(ServerLevel level, TemporaryJutsuTerrain.Cast cast, Entity caster, Vec3 desired,
			String material, int length, int life) {
		// Starts 2 blocks in front of the eyes and follows the straight line to the traced end.
		Vec3 start = caster.m_146892_().m_82549_(caster.m_20154_().m_82490_(2));
		Vec3 end = end(level, caster, start, desired);
		Vec3 direction = end.m_82546_(start).m_82541_();
		Vec3 right = JutsuVfxUtil.right(direction);
		for (int i = 0; i <= length; i++) {
			int step = i;
			later(level, i, () -> {
				double t = (double) step / length;
				// Sideways sway of amplitude 0.8 over one and a half sine periods, plus an upward
				// arc peaking at 1.4 blocks at the midpoint; both terms are 0 at t = 0.
				Vec3 pos = start.m_165921_(end, t).m_82549_(right.m_82490_(Math.sin(t * Math.PI * 3) * 0.8)).m_82520_(0,
						Math.sin(t * Math.PI) * 1.4, 0);
				put(cast, pos, material, life);
				put(cast, pos.m_82520_(0, 1, 0), material, life);
				// At the last step a 3-wide head and a snout block 1.1 ahead along the travel
				// direction are added.
				if (step == length) {
					for (int side = -1; side <= 1; side++)
						put(cast, pos.m_82549_(right.m_82490_(side)), material, life);
					put(cast, pos.m_82549_(direction.m_82490_(1.1)), material, life);
				}
			});
		}
	}
}
