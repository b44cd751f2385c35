/*
 * Sets a server-side player's clan to 11, raises shurikenjutsu and kenjutsu by random amounts, and
 * then runs the shared release and transformation rolls. Any other entity is ignored.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class HatakeClanRightclickedProcedure {
   public static void execute(Entity entity) {
      if (entity instanceof ServerPlayer) {
         entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent((capability) -> {
            capability.clan = (double)11.0F;
            // Each skill gains a random 5 to 15 on top of its current value, so each use adds
            // more.
            capability.shurikenjutsu = entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new).shurikenjutsu + (double)Mth.m_216271_(RandomSource.m_216327_(), 5, 15);
            capability.kenjutsu = entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new).kenjutsu + (double)Mth.m_216271_(RandomSource.m_216327_(), 5, 15);
            capability.markSyncDirty();
         });
         ReleasesRollProcedure.execute(entity);
         TransformationRollProcedure.execute(entity);
      }
   }
}
