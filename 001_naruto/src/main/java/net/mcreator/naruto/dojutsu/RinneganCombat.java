/*
 * Runs the server-side Rinnegan combat techniques: an almighty push, a large destructive push and
 * a position swap with an optional burning variant. validate is meant to be called before casting
 * and rejects swaps without a target or room, as well as destructive pushes beyond the shared
 * limits. The destructive push damages and launches enemies at once, then queues a Blast in the
 * static BLASTS list. The server tick handler drains that list a few thousand block positions at a
 * time until each crater is finished. BLASTS is cleared when the server stops.
 */
package net.mcreator.naruto.dojutsu;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.mcreator.naruto.infernal.InfernalTechniques;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.JutsuPowerScaling;
import net.mcreator.naruto.procedures.JutsuVfxUtil;
import net.mcreator.naruto.procedures.RinneganJutsuProcedures;
import net.mcreator.naruto.stats.StatCombatContext;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto")
public final class RinneganCombat {
	public static final int PUSH_RADIUS = 20;
	public static final int DESTRUCTION_RADIUS = 64;
	/**
	 * A shared queue of craters still being carved, processed in insertion order by tick.
	 */
	private static final List<Blast> BLASTS = new ArrayList<>();

	private RinneganCombat() {
	}

	public static boolean sixTomoe(Entity e) {
		// True only when the rinnegan value is exactly 4. A missing capability counts as false.
		return e.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(cap -> cap.rinnegan == 4.0).orElse(false);
	}

	public static boolean enemy(ServerPlayer p, Entity e) {
		return e instanceof LivingEntity living && InfernalTechniques.enemy(p, living);
	}

	/**
	 * Casts a 26-block ray from the eyes along the look direction. Visible enemies within 26
	 * blocks (676 = 26²) whose hitbox, grown by 1.25, crosses the ray are candidates. The one
	 * whose crossing point is closest to the eyes wins, or null if none qualifies.
	 */
	public static LivingEntity swapTarget(ServerPlayer p) {
		Vec3 start = p.m_146892_(), look = p.m_20154_().m_82541_(), end = start.m_82549_(look.m_82490_(26.0));
		return p.m_284548_().m_6443_(LivingEntity.class, p.m_20191_().m_82400_(26.0), e -> enemy(p, e) && p.m_142582_(e))
				.stream().filter(e -> e.m_20280_(p) <= 676.0 && e.m_20191_().m_82400_(1.25).m_82371_(start, end).isPresent())
				.min(Comparator.comparingDouble(e -> e.m_20191_().m_82400_(1.25).m_82371_(start, end).orElse(end).m_82557_(start)))
				.orElse(null);
	}

	/**
	 * Returns a player-facing reason to refuse the cast, or null to allow it. The destructive push
	 * is limited to one per owner and four in total at once.
	 */
	public static String validate(ServerPlayer p, String id) {
		if (id.equals("amenotejikara") || id.equals("amaterasu_amenotejikara")) {
			LivingEntity target = swapTarget(p);
			if (target == null)
				return "Aim near a visible opponent within 26 blocks.";
			if (!safeSwap(p, target))
				return "There is not enough room to swap safely.";
		}
		if (id.equals("almighty_push_destruction") && BLASTS.stream().anyMatch(b -> b.owner.equals(p.m_20148_())))
			return "Your destructive push is still expanding.";
		if (id.equals("almighty_push_destruction") && BLASTS.size() >= 4)
			return "Four destructive shockwaves are already active. Wait for them to finish.";
		return null;
	}

