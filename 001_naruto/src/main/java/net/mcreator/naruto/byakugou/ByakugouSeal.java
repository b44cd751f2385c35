/*
 * Server-side event handlers run a seal whose state lives in the capability field byakugouseal:
 * grant moves it to 1 (acquired), toggle moves it to 2 (released), and stop returns it to 1. While
 * the seal is released, each end-of-tick call keeps a strength modifier in place and refills
 * health to the maximum. Every 20 ticks it takes upkeep, then turns leftover chakra into food. The
 * heal and damage handlers charge chakra for each healed point and each dealt point, and any of
 * these paths calls stop once chakra reaches zero. Login, logout, dimension change, clone and
 * death all call stop.
 */
package net.mcreator.naruto.byakugou;

import java.util.UUID;

import net.mcreator.naruto.chakra.ChakraEffects;
import net.mcreator.naruto.chakra.ChakraRules;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.stats.StatRules;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto")
public final class ByakugouSeal {

	/**
	 * A fixed identifier lets each call find and replace the same modifier instead of stacking a
	 * new one.
	 */
	private static final UUID STRENGTH = UUID.fromString("b91d66a9-8686-4d2c-b2ae-6db85a3dd39f");
	/**
	 * Persistent-data key that counts ticks since the last upkeep charge; toggle resets it to 0
	 * and stop removes it.
	 */
	private static final String TICKS = "NarutoByakugouTicks";

	private ByakugouSeal() {
	}

