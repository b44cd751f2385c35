/*
 * When a player swings while the main-hand stack has its "open" tag flag set, this runs
 * WindPushAbilityProcedure for them and, in a ServerLevel, sends a particle burst.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SkadiFanEntitySwingsItemProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player player) {
			ItemStack itemstack = player.m_21205_();
			// A stack without the "open" key reads as false, so nothing happens for a closed or
			// fresh fan.
			if (itemstack.m_41784_().m_128471_("open")) {
				WindPushAbilityProcedure.execute(entity);
				// Sends 50 particles around a point 1.0 above the entity, spread 2.0, 3.0 and 2.0
				// on the three axes, with speed 0.
				if (entity.m_9236_() instanceof ServerLevel level)
					level.m_8767_(ParticleTypes.f_276452_, entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(), 50, 2.0, 3.0, 2.0, 0.0);
			}
		}
	}
}
