/*
 * Keeps clan bindings and seals as tick stamps in entity persistent data. A binding is a tag under
 * BIND on the victim holding the owner UUID, clan, kind, expiry, an anchor point, the owner's
 * origin point and an optional cast token. bind() writes the tag and informs clients. The
 * end-of-tick level handler collects every living entity carrying the tag and runs tick(), which
 * clears the binding on any break condition, charges the owner and pins the victim in place, with
 * the shadow kind following the owner's movement and facing. The event handlers block bound
 * entities from acting, let shadow victims copy their owner's attacks through the shared mirroring
 * flag, and clear bindings on death, logout and dimension change.
 */
package net.mcreator.naruto.clans;

import java.util.ArrayList;

import net.mcreator.naruto.chakra.ChakraEffects;
import net.mcreator.naruto.dojutsu.ChakraAbsorption;
import net.mcreator.naruto.infernal.InfernalTechniques;
import net.mcreator.naruto.procedures.JutsuVfxUtil;
import net.mcreator.naruto.stats.StatCombatContext;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto")
public final class ClanBindings {
	/**
	 * All three hold absolute tick stamps that are compared with now(); a stamp at or below now
	 * counts as expired.
	 */
	public static final String BIND = "NarutoClanBind", SEAL = "NarutoClanSealUntil", SOUL = "NarutoClanSoulSealUntil";
	/**
	 * Set only while attack() makes a shadow victim strike, so the attack and damage events raised
	 * by that strike are neither cancelled nor mirrored again.
	 */
	private static boolean mirroring;

	public static long now(Entity e)
	{
		return e.m_9236_().m_46467_();
	}

	/**
	 * Null-safe. An entity whose Until is not above now counts as unbound, even if a stale tag is
	 * still stored; tick() removes such tags.
	 */
	public static boolean bound(Entity e)
	{
		return e != null && e.getPersistentData().m_128469_(BIND).m_128454_("Until") > now(e);
	}

	public static boolean sealed(Entity e)
	{
		// True while either the normal seal or the soul seal lies in the future.
		return e.getPersistentData().m_128454_(SEAL) > now(e) || e.getPersistentData().m_128454_(SOUL) > now(e);
	}

	/**
	 * If absorb() returns true, nothing is stored. Math.max keeps the longer seal: with a stored
	 * 1200, now 1000 and ticks 100, the stamp stays 1200 rather than dropping to 1100.
	 */
	public static void seal(ServerPlayer owner, LivingEntity target, int ticks)
	{
		if (ChakraAbsorption.absorb(owner, target))
			return;
		target.getPersistentData().m_128356_(SEAL, Math.max(target.getPersistentData().m_128454_(SEAL), now(target) + ticks));
		ChakraEffects.seal(target, ticks);
	}

	/**
	 * The owner may always bind itself, but any other target must be an enemy and must not absorb
	 * the attempt. The owner is limited to six live bindings in its level; once at six, a new
	 * target is refused, though a target that is already bound can be bound again.
	 */
	public static boolean bind(ServerPlayer owner, LivingEntity target, String kind, int ticks)
	{
		if (target != owner && (!InfernalTechniques.enemy(owner, target) || ChakraAbsorption.absorb(owner, target)))
			return false;
		long count = 0;
		for (Entity e : owner.m_284548_().m_8583_())
			if (bound(e) && e.getPersistentData().m_128469_(BIND).m_128403_("Owner") && e.getPersistentData().m_128469_(BIND).m_128342_("Owner").equals(owner.m_20148_()))
				count++;
		if (count >= 6 && !bound(target))
			return false;
		CompoundTag tag = new CompoundTag();
		tag.m_128362_("Owner", owner.m_20148_());
		tag.m_128405_("Clan", ClanTechniques.clan(owner));
		tag.m_128359_("Kind", kind);
		tag.m_128356_("Until", now(owner) + ticks);
		// Anchor is where the victim is held. Origin is the owner's position at bind time, which
		// the shadow kind uses to measure how far the owner has moved since.
		put(tag, "Anchor", target.m_20182_());
		put(tag, "Origin", owner.m_20182_());
		// The token ties the binding to the current cast, so tick() can drop the binding once that
		// cast is cancelled.
		StatCombatContext.Cast context = StatCombatContext.current();
		if (context != null)
			tag.m_128362_("Token", context.token());
		target.getPersistentData().m_128365_(BIND, tag);
		notify(target, ticks);
		ClanPacket.tether(owner, target, kind, ticks);
		return true;
	}

	/**
	 * A player victim always gets a zero-tick notice. The tether-clear packet, carrying a null
	 * owner, goes out only if a tag was actually removed.
	 */
	public static void clear(LivingEntity target)
	{
		boolean had = target.getPersistentData().m_128441_(BIND);
		target.getPersistentData().m_128473_(BIND);
		notify(target, 0);
		if (had)
			ClanPacket.tether(null, target, "", 0);
	}

