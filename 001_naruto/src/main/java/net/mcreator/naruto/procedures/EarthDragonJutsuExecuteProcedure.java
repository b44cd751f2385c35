/*
 * Spawns an EarthDragonProjectileEntity for a living caster in a ServerLevel. The projectile is
 * owned by the caster, takes its damage from GetJutsuScaledDamageProcedure under the "earthdragon"
 * key, and has knockback 1. Other entity or world types do nothing.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.entity.EarthDragonProjectileEntity;
import net.mcreator.naruto.init.NarutoModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class EarthDragonJutsuExecuteProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;
        if (entity instanceof LivingEntity && world instanceof ServerLevel projectileLevel) {
            // The anonymous object builds and configures the arrow in one expression before it is
            // positioned and added to the level.
            Projectile _entityToSpawn = new Object() {
                public Projectile getArrow(Level level, float damage, int knockback) {
                    AbstractArrow entityToSpawn = new EarthDragonProjectileEntity(NarutoModEntities.EARTH_DRAGON_PROJECTILE.get(), 0, 0, 0, level);
                    entityToSpawn.m_5602_(entity);
                    entityToSpawn.m_36781_(damage);
                    // Passing true makes the projectile silent.
                    entityToSpawn.m_20225_(true);
                    entityToSpawn.m_36735_(knockback);
                    // DISALLOWED keeps the arrow from being picked up as an item.
                    entityToSpawn.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
                    return entityToSpawn;
                }
            }.getArrow(projectileLevel, (float) GetJutsuScaledDamageProcedure.execute(entity, "earthdragon"), 1);
            // The spawn point is one unit along the caster's m_20154_ vector from x, y, z, with
            // 1.6 added to y. The same vector gives the direction passed to m_6686_ with the
            // values 2 and 0.
            _entityToSpawn.m_6034_(x + entity.m_20154_().f_82479_ * 1, y + 1.6 + entity.m_20154_().f_82480_ * 1, z + entity.m_20154_().f_82481_ * 1);
            _entityToSpawn.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 2, 0);
            projectileLevel.m_7967_(_entityToSpawn);
        }
    }
}
