// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.monster.AbstractSkeleton, only what the naruto mod uses.
package net.minecraft.world.entity.monster;

import java.util.EnumSet;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class AbstractSkeleton extends Monster {
	private final Goal bowGoal = new BowGoal();
	private final Goal meleeGoal = new MeleeAttackGoal(this, 1.2, false);

	protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) {
		super(type, level);
		reassessWeaponGoal();
	}

	public static AttributeSupplier.Builder m_32166_() {
		return Monster.m_33035_().add(Attributes.f_22279_, 0.25);
	}

	@Override
	protected void m_8099_() {
		// Vanilla also adds sun and wolf avoidance and targets iron golems and turtles; not here.
		f_21345_.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
		f_21345_.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
		f_21345_.addGoal(6, new RandomLookAroundGoal(this));
		f_21346_.addGoal(1, new HurtByTargetGoal(this));
		f_21346_.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	/** The arrow this skeleton shoots. */
	protected AbstractArrow m_7932_(ItemStack arrow, float velocity) {
		return ProjectileUtil.getMobArrow(this, arrow, velocity);
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		super.m_8061_(slot, stack);
		reassessWeaponGoal();
	}

	/** On the server: a bow in the main hand gives the bow attack, anything else the melee attack. */
	public void reassessWeaponGoal() {
		if (level() == null || level().isClientSide())
			return;
		f_21345_.m_262460_(goal -> goal == bowGoal || goal == meleeGoal);
		// Vanilla looks for a bow in either hand; this stub checks only the main hand.
		f_21345_.addGoal(4, getMainHandItem().getItem() == Items.f_42411_ ? bowGoal : meleeGoal);
	}

	/** Shoots an arrow made by m_7932_ at the target, aimed a little above it for the drop. */
	private void shootAt(LivingEntity target) {
		AbstractArrow arrow = m_7932_(ItemStack.f_41583_, 1.0F);
		double dx = target.getX() - getX(), dz = target.getZ() - getZ();
		double dy = target.getY() + target.getBbHeight() / 3.0 - arrow.getY();
		arrow.shoot(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, 1.6F, 14 - level().getDifficulty().ordinal() * 4);
		level().addFreshEntity(arrow);
	}

	/** Walks toward the target until it is seen within 15 blocks, then draws the bow for a second and shoots, a shot every two seconds. */
	private class BowGoal extends Goal {
		private int drawTicks;
		private int restTicks;

		BowGoal() {
			m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			LivingEntity target = m_5448_();
			return target != null && target.m_6084_();
		}

		@Override
		public void m_8041_() {
			drawTicks = 0;
			m_21573_().m_26573_();
		}

		@Override
		public void m_8037_() {
			LivingEntity target = m_5448_();
			if (target == null)
				return;
			if (m_20280_(target) > 15.0 * 15.0 || !m_142582_(target)) {
				m_21573_().m_5624_(target, 1.0);
				drawTicks = 0;
				return;
			}
			m_21573_().m_26573_();
			if (restTicks > 0) {
				restTicks--;
			} else if (++drawTicks >= 20) {
				drawTicks = 0;
				restTicks = 20;
				shootAt(target);
			}
		}
	}
}
