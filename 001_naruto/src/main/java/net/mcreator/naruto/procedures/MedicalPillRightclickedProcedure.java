/*
 * Gives a living entity effect f_19601_ for 60 ticks at amplifier 1, with ambient and particle
 * visibility off. This happens only when the level's m_5776_ check is false.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MedicalPillRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 60, 1, false, false));
	}
}
