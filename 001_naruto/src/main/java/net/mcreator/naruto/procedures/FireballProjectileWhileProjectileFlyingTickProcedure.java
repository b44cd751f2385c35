/*
 * Runs for a flying fireball. It stores the "fireball_jutsu" chakra cost in the projectile's
 * persistent "chakra" value, counts calls in "despawntimer" and removes the projectile once that
 * counter reaches 100, then emits two 50-particle bursts at the given position.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class FireballProjectileWhileProjectileFlyingTickProcedure {

  public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
    if (immediatesourceentity == null)
      return;
    {
      // The cost is rewritten on every call, so it always matches the current registry value.
      double _setval = JutsuRegistry.get("fireball_jutsu").getChakraCost();
      immediatesourceentity.getPersistentData().m_128347_("chakra", _setval);
    }
    // The counter is checked before it is incremented: calls that read 0–99 add one, and the call
    // that reads 100 removes the entity instead, off the client side only. The count is never
    // reset.
    if (immediatesourceentity.getPersistentData().m_128459_("despawntimer") >= 100) {
      if (!immediatesourceentity.m_9236_().m_5776_())
        immediatesourceentity.m_146870_();
    } else {
      {
        double _setval = (immediatesourceentity.getPersistentData().m_128459_("despawntimer")) + 1;
        immediatesourceentity.getPersistentData().m_128347_("despawntimer", _setval);
      }
    }
    if (world instanceof ServerLevel _level)
      _level.m_8767_(ParticleTypes.f_123778_, x, y, z, 50, 1.0, 1.0, 1.0, 1.0);
    if (world instanceof ServerLevel _level)
      _level.m_8767_(ParticleTypes.f_123744_, x, y, z, 50, 1.0, 1.0, 1.0, 1.0);
  }
}
