package net.mcreator.naruto.stats;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

import net.mcreator.naruto.jutsu.JutsuSkill;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto")
public final class StatService {
	private StatService() {
	}

	/**
	 * Skills without their own case, such as GENJUTSU, get the generic damage text.
	 */
	public static String description(JutsuSkill skill) {
		return switch (skill) {
			case NINJUTSU -> "+5 maximum chakra; strengthens nature techniques.";
			case MEDICAL_NINJUTSU -> "+1 maximum health; medical technique strength.";
			case TAIJUTSU -> "+0.1 attack damage, +0.01 armor, +0.001 knockback; strengthens Byakugan techniques.";
			case KENJUTSU -> "Sword damage bonus, with diminishing returns up to 50%.";
			case SHURIKENJUTSU -> "Thrown ninja-tool damage bonus, up to 75%.";
			case SENJUTSU -> "Improves sage-energy recovery from Sage Worms, up to 50%.";
			case SEALING_JUTSU -> "Improves chakra drain up to 25%; strengthens Byakugan techniques and extends chakra-point disruption.";
			case KINJUTSU -> "Improves forbidden-technique damage and chakra efficiency.";
			case CHAKRA_CONTROL -> "Reduces jutsu costs up to 20%; improves recovery and Chakra Mode upkeep; strengthens Byakugan techniques and chakra-point disruption.";
			case SUMMONING_NINJUTSU -> "Improves registered summons and summoning techniques.";
			default -> "Improves " + skill.getDisplayName() + " technique damage, up to 50%.";
		};

	}

	/**
	 * Returns false without changing anything unless the entity is a ServerPlayer that passes the
	 * state check, has the capability, and has at least amount skill points with a finite,
	 * non-negative current level.
	 */
	public static boolean spend(Entity entity, JutsuSkill skill, int amount) {
		if (!(entity instanceof ServerPlayer player) || !player.m_6084_())
			return false;
		var optional = player.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve();
		if (optional.isEmpty())
			return false;
		NarutoModVariables.PlayerVariables v = optional.get();
		double current = skill.getLevel(v);
		if (!StatRules.canSpend(v.ninjaskillpoints, current, amount)) {
			player.m_5661_(Component.m_237113_("Not enough skill points, or invalid stat value."), true);
			return false;
		}
		double updated = current + amount;
		switch (skill) {
			case NINJUTSU -> {
				v.ninjutsu = updated;
				// Ninjutsu also raises maximum chakra by 5 per point, so spending 3 adds 15.
				v.chakramax = StatRules.nonNegative(v.chakramax) + 5 * amount;
			}
			case TAIJUTSU -> v.taijutsu = updated;
			case MEDICAL_NINJUTSU -> v.medicalninjutsu = updated;
			case SHURIKENJUTSU -> v.shurikenjutsu = updated;
			case KENJUTSU -> v.kenjutsu = updated;
			case SENJUTSU -> v.senjutsu = updated;
			case SEALING_JUTSU -> v.sealingjutsu = updated;
			case KINJUTSU -> v.kinjutsu = updated;
			case CHAKRA_CONTROL -> v.chakracontrollevel = updated;
			case SUMMONING_NINJUTSU -> v.summoningninjutsu = updated;
			case GENJUTSU -> v.genjutsu = updated;
		}
		// Points are deducted only after the stat has been written. Marking the variables dirty
		// and calling apply makes the new value take effect at once rather than at the next
		// once-a-second tick.
		v.ninjaskillpoints -= amount;
		v.markSyncDirty();
		apply(player);
		player.m_5661_(Component.m_237113_(skill.getDisplayName() + " +" + amount + " | " + description(skill)), true);
		return true;
	}

	private static void modifier(ServerPlayer player, Attribute type, String key, double desired, double vanillaDefault) {
		AttributeInstance instance = player.m_21051_(type);
		updateAttribute(instance, key, desired, vanillaDefault);
	}

	/**
	 * The modifier UUID is derived from the key, so every call for the same key finds and replaces
	 * the same modifier instead of stacking new ones.
	 */
	public static void updateAttribute(AttributeInstance instance, String key, double desired, double vanillaDefault) {
		if (instance == null)
			return;
		UUID id = UUID.nameUUIDFromBytes(("naruto:stat:" + key).getBytes(StandardCharsets.UTF_8));
		AttributeModifier existing = instance.m_22111_(id);
		// A base value that already holds the full stat is reset to vanilla and moved into the modifier.
		if (existing == null && Math.abs(instance.m_22115_() - desired) < 1e-6)
			instance.m_22100_(vanillaDefault);
		// The modifier holds only the amount above the vanilla default; a desired health of 26
		// over a default of 20 gives +6.
		double bonus = desired - vanillaDefault;
		// A modifier already at the right value is left in place.
		if (existing != null && Math.abs(existing.m_22218_() - bonus) < 1e-6)
			return;
		// The old modifier is removed first so the new value replaces it under the same id.
		instance.m_22120_(id);
		// A zero bonus leaves no modifier at all.
		if (bonus != 0)
			instance.m_22125_(new AttributeModifier(id, "Naruto " + key, bonus, AttributeModifier.Operation.ADDITION));
	}

