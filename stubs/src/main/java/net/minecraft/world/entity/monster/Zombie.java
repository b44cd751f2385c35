// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.monster.Zombie, only what the naruto mod uses.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
	public Zombie(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder m_34328_() {
		return Monster.m_33035_().add(Attributes.f_22277_, 35.0).add(Attributes.f_22279_, 0.23).add(Attributes.f_22281_, 3.0).add(Attributes.f_22284_, 2.0);
	}

	/**
	 * Only players are targeted here; the real Zombie also targets villagers, iron golems and
	 * turtles, uses its own zombie attack goal and moves through villages.
	 */
	@Override
	protected void m_8099_() {
		f_21345_.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
		f_21345_.addGoal(8, new RandomLookAroundGoal(this));
		f_21345_.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
		f_21345_.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
		f_21346_.addGoal(1, new HurtByTargetGoal(this));
		f_21346_.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}
}
