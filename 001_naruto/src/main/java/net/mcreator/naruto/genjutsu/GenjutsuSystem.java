/*
 * Runs genjutsu for a Forge mod on the server side: casting, resisting, countering, Kotoamatsukami
 * forced attacks and Izanami death reversal. Each effect is stored as a compound in the victim's
 * persistent data under STATE. cast calls validate first, then either arms a ward, Izanami or a
 * mark, or calls apply, which rolls the attempt and writes the state. The tick handler then
 * enforces that state each tick and clears it on expiry, death, caster loss or distance. All
 * timers are absolute tick values compared against now().
 */
package net.mcreator.naruto.genjutsu;

import net.mcreator.naruto.dojutsu.ChakraAbsorption;
import net.mcreator.naruto.dojutsu.DojutsuTraining;
import net.mcreator.naruto.dojutsu.MangekyouState;
import net.mcreator.naruto.infernal.InfernalTechniques;
import net.mcreator.naruto.jutsu.JutsuCastingManager;
import net.mcreator.naruto.kamui.KamuiTechniques;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.JutsuVfxUtil;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto")
public final class GenjutsuSystem {

	/**
	 * Each key names persistent data. STATE holds the effect compound. IMMUNITY, WARD and SEAL
	 * hold tick deadlines. ARMED is a flag, and MARK holds the UUID of a chosen entity.
	 */
	public static final String STATE = "NarutoGenjutsu";
	public static final String IMMUNITY = "NarutoGenjutsuImmunity";
	public static final String WARD = "NarutoGenjutsuWard";
	public static final String SEAL = "NarutoSharinganSeal";
	public static final String ARMED = "NarutoIzanamiArmed";
	public static final String MARK = "NarutoKotoTarget";

	private GenjutsuSystem() {}

	/**
	 * Falls back to 0 when the first lookup yields null, so a stored deadline of now()+n still
	 * counts as pending.
	 */
	public static long now(Entity entity) {
		return entity.m_20194_() == null ? 0 : entity.m_20194_().m_129783_().m_46467_();
	}

	/**
	 * Sealed only while the stored tick lies ahead; the death handler sets it to 24000 ticks past
	 * the reversal.
	 */
	public static boolean eyeSealed(Entity entity) {
		return entity.getPersistentData().m_128454_(SEAL) > now(entity);
	}