	/**
	 * Released means exactly 2; a player without the capability counts as not released.
	 */
	public static boolean active(Entity entity) {
		return entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v -> v.byakugouseal == 2.0D).orElse(false);
	}

	/**
	 * Keeps one additive modifier worth 3 per strength level while enabled, so 2500 max chakra
	 * gives level 2 and +6. It returns early when the existing modifier already has that amount,
	 * so the per-tick call does not churn it. Otherwise it removes the modifier and adds it back
	 * only if enabled and the amount is above 0.
	 */
	private static void strength(ServerPlayer player, boolean enabled) {
		AttributeInstance attr = player.m_21051_(Attributes.f_22281_);
		if (attr == null)
			return;
		double amount = enabled ? player.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v -> 3.0D * ByakugouRules.strengthLevel(v.chakramax)).orElse(0.0D) : 0.0D;
		AttributeModifier old = attr.m_22111_(STRENGTH);
		if (old != null && enabled && old.m_22218_() == amount)
			return;
		attr.m_22120_(STRENGTH);
		if (enabled && amount > 0.0D)
			attr.m_22118_(new AttributeModifier(STRENGTH, "Byakugou strength", amount, AttributeModifier.Operation.ADDITION));
	}

	/**
	 * Only a player at 0 or below is promoted to 1; acquired or released players are left as they
	 * are and get no message.
	 */
	public static void grant(Entity entity) {
		if (!(entity instanceof ServerPlayer player))
			return;
		player.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
			if (v.byakugouseal > 0.0D)
				return;
			v.byakugouseal = 1.0D;
			v.markSyncDirty();
			player.m_5661_(Component.m_237113_("Byakugo seal acquired. Use the Byakugo Trigger to release it."), true);
		});
	}

	/**
	 * Calling this while released stops the seal and returns false. Release needs state 1, passing
	 * the player checks, no chakra seal, and strictly more chakra than one upkeep, which is paid
	 * up front.
	 */
	public static boolean toggle(Entity entity) {
		if (!(entity instanceof ServerPlayer player))
			return false;
		if (active(player)) {
			stop(player);
			return false;
		}
		NarutoModVariables.PlayerVariables v = player.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElse(null);
		if (v == null || v.byakugouseal != 1.0D || !player.m_6084_() || player.m_5833_() || ChakraEffects.isSealed(player))
			return false;
		double upkeep = ByakugouRules.upkeep(v.chakracontrollevel);
		// With exactly the upkeep left, release would start at zero chakra, so it is refused.
		if (!Double.isFinite(v.chakracurrent) || v.chakracurrent <= upkeep) {
			player.m_5661_(Component.m_237113_("Not enough chakra to release Byakugo."), true);
			return false;
		}
		v.chakracurrent = ChakraRules.drain(v.chakracurrent, upkeep);
		v.byakugouseal = 2.0D;
		v.chargingchakra = false;
		v.markSyncDirty();
		// Restarts the counter so the next charge comes 20 ticks after the up-front payment.
		player.getPersistentData().m_128405_(TICKS, 0);
		strength(player, true);
		restoreHealth(player);
		player.m_5661_(Component.m_237113_("Byakugo released: Strength " + ByakugouRules.strengthLevel(v.chakramax) + "; upkeep " + upkeep + " chakra/second."), true);
		return true;
	}

	/**
	 * Can be called in any state: it clears the modifier and counter, and only demotes 2 to 1, so
	 * players who never acquired the seal keep their state.
	 */
	public static void stop(ServerPlayer player) {
		strength(player, false);
		player.getPersistentData().m_128473_(TICKS);
		player.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
			if (v.byakugouseal == 2.0D) {
				v.byakugouseal = 1.0D;
				v.markSyncDirty();
			}
		});
	}

	/**
	 * When the seal is not released, the modifier is still removed, which clears one left over
	 * from an earlier release.
	 */
	public static void tickSeal(ServerPlayer player) {
		if (!active(player)) {
			strength(player, false);
			return;
		}
		NarutoModVariables.PlayerVariables v = player.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElse(null);
		if (v == null || !player.m_6084_() || player.m_5833_() || ChakraEffects.isSealed(player) || !Double.isFinite(v.chakracurrent) || v.chakracurrent <= 0.0D) {
			stop(player);
			return;
		}
		v.chargingchakra = false;
		strength(player, true);
		restoreHealth(player);
		// restoreHealth heals through LivingHealEvent, whose handler here can drain chakra to zero
		// and call stop, so the state is checked again.
		if (!active(player))
			return;

		int ticks = player.getPersistentData().m_128451_(TICKS) + 1;
		player.getPersistentData().m_128405_(TICKS, ticks);
		if (ticks < 20)
			return;
		player.getPersistentData().m_128405_(TICKS, 0);

		double cost = ByakugouRules.upkeep(v.chakracontrollevel);
		// With less than a full upkeep left, the rest is zeroed and the seal ends; there is no
		// partial payment.
		if (v.chakracurrent < cost) {
			v.chakracurrent = 0.0D;
			v.markSyncDirty();
			stop(player);
			return;
		}
		v.chakracurrent = ChakraRules.drain(v.chakracurrent, cost);
		v.markSyncDirty();
		if (v.chakracurrent <= 0.0D) {
			stop(player);
			return;
		}
		// Refill hunger with the remaining chakra, a few points per second
		int food = Math.min(ByakugouRules.FOOD_PER_SECOND, Math.min(20 - player.m_36324_().m_38702_(), (int) Math.floor(v.chakracurrent / ByakugouRules.CHAKRA_PER_FOOD_POINT)));
		// Food is the smallest of 2, the room left below 20, and the number of whole 5-chakra
		// points; at food 19 with 12 chakra left, that is min(2, 1, 2) = 1 point for 5 chakra.
		if (food > 0) {
			player.m_36324_().m_38705_(player.m_36324_().m_38702_() + food);
			v.chakracurrent = ChakraRules.drain(v.chakracurrent, food * ByakugouRules.CHAKRA_PER_FOOD_POINT);
			v.markSyncDirty();
		}
		if (v.chakracurrent <= 0.0D)
			stop(player);
	}

	/**
	 * Asks for the whole missing amount at once; the heal handler then trims it to what the chakra
	 * can pay.
	 */
	public static void restoreHealth(ServerPlayer player) {
		if (active(player) && player.m_6084_() && player.m_21223_() < player.m_21233_())
			player.m_5634_(player.m_21233_() - player.m_21223_());
	}

	// While released, every healed point is paid for with chakra
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void heal(LivingHealEvent event) {
		// Runs at lowest priority so it sees the amount other handlers settled on. The heal is the
		// smallest of missing health, the requested amount and chakra / 10; with 8 missing, a heal
		// of 8 and 50 chakra, it heals 5 and costs 50.
		if (!(event.getEntity() instanceof ServerPlayer player) || !active(player) || event.getAmount() <= 0.0F)
			return;
		// active already confirmed the capability, so it is present here.
		NarutoModVariables.PlayerVariables v = player.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
		float paid = (float) Math.min(Math.max(0.0F, player.m_21233_() - player.m_21223_()),
				Math.min(event.getAmount(), StatRules.nonNegative(v.chakracurrent) / ByakugouRules.CHAKRA_PER_HEALTH_POINT));
		event.setAmount(paid);
		v.chakracurrent = ChakraRules.drain(v.chakracurrent, paid * ByakugouRules.CHAKRA_PER_HEALTH_POINT);
		v.markSyncDirty();
		if (v.chakracurrent <= 0.0D)
			stop(player);
	}

	// Damage dealt while released costs the attacker chakra and is capped by what is left
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void damage(LivingDamageEvent event) {
		// The attacker pays one chakra per point that actually lands, capped by the target's
		// health, so 12 damage to a target with 7 health costs 7.
		if (!(event.getSource().m_7639_() instanceof ServerPlayer player) || !active(player) || event.getAmount() <= 0.0F)
			return;
		NarutoModVariables.PlayerVariables v = player.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
		double actual = Math.min(event.getEntity().m_21223_(), event.getAmount());
		// If chakra cannot cover it, the damage is cut to the chakra left and all of it is spent.
		if (!Double.isFinite(v.chakracurrent) || v.chakracurrent < actual) {
			event.setAmount((float) StatRules.nonNegative(v.chakracurrent));
			actual = event.getAmount();
		}
		v.chakracurrent = ChakraRules.drain(v.chakracurrent, actual);
		v.markSyncDirty();
		if (v.chakracurrent <= 0.0D)
			stop(player);
	}

	/**
	 * Runs once per tick, in the end phase, on server players only.
	 */
	@SubscribeEvent
	public static void tick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player)
			tickSeal(player);
	}

	/**
	 * This handler and the lifecycle handlers below all end a release, so neither the modifier nor
	 * state 2 carries over across sessions, respawns or worlds.
	 */
	@SubscribeEvent
	public static void login(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			stop(player);
	}

	@SubscribeEvent
	public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			stop(player);
	}

	@SubscribeEvent
	public static void dimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			stop(player);
	}

	/**
	 * Acts on the new player at lowest priority, after other clone handlers have run.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void clone(PlayerEvent.Clone event) {
		if (event.getEntity() instanceof ServerPlayer player)
			stop(player);
	}

	@SubscribeEvent
	public static void death(LivingDeathEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			stop(player);
	}
}