	public static void apply(Entity entity) {
		if (!(entity instanceof ServerPlayer player))
			return;
		player.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
			// Stats are only applied once the character has begun.
			if (!v.beginning)
				return;
			// Health is base health plus medical ninjutsu, never under 1. Each taijutsu point adds
			// 0.1 attack, 0.01 armor and 0.001 knockback, so taijutsu 20 gives +2, +0.2 and +0.02.
			modifier(player, Attributes.f_22276_, "health", Math.max(1.0, StatRules.nonNegative(v.health) + StatRules.nonNegative(v.medicalninjutsu)), 20.0);
			modifier(player, Attributes.f_22281_, "attack", StatRules.nonNegative(v.damage) + StatRules.nonNegative(v.taijutsu) * 0.1, 1.0);
			modifier(player, Attributes.f_22284_, "armor", StatRules.nonNegative(v.taijutsu) * 0.01, 0.0);
			modifier(player, Attributes.f_22282_, "knockback", StatRules.nonNegative(v.taijutsu) * 0.001, 0.0);
			if (player.m_21223_() > player.m_21233_())
				player.m_21153_(player.m_21233_());
		});
	}

	public static void level(Entity entity) {
		if (!(entity instanceof ServerPlayer player))
			return;
		player.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
			// Any experience above the current requirement is spent on as many levels as it
			// covers.
			StatRules.Levels result = StatRules.advance(v.ninjaexpcurrent, v.ninjaexpmax);
			// Nothing is written or synced when no level is gained and the stored values already
			// match.
			if (result.gained() == 0 && v.ninjaexpcurrent == result.remainingXp() && v.ninjaexpmax == result.nextRequirement())
				return;
			v.ninjaexpcurrent = result.remainingXp();
			v.ninjaexpmax = result.nextRequirement();
			v.ninjalevel = StatRules.nonNegative(v.ninjalevel) + result.gained();
			// Each level grants 2 skill points and 2 jutsu points, so two levels at once add 4 of
			// each.
			v.ninjaskillpoints = StatRules.nonNegative(v.ninjaskillpoints) + 2 * result.gained();
			v.ninjajutsupoints = StatRules.nonNegative(v.ninjajutsupoints) + 2 * result.gained();
			v.markSyncDirty();
			if (result.gained() > 0)
				player.m_213846_(Component.m_237113_("Level " + (int) v.ninjalevel + "! +" + (2 * result.gained()) + " skill points, +" + (2 * result.gained()) + " jutsu points."));
		});
	}

	@SubscribeEvent
	public static void login(PlayerEvent.PlayerLoggedInEvent event) {
		apply(event.getEntity());
	}

	@SubscribeEvent
	public static void tick(TickEvent.PlayerTickEvent event) {
		// Levels up from gained experience and re-applies attributes once a second, which also
		// catches stat changes made elsewhere.
		if (event.phase == TickEvent.Phase.END && event.player.f_19797_ % 20 == 0) {
			level(event.player);
			apply(event.player);
		}
	}

	@SubscribeEvent
	public static void commands(RegisterCommandsEvent event) {
		// "/stats" shows the status; "/stats add <skill> [amount]" takes the lowercase constant
		// name, spends 1 when no amount is given, and only accepts an amount from 1 to 100. Each
		// command returns 1 on success and 0 otherwise.
		var root = Commands.m_82127_("stats").executes(c -> status(c.getSource().m_81375_()));
		var add = Commands.m_82127_("add");
		for (var skill : JutsuSkill.values()) {
			var node = Commands.m_82127_(skill.name().toLowerCase(Locale.ROOT)).executes(c -> spend(c.getSource().m_81375_(), skill, 1) ? 1 : 0).then(Commands.m_82129_("amount", IntegerArgumentType.integer(1, 100)).executes(c -> spend(c.getSource().m_81375_(), skill, IntegerArgumentType.getInteger(c, "amount")) ? 1 : 0));
			add.then(node);
		}
		event.getDispatcher().register(root.then(add));
	}

	/**
	 * Always returns 1; a player without the capability gets no output.
	 */
	private static int status(ServerPlayer player) {
		player.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
			player.m_213846_(Component.m_237113_("Level " + (int) v.ninjalevel + " | XP " + (int) v.ninjaexpcurrent + "/" + (int) v.ninjaexpmax + " | Skill points " + (int) v.ninjaskillpoints + " | Jutsu points " + (int) v.ninjajutsupoints));
			for (JutsuSkill skill : JutsuSkill.values())
				player.m_213846_(Component.m_237113_(skill.getDisplayName() + ": " + (int) skill.getLevel(v) + " | " + description(skill)));
			player.m_213846_(Component.m_237113_("Use /stats add <skill> [amount] to spend skill points. Jutsu points are used by /shinobi study."));
		});
		return 1;
	}
}
