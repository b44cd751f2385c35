/*
 * Runs jutsu effects on the server: particle shapes, picking targets, area and cone damage,
 * knockback, chakra drain and a queue of delayed tasks. Three thread-local multipliers (power
 * scale, damage tuning and particle density) are set around a Runnable by runJutsu, particles and
 * physical, and restored in finally blocks, so nested calls see the innermost values and the outer
 * values come back afterwards. spawn reads power scale and density to size each particle burst,
 * and hit multiplies damage by power scale and tuning. schedule snapshots all three values and
 * wraps the action in the stat and dojutsu combat context captures, and onServerTick replays them
 * when the task is due. Each animated shape queues one frame per tick through schedule, so delayed
 * frames draw and deal damage with the values of the cast that queued them.
 */
package net.mcreator.naruto.procedures;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.naruto.chakra.ChakraRules;
import net.mcreator.naruto.dojutsu.ChakraAbsorption;
import net.mcreator.naruto.dojutsu.DojutsuCombatContext;
import net.mcreator.naruto.jutsu.terrain.JutsuTerrain;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.stats.StatCombatContext;
import net.mcreator.naruto.stats.StatRules;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public final class JutsuVfxUtil {
	/**
	 * Applied to every particle count in spawn; at 1.0 it leaves counts unchanged.
	 */
	public static final double PARTICLE_MULTIPLIER = 1.0D;
	/**
	 * A concurrent queue, so tasks can be added while onServerTick iterates it without a
	 * ConcurrentModificationException.
	 */
	private static final Queue<ScheduledTask> TASKS = new ConcurrentLinkedQueue<>();
	/**
	 * Power multiplier for the current thread, 1 by default. spawn, hit, scaledHealing and
	 * drainChakra read it, and runJutsu never sets it below 0.1.
	 */
	private static final ThreadLocal<Double> POWER_SCALE = ThreadLocal.withInitial(() -> 1.0D);
	/**
	 * Damage multiplier for the current thread, 1 by default. runJutsu never sets it below 0, and
	 * only hit multiplies by it.
	 */
	private static final ThreadLocal<Double> DAMAGE_TUNING = ThreadLocal.withInitial(() -> 1.0D);
	/**
	 * Particle density for the current thread, 1 by default. physical lowers it to 0.20, and
	 * scheduled tasks restore the value that was captured when they were queued.
	 */
	private static final ThreadLocal<Double> PARTICLES = ThreadLocal.withInitial(() -> 1.0D);

	/** Physical techniques emit 20 percent of normal particles and apply their terrain effect on the aimed target. */
	public static void physical(Entity caster, String id, Runnable action) {
		double previous = PARTICLES.get();
		PARTICLES.set(0.20D);
		// The target is found before the action runs, using the technique's range, so the terrain
		// effect aims at whatever lay in the look cone at cast time; it may be null when nothing
		// qualifies.
		LivingEntity target = target(caster, JutsuTerrain.range(id));
		try {
			action.run();
			// Terrain runs inside the try, so it also emits at the reduced density. If the action
			// throws, terrain is skipped, but finally still restores the density.
			JutsuTerrain.cast(caster, id, target);
		} finally {
			PARTICLES.set(previous);
		}
	}

	/**
	 * Same save, set and restore pattern as physical but without targeting; schedule uses it to
	 * bring back a captured density.
	 */
	private static void particles(double scale, Runnable action) {
		double previous = PARTICLES.get();
		PARTICLES.set(scale);
		try {
			action.run();
		} finally {
			PARTICLES.set(previous);
		}
	}

	/**
	 * Each constant pairs the same block particle type with one block's default state, ready for
	 * callers to pass as the particle argument.
	 */
	public static final ParticleOptions EARTH = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50493_.m_49966_());
	public static final ParticleOptions STONE = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_());
	public static final ParticleOptions ICE = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50354_.m_49966_());
	public static final ParticleOptions WOOD = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_49999_.m_49966_());
	public static final ParticleOptions LEAVES = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50050_.m_49966_());
	public static final ParticleOptions MAGMA = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50450_.m_49966_());
	public static final ParticleOptions CALCITE = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152497_.m_49966_());
	public static final ParticleOptions GOLD = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50074_.m_49966_());
	public static final ParticleOptions CRYSTAL = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152490_.m_49966_());
	public static final ParticleOptions STEEL = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50075_.m_49966_());
	public static final ParticleOptions MUD = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_220864_.m_49966_());

	private JutsuVfxUtil() {
	}

	/**
	 * Scales power only; damage tuning stays at the neutral 1.
	 */
	public static void runScaled(double scale, Runnable action) {
		runJutsu(scale, 1.0D, action);
	}

	/**
	 * Out-of-range values are clamped, e.g. runJutsu(0.0, -2.0, a) runs a with power 0.1 and
	 * tuning 0. Both earlier values are restored even if the action throws.
	 */
	public static void runJutsu(double powerScale, double damageTuning, Runnable action) {
		double previousPower = POWER_SCALE.get();
		double previousDamageTuning = DAMAGE_TUNING.get();
		POWER_SCALE.set(Math.max(0.1D, powerScale));
		DAMAGE_TUNING.set(Math.max(0.0D, damageTuning));
		try {
			action.run();
		} finally {
			POWER_SCALE.set(previousPower);
			DAMAGE_TUNING.set(previousDamageTuning);
		}
	}

	/**
	 * Returns the innermost active runJutsu value, or 1 outside any runJutsu.
	 */
	public static double currentScale() {
		return POWER_SCALE.get();
	}

	public static double currentDamageTuning() {
		return DAMAGE_TUNING.get();
	}

	/** Scales healing by the square root of the power scale, clamped between 1 and 3. */
	public static float scaledHealing(float base) {
		// Example: scale 4 gives sqrt 2, so base 5 heals 10; scale 0.25 gives 0.5, raised to 1;
		// scale 16 or higher stays at 3.
		double healingScale = Math.min(3.0D, Math.max(1.0D, Math.sqrt(currentScale())));
		return (float) (base * healingScale);
	}

	@SubscribeEvent
	public static void onServerTick(net.minecraftforge.event.TickEvent.ServerTickEvent event) {
		// Runs once per server tick, in the END phase; the empty check avoids allocating a list
		// when nothing is queued.
		if (event.phase != net.minecraftforge.event.TickEvent.Phase.END || TASKS.isEmpty())
			return;
		List<ScheduledTask> due = new ArrayList<>();
		// Due tasks are collected, removed, then run. A task queued with delay 0 from inside a
		// running action is therefore not in this list and runs on the next tick.
		for (ScheduledTask task : TASKS) {
			// Each task is compared against its own level's tick counter, so tasks in different
			// levels wait on separate clocks.
			if (task.level.m_46467_() >= task.executeAt)
				due.add(task);
		}
		TASKS.removeAll(due);
		for (ScheduledTask task : due) {
			// Each action has its own try, so a failing task prints a trace and the other due
			// tasks still run; a failed task is not retried.
			try {
				task.action.run();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
	}

	/**
	 * A negative delay counts as 0. A task runs at the first server tick end where its level's
	 * counter has reached now plus delay, so delay 0 queued before that phase runs at the end of
	 * the current tick.
	 */
	public static void schedule(ServerLevel level, int delay, Runnable action) {
		// The thread-local values are read now because the caller's runJutsu or physical wrapper
		// will have reset them by the time the task runs.
		double capturedScale = currentScale();
		double capturedTuning = currentDamageTuning();
		double capturedParticles = PARTICLES.get();
		TASKS.add(new ScheduledTask(level, level.m_46467_() + Math.max(0, delay), StatCombatContext
				.capture(DojutsuCombatContext.capture(() -> {
					// The ChakraAbsorption.cancelled() check happens when the task runs, not when
					// it is queued. Density is then reinstated outside power and tuning, matching
					// how spawn and hit read them.
					if (!ChakraAbsorption.cancelled())
						particles(capturedParticles, () -> runJutsu(capturedScale, capturedTuning, action));
				}))));
	}

	/**
	 * Queues a frame every 2 ticks below ticks; ticks 10 gives frames at delays 0, 2, 4, 6 and 8.
	 * The center is fixed once, while the axis is read from the target each frame, so the rings
	 * stay in place but turn with the target.
	 */
	public static void ocularRings(ServerLevel level, LivingEntity target, ParticleOptions primary, ParticleOptions secondary, int ticks) {
		Vec3 center = target.m_146892_();
		for (int tick = 0; tick < ticks; tick += 2) {
			final int delay = tick;
			schedule(level, delay, () -> {
				// The inner ring's radius swings 0.8 ± 0.12 and it spins forward 0.5 radian per
				// tick of delay; the outer ring keeps radius 1.45 and spins backward at 0.35.
				ringPerpendicular(level, center, target.m_20154_(), 0.8D + Math.sin(delay * 0.35D) * 0.12D, primary, 34, delay * 0.5D);
				ringPerpendicular(level, center, target.m_20154_(), 1.45D, secondary, 42, -delay * 0.35D);
			});
		}
	}

	/**
	 * Queues ticks + 1 frames, from delay 0 at start to delay ticks at end.
	 */
	public static void travelingSphere(ServerLevel level, Vec3 start, Vec3 end, ParticleOptions particle, double radius, int ticks, int points) {
		for (int tick = 0; tick <= ticks; tick++) {
			final int delay = tick;
			schedule(level, delay, () -> {
				// Fraction of the path done; with ticks 20, delay 5 gives 0.25.
				double f = (double) delay / ticks;
				Vec3 c = start.m_165921_(end, f);
				// Passing 5 rings makes sphere draw its four inner latitude rings. Points per ring
				// are halved but never drop below 12.
				sphere(level, c, radius, particle, 5, Math.max(12, points / 2));
				spawn(level, particle, c, Math.max(4, points / 4), radius * 0.45D, 0.04D);
			});
		}
	}

	public static void animatedHelix(ServerLevel level, Vec3 start, Vec3 dir, double length, double radius, double turns, ParticleOptions particle, int ticks, double spread) {
		// axis, r and u form a frame built once and shared by every frame; u is the cross product
		// of axis and r.
		Vec3 axis = dir.m_82541_();
		Vec3 r = perpendicular(axis);
		Vec3 u = axis.m_82537_(r).m_82541_();
		for (int tick = 0; tick <= ticks; tick++) {
			final int delay = tick;
			schedule(level, delay, () -> {
				double f = (double) delay / ticks;
				Vec3 c = start.m_82549_(axis.m_82490_(length * f));
				for (int i = 0; i < 12; i++) {
					// The base angle makes turns full circles over the whole animation, and the 12
					// points sit 30 degrees apart around it.
					double angle = turns * Math.PI * 2.0D * f + i * Math.PI * 2.0D / 12.0D;
					Vec3 p = c.m_82549_(r.m_82490_(Math.cos(angle) * radius)).m_82549_(u.m_82490_(Math.sin(angle) * radius));
					spawn(level, particle, p, 2, spread, 0.03D);
				}
			});
		}
	}

	public static void animateLine(ServerLevel level, Vec3 start, Vec3 end, ParticleOptions particle, int ticks, int particlesPerStep, double spread) {
		for (int tick = 0; tick <= ticks; tick++) {
			final int delay = tick;
			schedule(level, delay, () -> {
				double f = (double) delay / ticks;
				Vec3 c = start.m_165921_(end, f);
				spawn(level, particle, c, particlesPerStep, spread, 0.02D);
			});
		}
	}

	public static void curvedTrail(ServerLevel level, Vec3 start, Vec3 control, Vec3 end, ParticleOptions particle, int ticks, int count, double spread) {
		for (int tick = 0; tick <= ticks; tick++) {
			final int delay = tick;
			schedule(level, delay, () -> {
				double f = (double) delay / ticks;
				double inv = 1.0D - f;
				// Quadratic Bezier curve: at f = 0.5 the point is 0.25 start + 0.5 control + 0.25
				// end, so the path bends toward control without passing through it.
				Vec3 c = start.m_82490_(inv * inv).m_82549_(control.m_82490_(2.0D * inv * f)).m_82549_(end.m_82490_(f * f));
				spawn(level, particle, c, count, spread, 0.02D);
			});
		}
	}

	public static void jaggedBeam(ServerLevel level, Vec3 start, Vec3 end, ParticleOptions particle, int ticks, double jitter, int count) {
		Vec3 dir = end.m_82546_(start).m_82541_();
		Vec3 r = perpendicular(dir);
		Vec3 u = dir.m_82537_(r).m_82541_();
		for (int tick = 0; tick <= ticks; tick++) {
			final int delay = tick;
			schedule(level, delay, () -> {
				double f = (double) delay / ticks;
				// The offsets depend only on delay, so every beam with the same jitter wobbles in
				// the same pattern, at most jitter along each side axis.
				double wobble = Math.sin(delay * 2.3D) * jitter;
				double wobble2 = Math.cos(delay * 1.7D) * jitter;
				Vec3 c = start.m_165921_(end, f).m_82549_(r.m_82490_(wobble)).m_82549_(u.m_82490_(wobble2));
				spawn(level, particle, c, count, 0.08D, 0.03D);
			});
		}
	}

	public static void animatedCrescent(ServerLevel level, Vec3 origin, Vec3 look, double length, double radius, ParticleOptions particle, int ticks) {
		Vec3 dir = look.m_82541_();
		Vec3 r = perpendicular(dir);
		Vec3 u = dir.m_82537_(r).m_82541_();
		for (int tick = 0; tick <= ticks; tick++) {
			final int delay = tick;
			schedule(level, delay, () -> {
				double f = (double) delay / ticks;
				Vec3 c = origin.m_82549_(dir.m_82490_(length * f));
				for (int i = 0; i <= 18; i++) {
					// 19 points sweep from -0.72π to +0.72π, an arc of about 259 degrees centered
					// on the r direction, leaving the gap on the opposite side.
					double angle = -Math.PI * 0.72D + i / 18.0D * Math.PI * 1.44D;
					Vec3 p = c.m_82549_(r.m_82490_(Math.cos(angle) * radius)).m_82549_(u.m_82490_(Math.sin(angle) * radius));
					spawn(level, particle, p, 2, 0.05D, 0.02D);
				}
			});
		}
	}

	/**
	 * Draws a flat ring in the horizontal plane with evenly spaced points; points 0 draws nothing.
	 */
	public static void ring(ServerLevel level, Vec3 center, double radius, ParticleOptions particle, int points, double spread) {
		for (int i = 0; i < points; i++) {
			double angle = Math.PI * 2.0D * i / points;
			Vec3 p = center.m_82520_(Math.cos(angle) * radius, 0.0D, Math.sin(angle) * radius);
			spawn(level, particle, p, 1, spread, 0.01D);
		}
	}

	public static void ringPerpendicular(ServerLevel level, Vec3 center, Vec3 axis, double radius, ParticleOptions particle, int points, double phase) {
		// A near-zero axis falls back to +Z so the ring still has a plane.
		Vec3 n = axis.m_82556_() < 0.001D ? new Vec3(0, 0, 1) : axis.m_82541_();
		Vec3 r = perpendicular(n);
		Vec3 u = n.m_82537_(r).m_82541_();
		for (int i = 0; i < points; i++) {
			// phase shifts where the first point sits, which ocularRings uses to make its rings
			// spin.
			double angle = Math.PI * 2.0D * i / points + phase;
			Vec3 p = center.m_82549_(r.m_82490_(Math.cos(angle) * radius)).m_82549_(u.m_82490_(Math.sin(angle) * radius));
			spawn(level, particle, p, 1, 0.02D, 0.01D);
		}
	}

	public static void sphere(ServerLevel level, Vec3 center, double radius, ParticleOptions particle, int rings, int points) {
		// Starts at 1 and stops before rings, skipping both poles where the ring radius is zero;
		// rings 5 gives latitudes at 36, 72, 108 and 144 degrees.
		for (int r = 1; r < rings; r++) {
			double phi = Math.PI * r / rings;
			double y = Math.cos(phi) * radius;
			double ringRadius = Math.sin(phi) * radius;
			for (int i = 0; i < points; i++) {
				double theta = Math.PI * 2.0D * i / points;
				Vec3 p = center.m_82520_(Math.cos(theta) * ringRadius, y, Math.sin(theta) * ringRadius);
				spawn(level, particle, p, 1, 0.02D, 0.01D);
			}
		}
	}

	public static void dome(ServerLevel level, Vec3 center, double radius, ParticleOptions particle, int rings, int points) {
		// Runs from the top pole down to rings / 2; rings 6 gives 0, 30, 60 and 90 degrees. At r =
		// 0 all points stack on the pole. The whole dome sits 15 percent of the radius lower.
		for (int r = 0; r <= rings / 2; r++) {
			double phi = Math.PI * r / rings;
			double y = Math.cos(phi) * radius;
			double ringRadius = Math.sin(phi) * radius;
			for (int i = 0; i < points; i++) {
				double theta = Math.PI * 2.0D * i / points;
				Vec3 p = center.m_82520_(Math.cos(theta) * ringRadius, y - radius * 0.15D, Math.sin(theta) * ringRadius);
				spawn(level, particle, p, 1, 0.02D, 0.01D);
			}
		}
	}

	public static void particleWall(ServerLevel level, Vec3 center, Vec3 right, double width, double height, ParticleOptions particle, int horizontal, int vertical) {
		Vec3 r = right.m_82541_();
		for (int x = 0; x < horizontal; x++) {
			// One column sits on the center; otherwise columns spread evenly from -width/2 to
			// +width/2, e.g. horizontal 3 and width 4 give -2, 0 and 2. Height always runs along
			// world Y, whatever right is.
			double sx = horizontal == 1 ? 0.0D : ((double) x / (horizontal - 1) - 0.5D) * width;
			for (int y = 0; y < vertical; y++) {
				double sy = vertical == 1 ? 0.0D : ((double) y / (vertical - 1) - 0.5D) * height;
				Vec3 p = center.m_82549_(r.m_82490_(sx)).m_82520_(0.0D, sy, 0.0D);
				spawn(level, particle, p, 1, 0.04D, 0.02D);
			}
		}
	}

	public static void verticalColumn(ServerLevel level, Vec3 center, double height, double radius, ParticleOptions particle) {
		// About 2.2 layers per block of height, at least 4; height 3 gives ceil(6.6) = 7 layers
		// spaced evenly from -1.5 to +1.5 around the center.
		int layers = Math.max(4, (int)Math.ceil(height * 2.2D));
		for (int y = 0; y < layers; y++) {
			double sy = ((double) y / (layers - 1) - 0.5D) * height;
			Vec3 c = center.m_82520_(0.0D, sy, 0.0D);
			ring(level, c, radius, particle, 12, 0.06D);
			spawn(level, particle, c, 3, radius * 0.35D, 0.03D);
		}
	}

	public static void wireBox(ServerLevel level, Vec3 center, double sx, double sy, double sz, ParticleOptions particle, int segments) {
		double hx = sx / 2.0D, hy = sy / 2.0D, hz = sz / 2.0D;
		// Corners 0 to 3 form the bottom face and 4 to 7 the top face, in the same order, so the
		// edge list below is the bottom loop, the top loop and four verticals.
		Vec3[] corners = {
				center.m_82520_(-hx, -hy, -hz), center.m_82520_(hx, -hy, -hz), center.m_82520_(hx, -hy, hz), center.m_82520_(-hx, -hy, hz),
				center.m_82520_(-hx, hy, -hz), center.m_82520_(hx, hy, -hz), center.m_82520_(hx, hy, hz), center.m_82520_(-hx, hy, hz)
		};
		int[][] edges = {{0,1},{1,2},{2,3},{3,0},{4,5},{5,6},{6,7},{7,4},{0,4},{1,5},{2,6},{3,7}};
		for (int[] edge : edges)
			particleLine(level, corners[edge[0]], corners[edge[1]], particle, segments, 0.03D);
	}

	public static void particleLine(ServerLevel level, Vec3 start, Vec3 end, ParticleOptions particle, int points, double spread) {
		// Emits points + 1 positions including both ends, so corners shared by box edges get
		// particles from each edge.
		for (int i = 0; i <= points; i++) {
			Vec3 p = start.m_165921_(end, (double) i / points);
			spawn(level, particle, p, 1, spread, 0.01D);
		}
	}

	public static void impact(ServerLevel level, Vec3 center, ParticleOptions particle, double spread, int count) {
		// A higher particle speed than the other helpers, so the burst scatters outward.
		spawn(level, particle, center, count, spread, 0.12D);
	}

	public static LivingEntity target(Entity caster, double range) {
		Vec3 eye = caster.m_146892_();
		Vec3 look = caster.m_20154_().m_82541_();
		// The caster's box is stretched along the look by range and grown 3.5 in each direction, a
		// cheap broad search before the exact cone test.
		AABB search = caster.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(3.5D);
		List<LivingEntity> candidates = caster.m_9236_().m_6443_(LivingEntity.class, search,
				e -> e.m_6084_() && e != caster && !e.m_5833_() && !caster.m_7307_(e) && !e.m_7307_(caster)
						&& (!(caster instanceof LivingEntity living) || living.m_142582_(e)));
		return candidates.stream()
				.filter(e -> {
					Vec3 to = e.m_146892_().m_82546_(eye);
					double distance = to.m_82553_();
					// Distance is measured eye to eye. A dot product above 0.90 keeps only
					// entities within roughly 26 degrees of the look direction.
					return distance > 0.01D && distance <= range && to.m_82541_().m_82526_(look) > 0.90D;
				})
				.min(Comparator.comparingDouble(caster::m_20280_))
				.orElse(null);
	}

	/**
	 * Searches a cube, not a sphere, so targets near its corners can be up to radius times √3 from
	 * the center.
	 */
	public static List<LivingEntity> livingAround(ServerLevel level, Vec3 center, double radius, Entity caster) {
		AABB box = new AABB(center.f_82479_ - radius, center.f_82480_ - radius, center.f_82481_ - radius,
				center.f_82479_ + radius, center.f_82480_ + radius, center.f_82481_ + radius);
		return level.m_6443_(LivingEntity.class, box,
				e -> e.m_6084_() && e != caster && !e.m_5833_() && !caster.m_7307_(e) && !e.m_7307_(caster));
	}

	/**
	 * Returns without effect outside a server level. A target whose absorb call returns true gets
	 * none of the damage, fire, effect or knockback.
	 */
	public static void damageArea(Entity caster, Vec3 center, double radius, double damage, double knockback, int fireSeconds, int slowTicks) {
		if (!(caster.m_9236_() instanceof ServerLevel level))
			return;
		for (LivingEntity target : livingAround(level, center, radius, caster)) {
			if (ChakraAbsorption.absorb(caster, target))
				continue;
			hit(caster, target, damage);
			if (fireSeconds > 0)
				target.m_20254_(fireSeconds);
			// The effect lasts slowTicks with amplifier 1.
			if (slowTicks > 0)
				target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, slowTicks, 1));
			if (knockback > 0.0D)
				knockbackFrom(center, target, knockback);
		}
	}

	/**
	 * dot is the cosine threshold from the look direction, e.g. 0.5 allows up to 60 degrees.
	 * Unlike target(), no line-of-sight check is made.
	 */
	public static void damageCone(Entity caster, double range, double dot, double damage, double knockback, int fireSeconds, int slowTicks) {
		Vec3 eye = caster.m_146892_();
		Vec3 look = caster.m_20154_().m_82541_();
		AABB search = caster.m_20191_().m_82369_(look.m_82490_(range)).m_82400_(range * 0.65D);
		for (LivingEntity target : caster.m_9236_().m_6443_(LivingEntity.class, search,
				e -> e.m_6084_() && e != caster && !e.m_5833_() && !caster.m_7307_(e) && !e.m_7307_(caster))) {
			Vec3 to = target.m_146892_().m_82546_(eye);
			double distance = to.m_82553_();
			// absorb is called last, only for entities that pass the range and angle tests.
			if (distance > range || distance < 0.01D || to.m_82541_().m_82526_(look) < dot || ChakraAbsorption.absorb(caster, target))
				continue;
			hit(caster, target, damage);
			if (fireSeconds > 0)
				target.m_20254_(fireSeconds);
			if (slowTicks > 0)
				target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, slowTicks, 1));
			if (knockback > 0.0D)
				knockback(caster, target, knockback);
		}
	}

	public static void knockback(Entity caster, LivingEntity target, double strength) {
		if (ChakraAbsorption.absorb(caster, target))
			return;
		// The direction is normalized in 3D but only its x and z are used, so a target far above
		// or below gets little sideways push.
		Vec3 push = target.m_20182_().m_82546_(caster.m_20182_());
		if (push.m_82556_() < 0.001D)
			push = caster.m_20154_();
		push = push.m_82541_().m_82490_(strength);
		// Lift is min(0.55, 0.16 × strength): strength 2 adds 0.32, and strength 3.4375 or more is
		// held at 0.55.
		target.m_20256_(target.m_20184_().m_82520_(push.f_82479_, Math.min(0.55D, strength * 0.16D), push.f_82481_));
		target.f_19864_ = true;
	}
	public static void ignite(Entity caster, LivingEntity target, int seconds) {
		if (!ChakraAbsorption.absorb(caster, target))
			target.m_20254_(seconds);
	}


	public static void knockbackFrom(Vec3 center, LivingEntity target, double strength) {
		// Checks cancelled() and active(target) instead of calling absorb as knockback does.
		if (ChakraAbsorption.cancelled() || ChakraAbsorption.active(target))
			return;
		Vec3 push = target.m_20182_().m_82546_(center);
		if (push.m_82556_() < 0.001D)
			push = new Vec3(0.0D, 1.0D, 0.0D);
		push = push.m_82541_().m_82490_(strength);
		target.m_20256_(target.m_20184_().m_82520_(push.f_82479_, Math.min(0.55D, strength * 0.16D), push.f_82481_));
		target.f_19864_ = true;
	}

	public static Vec3 mouth(Entity caster) {
		// A point 0.9 ahead of the eyes along the look and 0.25 lower.
		return caster.m_146892_().m_82549_(caster.m_20154_().m_82541_().m_82490_(0.9D)).m_82520_(0.0D, -0.25D, 0.0D);
	}

	public static Vec3 flatLook(Entity caster) {
		return flatLook(caster.m_20154_());
	}

	public static Vec3 flatLook(Vec3 look) {
		Vec3 flat = new Vec3(look.f_82479_, 0.0D, look.f_82481_);
		// The vertical part is dropped; a look straight up or down falls back to +Z.
		return flat.m_82556_() < 0.001D ? new Vec3(0.0D, 0.0D, 1.0D) : flat.m_82541_();
	}

	public static Vec3 right(Vec3 look) {
		Vec3 flat = flatLook(look);
		// Turns the flat look 90 degrees around Y, (x, 0, z) to (-z, 0, x); a look along +Z gives
		// -X.
		return new Vec3(-flat.f_82481_, 0.0D, flat.f_82479_).m_82541_();
	}

	public static Vec3 perpendicular(Vec3 axis) {
		Vec3 n = axis.m_82541_();
		// The base is chosen so it is not nearly parallel to the axis, keeping the cross product
		// large; near-vertical axes use +X. A zero axis falls back to +X.
		Vec3 base = Math.abs(n.f_82480_) < 0.9D ? new Vec3(0, 1, 0) : new Vec3(1, 0, 0);
		Vec3 p = n.m_82537_(base);
		return p.m_82556_() < 0.001D ? new Vec3(1, 0, 0) : p.m_82541_();
	}

	public static void play(ServerLevel level, Entity entity, SoundEvent sound, float volume, float pitch) {
		play(level, entity.m_20182_(), sound, volume, pitch);
	}

	public static void play(ServerLevel level, Vec3 pos, SoundEvent sound, float volume, float pitch) {
		level.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, sound, SoundSource.PLAYERS, volume, pitch);
	}

	public static void spawn(ServerLevel level, ParticleOptions particle, Vec3 pos, int count, double spread, double speed) {
		if (count <= 0)
			return;
		// visualScale is 0.85 + 0.18 × sqrt(scale), at most 1.55: scale 1 gives 1.03, scale 4
		// gives 1.21, and the cap is reached near scale 15.1.
		double visualScale = Math.min(1.55D, Math.max(0.85D, 0.85D + 0.18D * Math.sqrt(Math.max(0.1D, currentScale()))));
		// Example: count 10 inside physical (density 0.20) at scale 1 gives 10 × 0.2 × 1.03 =
		// 2.06, rounded to 2. A positive count never drops below 1.
		int scaledCount = Math.max(1, (int) Math.round(count * PARTICLE_MULTIPLIER * PARTICLES.get() * visualScale));
		level.m_8767_(particle, pos.f_82479_, pos.f_82480_, pos.f_82481_, scaledCount, spread, spread, spread, speed);
	}

	public static void hit(Entity caster, LivingEntity target, double damage) {
		// Absorption is checked before the alive, ally and damage tests.
		if (target != null && ChakraAbsorption.absorb(caster, target))
			return;
		if (target == null || !target.m_6084_() || target.m_5833_() || caster.m_7307_(target)
				|| target.m_7307_(caster) || damage <= 0.0D)
			return;
		// Example: damage 6 at power 1.5 and tuning 0.8 deals 7.2.
		double scaledDamage = damage * currentScale() * currentDamageTuning();
		// A living caster gets a damage source built from it; any other caster gets one with no
		// attacker.
		if (caster instanceof LivingEntity livingCaster) {
			target.m_6469_(target.m_269291_().m_269333_(livingCaster), (float) scaledDamage);
		} else {
			target.m_6469_(target.m_269291_().m_269264_(), (float) scaledDamage);
		}
	}

	/** Drains chakra from a player target, boosted by the caster's sealing skill, and gives it to a player caster. */
	public static void drainChakra(Entity caster, LivingEntity target, double amount) {
		if (ChakraAbsorption.absorb(caster, target))
			return;
		if (!(target instanceof Player targetPlayer) || amount <= 0.0D)
			return;
		// The drain multiplier is the square root of power scale clamped to 1 to 2.5, so from
		// scale 6.25 up the drain is capped at 2.5 times the base.
		double drainScale = Math.min(2.5D, Math.max(1.0D, Math.sqrt(currentScale())));
		// Sealing skill comes from the caster's capability and is 0 when the caster has none.
		double sealing = caster.getCapability(NarutoModVariables.PLAYER_VARIABLES)
				.map(given -> given.sealingjutsu).orElse(0.0);
		double scaledAmount = amount * drainScale * (1.0D + StatRules.skillBonus(sealing, 0.25D));
		// A one-element array lets the lambda report how much was taken.
		double[] drained = {0.0D};
		targetPlayer.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(vars -> {
			// The drain never exceeds current chakra, and negative chakra counts as 0; current 3
			// against a scaled 10 drains 3.
			drained[0] = Math.min(Math.max(0.0D, vars.chakracurrent), scaledAmount);
			vars.chakracurrent -= drained[0];
			vars.markSyncDirty();
		});
		// A player caster gains exactly the drained amount through ChakraRules.restore. A caster
		// already at max gains nothing, but the target's loss still stands.
		if (drained[0] > 0.0D && caster instanceof Player casterPlayer) {
			casterPlayer.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(vars -> {
				if (vars.chakracurrent >= vars.chakramax)
					return;
				vars.chakracurrent = ChakraRules.restore(vars.chakracurrent, vars.chakramax, drained[0]);
				vars.markSyncDirty();
			});
		}
	}

	/**
	 * A queued entry: the level whose tick counter is checked, the absolute tick to run at, and
	 * the wrapped action. It keeps identity equality, which removeAll in onServerTick relies on.
	 */
	private static final class ScheduledTask {
		private final ServerLevel level;
		private final long executeAt;
		private final Runnable action;

		private ScheduledTask(ServerLevel level, long executeAt, Runnable action) {
			this.level = level;
			this.executeAt = executeAt;
			this.action = action;
		}
	}
}
