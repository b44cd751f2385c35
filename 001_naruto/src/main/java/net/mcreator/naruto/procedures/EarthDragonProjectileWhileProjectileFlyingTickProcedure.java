/*
 * Runs on each call for an earth dragon projectile. It stores the earthdragon chakra cost in the
 * entity's persistent data and counts a despawntimer value up by one. Once the timer reaches 100,
 * it calls world.m_46796_ with 2001 at x, y, z and removes the entity. Every call, including that
 * one, also calls m_46796_ at the entity's own coordinates.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class EarthDragonProjectileWhileProjectileFlyingTickProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
        if (immediatesourceentity == null) return;
        // This is overwritten on every call, so the stored value follows the registry's current
        // cost.
        immediatesourceentity.getPersistentData().m_128347_("chakra", JutsuRegistry.get("earthdragon").getChakraCost());
        if (immediatesourceentity.getPersistentData().m_128459_("despawntimer") >= 100) {
            {
                // With _my and _mx both 0, each loop runs once, so only the position x, y, z is
                // used.
                int _my = 0;
                int _mx = 0;
                for (int index0 = -_my; index0 < _my + 1; index0++) {
                    for (int index1 = -_mx; index1 < _mx + 1; index1++) {
                        for (int index2 = -_mx; index2 < _mx + 1; index2++) {
                            world.m_46796_(2001, BlockPos.m_274561_(x + index1, y + index0, z + index2), Block.m_49956_(Blocks.f_220864_.m_49966_()));
                        }
                    }
                }
            }
            // Removal is skipped when m_5776_ is true. The timer does not advance on this branch,
            // so later calls stay here.
            if (!immediatesourceentity.m_9236_().m_5776_()) immediatesourceentity.m_146870_();
        } else {
            immediatesourceentity.getPersistentData().m_128347_("despawntimer", immediatesourceentity.getPersistentData().m_128459_("despawntimer") + 1);
        }
        world.m_46796_(2001, BlockPos.m_274561_(immediatesourceentity.m_20185_(), immediatesourceentity.m_20186_(), immediatesourceentity.m_20189_()), Block.m_49956_(Blocks.f_220834_.m_49966_()));
    }
}