	private static void velocity(Entity caster, Entity target, double force) {
		// The push direction runs from the caster's box centre to the target's. When the two
		// centres nearly coincide it falls back to the caster's flattened look direction, then to
		// +Z.
		Vec3 outward = target.m_20191_().m_82399_().m_82546_(caster.m_20191_().m_82399_());
		if (outward.m_165925_() < 0.0001)
			outward = caster.m_20154_().m_82542_(1, 0, 1);
		if (outward.m_82556_() < 0.0001)
			outward = new Vec3(0, 0, 1);
		Vec3 direction = outward.m_82541_();
		// Vertical speed is lifted by 0.4 and clamped to 0.35..1.1. A level push at force 3
		// therefore gets y = 0.4, while a straight-up one is capped at 1.1.
		target.m_20334_(direction.f_82479_ * force, Math.max(0.35, Math.min(1.1, direction.f_82480_ * force + 0.4)),
				direction.f_82481_ * force);
		target.f_19864_ = true;
		target.f_19812_ = true;
		target.f_19789_ = 0.0f;
		// Players also receive the motion packet directly so their client applies the launch.
		if (target instanceof ServerPlayer player)
			player.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
	}

	public static void push(Entity source) {
		if (!(source instanceof ServerPlayer p))
			return;
		// The box query is followed by a true distance check, which keeps the effect spherical
		// within 20 blocks.
		for (Entity e : p.m_284548_().m_6249_(p, p.m_20191_().m_82400_(PUSH_RADIUS), candidate -> candidate.m_6084_() && !candidate.m_5833_())) {
			if (e.m_20191_().m_82399_().m_82554_(p.m_20191_().m_82399_()) > PUSH_RADIUS)
				continue;
			if (enemy(p, e) && e instanceof LivingEntity living) {
				// Enemies are launched with force 3 unless their chakra absorption stops the push.
				if (!ChakraAbsorption.absorb(p, living))
					velocity(p, e, 3.0);
			} else if (e instanceof Projectile projectile && projectile.m_19749_() != p) {
				// Projectiles from other owners are turned toward the caster's side and sent
				// outward at least at speed 1.5, or faster if they were already faster.
				projectile.m_5602_(p);
				velocity(p, projectile, Math.max(1.5, projectile.m_20184_().m_82553_()));
			}
		}
		RinneganJutsuProcedures.almightyPushVfx(p);
	}

	public static void destruction(Entity source) {
		if (!(source instanceof ServerPlayer p))
			return;
		ServerLevel level = p.m_284548_();
		Vec3 center = p.m_20182_().m_82520_(0, 1, 0);
		// The explosion object is never detonated itself. It only feeds the Forge explosion events
		// and the block resistance checks, and a cancelled start event aborts the whole technique.
		Explosion explosion = new Explosion(level, p, center.f_82479_, center.f_82480_, center.f_82481_,
				DESTRUCTION_RADIUS, false, Explosion.BlockInteraction.DESTROY);
		if (ForgeEventFactory.onExplosionStart(level, explosion))
			return;
		ArrayList<Entity> victims = new ArrayList<>(
				level.m_6249_(p, p.m_20191_().m_82400_(DESTRUCTION_RADIUS), e -> enemy(p, e) && e.m_20280_(p) <= 4096.0));
		// Listeners may edit the victims list before damage is applied.
		ForgeEventFactory.onExplosionDetonate(level, explosion, victims, DESTRUCTION_RADIUS * 2.0);
		if (ChakraAbsorption.cancelled())
			return;
		double power = JutsuPowerScaling.rinneganMultiplier(p, "almighty_push_destruction");
		JutsuVfxUtil.runJutsu(power, 1.0, () -> {
			for (Entity e : victims)
				if (enemy(p, e) && e instanceof LivingEntity living
						&& !ChakraAbsorption.absorb(p, living)) {
					// Falloff runs from 1.0 at the caster to 0.35 at 64 blocks. An enemy at 32
					// blocks gets 0.675, so 27 damage and a launch force of about 4.0.
					double falloff = 1.0 - 0.65 * Math.min(1.0f, e.m_20270_(p) / (float) DESTRUCTION_RADIUS);
					JutsuVfxUtil.hit(p, living, 40.0 * falloff);
					velocity(p, living, 2.0 + 3.0 * falloff);
				}
		});
		BLASTS.add(new Blast(level, p, center, explosion));
		level.m_5594_(null, p.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 8.0f, 0.5f);
		JutsuVfxUtil.spawn(level, ParticleTypes.f_123812_, center, 1, 0, 0);
		// Rings expand every 4 blocks, each scheduled at r/2 ticks, so the 64-block ring appears
		// after 32 ticks.
		for (int r = 4; r <= DESTRUCTION_RADIUS; r += 4) {
			int radius = r;
			JutsuVfxUtil.schedule(level, r / 2, () -> {
				JutsuVfxUtil.ring(level, center, radius, ParticleTypes.f_123796_, 100, 0.15);
				JutsuVfxUtil.ring(level, center.m_82520_(0, 2, 0), radius, ParticleTypes.f_123810_, 80, 0.03);
			});
		}
	}

