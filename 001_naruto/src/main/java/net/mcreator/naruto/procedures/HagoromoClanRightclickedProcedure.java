/*
 * Sets a server-side player's clan to 2 and rolls starting stats, may set a sharingan awaken
 * timer, then runs the release and transformation rolls. Last it may roll a sixpath value. Each
 * step writes the same capability and marks it for sync. The sixpath test runs after the two roll
 * procedures, so it reads the capability as they leave it.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class HagoromoClanRightclickedProcedure {
   public static void execute(Entity entity) {
      // Any other entity, null included, fails this instanceof check and nothing happens.
      if (entity instanceof ServerPlayer) {
         entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent((capability) -> {
            capability.clan = (double)2.0F;
            // Chakra max gains a random 500 to 1000 on top of its current value, but health and
            // damage on the next lines are replaced by fresh rolls of 10 to 15 and 1 to 5.
            capability.chakramax = entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new).chakramax + (double)Mth.m_216271_(RandomSource.m_216327_(), 500, 1000);
            capability.health = Mth.m_216271_(RandomSource.m_216327_(), 10, 15);
            capability.damage = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
            capability.markSyncDirty();
         });
         // Math.random() below 0.4 gives about a 40% chance of a timer between 12000 and 100000;
         // otherwise the timer keeps its earlier value.
         double r = Math.random();
         if (r < 0.4) {
            entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent((capability) -> {
               capability.sharinganawakentimer = (double)Mth.m_216271_(RandomSource.m_216327_(), 12000, 100000);
               capability.markSyncDirty();
            });
         }

         ReleasesRollProcedure.execute(entity);
         TransformationRollProcedure.execute(entity);
         // Sixpath is rolled from 10 to 100 only when the sharingan timer and wood transformation
         // are both at least 1.
         if (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new).sharinganawakentimer >= (double)1.0F && entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new).transformationreleasewood >= (double)1.0F) {
            entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent((capability) -> {
               capability.sixpath = Mth.m_216271_(RandomSource.m_216327_(), 10, 100);
               capability.markSyncDirty();
            });
         }

      }
   }
}
