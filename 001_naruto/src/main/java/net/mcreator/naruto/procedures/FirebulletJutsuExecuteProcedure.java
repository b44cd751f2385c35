/*
 * Fires three FirebulletProjectileEntity shots from a living caster: one at once, then two more
 * through nested queueServerWork delays of 5 each. Each shot recomputes its position, look
 * direction and "firebullet" damage when it spawns, so the caster's movement between shots changes
 * where the later ones go. The helpers set knockback 1, the owner, the damage, silence and no
 * pickup on each projectile.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.NarutoMod;
import net.mcreator.naruto.entity.FirebulletProjectileEntity;
import net.mcreator.naruto.init.NarutoModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.LevelAccessor;

public class FirebulletJutsuExecuteProcedure {

  public static void execute(LevelAccessor world, Entity entity) {
    if (entity == null)
      return;
    // A non-living entity gets no shots at all, including the delayed ones.
    if (entity instanceof LivingEntity) {
      if (world instanceof ServerLevel projectileLevel) {
        Projectile _entityToSpawn = initArrowProjectile(
            createArrowWeaponItemStack(new FirebulletProjectileEntity(NarutoModEntities.FIREBULLET_PROJECTILE.get(), 0.0, 0.0, 0.0, projectileLevel), 1, (byte) 0),
            entity, (float) GetJutsuScaledDamageProcedure.execute(entity, "firebullet"), true, false, false, AbstractArrow.Pickup.DISALLOWED);
        // Unlike the fireball, this spawns from the entity's current position, one block along its
        // look vector and 1.6 higher.
        _entityToSpawn.m_6034_((entity.m_20185_() + ((1) * entity.m_20154_().f_82479_)),
            (entity.m_20186_() + 1.6 + ((1) * entity.m_20154_().f_82480_)),
            (entity.m_20189_() + ((1) * entity.m_20154_().f_82481_)));
        _entityToSpawn.m_6686_((entity.m_20154_().f_82479_), (entity.m_20154_().f_82480_), (entity.m_20154_().f_82481_), 2, 0);
        projectileLevel.m_7967_(_entityToSpawn);
      }
      // The delayed shots are queued even when world is not a ServerLevel; the checks inside the
      // tasks then skip spawning.
      NarutoMod.queueServerWork(5, () -> {
        if (world instanceof ServerLevel projectileLevel) {
          // The world and entity are captured here and read again when the task runs, so the shot
          // uses the caster's state at that moment.
          Projectile _entityToSpawn = initArrowProjectile(
              createArrowWeaponItemStack(new FirebulletProjectileEntity(NarutoModEntities.FIREBULLET_PROJECTILE.get(), 0.0, 0.0, 0.0, projectileLevel), 1, (byte) 0),
              entity, (float) GetJutsuScaledDamageProcedure.execute(entity, "firebullet"), true, false, false, AbstractArrow.Pickup.DISALLOWED);
          _entityToSpawn.m_6034_((entity.m_20185_() + ((1) * entity.m_20154_().f_82479_)),
              (entity.m_20186_() + 1.6 + ((1) * entity.m_20154_().f_82480_)),
              (entity.m_20189_() + ((1) * entity.m_20154_().f_82481_)));
          _entityToSpawn.m_6686_((entity.m_20154_().f_82479_), (entity.m_20154_().f_82480_), (entity.m_20154_().f_82481_), 2, 0);
          projectileLevel.m_7967_(_entityToSpawn);
        }
        // This task is queued only after the second shot runs, so the third shot comes 5 after the
        // second and 10 after the first.
        NarutoMod.queueServerWork(5, () -> {
          if (world instanceof ServerLevel projectileLevel) {
            Projectile _entityToSpawn = initArrowProjectile(
                createArrowWeaponItemStack(new FirebulletProjectileEntity(NarutoModEntities.FIREBULLET_PROJECTILE.get(), 0.0, 0.0, 0.0, projectileLevel), 1, (byte) 0),
                entity, (float) GetJutsuScaledDamageProcedure.execute(entity, "firebullet"), true, false, false,
                AbstractArrow.Pickup.DISALLOWED);
            _entityToSpawn.m_6034_((entity.m_20185_() + ((1) * entity.m_20154_().f_82479_)),
                (entity.m_20186_() + 1.6 + ((1) * entity.m_20154_().f_82480_)),
                (entity.m_20189_() + ((1) * entity.m_20154_().f_82481_)));
            _entityToSpawn.m_6686_((entity.m_20154_().f_82479_), (entity.m_20154_().f_82480_), (entity.m_20154_().f_82481_), 2, 0);
            projectileLevel.m_7967_(_entityToSpawn);
          }
        });
      });
    }
  }

  /**
   * Owner, damage and pickup are always set; silent is passed as true, and fire and particles as
   * false, so their branches are skipped.
   */
  private static AbstractArrow initArrowProjectile(AbstractArrow entityToSpawn, Entity shooter, float damage, boolean silent, boolean fire, boolean particles, AbstractArrow.Pickup pickup) {
    entityToSpawn.m_5602_(shooter);
    entityToSpawn.m_36781_(damage);
    if (silent) {
      entityToSpawn.m_20225_(true);
    }
    if (fire) {
      entityToSpawn.m_20254_(100);
    }
    if (particles) {
      entityToSpawn.m_36762_(true);
    }
    entityToSpawn.f_36705_ = pickup;
    return entityToSpawn;
  }

  /**
   * Sets only positive knockback and piercing; with the arguments 1 and 0, piercing is left
   * untouched.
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
