/*
 * Runs the Kamui techniques on the server. validate checks whether a player may use one of the
 * technique ids, and cast runs validate again before carrying out the chosen technique. The
 * techniques share helpers: safe and safeNear find spots to stand, move relocates any entity
 * within or across levels, and send and returnEntity carry entities to and from the caster's
 * private room, which is keyed by the UUID from eye. State lives in each entity's persistent data
 * under the string keys declared here. Phasing ends through stopPhase, which move also calls
 * before moving a player.
 */
package net.mcreator.naruto.kamui;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import net.mcreator.naruto.dojutsu.ChakraAbsorption;
import net.mcreator.naruto.dojutsu.DojutsuTraining;
import net.mcreator.naruto.dojutsu.MangekyouState;
import net.mcreator.naruto.infernal.InfernalTechniques;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.JutsuVfxUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public final class KamuiTechniques {
	private KamuiTechniques() {
	}

	/**
	 * Holds the player's room UUID, which eye creates the first time it is needed.
	 */
	public static final String EYE = "NarutoKamuiEye";

	/**
	 * Names the room an entity was sent to; comparing it with the caster's eye decides ownership.
	 */
	public static final String VISIT = "NarutoKamuiRoom";

	/**
	 * Anchor recorded before an entity first enters the Kamui dimension; returnEntity and the
	 * coordinates technique remove it once the entity leaves.
	 */
	public static final String RETURN = "NarutoKamuiReturn";

	/**
	 * Stores the tick at which phasing ends, and is also the prefix of the key that saves the
	 * earlier no-gravity flag.
	 */
	public static final String PHASE = "NarutoKamuiPhase";

	public static final String SAFE = "NarutoKamuiSafe";

	public static final String COORDS = "NarutoKamuiCoords";

	/**
	 * validate returns null at once for any id outside this list.
	 */
	public static final List<String> IDS = List.of("kamui_intangibility", "kamui_teleport", "kamui_target", "kamui_absorb", "kamui_dimension", "kamui_coordinates");

	public static boolean possesses(Entity entity) {
		return MangekyouState.variant(entity) == 3;
	}

	/**
	 * A missing capability counts as not active.
	 */
	public static boolean active(ServerPlayer player) {
		return possesses(player) && player.m_6084_() && !player.m_5833_()
				&& player.getCapability(NarutoModVariables.PLAYER_VARIABLES)
						.map(data -> MangekyouState.active(data) && DojutsuTraining.ready(player, data, "mangekyou")).orElse(false);
	}

	/**
	 * A random UUID is stored on first use, so later calls return the same room id.
	 */
	public static UUID eye(ServerPlayer player) {
		CompoundTag data = player.getPersistentData();
		if (!data.m_128403_(EYE))
			data.m_128362_(EYE, UUID.randomUUID());
		return data.m_128342_(EYE);
	}

	public static boolean inside(Entity entity) {
		return entity.m_9236_().m_46472_().equals(KamuiRooms.DIMENSION);
	}

	/**
	 * Overworld game time gives one clock no matter which level the player is in.
	 */
	public static long now(ServerPlayer player) {
		return player.f_8924_.m_129783_().m_46467_();
	}

	/**
	 * A missing key reads as 0, so players who never phased fail the first test.
	 */
	public static boolean phased(Entity entity) {
		return entity instanceof ServerPlayer player && player.getPersistentData().m_128454_(PHASE) > now(player) && active(player);
	}

	public static void effect(ServerLevel level, Vec3 position, boolean wild) {
		level.m_8767_((wild ? KamuiAssets.WILD : KamuiAssets.STRAIGHT).get(), position.f_82479_,
				position.f_82480_ + 1, position.f_82481_, 1, 0, 0, 0, 0);
	}

	public static CompoundTag anchor(Entity entity) {
		CompoundTag data = new CompoundTag();
		data.m_128359_("Dimension", entity.m_9236_().m_46472_().m_135782_().toString());
		data.m_128347_("X", entity.m_20185_());
		data.m_128347_("Y", entity.m_20186_());
		data.m_128347_("Z", entity.m_20189_());
		data.m_128350_("Yaw", entity.m_146908_());
		data.m_128350_("Pitch", entity.m_146909_());
		return data;
	}

	public static Vec3 point(CompoundTag data) {
		return new Vec3(data.m_128459_("X"), data.m_128459_("Y"), data.m_128459_("Z"));
	}

	public static ServerLevel anchorLevel(ServerPlayer player, CompoundTag data) {
		ResourceLocation id = ResourceLocation.m_135820_(data.m_128461_("Dimension"));
		return id == null ? null : player.f_8924_.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, id));
	}

	/**
	 * Returns false early for coordinates that are not finite or that lie beyond ±2.9999E07 on X
	 * or Z.
	 */
	public static boolean safe(ServerLevel level, Entity entity, Vec3 position) {
		if (!Double.isFinite(position.f_82479_) || !Double.isFinite(position.f_82480_) || !Double.isFinite(position.f_82481_)
				|| Math.abs(position.f_82479_) > 2.9999E07 || Math.abs(position.f_82481_) > 2.9999E07)
			return false;
		BlockPos feet = BlockPos.m_274446_(position);
		// The feet must be at least one block above the build floor, the full height must stay
		// below the ceiling, and the spot must be inside the world border.
		if (position.f_82480_ < level.m_141937_() + 1 || position.f_82480_ + entity.m_20206_() >= level.m_151558_()
				|| !level.m_6857_().m_61937_(feet))
			return false;
		// Loading the chunk lets the block and collision checks below see real blocks.
		level.m_46865_(feet);
		// Shifts the current bounding box by the offset to the candidate, so its size stays the
		// same.
		AABB box = entity.m_20191_().m_82383_(position.m_82546_(entity.m_20182_()));
		return level.m_45756_(entity, box) && !level.m_46855_(box) && level.m_8055_(feet.m_7495_()).m_60783_(level, feet.m_7495_(), Direction.UP)
				&& !level.m_8055_(feet.m_7495_()).m_60713_(Blocks.f_50450_) && !level.m_8055_(feet.m_7495_()).m_60713_(Blocks.f_50683_);
	}

	/**
	 * Searches square rings outward from the desired block and tries the whole -radius..radius
	 * height span for each ring, so a nearby spot at another height beats a farther one.
	 * Candidates are block-bottom centres. With radius 2, ring 0 tests 5 points, ring 1 tests 40
	 * and ring 2 tests 80. Returns null when none passes.
	 */
	public static Vec3 safeNear(ServerLevel level, Entity entity, Vec3 desired, int radius) {
		if (safe(level, entity, desired))
			return desired;
		BlockPos origin = BlockPos.m_274446_(desired);
		for (int ring = 0; ring <= radius; ring++)
			for (int y = -radius; y <= radius; y++)
				for (int x = -ring; x <= ring; x++)
					for (int z = -ring; z <= ring; z++)
						if (Math.max(Math.abs(x), Math.abs(z)) == ring) {
							Vec3 candidate = Vec3.m_82539_(origin.m_7918_(x, y, z));
							if (safe(level, entity, candidate))
								return candidate;
						}
		return null;
	}

	/**
	 * Returns null if a player did not arrive in destination or if changeDimension gives null. For
	 * other entities changing level, the returned entity may be a new object.
	 */
	public static Entity move(Entity entity, ServerLevel destination, Vec3 position) {
		effect((ServerLevel) entity.m_9236_(), entity.m_20182_(), true);
		Entity result = entity;
		if (entity instanceof ServerPlayer player) {
			// Ends phasing first so the player's collision and gravity are restored before
			// arriving.
			stopPhase(player);
			player.m_8999_(destination, position.f_82479_, position.f_82480_, position.f_82481_, player.m_146908_(), player.m_146909_());
			if (player.m_284548_() != destination)
				return null;
			KamuiPacket.flash(player);
		} else if (entity.m_9236_() != destination) {
			result = entity.changeDimension(destination, new ITeleporter() {
				@Override
				public Entity placeEntity(Entity travelling, ServerLevel current, ServerLevel target, float yaw, Function<Boolean, Entity> repositionEntity) {
					// Places the copy in the new level exactly at position, keeping the
					// traveller's rotation.
					Entity heading = repositionEntity.apply(false);
					if (heading != null)
						heading.m_7678_(position.f_82479_, position.f_82480_, position.f_82481_, travelling.m_146908_(), travelling.m_146909_());
					return heading;
				}
			});
		} else {
			entity.m_6021_(position.f_82479_, position.f_82480_, position.f_82481_);
		}
		// Arrivals lose their velocity and fall distance.
		if (result != null) {
			result.m_20256_(Vec3.f_82478_);
			result.f_19789_ = 0;
			effect(destination, position, false);
		}
		return result;
	}

	/**
	 * Non-caster entities arrive 3 blocks along X from the caster's arrival point. The entity's
	 * data is copied first and merged back if the move fails.
	 */
	public static Entity send(ServerPlayer player, Entity entity) {
		UUID eye = eye(player);
		KamuiRooms rooms = KamuiRooms.get(player.f_8924_);
		ServerLevel room = rooms.prepare(player.f_8924_, eye);
		CompoundTag previous = entity.getPersistentData().m_6426_();
		// The anchor is recorded only from outside the Kamui dimension, so an entity already there
		// keeps its original way home.
		if (!inside(entity))
			entity.getPersistentData().m_128365_(RETURN, anchor(entity));
		entity.getPersistentData().m_128362_(VISIT, eye);
		Vec3 arrival = rooms.arrival(eye).m_82520_(entity == player ? 0 : 3, 0, 0);
		Entity moved = move(entity, room, arrival);
		if (moved == null) {
			entity.getPersistentData().m_128391_(previous);
			return null;
		}
		// Projectiles get a stamp 100 ticks ahead on the overworld clock and lose gravity.
		if (moved instanceof Projectile) {
			moved.getPersistentData().m_128356_("NarutoKamuiProjectileUntil", player.f_8924_.m_129783_().m_46467_() + 100);
			moved.m_20242_(true);
		}
		return moved;
	}

	/**
	 * Tries the stored level, or the overworld if that level is missing or is the Kamui dimension,
	 * searching within 4 blocks. After that it tries within 8 blocks of the overworld spawn. The
	 * tags are kept whenever it returns false.
	 */
	public static boolean returnEntity(ServerPlayer player, Entity entity) {
		CompoundTag data = entity.getPersistentData().m_128469_(RETURN);
		ServerLevel destination = anchorLevel(player, data);
		if (destination == null || destination.m_46472_().equals(KamuiRooms.DIMENSION))
			destination = player.f_8924_.m_129783_();
		// A missing anchor has no X, so the level's spawn point is used.
		Vec3 desired = data.m_128441_("X") ? point(data) : Vec3.m_82539_(destination.m_220360_());
		Vec3 position = safeNear(destination, entity, desired, 4);
		if (position == null) {
			destination = player.f_8924_.m_129783_();
			position = safeNear(destination, entity, Vec3.m_82539_(destination.m_220360_()), 8);
		}
		if (position == null)
			return false;
		Entity moved = move(entity, destination, position);
		if (moved == null)
			return false;
		moved.getPersistentData().m_128473_(VISIT);
		moved.getPersistentData().m_128473_(RETURN);
		return true;
	}

	/**
	 * Casts a 24-block ray, steps back 1.2 blocks along the view and lowers by eye height to get a
	 * feet position, then searches within 3. Inside the Kamui dimension the spot must also lie in
	 * the player's tagged room.
	 */
	public static Vec3 blink(ServerPlayer player) {
		Vec3 start = player.m_146892_();
		Vec3 end = start.m_82549_(player.m_20154_().m_82490_(24));
		BlockHitResult hit = player.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
		Vec3 point = hit.m_82450_().m_82546_(player.m_20154_().m_82490_(1.2));
		Vec3 position = safeNear(player.m_284548_(), player, new Vec3(point.f_82479_, point.f_82480_ - player.m_20192_(), point.f_82481_), 3);
		return position == null || !inside(player) || player.getPersistentData().m_128403_(VISIT) && KamuiRooms.get(player.f_8924_).contains(player.getPersistentData().m_128342_(VISIT), position)
				? position
				: null;
	}

	/**
	 * Does a coarse search along the 32-block sight line, ending at the first block hit, then
	 * keeps live projectiles not owned by the player whose box grown by 0.8 the ray crosses. The
	 * nearest one wins.
	 */
	public static Projectile attack(ServerPlayer player) {
		Vec3 start = player.m_146892_();
		Vec3 end = player.m_9236_().m_45547_(new ClipContext(start, start.m_82549_(player.m_20154_().m_82490_(32)), ClipContext.Block.COLLIDER,
				ClipContext.Fluid.NONE, player)).m_82450_();
		return player.m_9236_().m_6443_(Projectile.class, player.m_20191_().m_82369_(end.m_82546_(start)).m_82400_(2),
				projectile -> projectile.m_6084_() && projectile.m_19749_() != player).stream()
				.filter(projectile -> projectile.m_20191_().m_82400_(0.8).m_82371_(start, end).isPresent())
				.min(Comparator.comparingDouble(player::m_20280_)).orElse(null);
	}

	public static LivingEntity target(ServerPlayer player) {
		return JutsuVfxUtil.target(player, 24);
	}

	public static boolean allowedTarget(ServerPlayer player, LivingEntity target) {
		if (target == null || target == player || !target.m_6084_() || target.m_20159_() || target.m_20160_() || !target.m_6072_())
			return false;
		// Inside the Kamui dimension only entities tagged with the caster's own room qualify.
		return inside(player) ? target.getPersistentData().m_128403_(VISIT) && target.getPersistentData().m_128342_(VISIT).equals(eye(player))
				: InfernalTechniques.enemy(player, target);
	}

	/**
	 * Returns null when casting may go ahead, otherwise a message for the player. The order of
	 * checks decides which message is shown.
	 */
	public static String validate(ServerPlayer player, String id) {
		if (!IDS.contains(id))
			return null;
		if (!active(player))
			return "Requires active Obito Mangekyou Sharingan and rested eyes.";
		if (player.m_20159_() || player.m_20160_() || player.m_5803_())
			return "Dismount and wake up before using Kamui.";
		if (player.f_8924_.m_129880_(KamuiRooms.DIMENSION) == null)
			return "Kamui dimension is unavailable. Restart the world after updating the mod.";
		// Inside the Kamui dimension only the room's owner may cast.
		if (inside(player) && (!player.getPersistentData().m_128403_(VISIT) || !player.getPersistentData().m_128342_(VISIT).equals(eye(player))))
			return "These eyes cannot open this private Kamui room.";
		if (id.equals("kamui_intangibility") && !safe(player.m_284548_(), player, player.m_20182_()))
			return "Start phasing from safe, solid ground.";
		if (id.equals("kamui_target") && !allowedTarget(player, target(player)))
			return "Aim at an opponent within 24 blocks; mounted targets cannot be warped.";
		if (id.equals("kamui_absorb") && attack(player) == null)
			return "Aim at an incoming projectile within 32 blocks.";
		if (id.equals("kamui_teleport") && blink(player) == null)
			return "Aim at a safe standing location.";
		if (id.equals("kamui_coordinates")) {
			CompoundTag data = player.getPersistentData().m_128469_(COORDS);
			ServerLevel destination = anchorLevel(player, data);
			// The stored point must already be safe, because cast moves there without searching
			// nearby.
			if (destination == null || destination.m_46472_().equals(KamuiRooms.DIMENSION) || !safe(destination, player, point(data)))
				return "Choose safe coordinates with solid ground and room to stand.";
		}
		return null;
	}

	/**
	 * Even when a branch finds nothing to act on, a cast that passes validation still plays the
	 * effect, flash and training record.
	 */
	public static void cast(ServerPlayer player, String id) {
		if (validate(player, id) != null)
			return;
		effect(player.m_284548_(), player.m_20182_(), true);
		switch (id) {
			case "kamui_intangibility" -> {
				CompoundTag data = player.getPersistentData();
				// The earlier gravity flag is saved so stopPhase can restore it.
				data.m_128365_(PHASE + "Gravity", new CompoundTag());
				data.m_128469_(PHASE + "Gravity").m_128379_("Was", player.m_20068_());
				data.m_128365_(SAFE, anchor(player));
				data.m_128356_(PHASE, now(player) + 120);
				player.f_19794_ = true;
				player.m_20242_(true);
				// Vertical motion is zeroed while horizontal speed is kept.
				player.m_20256_(player.m_20184_().m_82542_(1, 0, 1));
				KamuiPacket.phase(player, 120);
				effect(player.m_284548_(), player.m_20182_(), true);
			}
			case "kamui_teleport" -> {
				Vec3 position = blink(player);
				if (position != null)
					move(player, player.m_284548_(), position);
			}
			case "kamui_target" -> {
				LivingEntity target = target(player);
				if (allowedTarget(player, target)) {
					// Outside the room the target is sent only when absorption returns false.
					if (inside(player))
						returnEntity(player, target);
					else if (!ChakraAbsorption.absorb(player, target))
						send(player, target);
				}
			}
			case "kamui_absorb" -> {
				Projectile projectile = attack(player);
				if (projectile != null)
					send(player, projectile);
			}
			case "kamui_dimension" -> {
				if (inside(player))
					returnEntity(player, player);
				else
					send(player, player);
			}
			case "kamui_coordinates" -> {
				CompoundTag data = player.getPersistentData().m_128469_(COORDS);
				ServerLevel destination = anchorLevel(player, data);
				if (destination != null) {
					Entity moved = move(player, destination, point(data));
					if (moved != null) {
						player.getPersistentData().m_128473_(VISIT);
						player.getPersistentData().m_128473_(RETURN);
					}
				}
			}
		}
		KamuiPacket.flash(player);
		DojutsuTraining.mangekyouUsed(player, id);
	}

	/**
	 * Runs only when the phase key exists. Settles the player within 2 blocks, or else within 4 of
	 * the saved anchor. If neither search finds a spot, the player stays where they are.
	 */
	public static void stopPhase(ServerPlayer player) {
		CompoundTag data = player.getPersistentData();
		if (!data.m_128441_(PHASE))
			return;
		data.m_128473_(PHASE);
		player.f_19794_ = false;
		// A missing compound reads as false.
		player.m_20242_(data.m_128469_(PHASE + "Gravity").m_128471_("Was"));
		data.m_128473_(PHASE + "Gravity");
		Vec3 position = safeNear(player.m_284548_(), player, player.m_20182_(), 2);
		if (position == null && data.m_128441_(SAFE)) {
			CompoundTag saved = data.m_128469_(SAFE);
			ServerLevel destination = anchorLevel(player, saved);
			if (destination != null) {
				position = safeNear(destination, player, point(saved), 4);
				if (position != null)
					player.m_8999_(destination, position.f_82479_, position.f_82480_, position.f_82481_, player.m_146908_(), player.m_146909_());
			}
		} else if (position != null) {
			player.m_6021_(position.f_82479_, position.f_82480_, position.f_82481_);
		}
		data.m_128473_(SAFE);
		player.f_19789_ = 0;
		KamuiPacket.phase(player, 0);
	}
}