	public static void burningSwap(Entity source) {
		swap(source, true);
	}

	private static boolean safeSwap(ServerPlayer p, LivingEntity victim) {
		Vec3 delta = victim.m_20182_().m_82546_(p.m_20182_());
		// Each entity's box, shifted onto the other's position, must pass the level's collision
		// test for that entity.
		return p.m_284548_().m_45756_(p, p.m_20191_().m_82383_(delta))
				&& p.m_284548_().m_45756_(victim, victim.m_20191_().m_82383_(delta.m_82490_(-1.0)));
	}

	public static void swap(Entity source, boolean burning) {
		if (!(source instanceof ServerPlayer p))
			return;
		// The target is chosen again here, so it can differ from the one validate checked. A null
		// target or an absorbing victim ends the swap silently.
		LivingEntity victim = swapTarget(p);
		if (victim == null || ChakraAbsorption.absorb(p, victim))
			return;
		// Both positions are captured before teleporting, because each teleport changes one of
		// them.
		Vec3 from = p.m_20182_(), to = victim.m_20182_();
		if (!safeSwap(p, victim))
			return;
		p.m_6021_(to.f_82479_, to.f_82480_, to.f_82481_);
		if (victim instanceof ServerPlayer other)
			other.m_6021_(from.f_82479_, from.f_82480_, from.f_82481_);
		else
			victim.m_6021_(from.f_82479_, from.f_82480_, from.f_82481_);
		// Fall distance is reset for both, so a swap never carries one entity's fall damage to the
		// other.
		p.f_19789_ = 0.0f;
		victim.f_19789_ = 0.0f;
		for (Vec3 point : List.of(from, to))
			JutsuVfxUtil.spawn(p.m_284548_(), ParticleTypes.f_123760_, point.m_82520_(0, 1, 0), 45, 0.8, 0.08);
		p.m_284548_().m_5594_(null, p.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.5f);
		if (burning && sixTomoe(p)) {
			String id = "amaterasu_amenotejikara";
			// Power is the square root of the scaling multiplier, capped at 3. A multiplier of 4
			// gives 12 damage and a 3.0 burn for 160.
			double power = Math.min(3.0, Math.sqrt(JutsuPowerScaling.rinneganMultiplier(p, id)));
			JutsuVfxUtil.hit(p, victim, 6.0 * power);
			InfernalTechniques.ignite(p, victim, 160, 1.5 * power, id);
		}
	}

	@SubscribeEvent
	public static void tick(TickEvent.ServerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;
		// A total of 8192 positions per tick, with at most 4096 per blast, so only the two oldest
		// blasts advance in any one tick.
		int quota = 8192;
		Iterator<Blast> iterator = BLASTS.iterator();
		while (iterator.hasNext() && quota > 0) {
			Blast blast = iterator.next();
			int work = Math.min(quota, 4096);
			quota -= work;
			if (blast.step(work))
				iterator.remove();
		}
	}

	@SubscribeEvent
	public static void stopped(ServerStoppedEvent event) {
		BLASTS.clear();
	}

