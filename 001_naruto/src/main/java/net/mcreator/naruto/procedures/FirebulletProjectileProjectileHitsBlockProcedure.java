/*
 * On a firebullet's block hit, creates a power 0.10 explosion with ExplosionInteraction.NONE where
 * m_5776_ is false. It then sends two 20-particle bursts with 0.5 horizontal and 1.0 vertical
 * spread: smaller than the fireball's 0.5 power and 50 particles.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class FirebulletProjectileProjectileHitsBlockProcedure {

  public static void execute(LevelAccessor world, double x, double y, double z) {
    if (world instanceof Level _level && !_level.m_5776_()) {
      _level.m_254849_(null, x, y, z, 0.10f, Level.ExplosionInteraction.NONE);
    }
    if (world instanceof ServerLevel _level)
      _level.m_8767_(ParticleTypes.f_123744_, x, y, z, 20, 0.5, 1.0, 0.5, 1.0);
    if (world instanceof ServerLevel _level)
      _level.m_8767_(ParticleTypes.f_123800_, x, y, z, 20, 0.5, 1.0, 0.5, 1.0);
  }
}
