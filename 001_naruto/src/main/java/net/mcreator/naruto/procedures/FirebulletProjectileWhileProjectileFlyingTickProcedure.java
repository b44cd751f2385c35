/*
 * Runs for a flying firebullet. It rewrites the "firebullet" chakra cost into the persistent
 * "chakra" value, counts calls in "despawntimer", removes the projectile when the counter reaches
 * 100, and emits two 25-particle bursts at the given position.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class FirebulletProjectileWhileProjectileFlyingTickProcedure {

  public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
    if (immediatesourceentity == null)
      return;
    {
      // The "firebullet" registry entry is read on every call, not cached.
      double _setval = JutsuRegistry.get("firebullet").getChakraCost();
      immediatesourceentity.getPersistentData().m_128347_("chakra", _setval);
    }
    // Calls that read 0–99 increment the counter. The one that reads 100 removes the entity off
    // the client side, so a projectile lasts about 101 calls unless something else removes it
    // first.
    if (immediatesourceentity.getPersistentData().m_128459_("despawntimer") >= 100) {
      if (!immediatesourceentity.m_9236_().m_5776_())
        immediatesourceentity.m_146870_();
    } else {
      {
        double _setval = (immediatesourceentity.getPersistentData().m_128459_("despawntimer")) + 1;
        immediatesourceentity.getPersistentData().m_128347_("despawntimer", _setval);
      }
    }
    // The particles still spawn on the call that removes the projectile.
    if (world instanceof ServerLevel _level)
      _level.m_8767_(ParticleTypes.f_123778_, x, y, z, 25, 0.5, 1.0, 0.5, 1.0);
    if (world instanceof ServerLevel _level)
      _level.m_8767_(ParticleTypes.f_123744_, x, y, z, 25, 0.5, 1.0, 0.5, 1.0);
  }
}
