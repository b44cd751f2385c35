/*
 * A Limbo clone: a shadow clone variant with its own attributes and goals. Damage to it is gated
 * on the attacker's Rinnegan or Six Paths state. Instead of the parent's poof and death handling
 * it is simply removed, and it never targets other Limbo clones.
 */
package net.mcreator.naruto.entity;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LimboCloneEntity extends ShadowCloneEntity {
	public LimboCloneEntity(EntityType<? extends LimboCloneEntity> type, Level level) {
		super(type, level);
		this.m_21553_(false);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the base mob attributes and overrides four of them with fixed values.
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 40.0D).m_22268_(Attributes.f_22279_, 0.36D).m_22268_(Attributes.f_22281_, 10.0D).m_22268_(Attributes.f_22277_, 40.0D);
	}

	@Override
	protected void m_8099_() {
		// A lower number means higher goal priority: floating comes first, melee at 2 with a 1.3
		// speed multiplier, and idle looking last.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.3D, false));
		this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
	}

	// Only non-owner players with an active Rinnegan or Six Paths power can hurt the clone.
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		final Entity attacker = source.m_7639_();
		// Damage with no player behind it, such as from mobs or the environment, is ignored
		// entirely.
		if (!(attacker instanceof Player player))
			return false;
		if (this.getOwnerUUID() != null && this.getOwnerUUID().equals(player.m_20148_()))
			return false;
		// A missing capability counts as unable to damage.
		boolean canDamage = player.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v -> v.rinneganactive || v.sixpath >= 1).orElse(false);
		if (!canDamage)
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public void poofAndDiscard() {
		// Skips the parent's poof handling and just removes the clone; the check prevents removing
		// it twice.
		if (!this.m_213877_())
			this.m_146870_();
	}

	@Override
	public void m_6667_(DamageSource source) {
		// Death removes the clone directly instead of running the normal death handling.
		this.m_146870_();
	}

	@Override
	public boolean m_6779_(LivingEntity target) {
		// Null and fellow Limbo clones are rejected before the parent's targeting rules run.
		if (target == null)
			return false;
		if (target instanceof LimboCloneEntity)
			return false;
		return super.m_6779_(target);
	}
}
