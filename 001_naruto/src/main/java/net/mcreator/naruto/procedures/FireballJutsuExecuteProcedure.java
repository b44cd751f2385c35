/*
 * On a ServerLevel and with a living caster, builds one FireballProjectileEntity and passes it
 * through the two helpers to set knockback, owner, damage, silence and pickup. Damage comes from
 * GetJutsuScaledDamageProcedure for "fireball_jutsu". The projectile is placed one block along the
 * caster's look vector from the given coordinates, raised 1.6, then shot along that vector and
 * added to the level.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.entity.FireballProjectileEntity;
import net.mcreator.naruto.init.NarutoModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.LevelAccessor;

public class FireballJutsuExecuteProcedure {

  public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
    if (entity == null)
      return;
    if (entity instanceof LivingEntity && world instanceof ServerLevel projectileLevel) {
      // The damage is computed once, here, at the moment of the cast.
      Projectile _entityToSpawn = initArrowProjectile(
          createArrowWeaponItemStack(new FireballProjectileEntity(NarutoModEntities.FIREBALL_PROJECTILE.get(), 0.0, 0.0, 0.0, projectileLevel), 1, (byte) 0),
          entity, (float) GetJutsuScaledDamageProcedure.execute(entity, "fireball_jutsu"), true, false, false, AbstractArrow.Pickup.DISALLOWED);
      // The spawn point uses the passed x, y, z rather than the entity's own position. Example:
      // x=10 with a look of (0,0,1) gives a spawn at (10, y+1.6, z+1).
      _entityToSpawn.m_6034_((x + ((1) * entity.m_20154_().f_82479_)),
          (y + 1.6 + ((1) * entity.m_20154_().f_82480_)),
          (z + ((1) * entity.m_20154_().f_82481_)));
      // The direction is the raw look vector, followed by the values 2 and 0.
      _entityToSpawn.m_6686_((entity.m_20154_().f_82479_), (entity.m_20154_().f_82480_), (entity.m_20154_().f_82481_), 2, 0);
      projectileLevel.m_7967_(_entityToSpawn);
    }
  }

  /**
   * Sets owner, damage and pickup rule unconditionally. Silence, burning and particles are applied
   * only when their flags are true; here only silent is true.
   */
  private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
    entityToSpawn.m_5602_(shooter);
    entityToSpawn.m_36781_(damage);
    if (silent) {
      entityToSpawn.m_20225_(true);
    }
    if (fire) {
      // Sets the projectile burning for 100 seconds; the callers here pass false, so this never
      // runs.
      entityToSpawn.m_20254_(100);
    }
    if (particles) {
      entityToSpawn.m_36762_(true);
    }
    entityToSpawn.f_36705_ = pickup;
    return entityToSpawn;
  }

  /**
   * Sets knockback and piercing on the given projectile, each only when positive. Callers pass 1
   * and 0, so only knockback is applied.
   */
  private static AbstractArrow createArrowWeaponItemStack(AbstractArrow entityToSpawn, int knockback, byte piercing) {
    if (knockback > 0) {
      entityToSpawn.m_36735_(knockback);
    }
    if (piercing > 0) {
      entityToSpawn.m_36767_(piercing);
    }
    return entityToSpawn;
  }
}
