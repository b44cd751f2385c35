// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.monster.AbstractSkeleton, only what the naruto mod uses.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractSkeleton extends Monster {
	protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder m_32166_() {
		return Monster.m_33035_().add(Attributes.f_22279_, 0.25);
	}

	@Override
	protected void m_8099_() {
		f_21345_.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
		f_21345_.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
		f_21345_.addGoal(6, new RandomLookAroundGoal(this));
		f_21346_.addGoal(1, new HurtByTargetGoal(this));
		f_21346_.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	/** The arrow this skeleton shoots (the stand-in's skeletons shoot only when asked). */
	protected AbstractArrow m_7932_(ItemStack arrow, float velocity) {
		return ProjectileUtil.getMobArrow(this, arrow, velocity);
	}
}
