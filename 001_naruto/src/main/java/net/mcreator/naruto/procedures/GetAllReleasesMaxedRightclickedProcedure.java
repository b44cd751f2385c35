/*
 * Sets all twenty-two nature, yin/yang and transformation release fields on the entity's player
 * capability to 10, then marks the capability for sync.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

public class GetAllReleasesMaxedRightclickedProcedure {
   public static void execute(Entity entity) {
      if (entity != null) {
         // If the entity lacks this capability, ifPresent skips the lambda, so nothing is written
         // and nothing is marked.
         entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent((capability) -> {
            // These are plain assignments, not additions, so a field above or below 10 ends at
            // exactly 10.
            capability.naturefire = (double)10.0F;
            capability.naturewind = (double)10.0F;
            capability.naturelightning = (double)10.0F;
            capability.natureearth = (double)10.0F;
            capability.naturewater = (double)10.0F;
            capability.releaseyin = (double)10.0F;
            capability.releaseyang = (double)10.0F;
            capability.releaseyinyang = (double)10.0F;
            capability.transformationreleaseice = (double)10.0F;
            capability.transformationreleasewood = (double)10.0F;
            capability.transformationreleaselava = (double)10.0F;
            capability.transformationreleasestorm = (double)10.0F;
            capability.transformationreleaseboil = (double)10.0F;
            capability.transformationreleasedust = (double)10.0F;
            capability.transformationreleaseexplosion = (double)10.0F;
            capability.transformationreleasescorch = (double)10.0F;
            capability.transformationreleasemagnet = (double)10.0F;
            capability.transformationreleasecrystal = (double)10.0F;
            capability.transformationreleasesteel = (double)10.0F;
            capability.transformationreleasemud = (double)10.0F;
            capability.transformationreleasedark = (double)10.0F;
            capability.transformationreleaseswift = (double)10.0F;
            // The capability is marked once, after every field has been set, so all the writes are
            // flagged together.
            capability.markSyncDirty();
         });
      }
   }
}