	/**
	 * Only player victims are told their own bind state.
	 */
	private static void notify(LivingEntity target, int ticks)
	{
		if (target instanceof ServerPlayer p)
		{
			CompoundTag tag = new CompoundTag();
			tag.m_128405_("Ticks", ticks);
			tag.m_128359_("Kind", target.getPersistentData().m_128469_(BIND).m_128461_("Kind"));
			ClanPacket.send(p, "bind", tag);
		}
	}

	/**
	 * Stores a vector as three doubles whose keys carry X, Y and Z suffixes. point() reads them
	 * back in the same form.
	 */
	private static void put(CompoundTag t, String key, Vec3 p)
	{
		t.m_128347_(key + "X", p.f_82479_);
		t.m_128347_(key + "Y", p.f_82480_);
		t.m_128347_(key + "Z", p.f_82481_);
	}

	private static Vec3 point(CompoundTag t, String key)
	{
		return new Vec3(t.m_128459_(key + "X"), t.m_128459_(key + "Y"), t.m_128459_(key + "Z"));
	}

	/**
	 * On every call this zeroes motion and fall distance, applies the rotation and halts mob
	 * navigation, so the victim cannot drift between ticks. The teleport is skipped when the
	 * entity is within 0.02 blocks of the point (0.0004 squared) and neither angle differs by more
	 * than 0.5 degrees.
	 */
	public static void move(LivingEntity e, Vec3 point, float yaw, float pitch)
	{
		// The yaw difference is wrapped, so yaws of 359 and 1 differ by 2 degrees, not 358.
		boolean rotated = Math.abs(Mth.m_14177_(e.m_146908_() - yaw)) > 0.5 || Math.abs(e.m_146909_() - pitch) > 0.5;
		e.m_20256_(Vec3.f_82478_);
		e.f_19789_ = 0;
		e.m_146922_(yaw);
		e.m_146926_(pitch);
		e.m_5616_(yaw);
		if (e instanceof Mob mob)
			mob.m_21573_().m_26573_();
		if (e.m_20182_().m_82557_(point) < 0.0004 && !rotated)
			return;
		// A player is repositioned through its connection, and its position and motion are resent
		// to clients. Any other entity is moved directly.
		if (e instanceof ServerPlayer p)
		{
			p.f_8906_.m_9774_(point.f_82479_, point.f_82480_, point.f_82481_, yaw, pitch);
			p.f_8906_.m_9953_();
			p.m_284548_().m_7726_().m_8385_(p);
			p.m_284548_().m_7726_().m_8394_(p, new ClientboundTeleportEntityPacket(p));
			p.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(p));
		}
		else
			e.m_6021_(point.f_82479_, point.f_82480_, point.f_82481_);
	}

	public static void tick(LivingEntity victim)
	{
		CompoundTag tag = victim.getPersistentData().m_128469_(BIND);
		if (tag.m_128456_())
			return;
		Entity raw = tag.m_128403_("Owner") ? ((ServerLevel) victim.m_9236_()).m_8791_(tag.m_128342_("Owner")) : null;
		// The value 1600 is 40 blocks squared. The binding also breaks if the owner is missing,
		// dead or has changed clan, if the victim is dead, if the binding has expired, if the
		// owner's m_6144_ check is true, or if the linked cast was cancelled.
		if (!(raw instanceof ServerPlayer owner) || !owner.m_6084_() || !victim.m_6084_() || tag.m_128454_("Until") <= now(victim) || owner.m_20280_(victim) > 1600 || ClanTechniques.clan(owner) != tag.m_128451_("Clan") || owner.m_6144_() || (tag.m_128403_("Token") && ChakraAbsorption.cancelled(tag.m_128342_("Token"))))
		{
			clear(victim);
			return;
		}
		// A victim that is absorbing chakra breaks the binding and cancels the cast tied to it.
		if (victim != owner && ChakraAbsorption.active(victim))
		{
			if (tag.m_128403_("Token"))
				ChakraAbsorption.cancel((ServerPlayer) victim, tag.m_128342_("Token"));
			clear(victim);
			return;
		}
		// Every 20 victim ticks, the owner pays 2 through spend(); binding yourself costs nothing.
		// A failed payment ends the binding.
		if (victim.f_19797_ % 20 == 0 && victim != owner && !ClanAbilities.spend(owner, 2))
		{
			clear(victim);
			return;
		}
		String kind = tag.m_128461_("Kind");
		Vec3 desired = point(tag, "Anchor");
		float yaw = victim.m_146908_();
		float pitch = victim.m_146909_();
		// In shadow mode the anchor moves by the owner's displacement since binding. With Origin
		// (0,64,0), the owner now at (3,64,1) and Anchor (10,64,10), the target is (13,64,11). The
		// victim also takes the owner's facing. Other kinds keep the victim at the anchor with its
		// own facing.
		if (kind.equals("shadow"))
		{
			if (!owner.m_142582_(victim))
			{
				clear(victim);
				return;
			}
			desired = desired.m_82549_(owner.m_20182_().m_82546_(point(tag, "Origin")));
			yaw = owner.m_146908_();
			pitch = owner.m_146909_();
			// The victim's box is shifted to the target point; if the level check on that box
			// fails, the binding ends instead of pushing the victim into blocks.
			if (!victim.m_9236_().m_45756_(victim, victim.m_20191_().m_82383_(desired.m_82546_(victim.m_20182_()))))
			{
				clear(victim);
				return;
			}
		}
		move(victim, desired, yaw, pitch);
		if (victim.f_19797_ % 4 == 0)
			ClanVfx.binding(owner, victim, kind);
		// Remaining time is refreshed for clients once per second: Until 5000 with now 4600 sends
		// 400.
		if (victim.f_19797_ % 20 == 0)
		{
			int ticks = (int) (tag.m_128454_("Until") - now(victim));
			notify(victim, ticks);
			ClanPacket.tether(owner, victim, kind, ticks);
		}
	}

	@SubscribeEvent
	public static void level(TickEvent.LevelTickEvent event)
	{
		if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel level)
		{
			// Victims are gathered first and ticked afterwards, because tick() clears tags and
			// moves entities and so must not run while the entity list is being iterated.
			java.util.ArrayList<LivingEntity> victims = new java.util.ArrayList<>();
			for (Entity entity : level.m_8583_())
				if (entity instanceof LivingEntity living && living.getPersistentData().m_128441_(BIND))
					victims.add(living);
			victims.forEach(ClanBindings::tick);
		}
	}

	/**
	 * Runs at the lowest priority. A bound attacker's swing is cancelled. When an owner swings,
	 * each shadow victim it owns swings too and attacks an enemy of the owner within 3 blocks of
	 * the victim.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void attack(AttackEntityEvent event)
	{
		if (mirroring)
			return;
		if (bound(event.getEntity()))
		{
			event.setCanceled(true);
			return;
		}
		if (!(event.getEntity() instanceof ServerPlayer owner))
			return;
		for (Entity e : owner.m_284548_().m_8583_())
			if (e instanceof LivingEntity victim && bound(victim))
			{
				CompoundTag tag = victim.getPersistentData().m_128469_(BIND);
				if (!tag.m_128461_("Kind").equals("shadow") || !tag.m_128342_("Owner").equals(owner.m_20148_()))
					continue;
				victim.m_21011_(InteractionHand.MAIN_HAND, true);
				LivingEntity target = JutsuVfxUtil.target(victim, 3);
				if (target != null && InfernalTechniques.enemy(owner, target) && target != victim)
				{
					mirroring = true;
					try
					{
						if (victim instanceof ServerPlayer player)
							player.m_5706_(target);
						else if (victim instanceof Mob mob)
							mob.m_7327_(target);
					}
					finally
					{
						mirroring = false;
					}
				}
			}
	}

	/**
	 * Runs at the highest priority and cancels attacks from a bound attacker, except the mirrored
	 * strikes that attack() lets through.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void damage(LivingAttackEvent event)
	{
		if (!mirroring && event.getSource().m_7640_() instanceof LivingEntity attacker && bound(attacker))
			event.setCanceled(true);
	}

	@SubscribeEvent
	public static void item(PlayerInteractEvent.RightClickItem event)
	{
		if (bound(event.getEntity()))
			event.setCanceled(true);
	}

	@SubscribeEvent
	public static void block(BlockEvent.BreakEvent event)
	{
		if (bound(event.getPlayer()))
			event.setCanceled(true);
	}

	@SubscribeEvent
	public static void death(LivingDeathEvent event)
	{
		clear(event.getEntity());
	}

	/**
	 * The soul seal carries over to the respawned player whenever it was ever set. The effect is
	 * reapplied only if the seal has time left, capped at 24000 ticks.
	 */
	@SubscribeEvent
	public static void clone(PlayerEvent.Clone event)
	{
		long until = event.getOriginal().getPersistentData().m_128454_(SOUL);
		if (until > 0)
		{
			event.getEntity().getPersistentData().m_128356_(SOUL, until);
			if (until > now(event.getEntity()))
				ChakraEffects.seal(event.getEntity(), (int) Math.min(24_000, until - now(event.getEntity())));
		}
	}

	/**
	 * These handlers clear only the player's own binding. Bindings the player owns end in tick()
	 * once the owner lookup in the victim's level no longer returns that player.
	 */
	@SubscribeEvent
	public static void logout(PlayerEvent.PlayerLoggedOutEvent event)
	{
		clear(event.getEntity());
	}

	@SubscribeEvent
	public static void dimension(PlayerEvent.PlayerChangedDimensionEvent event)
	{
		clear(event.getEntity());
	}

	private ClanBindings()
	{
	}
}
