/*
 * Spawns one earth-spear projectile for a living caster on a ServerLevel. The projectile's damage
 * comes from GetJutsuScaledDamageProcedure under the "earthspear" key, and it starts one
 * look-vector ahead of (x, y + 1.6, z).
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.entity.EarthspearprojectileEntity;
import net.mcreator.naruto.init.NarutoModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.LevelAccessor;

public class EarthSpearJutsuExecuteProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity && world instanceof ServerLevel projectileLevel) {
			// The projectile is built at the origin, then fully configured and moved before
			// m_7967_ adds it to the level.
			AbstractArrow _entityToSpawn = new EarthspearprojectileEntity(NarutoModEntities.EARTHSPEARPROJECTILE.get(), 0, 0, 0, projectileLevel);
			_entityToSpawn.m_36735_(1);
			_entityToSpawn.m_5602_(entity);
			_entityToSpawn.m_36781_((float) GetJutsuScaledDamageProcedure.execute(entity, "earthspear"));
			_entityToSpawn.m_20225_(true);
			_entityToSpawn.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
			_entityToSpawn.m_6034_(x + entity.m_20154_().f_82479_ * 1, y + 1.6 + entity.m_20154_().f_82480_ * 1, z + entity.m_20154_().f_82481_ * 1);
			// The raw look vector is the direction, with 2f and 0 as the remaining arguments.
			_entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 2f, 0);
			projectileLevel.m_7967_(_entityToSpawn);
		}
	}
}