	// power
	public static double power(Entity e) {
		// Returns 0 for entities without the player variables capability, so mobs cast and resist
		// with no learned power.
		return e.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v -> GenjutsuRules.stat(v.genjutsu)).orElse(0D);
	}

	public static int bonus(Entity e) {
		// A sealed eye contributes 0 for both Sharingan and Mangekyou, but the Rinnegan value is
		// still passed through.
		return e.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v -> GenjutsuRules.eyeBonus(eyeSealed(e) ? 0 : v.sharingan, eyeSealed(e) ? 0 : v.mangekyou, v.rinnegan)).orElse(0);
	}

	public static double resistance(Entity e) {
		// Sums three parts; only the learned part is capped at 100, after GenjutsuRules.stat
		// converts it.
		return power(e) + bonus(e) + Math.min(100, GenjutsuRules.stat(e.getPersistentData().m_128459_("NarutoGenjutsuResistance")));
	}

	private static void trainResistance(LivingEntity e, double amount) {
		// Only players learn resistance. At a learned 99.5 a gain of 2 stores 100, not 101.5.
		if (e instanceof ServerPlayer)
			e.getPersistentData().m_128347_("NarutoGenjutsuResistance", Math.min(100, GenjutsuRules.stat(e.getPersistentData().m_128459_("NarutoGenjutsuResistance")) + amount));
	}

	// state
	public static boolean affected(Entity e) {
		// The Until tick is the single source of truth; stale compounds left behind still read as
		// unaffected once it passes.
		return e.getPersistentData().m_128469_(STATE).m_128454_("Until") > now(e);
	}

	public static CompoundTag state(Entity e) {
		return e.getPersistentData().m_128469_(STATE);
	}

	public static boolean controls(Entity e) {
		// Kotoamatsukami counts as control at any strength, while other immobilizing kinds need a
		// full-strength roll of at least .99.
		return affected(e) && GenjutsuRules.immobilizes(state(e).m_128461_("Kind")) && (state(e).m_128459_("Strength") >= .99 || state(e).m_128461_("Kind").equals("kotoamatsukami"));
	}

	public static boolean frozen(Entity e) {
		// Frozen victims are pinned in place by the tick handler, whereas Kotoamatsukami victims
		// still move toward their target.
		return controls(e) && !state(e).m_128461_("Kind").equals("kotoamatsukami");
	}

	public static void clear(net.minecraft.world.entity.LivingEntity victim) {
		// For Kotoamatsukami, the victim's motion is zeroed. A mob gets back its previous target
		// only if that entity is still alive; otherwise it gets none, and its navigation is
		// stopped.
		CompoundTag previous = state(victim);
		if (previous.m_128461_("Kind").equals("kotoamatsukami")) {
			victim.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
			if (victim instanceof Mob mob && victim.m_9236_() instanceof ServerLevel level) {
				Entity target = previous.m_128403_("PreviousTarget") ? level.m_8791_(previous.m_128342_("PreviousTarget")) : null;
				mob.m_6710_(target instanceof LivingEntity living && living.m_6084_() ? living : null);
				mob.m_21573_().m_26573_();
			}
		}
		victim.getPersistentData().m_128473_(STATE);
		// An empty compound is sent so the player's client drops its effect view.
		if (victim instanceof ServerPlayer player)
			GenjutsuPacket.sync(player, new CompoundTag());
	}

	public static boolean eligible(ServerPlayer caster, net.minecraft.world.entity.LivingEntity target) {
		return target != null && !target.m_20159_() && !target.m_20160_() && InfernalTechniques.enemy(caster, target);
	}

	public static boolean itachi(Entity e) {
		return MangekyouState.variant(e) == 2;
	}

	public static boolean shisui(Entity e) {
		return MangekyouState.variant(e) == 5;
	}

	/**
	 * Any unlisted id, including sharingan_genjutsu and the other eye genjutsu, falls back to
	 * darkness.
	 */
	public static String kind(String id) {
		return switch (id) {
			case "genjutsu_paralysis", "sharingan_hypnosis" -> "paralysis";
			case "genjutsu_inversion" -> "inversion";
			case "genjutsu_void" -> "void";
			case "genjutsu_perspective" -> "perspective";
			case "genjutsu_phantoms" -> "phantoms";
			case "tsukuyomi" -> "tsukuyomi";
			case "kotoamatsukami" -> "kotoamatsukami";
			default -> "darkness";
		};
	}

	public static boolean offensive(String id) {
		// Ids in this list trigger the aim, immunity and overpower checks in validate.
		return java.util.List.of("sharingan_genjutsu", "sharingan_hypnosis", "ketsuryugan_genjutsu", "six_tomoe_rinnegan_genjutsu", "genjutsu_darkness", "genjutsu_inversion", "genjutsu_paralysis",
				"genjutsu_void", "genjutsu_perspective", "genjutsu_phantoms", "tsukuyomi", "kotoamatsukami").contains(id);
	}

	public static LivingEntity marked(ServerPlayer p) {
		CompoundTag tag = p.getPersistentData();
		// Returns null unless the marked UUID still resolves in the player's level to a living
		// entity that is eligible as an enemy.
		return tag.m_128403_(MARK) && p.m_284548_().m_8791_(tag.m_128342_(MARK)) instanceof LivingEntity target && eligible(p, target) ? target : null;
	}

	public static String validate(ServerPlayer p, String id) {
		// Returns null when the cast may proceed, else a message. A controlled player may use only
		// release or the two counters, because this check comes first.
		if (controls(p) && !id.equals("genjutsu_release") && !id.equals("sharingan_genjutsu_counter") && !id.equals("mangekyou_genjutsu_counter"))
			return "Break the genjutsu with Genjutsu Release (G) or your eye counter first.";
		if (id.equals("tsukuyomi") && (!itachi(p) || !MangekyouState.active(p) || eyeSealed(p)))
			return "Activate your Itachi Mangekyou first.";
		if ((id.equals("koto_mark") || id.equals("kotoamatsukami")) && (!shisui(p) || !MangekyouState.active(p) || eyeSealed(p)))
			return "Activate your Shisui Mangekyou first.";
		if (offensive(id) || id.equals("koto_mark")) {
			LivingEntity target = JutsuVfxUtil.target(p, 24);
			if (!eligible(p, target))
				return "Aim at a visible opponent within 24 blocks.";
			if (target.getPersistentData().m_128454_(IMMUNITY) > now(p))
				return "That target is temporarily protected against genjutsu.";
			// The aimed entity becomes the victim and the mark becomes the entity it is forced to
			// attack, so the two must differ.
			if (id.equals("kotoamatsukami") && (marked(p) == null || marked(p) == target))
				return "Mark a different opponent with Kotoamatsukami - Choose Target first.";
			// Only a strictly stronger existing illusion blocks; equal power may overwrite it.
			if (affected(target) && state(target).m_128459_("Power") > power(p))
				return "A stronger illusion already controls that target.";
		}
		if (id.equals("izanami") && eyeSealed(p))
			return "Your Sharingan is sealed until its full in-game day has elapsed.";
		if (id.equals("izanami") && p.getPersistentData().m_128471_(ARMED))
			return "Izanami is already armed for your next death.";
		return null;
	}

	public static boolean apply(ServerPlayer caster, LivingEntity victim, String kind, int duration, boolean roll) {
		// Chakra absorption is checked before eligibility, so an absorbing victim stops the cast
		// outright.
		if (ChakraAbsorption.absorb(caster, victim))
			return false;
		if (!eligible(caster, victim) || victim.getPersistentData().m_128454_(IMMUNITY) > now(caster))
			return false;
		double offense = power(caster), defense = resistance(victim);
		double chance = GenjutsuRules.chance(offense, defense, bonus(victim) > 0);
		// With roll false, the success roll is skipped but wards are still checked. A failed roll
		// teaches the victim 1 resistance.
		if (roll && caster.m_217043_().m_188500_() >= chance) {
			trainResistance(victim, 1);
			caster.m_5661_(Component.m_237113_("Your target resisted the genjutsu."), true);
			return false;
		}
		if (victim.getPersistentData().m_128454_(WARD) > now(caster)) {
			// The ward is consumed on the first incoming genjutsu whether or not its counter roll
			// succeeds.
			victim.getPersistentData().m_128473_(WARD);
			if (caster.m_217043_().m_188500_() < GenjutsuRules.counterChance(defense, offense, victim.getPersistentData().m_128471_(WARD + "Sharingan"))) {
				// A successful counter gives 2 resistance and 100 ticks of immunity, checked in
				// both validate and apply.
				trainResistance(victim, 2);
				victim.getPersistentData().m_128356_(IMMUNITY, now(caster) + 100);
				if (victim instanceof ServerPlayer p)
					p.m_5661_(Component.m_237113_("You countered the incoming genjutsu."), true);
				return false;
			}
		}
		// Strength scales the duration: 160 ticks at strength .5 gives 80 ticks, and at strength
		// .05 the 8 ticks are raised to the floor of 20.
		double strength = GenjutsuRules.strength(offense, defense, bonus(victim) > 0);
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("Kind", kind);
		tag.m_128362_("Caster", caster.m_20148_());
		tag.m_128405_("CasterId", caster.m_19879_());
		tag.m_128347_("Power", offense);
		tag.m_128347_("Strength", strength);
		tag.m_128362_("Token", java.util.UUID.randomUUID());
		tag.m_128356_("Until", now(caster) + Math.max(20, (int) (duration * strength)));
		// The victim's position at cast time is the anchor that full-strength freezes hold it to.
		tag.m_128347_("X", victim.m_20185_());
		tag.m_128347_("Y", victim.m_20186_());
		tag.m_128347_("Z", victim.m_20189_());
		// Target comes from the caster's mark. PreviousTarget lets clear restore a mob's original
		// target when the effect ends.
		if (kind.equals("kotoamatsukami") && marked(caster) != null)
			tag.m_128362_("Target", marked(caster).m_20148_());
		if (kind.equals("kotoamatsukami") && victim instanceof Mob mob && mob.m_5448_() != null)
			tag.m_128362_("PreviousTarget", mob.m_5448_().m_20148_());
		victim.getPersistentData().m_128365_(STATE, tag);
		if (victim instanceof ServerPlayer p)
			GenjutsuPacket.sync(p, tag);
		return true;
	}

	public static void cast(ServerPlayer p, String id) {
		// validate runs again here, so invalid casts return without a message.
		if (validate(p, id) != null)
			return;
		if (id.equals("genjutsu_release") || id.equals("sharingan_genjutsu_counter") || id.equals("mangekyou_genjutsu_counter")) {
			counter(p, !id.equals("genjutsu_release"));
			return;
		}
		if (id.equals("izanami")) {
			p.getPersistentData().m_128379_(ARMED, true);
			p.m_213846_(Component.m_237113_("Izanami death reversal armed. Triggering it seals Sharingan and Mangekyou for one in-game day."));
			return;
		}
		LivingEntity target = JutsuVfxUtil.target(p, 24);
		if (target == null)
			return;
		if (id.equals("koto_mark")) {
			p.getPersistentData().m_128362_(MARK, target.m_20148_());
			p.m_213846_(Component.m_237113_("Kotoamatsukami target: " + target.m_7755_().getString()));
			return;
		}
		String kind = kind(id);
		// Tsukuyomi and Kotoamatsukami last a base of 120 ticks, paralysis 100, and every other
		// kind 160. The Mangekyou use below is recorded whether or not apply succeeded.
		apply(p, target, kind, kind.equals("tsukuyomi") || kind.equals("kotoamatsukami") ? 120 : kind.equals("paralysis") ? 100 : 160, true);
		if (id.equals("tsukuyomi") || id.equals("kotoamatsukami"))
			DojutsuTraining.mangekyouUsed(p, id);
	}

	public static void counter(ServerPlayer p, boolean sharingan) {
		// With no active illusion, the counter becomes a 100-tick ward that apply consumes. The
		// flag records whether an eye counter prepared it.
		if (!affected(p)) {
			p.getPersistentData().m_128356_(WARD, now(p) + 100);
			p.getPersistentData().m_128379_(WARD + "Sharingan", sharingan);
			p.m_5661_(Component.m_237113_("Genjutsu counter prepared for five seconds."), true);
			return;
		}
		// Uses the player's own resistance against the Power stored when the illusion was cast.
		if (p.m_217043_().m_188500_() < GenjutsuRules.counterChance(resistance(p), state(p).m_128459_("Power"), sharingan)) {
			trainResistance(p, 2);
			clear(p);
			p.getPersistentData().m_128356_(IMMUNITY, now(p) + 100);
			p.m_5661_(Component.m_237113_("Genjutsu broken. Brief resistance granted."), true);
		} else
			p.m_5661_(Component.m_237113_("The illusion resisted your release."), true);
	}

	// Controls
	@SubscribeEvent
	public static void tick(LivingEvent.LivingTickEvent event) {
		// Runs for every living entity on the server. Entities with no stored state return at
		// once.
		net.minecraft.world.entity.LivingEntity victim = event.getEntity();
		if (!(victim.m_9236_() instanceof ServerLevel level))
			return;
		CompoundTag tag = state(victim);
		if (tag.m_128456_())
			return;
		Entity source = tag.m_128403_("Caster") ? level.m_8791_(tag.m_128342_("Caster")) : null;
		// The illusion ends if the victim dies, time runs out, or the caster is missing, dead or
		// beyond squared distance 4096 (64 blocks, in the same squared form as 48 * 48 below).
		if (!victim.m_6084_() || now(victim) >= tag.m_128454_("Until") || !(source instanceof ServerPlayer caster) || !caster.m_6084_() || caster.m_20280_(victim) > 4096) {
			clear(victim);
			return;
		}
		String kind = tag.m_128461_("Kind");
		if (GenjutsuRules.immobilizes(kind)) {
			if (kind.equals("kotoamatsukami")) {
				Entity target = tag.m_128403_("Target") ? level.m_8791_(tag.m_128342_("Target")) : null;
				// A forced attack needs a living, eligible target other than the victim, within 48
				// blocks.
				if (!(target instanceof LivingEntity living) || !eligible(caster, living) || living == victim || living.m_20280_(victim) > 48 * 48) {
					clear(victim);
					return;
				}
				// Horizontal unit direction toward the target. Non-mobs are pushed at .18 along
				// it, keeping their own vertical speed.
				Vec3 direction = living.m_20182_().m_82546_(victim.m_20182_()).m_82542_(1, 0, 1).m_82541_();
				if (victim instanceof Mob mob) {
					mob.m_6710_(living);
					mob.m_21573_().m_5624_(living, 1);
				} else {
					victim.m_20256_(direction.m_82490_(.18).m_82520_(0, victim.m_20184_().f_82480_, 0));
					victim.f_19864_ = true;
				}
				// Within 3 blocks (squared 9), the victim attacks once every 20 ticks. A player
				// victim strikes a player target only when both server and player checks allow it.
				if (victim.m_20280_(living) < 9 && victim.f_19797_ % 20 == 0) {
					if (victim instanceof ServerPlayer player) {
						if (!(living instanceof ServerPlayer other) || (player.f_8924_.m_129799_() && player.m_7099_(other))) {
							player.m_5706_(living);
							player.m_21011_(InteractionHand.MAIN_HAND, true);
						}
					} else if (victim instanceof Mob otherMob)
						otherMob.m_7327_(living);
				}
			} else if (tag.m_128459_("Strength") >= .99) {
				victim.m_20256_(Vec3.f_82478_);
				victim.m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
				if (victim instanceof Mob mob)
					mob.m_21573_().m_26573_();
			} else
				victim.m_20256_(victim.m_20184_().m_82542_(.35, 1, .35));
		} else if (victim instanceof Mob mob && (kind.equals("darkness") || kind.equals("void") || kind.equals("phantoms")))
			mob.m_21573_().m_26573_();
		// Player victims are resynced every 20 ticks so the client timer does not drift.
		if (victim instanceof ServerPlayer player && victim.f_19797_ % 20 == 0)
			GenjutsuPacket.sync(player, tag);
	}

	/**
	 * Runs first so a frozen player's melee swing is cancelled before other handlers see it;
	 * Kotoamatsukami victims may still attack.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void attack(AttackEntityEvent event) {
		if (controls(event.getEntity()) && !state(event.getEntity()).m_128461_("Kind").equals("kotoamatsukami"))
			event.setCanceled(true);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void hurt(LivingAttackEvent event) {
		// Damage dealt directly by a frozen entity is cancelled. A Kotoamatsukami victim can
		// damage only its stored Target.
		if (event.getSource().m_7639_() instanceof LivingEntity frozen && frozen(frozen) && event.getSource().m_7640_() == frozen)
			event.setCanceled(true);
		else if (event.getSource().m_7639_() instanceof LivingEntity attacker && affected(attacker) && state(attacker).m_128461_("Kind").equals("kotoamatsukami")) {
			CompoundTag tag = state(attacker);
			if (!tag.m_128403_("Target") || !tag.m_128342_("Target").equals(event.getEntity().m_20148_()))
				event.setCanceled(true);
		}
	}

	// Izanami
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void death(LivingDeathEvent event) {
		// Only an armed, unsealed player qualifies. The Sharingan must be present at level 10 or
		// more, or Izanami stays armed and the death proceeds.
		if (!(event.getEntity() instanceof ServerPlayer p) || !p.getPersistentData().m_128471_(ARMED) || eyeSealed(p))
			return;
		boolean ready = p.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v -> v.sharingan > 0 && v.sharinganlevel >= 10).orElse(false);
		if (!ready)
			return;
		event.setCanceled(true);
		// The player is revived at half maximum health, and never below 1.
		p.m_21153_(Math.max(1F, p.m_21233_() * .5F));
		p.m_20095_();
		p.f_19789_ = 0;
		p.f_19802_ = 100;
		p.getPersistentData().m_128473_(ARMED);
		// Disarming and sealing happen together, so one death reversal costs a full 24000-tick day
		// of both eyes.
		p.getPersistentData().m_128356_(SEAL, now(p) + 24000);
		clear(p);
		KamuiTechniques.stopPhase(p);
		// For that one damage type, the player is also passed to KamuiTechniques.returnEntity as
		// both arguments.
		if (event.getSource().m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268724_))
			KamuiTechniques.returnEntity(p, p);
		p.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
			v.sharinganactive = false;
			v.mangekyouactive = false;
			v.susanooactive = 0;
			v.markSyncDirty();
		});
		p.m_213846_(Component.m_237113_("Izanami reversed your death. Sharingan and Mangekyou are sealed for one full in-game day."));
	}

	@SubscribeEvent
	public static void sealedTick(net.minecraftforge.event.TickEvent.PlayerTickEvent event) {
		// While sealed, active eye states are forced off at the end of every player tick, and
		// marked dirty only when something actually changed.
		if (event.phase != net.minecraftforge.event.TickEvent.Phase.END || !(event.player instanceof ServerPlayer p) || !eyeSealed(p))
			return;
		p.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
			if (v.sharinganactive || v.mangekyouactive || v.susanooactive > 0) {
				v.sharinganactive = false;
				v.mangekyouactive = false;
				v.susanooactive = 0;
				v.markSyncDirty();
			}
		});
	}

	@SubscribeEvent
	public static void clone(PlayerEvent.Clone event) {
		// Seal, armed flag and learned resistance survive the respawn copy; the active illusion
		// state is not carried over.
		for (String key : new String[]{SEAL, ARMED, "NarutoGenjutsuResistance"})
			if (event.getOriginal().getPersistentData().m_128441_(key))
				event.getEntity().getPersistentData().m_128365_(key, event.getOriginal().getPersistentData().m_128423_(key).m_6426_());
	}

	@SubscribeEvent
	public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
		// Logout, login and dimension change all drop any active illusion and resync the client.
		if (event.getEntity() instanceof ServerPlayer p)
			clear(p);
	}

	@SubscribeEvent
	public static void dimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer p)
			clear(p);
	}

	@SubscribeEvent
	public static void login(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer p)
			clear(p);
	}

	@SubscribeEvent
	public static void commands(RegisterCommandsEvent event) {
		// Status truncates power, resistance and learned resistance to integers. Release goes
		// through JutsuCastingManager instead of calling counter directly.
		event.getDispatcher().register(Commands.m_82127_("genjutsu").then(Commands.m_82127_("status").executes(ctx -> {
			ServerPlayer p = ctx.getSource().m_81375_();
			p.m_213846_(Component
					.m_237113_("Genjutsu power " + (int) power(p) + " | resistance " + (int) resistance(p) + " (eyes +" + bonus(p) + ", learned +" + (int) p.getPersistentData().m_128459_("NarutoGenjutsuResistance") + ")"));
			return 1;
		})).then(Commands.m_82127_("release").executes(ctx -> {
			JutsuCastingManager.tryCastById(ctx.getSource().m_81375_(), "genjutsu_release");
			return 1;
		})));
	}
}
