/*
 * Forge event handlers that enforce the rules of the Kamui dimension and of the intangibility
 * phase. Entities that join the dimension get a room UUID, and the player tick and level tick both
 * feed living entities into enforceContainment, which pulls them back to their room's arrival
 * point. Projectiles that leave their room are removed, or are frozen until a deadline. Phase
 * state lives in the player's persistent data under "NarutoKamuiPhase": each tick drains chakra
 * and pins height, and attacks, login, logout, cloning, death and using the eye item end it.
 * Inside the dimension, block breaking, most block placement and explosion block damage are all
 * blocked.
 */
package net.mcreator.naruto.kamui;

import java.util.ArrayList;
import java.util.UUID;

import net.mcreator.naruto.dojutsu.DojutsuTraining;
import net.mcreator.naruto.item.ObitoMangekyouSharinganItem;
import net.mcreator.naruto.jutsu.terrain.JutsuBlocks;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.stats.StatCombatContext;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto")
public final class KamuiEvents {
	@SubscribeEvent
	public static void joined(EntityJoinLevelEvent event) {
		// Only server-side joins into the Kamui dimension are handled, and an entity that already
		// carries a room tag keeps it unchanged.
		if (!(event.getLevel() instanceof ServerLevel level &&
				level.m_46472_().equals(KamuiRooms.DIMENSION))) return;
		Entity entity = event.getEntity();
		if (entity.getPersistentData().m_128403_("NarutoKamuiRoom")) return;
		// Entities spawned inside Kamui inherit the room of their owner or caster
		Entity source = entity instanceof Projectile p ? p.m_19749_() : null;
		StatCombatContext.Cast context = StatCombatContext.current();
		// If the entity is not a projectile with an owner, the caster of the cast currently in
		// progress is looked up by UUID in this level. When neither source exists or neither is
		// tagged, the new entity gets no room.
		if (source == null && context != null) source = level.m_8791_(context.owner());
		if (source != null && source.getPersistentData().m_128403_("NarutoKamuiRoom"))
			entity.getPersistentData().m_128362_("NarutoKamuiRoom",
					source.getPersistentData().m_128342_("NarutoKamuiRoom"));
	}

	/**
	 * Stamps the item with the owner's eye UUID, so the room identity goes wherever the item goes.
	 */
	public static void writeEye(ServerPlayer owner, ItemStack eye) {
		eye.m_41784_().m_128362_("NarutoKamuiEye", KamuiTechniques.eye(owner));
	}

