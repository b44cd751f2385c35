/*
 * Sets a server-side player's clan to 4 and byakugan to 1, then adds random bonuses to chakra max,
 * taijutsu and damage. Last it runs the shared release and transformation rolls, after the
 * capability has been marked for sync. Any other entity is ignored.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public class HyugaClanRightclickedProcedure {
   public static void execute(Entity entity) {
      if (entity instanceof ServerPlayer) {
         entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent((capability) -> {
            capability.clan = (double)4.0F;
            capability.byakugan = (double)1.0F;
            // Each bonus adds to the current value: 500 to 1000 chakra max, 10 to 15 taijutsu and
            // 1 to 5 damage. Damage is added here, while the Hagoromo roll replaces it.
            capability.chakramax = entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new).chakramax + (double)Mth.m_216271_(RandomSource.m_216327_(), 500, 1000);
            capability.taijutsu = entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new).taijutsu + (double)Mth.m_216271_(RandomSource.m_216327_(), 10, 15);
            capability.damage = entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new).damage + (double)Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
            capability.markSyncDirty();
         });
         ReleasesRollProcedure.execute(entity);
         TransformationRollProcedure.execute(entity);
      }
   }
}
