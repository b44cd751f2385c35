/*
 * Applies chakra-control movement once per player tick: a ceiling hang, water walking or wall
 * running, tried in that order so at most one mode is flagged at a time. Each mode is kept as a
 * boolean flag in the player's persistent data, and isWaterWalking, isWallRunning and
 * isCeilingHanging read those flags back. When the charkracontrol capability value is false or any
 * gating check on the player fails, every flag is cleared and any hang is undone. A hang saves the
 * player's earlier m_20068_ value so that stopCeilingHang can pass it back to m_20242_ when the
 * hang ends.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ChakraControlMovementHandler {
	/**
	 * Feet count as on the water when they lie from 0.45 below to 0.35 above the surface height.
	 */
	private static final double WATER_LOWER_TOLERANCE = 0.45;
	private static final double WATER_UPPER_TOLERANCE = 0.35;
	/**
	 * A second velocity component above this skips water walking, so a stronger push in that
	 * component is not cancelled.
	 */
	private static final double WATER_JUMP_VELOCITY = 0.20;
	/**
	 * Floor for the second velocity component while wall running; the sprint value is used when
	 * m_20142_ is true.
	 */
	private static final double WALL_WALK_SPEED = 0.22;
	private static final double WALL_SPRINT_SPEED = 0.34;
	/**
	 * Offset on the second axis applied to the player's box when testing for a ceiling.
	 */
	private static final double CEILING_PROBE = 0.12;

	private static final String TAG_WATER = "naruto_chakra_water_walking";
	private static final String TAG_WALL = "naruto_chakra_wall_running";
	private static final String TAG_CEILING = "naruto_chakra_ceiling_hanging";
	/**
	 * Holds the m_20068_ value from before the current hang began.
	 */
	private static final String TAG_CEILING_ORIGINAL_NO_GRAVITY = "naruto_chakra_ceiling_original_no_gravity";

	private ChakraControlMovementHandler() {
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Handling only the END phase makes the body run once per tick rather than once for each
		// phase.
		if (event.phase != TickEvent.Phase.END)
			return;

		Player player = event.player;
		if (player == null)
			return;

		// A missing capability reads as disabled.
		boolean enabled = player.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).map(data -> data.charkracontrol).orElse(false);
		// Any failing check drops every mode, so no flag or no-gravity state outlives the
		// conditions that allowed it.
		if (!enabled || !player.m_6084_() || player.m_5833_() || player.m_150110_().f_35935_ || player.m_21255_() || player.m_20159_()) {
			clearMovementState(player);
			return;
		}

		// While hanging, the other two flags are removed so only the ceiling flag stays set.
		boolean hanging = handleCeilingHang(player);
		if (hanging) {
			setStateTag(player, TAG_WATER, false);
			setStateTag(player, TAG_WALL, false);
			syncVelocity(player);
			return;
		}
		// Ends a hang left from an earlier tick before the other modes are tried.
		stopCeilingHang(player);

		boolean waterWalking = handleWaterWalking(player);
		setStateTag(player, TAG_WATER, waterWalking);

		// Wall running is not attempted at all in a tick where water walking succeeded.
		boolean wallRunning = !waterWalking && handleWallRunning(player);
		setStateTag(player, TAG_WALL, wallRunning);

		if (waterWalking || wallRunning)
			syncVelocity(player);
	}

	private static boolean handleWaterWalking(Player player) {
		if (player.m_6144_())
			return false;

		Level level = player.m_9236_();
		Double waterSurface = findWaterSurfaceBelow(level, player);
		if (waterSurface == null)
			return false;

		double feetY = player.m_20186_();
		// Example: a surface at 63.0 accepts feet from 62.55 up to 63.35; anything outside that
		// band is left to normal movement.
		if (feetY < waterSurface - WATER_LOWER_TOLERANCE)
			return false;
		if (feetY > waterSurface + WATER_UPPER_TOLERANCE)
			return false;

		Vec3 velocity = player.m_20184_();
		if (velocity.f_82480_ > WATER_JUMP_VELOCITY)
			return false;

		// Places the player 0.001 above the surface, zeroes only the second velocity component and
		// resets f_19789_ to 0.
		player.m_6034_(player.m_20185_(), waterSurface + 0.001, player.m_20189_());
		player.m_20334_(velocity.f_82479_, 0.0, velocity.f_82481_);
		player.m_6853_(true);
		player.f_19789_ = 0.0f;
		return true;
	}

	private static Double findWaterSurfaceBelow(Level level, Player player) {
		// Scans one column from just above the feet to just over a block below them; feet at 63.9
		// give startY 64 and minY 62, so three blocks are checked.
		int startY = Mth.m_14107_(player.m_20186_() + 0.15);
		int minY = Mth.m_14107_(player.m_20186_() - 1.25);
		int x = Mth.m_14107_(player.m_20185_());
		int z = Mth.m_14107_(player.m_20189_());

		for (int y = startY; y >= minY; y--) {
			BlockPos pos = new BlockPos(x, y, z);
			FluidState fluid = level.m_6425_(pos);
			if (!fluid.m_205070_(FluidTags.f_13131_))
				continue;
			// A water block with more water above it is below the surface, not at it.
			if (level.m_6425_(pos.m_7494_()).m_205070_(FluidTags.f_13131_))
				continue;

			double ownAmount = fluid.m_76155_(level, pos);
			// Heights of 0.01 or less are passed over and the scan keeps going down.
			if (ownAmount <= 0.01)
				continue;

			// The surface is the block's y plus its fluid height, so a top water block at y 62
			// with height 0.9 yields 62.9.
			return pos.m_123342_() + ownAmount;
		}
		// Null means no usable surface in the column, which turns water walking off for this tick.
		return null;
	}

	private static boolean handleWallRunning(Player player) {
		// Wall running needs f_19862_ to be true and both m_6144_ and m_20069_ to be false.
		if (!player.f_19862_ || player.m_6144_() || player.m_20069_())
			return false;

		double speed = player.m_20142_() ? WALL_SPRINT_SPEED : WALL_WALK_SPEED;
		Vec3 velocity = player.m_20184_();
		// Math.max never slows a faster climb: a second component of 0.5 is kept, while 0.0
		// becomes 0.22 walking or 0.34 sprinting.
		player.m_20334_(velocity.f_82479_, Math.max(velocity.f_82480_, speed), velocity.f_82481_);
		player.f_19789_ = 0.0f;
		return true;
	}

	private static boolean handleCeilingHang(Player player) {
		if (!player.m_6144_() || player.m_20096_())
			return false;
		if (!hasCeilingImmediatelyAbove(player))
			return false;

		// The earlier value is saved only on the first hang tick; later ticks would otherwise save
		// the true set just below, and ending the hang could never restore the old value.
		if (!player.getPersistentData().m_128471_(TAG_CEILING))
			player.getPersistentData().m_128379_(TAG_CEILING_ORIGINAL_NO_GRAVITY, player.m_20068_());

		player.getPersistentData().m_128379_(TAG_CEILING, true);
		player.m_20242_(true);

		Vec3 velocity = player.m_20184_();
		player.m_20334_(velocity.f_82479_, 0.0, velocity.f_82481_);
		player.f_19789_ = 0.0f;
		return true;
	}

	private static boolean hasCeilingImmediatelyAbove(Player player) {
		AABB probe = player.m_20191_().m_82386_(0.0, CEILING_PROBE, 0.0);
		// A ceiling is present when the shifted box is not free according to m_45756_.
		return !player.m_9236_().m_45756_(player, probe);
	}

	private static void stopCeilingHang(Player player) {
		// Without the ceiling flag nothing is restored, so m_20242_ is only touched for players
		// who were hanging.
		if (!player.getPersistentData().m_128471_(TAG_CEILING))
			return;

		boolean originalNoGravity = player.getPersistentData().m_128471_(TAG_CEILING_ORIGINAL_NO_GRAVITY);
		player.m_20242_(originalNoGravity);
		player.getPersistentData().m_128473_(TAG_CEILING);
		player.getPersistentData().m_128473_(TAG_CEILING_ORIGINAL_NO_GRAVITY);
	}

	private static void clearMovementState(Player player) {
		stopCeilingHang(player);
		setStateTag(player, TAG_WATER, false);
		setStateTag(player, TAG_WALL, false);
	}

	private static void setStateTag(Player player, String tag, boolean value) {
		// A false state removes the key rather than storing false.
		if (value)
			player.getPersistentData().m_128379_(tag, true);
		else
			player.getPersistentData().m_128473_(tag);
	}

	private static void syncVelocity(Player player) {
		// f_19864_ is set only when m_5776_ is false for the player's level.
		if (!player.m_9236_().m_5776_())
			player.f_19864_ = true;
	}

	/**
	 * All three readers return false for a null player.
	 */
	public static boolean isWaterWalking(Player player) {
		return player != null && player.getPersistentData().m_128471_(TAG_WATER);
	}

	public static boolean isWallRunning(Player player) {
		return player != null && player.getPersistentData().m_128471_(TAG_WALL);
	}

	public static boolean isCeilingHanging(Player player) {
		return player != null && player.getPersistentData().m_128471_(TAG_CEILING);
	}
}