	/**
	 * An item with no eye tag gets a new random UUID, which creates a new room identity. Any
	 * running phase is stopped before the holder's eye UUID is replaced, and the mangekyou
	 * variable is set to 3 and marked for sync.
	 */
	public static void installEye(ServerPlayer holder, ItemStack eye) {
		CompoundTag tag = eye.m_41784_();
		if (!tag.m_128403_("NarutoKamuiEye")) tag.m_128362_("NarutoKamuiEye", UUID.randomUUID());
		KamuiTechniques.stopPhase(holder);
		holder.getPersistentData().m_128362_("NarutoKamuiEye", tag.m_128342_("NarutoKamuiEye"));
		holder.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
			v.mangekyou = 3;
			v.markSyncDirty();
		});
	}

	@SubscribeEvent
	public static void eyeItem(PlayerInteractEvent.RightClickItem event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) return;
		if (!(event.getItemStack().m_41720_() instanceof ObitoMangekyouSharinganItem)) return;
		// Using the eye item from inside Kamui is cancelled, and nothing is installed.
		if (KamuiTechniques.inside(player)) {
			event.setCanceled(true);
			return;
		}
		installEye(player, event.getItemStack());
	}

	/**
	 * Highest priority puts this ahead of other listeners. Any player who attacks loses their own
	 * phase. A phased target has every hit cancelled except the two listed damage types, which
	 * still land.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void damage(LivingAttackEvent event) {
		if (event.getSource().m_7639_() instanceof ServerPlayer attacker)
			KamuiTechniques.stopPhase(attacker);
		if (KamuiTechniques.phased(event.getEntity())
				&& !event.getSource().m_276093_(DamageTypes.f_268724_)
				&& !event.getSource().m_276093_(DamageTypes.f_286979_))
			event.setCanceled(true);
	}

	@SubscribeEvent
	public static void attack(AttackEntityEvent event) {
		// A melee swing ends phasing even when no damage follows.
		if (event.getEntity() instanceof ServerPlayer p) KamuiTechniques.stopPhase(p);
	}

	@SubscribeEvent
	public static void tick(TickEvent.PlayerTickEvent event) {
		// Runs once per tick, at END and on the server only. Containment is checked every tick,
		// whether or not the player is phased.
		if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player))
			return;
		enforceContainment(player);
		CompoundTag data = player.getPersistentData();
		if (!data.m_128441_("NarutoKamuiPhase")) return;
		// The phase key is present but phased() is false, so the phase has expired; stopPhase
		// clears the leftover state.
		if (!KamuiTechniques.phased(player)) {
			KamuiTechniques.stopPhase(player);
			return;
		}
		// Every 20 ticks, a player with under 6 chakra loses the phase, and anyone else pays 6
		// chakra and gains 3 mangekyou strain. Example: 20 chakra drops to 14, then 8, then 2, and
		// the phase stops at the next check.
		if (player.f_19797_ % 20 == 0) {
			player.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
				if (v.chakracurrent < 6) KamuiTechniques.stopPhase(player);
				else {
					v.chakracurrent -= 6D;
					DojutsuTraining.addStrain(player, "mangekyou", 3D);
					v.markSyncDirty();
				}
			});
		}
		// Checked again because the chakra charge above may have just ended the phase.
		if (data.m_128441_("NarutoKamuiPhase")) {
			// Physics is off so the player passes through blocks. Gravity and fall distance are
			// cleared, Y is held at the height saved in "NarutoKamuiSafe", and vertical speed is
			// zeroed, so phasing only moves sideways. Particles show every 10 ticks.
			player.f_19794_ = true;
			player.m_20242_(true);
			player.f_19789_ = 0;
			double y = data.m_128469_("NarutoKamuiSafe").m_128459_("Y");
			player.m_6034_(player.m_20185_(), y, player.m_20189_());
			player.m_20256_(player.m_20184_().m_82542_(1, 0, 1));
			if (player.f_19797_ % 10 == 0) KamuiTechniques.effect(player.m_284548_(), player.m_20182_(), true);
		}
	}

	/**
	 * Does nothing outside a server level, or for entities not inside Kamui. An entity inside with
	 * no room tag has nowhere to go: a player is returned outside, and anything else is discarded.
	 */
	public static void enforceContainment(LivingEntity entity) {
		if (!(entity.m_9236_() instanceof ServerLevel level)) return;
		if (!KamuiTechniques.inside(entity)) return;
		CompoundTag data = entity.getPersistentData();
		KamuiRooms rooms = KamuiRooms.get(level.m_7654_());
		if (!data.m_128403_("NarutoKamuiRoom")) {
			if (entity instanceof ServerPlayer player) KamuiTechniques.returnEntity(player, player);
			else entity.m_146870_();
			return;
		}
		UUID eye = data.m_128342_("NarutoKamuiRoom");
		// The room is prepared for this eye before contains and arrival read its data.
		rooms.prepare(level.m_7654_(), eye);
		// Send the entity back to the arrival point if it left the room or is stuck in blocks
		if (!rooms.contains(eye, entity.m_20182_())
				|| (!KamuiTechniques.phased(entity) && !level.m_45786_(entity))) {
			Vec3 arrival = rooms.arrival(eye);
			// The phase is stopped first, so the per-tick height pinning cannot undo the move. The
			// player is dismounted, has motion zeroed and is teleported through the connection.
			// Chunk tracking is then moved, and teleport and motion packets are sent, so the
			// client and nearby watchers see the new spot at once.
			if (entity instanceof ServerPlayer player) {
				KamuiTechniques.stopPhase(player);
				player.m_8127_();
				player.m_20256_(Vec3.f_82478_);
				player.f_8906_.m_9774_(
						arrival.f_82479_, arrival.f_82480_, arrival.f_82481_,
						player.m_146908_(), player.m_146909_());
				player.f_8906_.m_9953_();
				level.m_7726_().m_8385_(player);
				level.m_7726_().m_8394_(player, new ClientboundTeleportEntityPacket(player));
				player.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
			} else {
				// Non-players are simply teleported, with their velocity zeroed.
				entity.m_6021_(arrival.f_82479_, arrival.f_82480_, arrival.f_82481_);
				entity.m_20256_(Vec3.f_82478_);
			}
		}
		// Fall distance is reset on every call for entities inside, so falls or snap-backs in the
		// room build no fall damage.
		entity.f_19789_ = 0;
	}

	@SubscribeEvent
	public static void projectiles(TickEvent.LevelTickEvent event) {
		// Works only at END in the Kamui dimension. Entities are gathered into lists first, then
		// processed, so teleports and discards happen outside the iteration over the level's
		// entities.
		if (event.phase != TickEvent.Phase.END
				|| !(event.level instanceof ServerLevel level)
				|| !level.m_46472_().equals(KamuiRooms.DIMENSION)) return;
		java.util.List<Entity> projectiles = new ArrayList<>();
		java.util.List<LivingEntity> livingEntities = new ArrayList<>();
		for (Entity entity : level.m_8583_()) {
			if (entity instanceof LivingEntity living) livingEntities.add(living);
			if (entity instanceof Projectile) projectiles.add(entity);
		}
		for (LivingEntity living : livingEntities) enforceContainment(living);
		for (Entity entity : projectiles) {
			// A projectile tagged with a room is discarded once it is outside that room.
			if (entity.getPersistentData().m_128403_("NarutoKamuiRoom")
					&& !KamuiRooms.get(level.m_7654_()).contains(
							entity.getPersistentData().m_128342_("NarutoKamuiRoom"),
							entity.m_20182_())) {
				entity.m_146870_();
				continue;
			}
			// An untagged projectile is skipped. A tagged one is held still and gravity-free until
			// overworld game time reaches the stored tick, then discarded. Example: with until =
			// 1200 it stays frozen at 1199 and is removed at 1200.
			if (!entity.getPersistentData().m_128441_("NarutoKamuiProjectileUntil")) continue;
			long until = entity.getPersistentData().m_128454_("NarutoKamuiProjectileUntil");
			if (level.m_7654_().m_129783_().m_46467_() >= until) entity.m_146870_();
			else {
				entity.m_20256_(Vec3.f_82478_);
				entity.m_20242_(true);
			}
		}
	}

	@SubscribeEvent
	public static void breakBlock(BlockEvent.BreakEvent event) {
		if (event.getLevel() instanceof ServerLevel level
				&& level.m_46472_().equals(KamuiRooms.DIMENSION)) event.setCanceled(true);
	}

	@SubscribeEvent
	public static void placeBlock(BlockEvent.EntityPlaceEvent event) {
		// Only jutsu construct blocks may be placed in Kamui.
		if (event.getLevel() instanceof ServerLevel level
				&& level.m_46472_().equals(KamuiRooms.DIMENSION)
				&& !JutsuBlocks.isConstruct(event.getPlacedBlock())) event.setCanceled(true);
	}

	@SubscribeEvent
	public static void explosion(ExplosionEvent.Detonate event) {
		// The explosion still happens, but with its block list emptied it destroys no blocks here.
		if (event.getLevel().m_46472_().equals(KamuiRooms.DIMENSION))
			event.getAffectedBlocks().clear();
	}

	@SubscribeEvent
	public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
		// Both logout and login end the phase, so phase state never carries across a session.
		if (event.getEntity() instanceof ServerPlayer p) KamuiTechniques.stopPhase(p);
	}

	@SubscribeEvent
	public static void login(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer p) KamuiTechniques.stopPhase(p);
	}

	@SubscribeEvent
	public static void clone(PlayerEvent.Clone event) {
		// The eye UUID is always carried over. The room and return tags are deep-copied only when
		// the clone is not from a death. Phase and safe-height tags are always dropped.
		CompoundTag old = event.getOriginal().getPersistentData();
		CompoundTag data = event.getEntity().getPersistentData();
		if (old.m_128403_("NarutoKamuiEye"))
			data.m_128362_("NarutoKamuiEye", old.m_128342_("NarutoKamuiEye"));
		if (!event.isWasDeath())
			for (String key : new String[] {"NarutoKamuiRoom", "NarutoKamuiReturn"})
				if (old.m_128441_(key)) data.m_128365_(key, old.m_128423_(key).m_6426_());
		data.m_128473_("NarutoKamuiPhase");
		data.m_128473_("NarutoKamuiSafe");
	}

	@SubscribeEvent
	public static void death(LivingDeathEvent event) {
		if (event.getEntity() instanceof ServerPlayer p) KamuiTechniques.stopPhase(p);
	}
}
