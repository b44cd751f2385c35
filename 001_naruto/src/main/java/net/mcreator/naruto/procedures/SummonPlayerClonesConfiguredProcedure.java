/*
 * execute clamps the requested count and lifetime and asks hasCapacity whether the whole batch
 * fits. It then computes one health and one attack value from the caster and builds each clone in
 * turn. Each clone gets its owner, lifetime, equipment and attribute overrides before it is placed
 * on a circle and added to the level. hasCapacity is public, so callers can run the same check
 * before paying for a cast.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.entity.ShadowCloneEntity;
import net.mcreator.naruto.init.NarutoCloneEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

// Spawns shadow clones around the caster, scaling their health and attack damage from the caster's
// stats. A caster may have at most 6 living clones at once.

public final class SummonPlayerClonesConfiguredProcedure {
	/**
	 * Counts the level's living ShadowCloneEntity instances whose owner UUID matches the caster's,
	 * then tests active + requested <= 6: with 4 active, a request of 2 passes and a request of 3
	 * (total 7) fails. Outside a ServerLevel it always returns false.
	 */
	public static boolean hasCapacity(Player caster, int requested) {
		if (!(caster.m_9236_() instanceof ServerLevel level)) {
			return false;
		}
		int active = 0;
		for (Entity entity : level.m_8583_()) {
			if (entity instanceof ShadowCloneEntity clone
					&& clone.m_6084_() && caster.m_20148_().equals(clone.getOwnerUUID())) {
				active++;
			}
		}
		return active + requested <= 6;
	}

	private SummonPlayerClonesConfiguredProcedure() {
	}

	public static void execute(Entity entity, double cloneCount, double lifetimeTicks,
			boolean copyEquipment, double healthMultiplier, double damageMultiplier) {
		if (!(entity instanceof Player caster)) {
			return;
		}
		if (!(caster.m_9236_() instanceof ServerLevel level)) {
			return;
		}

		// Rounds and clamps to 1..32, so 0.4 becomes 1 and 50 becomes 32; any count above 6 is
		// then always refused by the capacity check.
		int count = Math.max(1, Math.min(32, (int) Math.round(cloneCount)));
		// Zero or negative lifetimes become -1; positive ones round with a floor of 1, so 0.3
		// gives 1 and 600.0 gives 600.
		int lifetime = lifetimeTicks <= 0.0 ? -1 : Math.max(1, (int) Math.round(lifetimeTicks));
		// All or nothing: if the whole batch does not fit, no clone spawns at all.
		if (!hasCapacity(caster, count)) {
			return;
		}
		// Health is the caster's max health times the multiplier (floored at 0.01), and never
		// below 1: 20 × 0.35 = 7. Attack is the caster's attack-damage value times the multiplier,
		// with negatives clamped to 0: 4 × 0.5 = 2.
		double maxHealth = Math.max(1.0, caster.m_21233_() * Math.max(0.01, healthMultiplier));
		double attackDamage = Math.max(0.0, caster.m_21133_(Attributes.f_22281_) * Math.max(0.0, damageMultiplier));

		for (int index = 0; index < count; index++) {
			// A null from the entity type skips only that iteration, so fewer clones than
			// requested can appear.
			ShadowCloneEntity clone = NarutoCloneEntities.SHADOW_CLONE.get().m_20615_(level);
			if (clone == null) {
				continue;
			}

			clone.setOwner(caster);
			clone.setLifetimeTicks(lifetime);
			clone.m_21530_();
			clone.m_21553_(false);
			if (copyEquipment) {
				clone.copyEquipmentFrom(caster);
			} else {
				clone.clearCloneEquipment();
			}
			// The max-health base is raised before current health is set, because setting health
			// clamps it to the current maximum.
			AttributeInstance health = clone.m_21051_(Attributes.f_22276_);
			if (health != null) {
				health.m_22100_(maxHealth);
			}
			clone.m_21153_((float) maxHealth);
			AttributeInstance attack = clone.m_21051_(Attributes.f_22281_);
			if (attack != null) {
				attack.m_22100_(attackDamage);
			}

			// Spread clones evenly on a circle around the caster; fall back to the caster's spot if blocked.
			double angle = Math.toRadians(caster.m_146908_()) + (Math.PI * 2.0 * index / count);
			// Angles start at the caster's yaw and step by 2π/count; with three clones they sit
			// 120° apart on a 1.5-block circle. A lone clone with yaw 0 lands at (x, z - 1).
			double radius = count == 1 ? 1.0 : 1.5;
			double clone_x = caster.m_20185_() + Math.sin(angle) * radius;
			double clone_z = caster.m_20189_() - Math.cos(angle) * radius;
			clone.m_7678_(clone_x, caster.m_20186_(), clone_z, caster.m_146908_(), caster.m_146909_());
			// The fallback spot is the caster's own position, and it is not checked again for
			// collisions.
			if (!level.m_45786_(clone)) {
				clone.m_7678_(caster.m_20185_(), caster.m_20186_(), caster.m_20189_(), caster.m_146908_(), caster.m_146909_());
			}
			// Particles appear only for clones the level actually accepted; rejected clones are
			// dropped without notice.
			if (level.m_7967_(clone)) {
				level.m_8767_(ParticleTypes.f_123796_, clone.m_20185_(), clone.m_20186_() + 0.9,
						clone.m_20189_(), 20, 0.3, 0.7, 0.3, 0.08);
			}
		}
	}
}
