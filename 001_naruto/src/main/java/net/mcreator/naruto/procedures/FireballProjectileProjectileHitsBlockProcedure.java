/*
 * On a fireball's block hit, creates an explosion of power 0.5 with no source entity and
 * ExplosionInteraction.NONE, only where m_5776_ is false. On a ServerLevel it then sends two
 * bursts of 50 particles, each with 1.0 spread on every axis and speed 1.0.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class FireballProjectileProjectileHitsBlockProcedure {

  public static void execute(LevelAccessor world, double x, double y, double z) {
    if (world instanceof Level _level && !_level.m_5776_()) {
      _level.m_254849_(null, x, y, z, 0.5f, Level.ExplosionInteraction.NONE);
    }
    if (world instanceof ServerLevel _level)
      _level.m_8767_(ParticleTypes.f_123744_, x, y, z, 50, 1.0, 1.0, 1.0, 1.0);
    if (world instanceof ServerLevel _level)
      _level.m_8767_(ParticleTypes.f_123800_, x, y, z, 50, 1.0, 1.0, 1.0, 1.0);
  }
}