	// Carves the crater over several ticks, nearest columns first, within a per-tick block budget.
	private static final class Blast {
		final ServerLevel level;
		final UUID owner;
		/**
		 * Captured from the current cast context, if any, so a later cancellation of that cast
		 * stops the carving.
		 */
		final UUID token;
		final Vec3 center;
		final Explosion explosion;
		final int baseX, baseY, baseZ;
		final List<BlockPos> columns = new ArrayList<>();
		/**
		 * The cursor is a column index plus a height running from -12 to 32 relative to the
		 * centre.
		 */
		int column, y = -12;

		Blast(ServerLevel level, ServerPlayer p, Vec3 center, Explosion explosion) {
			this.level = level;
			this.owner = p.m_20148_();
			this.center = center;
			this.explosion = explosion;
			baseX = (int) Math.floor(center.f_82479_);
			baseY = (int) Math.floor(center.f_82480_);
			baseZ = (int) Math.floor(center.f_82481_);
			StatCombatContext.Cast cast = StatCombatContext.current();
			token = cast == null ? null : cast.token();
			// Every (x, z) offset within the 64-block disc, sorted by squared distance so the
			// crater grows outward from the centre.
			for (int x = -DESTRUCTION_RADIUS; x <= DESTRUCTION_RADIUS; x++)
				for (int z = -DESTRUCTION_RADIUS; z <= DESTRUCTION_RADIUS; z++)
					if (x * x + z * z <= DESTRUCTION_RADIUS * DESTRUCTION_RADIUS)
						columns.add(new BlockPos(x, 0, z));
			columns.sort(Comparator
					.comparingDouble(pos -> pos.m_123341_() * pos.m_123341_() + pos.m_123343_() * pos.m_123343_()));
		}

		/**
		 * The budget counts positions visited, not blocks removed. Each column takes 45 positions,
		 * so 4096 covers about 91 columns per tick.
		 */
		boolean step(int budget) {
			if (ChakraAbsorption.cancelled(token))
				return true;
			List<BlockPos> affected = explosion.m_46081_();
			// The explosion's own affected list is reused and emptied each step, so the detonate
			// event sees only this step's blocks.
			affected.clear();
			while (budget-- > 0 && column < columns.size()) {
				BlockPos offset = columns.get(column);
				int dx = offset.m_123341_(), dz = offset.m_123343_(), dy = y;
				advance();
				double d2 = dx * dx + dz * dz;
				// This shapes a bowl that reaches 12 deep at the centre and rises to 0 at the
				// edge. Halfway out (d² = 2048) the floor is at -6.
				if (d2 > DESTRUCTION_RADIUS * DESTRUCTION_RADIUS
						|| dy < -12.0 * (1.0 - d2 / (DESTRUCTION_RADIUS * DESTRUCTION_RADIUS)))
					continue;
				BlockPos pos = new BlockPos(baseX + dx, baseY + dy, baseZ + dz);
				if (breakable(pos))
					affected.add(pos);
			}
			if (!affected.isEmpty()) {
				// Listeners may remove positions from the list. Each remaining position is checked
				// again before it is set to air.
				ForgeEventFactory.onExplosionDetonate(level, explosion, new ArrayList<Entity>(), DESTRUCTION_RADIUS * 2.0);
				for (BlockPos pos : List.copyOf(affected))
					if (breakable(pos))
						level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
			}
			// The blast finishes once every column has been visited, and the iterator then removes
			// it.
			return column >= columns.size();
		}

		void advance() {
			if (++y > 32) {
				y = -12;
				column++;
			}
		}

		boolean breakable(BlockPos pos) {
			// Skips positions that are unloaded, outside the build height or the world border, or
			// that hold a block entity.
			if (!level.m_46805_(pos) || level.m_151570_(pos) || !level.m_6857_().m_61937_(pos)
					|| level.m_7702_(pos) != null)
				return false;
			BlockState state = level.m_8055_(pos);
			// Requires a solid non-air block without fluid, non-negative hardness (so unbreakable
			// blocks stay) and explosion resistance under 1200.
			return !state.m_60795_() && state.m_60819_().m_76178_() && state.m_60800_(level, pos) >= 0.0f
					&& state.getExplosionResistance(level, pos, explosion) < 1200.0f;
		}
	}
}
