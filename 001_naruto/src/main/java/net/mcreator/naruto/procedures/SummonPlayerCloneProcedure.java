package net.mcreator.naruto.procedures;

import net.minecraft.world.entity.Entity;

// Shadow Clone entrypoint: one clone lasting 600 ticks that copies the caster's equipment and
// inherits part of the caster's health and attack damage.

public final class SummonPlayerCloneProcedure {
	/**
	 * Passed on as doubles; the configured procedure rounds the count and lifetime to ints.
	 */
	private static final double CLONE_COUNT = 1.0;
	private static final double LIFETIME_TICKS = 600.0;
	private static final boolean COPY_EQUIPMENT = true;
	/**
	 * Clone max health is 35% of the caster's, e.g. 20 gives 7.
	 */
	private static final double HEALTH_MULTIPLIER = 0.35;
	private static final double DAMAGE_MULTIPLIER = 0.5;

	private SummonPlayerCloneProcedure() {
	}

	public static void execute(Entity entity) {
		SummonPlayerClonesConfiguredProcedure.execute(entity,
				CLONE_COUNT,
				LIFETIME_TICKS,
				COPY_EQUIPMENT,
				HEALTH_MULTIPLIER,
				DAMAGE_MULTIPLIER);
	}
}
