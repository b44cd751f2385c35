/*
 * On the server side only, gives a living entity a 60-tick effect at amplifier 1, with the ambient
 * and visible flags both false.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class RamenPlayerFinishesUsingItemProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity livingEntity) {
			if (!livingEntity.m_9236_().m_5776_())
				livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 60, 1, false, false));
		}
	}
}
