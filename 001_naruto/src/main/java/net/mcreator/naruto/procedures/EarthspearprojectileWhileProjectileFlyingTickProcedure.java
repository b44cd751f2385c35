/*
 * Runs on each flight tick of the earth spear projectile. It stores the jutsu's chakra cost on the
 * projectile and counts calls in its persistent "despawntimer" value. Once that count reaches 100,
 * it fires a block event at (x, y, z) and removes the projectile on the server. A second block
 * event at the projectile's own position fires on every call.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class EarthspearprojectileWhileProjectileFlyingTickProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
      if (immediatesourceentity == null) {
         return;
      }

         immediatesourceentity.getPersistentData().m_128347_("chakra", JutsuRegistry.get("earthspear").getChakraCost());

      // A missing timer reads as 0, so the value climbs from 0 to 100 over 100 calls. The 101st
      // call takes this branch, which no longer increments the timer.
      if (immediatesourceentity.getPersistentData().m_128459_("despawntimer") >= 100.0) {
         // With both radii at 0, each loop runs once, so only (x, y, z) itself gets the event.
         int horizontalRadius = 0;
         int verticalRadius = 0;

         for (int yi = -verticalRadius; yi <= verticalRadius; yi++) {
            for (int xi = -horizontalRadius; xi <= horizontalRadius; xi++) {
               for (int zi = -horizontalRadius; zi <= horizontalRadius; zi++) {
                  world.m_46796_(2001, BlockPos.m_274561_(x + xi, y + yi, z + zi),
                     Block.m_49956_(Blocks.f_220864_.m_49966_()));
               }
            }
         }

         if (!immediatesourceentity.m_9236_().m_5776_()) {
            immediatesourceentity.m_146870_();
         }
      } else {
         immediatesourceentity.getPersistentData().m_128347_("despawntimer", immediatesourceentity.getPersistentData().m_128459_("despawntimer") + 1.0);
      }

      world.m_46796_(2001,
         BlockPos.m_274561_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_()),
         Block.m_49956_(Blocks.f_220834_.m_49966_()));
   }
}
