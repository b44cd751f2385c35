/*
 * Chakra mode is marked by a compound tag in player persistent data, and while the key is present
 * three attribute modifiers apply. Each end-of-tick call adds to a counter held in that tag, and
 * when the counter reaches the control-based interval from ChakraModeRules, a control-based cost
 * is charged. toggle pays one cost to start. Running dry, a chakra seal or failing the player
 * checks end the mode through stop, and so do login, logout, clone and dimension change.
 * ShinobiNetwork.modeState hears about each start and each real stop.
 */
package net.mcreator.naruto.chakra;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.progression.ShinobiNetwork;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto")
public final class ChakraMode {
	/**
	 * The key's presence, not its content, marks the mode active; its compound also holds the
	 * Ticks counter.
	 */
	private static final String STATE = "NarutoChakraMode";
	public static final String CLIENT_STATE = STATE + "Client";

	private ChakraMode() {
	}

	public static boolean active(Entity player) {
		return player.getPersistentData().m_128441_(STATE);
	}

	/**
	 * The UUID comes from the name, so each call first removes this name's earlier modifier and
	 * then adds it back only if enabled, which keeps at most one per name.
	 */
	private static void bonus(ServerPlayer p, Attribute attribute, String name, double amount, AttributeModifier.Operation operation, boolean enabled) {
		AttributeInstance value = p.m_21051_(attribute);
		if (value == null)
			return;
		UUID id = UUID.nameUUIDFromBytes(("naruto:chakra_mode:" + name).getBytes(StandardCharsets.UTF_8));
		value.m_22120_(id);
		if (enabled)
			value.m_22118_(new AttributeModifier(id, "Chakra mode " + name, amount, operation));
	}

	/**
	 * Attack gets +20% and speed +15%, both multiplying the total; armor gets a flat +2.
	 */
	private static void bonuses(ServerPlayer p, boolean enabled) {
		bonus(p, Attributes.f_22281_, "attack", 0.20D, AttributeModifier.Operation.MULTIPLY_TOTAL, enabled);
		bonus(p, Attributes.f_22279_, "speed", 0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL, enabled);
		bonus(p, Attributes.f_22284_, "armor", 2.0D, AttributeModifier.Operation.ADDITION, enabled);
	}

	public static boolean toggle(ServerPlayer player) {
		if (active(player)) {
			stop(player);
			return false;
		}
		if (!player.m_6084_() || player.m_5833_() || ChakraEffects.isSealed(player))
			return false;
		NarutoModVariables.PlayerVariables vars = player.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElse(null);
		// Cost depends on control; control 25 gives 1 + 2 / 2 = 2 chakra.
		if (vars == null || !Double.isFinite(vars.chakracurrent) || vars.chakracurrent < ChakraModeRules.cost(vars.chakracontrollevel)) {
			player.m_5661_(Component.m_237115_("message.naruto.chakra_mode_empty"), true);
			return false;
		}
		vars.chakracurrent = ChakraRules.drain(vars.chakracurrent, ChakraModeRules.cost(vars.chakracontrollevel));
		vars.chargingchakra = false;
		vars.markSyncDirty();
		// If the payment leaves exactly zero, the chakra is spent but the mode does not start.
		if (vars.chakracurrent <= 0.0D)
			return false;
		player.getPersistentData().m_128365_(STATE, new CompoundTag());
		bonuses(player, true);
		ShinobiNetwork.modeState(player, true);
		return true;
	}

	/**
	 * Always strips the modifiers, but tells ShinobiNetwork only when the mode was actually
	 * active.
	 */
	public static void stop(ServerPlayer player) {
		boolean wasActive = active(player);
		player.getPersistentData().m_128473_(STATE);
		bonuses(player, false);
		if (wasActive)
			ShinobiNetwork.modeState(player, false);
	}

	public static void tickMode(ServerPlayer player) {
		if (!active(player))
			return;
		NarutoModVariables.PlayerVariables vars = player.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElse(null);
		if (vars == null || !player.m_6084_() || player.m_5833_() || ChakraEffects.isSealed(player) || !Double.isFinite(vars.chakracurrent) || vars.chakracurrent <= 0.0D) {
			stop(player);
			return;
		}
		vars.chargingchakra = false;
		CompoundTag tag = player.getPersistentData().m_128469_(STATE);
		// The counter lives in the state compound, so stop removing the key also resets it.
		int ticks = tag.m_128451_("Ticks") + 1;
		tag.m_128405_("Ticks", ticks);
		// For example, control 30 gives an interval of 5 + round(7.5) = 13 ticks.
		if (ticks >= ChakraModeRules.interval(vars.chakracontrollevel)) {
			tag.m_128405_("Ticks", 0);
			double cost = ChakraModeRules.cost(vars.chakracontrollevel);
			// With less than one cost left, the rest is zeroed and the mode ends; there is no
			// partial payment.
			if (vars.chakracurrent < cost) {
				vars.chakracurrent = 0.0D;
				vars.markSyncDirty();
				stop(player);
				return;
			}
			vars.chakracurrent = ChakraRules.drain(vars.chakracurrent, cost);
			vars.markSyncDirty();
			if (vars.chakracurrent <= 0.0D) {
				stop(player);
				return;
			}
		}
		// Particles follow the player's own tick count every 10 ticks, apart from the charge
		// counter.
		if (player.f_19797_ % 10 == 0)
			player.m_284548_().m_8767_(ParticleTypes.f_123810_, player.m_20185_(), player.m_20186_() + 0.8D, player.m_20189_(), 2, 0.3D, 0.5D, 0.3D, 0.01D);
	}

	@SubscribeEvent
	public static void tick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player)
			tickMode(player);
	}

	@SubscribeEvent
	public static void login(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			stop(player);
			// stop tells ShinobiNetwork only for an active mode, so this call resets the network
			// state at every login.
			ShinobiNetwork.modeState(player, false);
		}
	}

	@SubscribeEvent
	public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			stop(player);
	}

	@SubscribeEvent
	public static void clone(PlayerEvent.Clone event) {
		if (event.getEntity() instanceof ServerPlayer player)
			stop(player);
	}

	@SubscribeEvent
	public static void dimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			stop(player);
	}
}
