/*
 * Spawns the mud wall entity one block ahead of the given entity on the server, facing that
 * entity's yaw. The horizontal offset comes from the yaw's sine and cosine, and the yaw is copied
 * onto the new entity, and onto its head and body when it is a living entity.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.init.NarutoModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class EarthStyleMudwallProcedure {
   public static void execute(LevelAccessor world, Entity entity) {
      if (entity == null) {
         return;
      } else {
         // Only a ServerLevel spawns anything here; on any other level the call does nothing.
         if (world instanceof ServerLevel _level) {
            float yaw = entity.m_146908_();
            double yawRadians = Math.toRadians((double)yaw);
            // The offset is (-sin, +cos) of the yaw: yaw 0 puts the wall at z+1, and yaw 90 puts
            // it at x-1 with z unchanged.
            double spawnX = entity.m_20185_() - Math.sin(yawRadians);
            double spawnY = entity.m_20186_();
            double spawnZ = entity.m_20189_() + Math.cos(yawRadians);

            EntityType<?> type = NarutoModEntities.MUDWALL_ENTITY.get();
            Entity spawnedEntity = type.m_262496_(_level, BlockPos.m_274561_(spawnX, spawnY, spawnZ), MobSpawnType.MOB_SUMMONED);
            // A failed spawn gives null, and then no rotation is applied.
            if (spawnedEntity != null) {
               spawnedEntity.m_7678_(spawnX, spawnY, spawnZ, yaw, 0.0F);
               spawnedEntity.m_146922_(yaw);

               if (spawnedEntity instanceof LivingEntity _ent) {
                  _ent.m_5616_(yaw);
                  _ent.m_5618_(yaw);
               }
            }
         }

      }
   }
}
