/*
 * Tracks chakra disruption as an absolute game-time deadline in entity persistent data; the mode
 * code calls isSealed to refuse or end its modes.
 */
package net.mcreator.naruto.chakra;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public final class ChakraEffects {
	private static final String SEALED_UNTIL = "NarutoChakraSealedUntil";

	private ChakraEffects() {
	}

	/**
	 * A missing key reads as 0, so an entity that was never sealed counts as unsealed.
	 */
	public static boolean isSealed(Entity entity) {
		return entity.m_9236_().m_46467_() < entity.getPersistentData().m_128454_(SEALED_UNTIL);
	}

	/**
	 * Does nothing on the client side. It keeps the later of the old and new deadlines, so a short
	 * seal never cuts a longer one. The message shows whole seconds (50 ticks shows 2s) and
	 * appears only when the target was not already sealed.
	 */
	public static void seal(LivingEntity target, int durationTicks) {
		if (target.m_9236_().m_5776_())
			return;
		boolean wasSealed = isSealed(target);
		target.getPersistentData().m_128356_(SEALED_UNTIL, Math.max(target.getPersistentData().m_128454_(SEALED_UNTIL), target.m_9236_().m_46467_() + durationTicks));
		if (!wasSealed && target instanceof ServerPlayer player)
			player.m_5661_(Component.m_237113_("Chakra points disrupted: regeneration blocked for " + (durationTicks / 20) + "s"), true);
	}
}
