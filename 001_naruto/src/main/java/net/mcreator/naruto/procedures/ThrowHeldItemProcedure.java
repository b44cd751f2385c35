/*
 * Forwards to ThrowHeldItemConfiguredProcedure with speed 2.5, spread 0.5, damage 6 and a 10-tick
 * cooldown; non-player entities are ignored there.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.world.entity.Entity;

/** Throws the held item with the default tuning. */
public final class ThrowHeldItemProcedure {
	private static final double THROW_SPEED = 2.5D;
	private static final double INACCURACY = 0.5D;
	private static final double DAMAGE = 6.0D;
	private static final double COOLDOWN_TICKS = 10.0D;

	private ThrowHeldItemProcedure() {
	}

	public static void execute(Entity entity) {
		ThrowHeldItemConfiguredProcedure.execute(entity,
				THROW_SPEED,
				INACCURACY,
				DAMAGE,
				COOLDOWN_TICKS);
	}
}
